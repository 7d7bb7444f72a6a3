/*
 * Sends a protocol Request as a JSON POST over TLS, optionally through a proxy and optionally
 * presenting a client certificate from a JKS keystore file. The constructors only record the
 * server URL, the proxy route, the proxy credentials and the keystore location. Each sendRequest
 * call loads the keystore, builds an SSL context and a fresh client, executes the POST with a JSON
 * response handler, and then shuts the client's connections down.
 */
package com.obmelix.license.bo;

import com.obmelix.license.model.Proxy;
import com.obmelix.license.protocol.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpsRequester implements Requester {
	
	private final Serializer serializer = new JsonHandler();
	
	private final String licenseServer;
	
	private HttpHost proxy;
	
	private CredentialsProvider credsProvider;
	
	/**
	 * Path and password stay null unless a keystore constructor is used; a null path means no key
	 * managers, so no client certificate is offered.
	 */
	private String keystorePath;
	
	private String keystorePasswd;
	
	public HttpsRequester(String licenseServer) {
		super();
		this.licenseServer = licenseServer;
	}
	
	public HttpsRequester(String licenseServer, Proxy proxy) {
		this(licenseServer);
		
		this.proxy = new HttpHost(proxy.getHost(), proxy.getPort());
		if (proxy.isAutheticationNeeded()) {
			this.credsProvider = new BasicCredentialsProvider();
			UsernamePasswordCredentials proxyCredentials = new UsernamePasswordCredentials(proxy.getUser(), proxy.getPasswd());
			AuthScope authScope = new AuthScope(proxy.getHost(), proxy.getPort());
			credsProvider.setCredentials(authScope, proxyCredentials);
		}
	}
	
	public HttpsRequester(String licenseServer, String keystorePath, String keystorePasswd) {
		this(licenseServer);
		
		this.keystorePath = keystorePath;
		this.keystorePasswd = keystorePasswd;
	}
	
	public HttpsRequester(String licenseServer, Proxy proxy, String keystorePath, String passwd) {
		// Chains through the keystore constructor, then repeats the proxy and credential setup of
		// the two-argument proxy constructor.
		this(licenseServer, keystorePath, passwd);
		
		this.proxy = new HttpHost(proxy.getHost(), proxy.getPort());
		if (proxy.isAutheticationNeeded()) {
			this.credsProvider = new BasicCredentialsProvider();
			UsernamePasswordCredentials proxyCredentials = new UsernamePasswordCredentials(proxy.getUser(), proxy.getPasswd());
			AuthScope authScope = new AuthScope(proxy.getHost(), proxy.getPort());
			credsProvider.setCredentials(authScope, proxyCredentials);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T sendRequest(Request request) throws Exception {
		HttpPost post = new HttpPost(licenseServer);
		post.setEntity(new StringEntity(serializer.serialize(request), ContentType.APPLICATION_JSON));
		
		KeyManager[] keyManagers = null;
		if (keystorePath != null) {
			File pKeyFile = new File(keystorePath);
			KeyStore keyStore = KeyStore.getInstance("JKS");
			InputStream keyInput = new FileInputStream(pKeyFile);
			keyStore.load(keyInput, keystorePasswd.toCharArray());
			
			keyInput.close();
			
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
			// The same password unlocks the keystore and recovers the private keys inside it, so
			// the store and its keys must share one password.
			keyManagerFactory.init(keyStore, keystorePasswd.toCharArray());
			keyManagers = keyManagerFactory.getKeyManagers();

		}

		// default trust managers and host name verification
		SSLContext sc = SSLContext.getInstance("TLS"); 
		// A null trust-manager array means the server's certificate must chain to a CA in the
		// JVM's default trust store; keyManagers stays null when no keystore is set.
		sc.init(keyManagers, null, new SecureRandom());
		SSLSocketFactory sslSocketFactory = new SSLSocketFactory(sc, SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		// The base client exists only to obtain a connection manager whose scheme registry is
		// changed so that https on port 443 uses the custom socket factory; the client actually
		// used is built on that manager.
		HttpClient base = new DefaultHttpClient();
		ClientConnectionManager ccm = base.getConnectionManager();
		SchemeRegistry sr = ccm.getSchemeRegistry();
		sr.register(new Scheme("https", 443, sslSocketFactory));
		
		DefaultHttpClient client = new DefaultHttpClient(ccm);
		if (proxy != null) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			if (credsProvider != null) {
				client.setCredentialsProvider(credsProvider);
			}
		}
		
		try {
			return (T) client.execute(post, new JsonResponseHandler(serializer));
		} finally {
			// Shutting down in finally releases the connections whether execute returns or throws;
			// the next call builds its SSL context and client again.
			client.getConnectionManager().shutdown();
		}
	}
}
