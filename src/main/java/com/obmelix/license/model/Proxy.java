/*
 * Holds a fixed proxy host and port, with credentials that may be null.
 */
package com.obmelix.license.model;

/**
 * A proxy the license server is reached through, with or without a login.
 */
public class Proxy {
	
	private final String host;
	
	private final int port;
	
	private final String user;
	
	private final String passwd;
	
	public Proxy(String host, int port) {
		this(host, port, null, null);
	}
	
	public Proxy(String host, int port, String user, String passwd) {
		super();
		this.host = host;
		this.port = port;
		this.user = user;
		this.passwd = passwd;
	}
	
	public String getHost() {
		return host;
	}
	
	public int getPort() {
		return port;
	}
	
	public String getUser() {
		return user;
	}
	
	public String getPasswd() {
		return passwd;
	}
	
	/**
	 * Only user is checked, so a user with a null password still counts as needing authentication.
	 */
	public boolean isAutheticationNeeded() {
		return user != null;
	}
}
