// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.config.server.forms;

/** One network interface of the server: address, netmask and whether DHCP sets them. */
public class NetworkInterfaceForm {
    private final boolean dhcp;
    private final String ip;
    private final String mask;

    public NetworkInterfaceForm(boolean dhcp, String ip, String mask) {
        this.dhcp = dhcp;
        this.ip = ip;
        this.mask = mask;
    }

    public boolean getDhcp() {
        return dhcp;
    }

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }
}
