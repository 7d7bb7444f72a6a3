// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.helpers.network;

/** The HTTP(S) proxy the server uses. */
public class ProxyConfigurationBean {
    private final boolean httpProxyEnabled;
    private final boolean httpsProxyEnabled;
    private final String address;
    private final int port;
    private final boolean authEnabled;
    private final String username;
    private final String password;

    public ProxyConfigurationBean(boolean httpProxyEnabled, boolean httpsProxyEnabled, String address, int port,
            boolean authEnabled, String username, String password) {
        this.httpProxyEnabled = httpProxyEnabled;
        this.httpsProxyEnabled = httpsProxyEnabled;
        this.address = address;
        this.port = port;
        this.authEnabled = authEnabled;
        this.username = username;
        this.password = password;
    }

    public boolean isHttpProxyEnabled() {
        return httpProxyEnabled;
    }

    public boolean isHttpsProxyEnabled() {
        return httpsProxyEnabled;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public boolean isAuthEnabled() {
        return authEnabled;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
