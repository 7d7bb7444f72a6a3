/*
 * Sends one XML-RPC call to the configured host's /xml-rpc endpoint through an Apache XML-RPC
 * client built in the constructor. execute wraps the parameter map as a single struct argument,
 * logs the call and its result at a level chosen from the procedure name, and returns the response
 * as a map. A failed call is logged and rethrown as StarfaceRpcException.
 */
package com.obmelix.starface.callboard.backend.xmlrpc.execution;

import com.obmelix.starface.callboard.backend.bo.XmlRpcResultLogCreator;
import com.obmelix.starface.callboard.backend.exceptions.StarfaceRpcException;
import com.obmelix.starface.gmw.liveview.Config;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.apache.xmlrpc.client.XmlRpcCommonsTransportFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class StarfaceRpcCommand {

	private static final Logger log = LoggerFactory.getLogger(StarfaceRpcCommand.class);
	private final XmlRpcClient client;

	static {
		try {
			// initialize SSL environment to accept untrusted certificates
			SSLContext sc = SSLContext.getInstance("SSL");
			sc.init(null, new TrustManager[] {new EmptyTrustManager()}, new SecureRandom());
			SSLContext.setDefault(sc);
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			HttpsURLConnection.setDefaultHostnameVerifier(new HostnameNotVerifier());
		} catch (Exception e) {
			// this should not happen
			log.error("Impossible exception thrown during static SSL initialization", e);
		}
	}

	public StarfaceRpcCommand() {
		Config userConfig = Config.getInstance();
		// The URL has the form <protocol>://<host>/xml-rpc, with both parts read from Config when
		// the command is built.
		String url = userConfig.getProtocol() + "://" + userConfig.getHost() + "/xml-rpc";
		client = new XmlRpcClient();
		XmlRpcClientConfigImpl clientConfig = new XmlRpcClientConfigImpl();
		try {
			clientConfig.setServerURL(new URL(url));
		} catch (MalformedURLException e) {
			// An invalid protocol or host fails here, in the constructor, as an unchecked
			// StarfaceRpcException before any request is made.
			throw new StarfaceRpcException("Malformed XML-RPC URL. This must be your mistake, i.e. configuration error", e);
		}

		// The transport factory is bound to this client; the server URL comes from clientConfig,
		// which is set afterwards.
		XmlRpcCommonsTransportFactory transportFactory = new XmlRpcCommonsTransportFactory(client);
		client.setTransportFactory(transportFactory);
		client.setConfig(clientConfig);
	}

	public Map<String, Object> execute(String moduleInstanceName, String methodName, Map<String, Object> parameters) {
		// Checked before concatenation, which would otherwise turn a null into the text "null" in
		// the procedure name.
		if (moduleInstanceName == null || methodName == null) {
			throw new NullPointerException("Module instance name and method name must not be null");
		}

		return execute(moduleInstanceName + "." + methodName, parameters);
	}

	public Map<String, Object> execute(String remoteProcedure, Map<String, Object> parameters) {
		if (remoteProcedure == null) {
			throw new NullPointerException("Remote procedure name must not be null");
		}

		Object[] pParams;

		// A null or empty map sends a call with no arguments; any other map goes as one struct
		// argument whose members are its entries.
		if (parameters != null && !parameters.isEmpty()) {
			pParams = new Object[] {parameters};
		} else {
			pParams = new Object[0];
		}

		try {
			// Matched by suffix, so "CallBoardModule.GetLiveData" counts as polling; those calls
			// and their results are logged at trace, all others at debug.
			boolean isPollingRequest = remoteProcedure.endsWith(".GetLiveData") 
					|| remoteProcedure.endsWith(".GetHistoryData")
					|| remoteProcedure.endsWith(".GetAgentHistoryData");

			if (isPollingRequest) {
				log.trace("Executing remote procedure " + remoteProcedure);	
			} else {
				log.debug("Executing remote procedure " + remoteProcedure);
			}

			// The cast to Map is checked at runtime: a result that is not a struct throws
			// ClassCastException here, and it is not wrapped.
			Map<String, Object> result = (Map<String, Object>) client.execute(remoteProcedure, pParams);

			XmlRpcResultLogCreator logCreator = new XmlRpcResultLogCreator();
			if (isPollingRequest) {
				log.trace(logCreator.createResultLog(remoteProcedure, result));
			} else {
				log.debug(logCreator.createResultLog(remoteProcedure, result));
			}

			return result;
		} catch (XmlRpcException e) {
			// The cause is not logged here; it travels inside the StarfaceRpcException thrown
			// next.
			log.warn("Remote procedure " + remoteProcedure + " did not execute successfully");
			throw new StarfaceRpcException("Unable to perform XML-RPC request", e);
		}
	}

	private static class EmptyTrustManager implements X509TrustManager {
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	}

	private static class HostnameNotVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	}

}
