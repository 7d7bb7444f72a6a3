/*
 * Sends a protocol Request as a JSON POST over plain HTTP, optionally through a proxy, and decodes
 * the reply with a JSON response handler. The proxy route and credentials are built once in a
 * constructor, while each sendRequest call builds its own client and shuts it down afterwards.
 */
package com.obmelix.license.bo;

import com.obmelix.license.model.Proxy;
import com.obmelix.license.protocol.Request;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequester implements Requester {
	
	/**
	 * One JsonHandler encodes the outgoing request and is handed to the response handler to decode
	 * the reply.
	 */
	private final Serializer serializer = new JsonHandler();
	
	private final String licenseServer;
	
	private HttpHost proxy;
	
	private CredentialsProvider credsProvider;
	
	public HttpRequester(String licenseServer) {
		super();
		this.licenseServer = licenseServer;
	}
	
	public HttpRequester(String licenseServer, Proxy proxy) {
		this(licenseServer);
		
		this.proxy = new HttpHost(proxy.getHost(), proxy.getPort());
		if (proxy.isAutheticationNeeded()) {
			this.credsProvider = new BasicCredentialsProvider();
			UsernamePasswordCredentials proxyCredentials = new UsernamePasswordCredentials(proxy.getUser(), proxy.getPasswd());
			// The credentials are scoped to the proxy's host and port, so they answer the proxy's
			// challenge only.
			AuthScope authScope = new AuthScope(proxy.getHost(), proxy.getPort());
			credsProvider.setCredentials(authScope, proxyCredentials);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T sendRequest(Request request) throws Exception {
		HttpPost post = new HttpPost(licenseServer);
		post.setEntity(new StringEntity(serializer.serialize(request), ContentType.APPLICATION_JSON));
		
		DefaultHttpClient client = new DefaultHttpClient();
		if (proxy != null) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			if (credsProvider != null) {
				client.setCredentialsProvider(credsProvider);
			}
		}
		
		try {
			return (T) client.execute(post, new JsonResponseHandler(serializer));
		} finally {
			// Shutting down in finally releases the per-call client's connections whether execute
			// returns or throws.
			client.getConnectionManager().shutdown();
		}
	}
}
