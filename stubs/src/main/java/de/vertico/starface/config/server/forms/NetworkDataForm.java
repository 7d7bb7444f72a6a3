// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.config.server.forms;

import java.util.List;

import de.vertico.starface.helpers.network.ProxyConfigurationBean;

/** The server's network settings as the configuration shows them. */
public class NetworkDataForm {
    private final String hostname;
    private final List<NetworkInterfaceForm> interfaces;
    private final boolean natActive;
    private final String extIp;
    private final String gateway;
    private final List<String> dnsServers;
    private final ProxyConfigurationBean proxyConfiguration;

    public NetworkDataForm(String hostname, List<NetworkInterfaceForm> interfaces, boolean natActive, String extIp,
            String gateway, List<String> dnsServers, ProxyConfigurationBean proxyConfiguration) {
        this.hostname = hostname;
        this.interfaces = interfaces;
        this.natActive = natActive;
        this.extIp = extIp;
        this.gateway = gateway;
        this.dnsServers = dnsServers;
        this.proxyConfiguration = proxyConfiguration;
    }

    public String getHostname() {
        return hostname;
    }

    public List<NetworkInterfaceForm> getInterfaces() {
        return interfaces;
    }

    public boolean isNatActive() {
        return natActive;
    }

    public String getExtIp() {
        return extIp;
    }

    public String getGateway() {
        return gateway;
    }

    /** The DNS server at this index, or null if there are fewer. */
    public String getDnsServer(int index) {
        return index < dnsServers.size() ? dnsServers.get(index) : null;
    }

    public ProxyConfigurationBean getProxyConfiguration() {
        return proxyConfiguration;
    }
}
