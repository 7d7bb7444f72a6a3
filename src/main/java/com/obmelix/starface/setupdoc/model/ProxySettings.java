/*
 * Holds proxy configuration: separate use flags for HTTP and HTTPS, address and port, and whether
 * authentication is needed, with its username. Like MailServerSettings, it records only that a
 * password is set, never the password, and it is held by NetworkSettings.
 */
package com.obmelix.starface.setupdoc.model;

public class ProxySettings {

    private final boolean use4http;
    private final boolean use4https;
    private final String address;
    /**
     * Stored as a plain int with no range check, so any value, including 0 or a negative number,
     * passes through unchanged.
     */
    private final int port;
    private final boolean needsAuth;
    private final String username;
    private final boolean passwordSet;

    public ProxySettings(boolean use4http, boolean use4https,
                         String address, int port,
                         boolean needsAuth, String username,
                         boolean passwordSet) {
        this.use4http = use4http;
        this.use4https = use4https;
        this.address = address;
        this.port = port;
        this.needsAuth = needsAuth;
        this.username = username;
        this.passwordSet = passwordSet;
    }


    public boolean isUse4http() {
        return this.use4http;
    }

    public boolean isUse4https() {
        return this.use4https;
    }

    public String getAddress() {
        return this.address;
    }

    public int getPort() {
        return this.port;
    }

    public boolean isNeedsAuth() {
        return this.needsAuth;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean isPasswordSet() {
        return this.passwordSet;
    }
}
