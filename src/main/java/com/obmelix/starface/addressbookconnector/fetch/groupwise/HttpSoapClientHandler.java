package com.obmelix.starface.addressbookconnector.fetch.groupwise;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;

/**
 * Sends SOAP requests to the GroupWise server's SOAP endpoint over HTTP.
 */
public class HttpSoapClientHandler {

	private static final int TIMEOUT_MILLIS = 30000;

	private final URL endpoint;
	private final Log log;

	/**
	 * host is a host name, or a URL with scheme (http:// or https://); a port of 0 or less leaves
	 * the port of the URL.
	 */
	public HttpSoapClientHandler(String host, int port, Log log) throws IOException {
		this.log = log;
		String base = host.contains("://") ? host : "http://" + host;
		URL url = new URL(base);
		this.endpoint = new URL(url.getProtocol(), url.getHost(), port > 0 ? port : url.getPort(),
				url.getPath().isEmpty() || url.getPath().equals("/") ? "/soap" : url.getPath());
	}

	/**
	 * Posts the request and returns the response body. Any HTTP status other than 200 is an
	 * IOException.
	 */
	public String performRequest(String soapAction, String request) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction);
			byte[] body = request.getBytes(StandardCharsets.UTF_8);
			connection.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("GroupWise server answered " + soapAction + " with HTTP " + status);
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream response = new ByteArrayOutputStream();
				in.transferTo(response);
				log.debug("received " + response.size() + " bytes for " + soapAction);
				return response.toString(StandardCharsets.UTF_8.name());
			}
		} finally {
			connection.disconnect();
		}
	}
}
