/*
 * Gathers a host's network configuration in one immutable object: host name, the set of
 * NetworkInterface rows, the NAT flag with external IP, the gateway, two DNS servers, and the
 * nested ProxySettings and MailServerSettings. It is not Tableable and has no TableColumn fields;
 * the interfaces are the part that carries column annotations, through NetworkInterface.
 */
package com.obmelix.starface.setupdoc.model;

import java.util.Set;

public class NetworkSettings {

    private final String hostName;
    /**
     * Kept by reference as passed in; set membership follows NetworkInterface's equals, which is
     * Object identity because that class does not override it, so two interfaces with equal values
     * can both be members.
     */
    private final Set<NetworkInterface> interfaces;
    private final boolean behindNat;
    private final String externalIp;
    private final String gateway;
    private final String dns1;
    private final String dns2;
    private final ProxySettings proxy;
    private final MailServerSettings mailServer;

    public NetworkSettings(String hostName, Set<NetworkInterface> interfaces,
                           boolean behindNat, String externalIp, String gateway,
                           String dns1, String dns2, ProxySettings proxy,
                           MailServerSettings mailServer) {
        this.hostName = hostName;
        this.interfaces = interfaces;
        this.behindNat = behindNat;
        this.externalIp = externalIp;
        this.gateway = gateway;
        this.dns1 = dns1;
        this.dns2 = dns2;
        this.proxy = proxy;
        this.mailServer = mailServer;
    }

    public String getHostName() {
        return this.hostName;
    }

    public Set<NetworkInterface> getInterfaces() {
        return this.interfaces;
    }

    public boolean isBehindNat() {
        return this.behindNat;
    }

    public String getExternalIp() {
        return this.externalIp;
    }

    public String getGateway() {
        return this.gateway;
    }

    public String getDns1() {
        return this.dns1;
    }

    public String getDns2() {
        return this.dns2;
    }

    public ProxySettings getProxy() {
        return this.proxy;
    }

    public MailServerSettings getMailServer() {
        return this.mailServer;
    }
}
