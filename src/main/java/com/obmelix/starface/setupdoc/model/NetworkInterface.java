/*
 * One network interface as a table row with address, netmask and DHCP flag, set once by the
 * constructor.
 */
package com.obmelix.starface.setupdoc.model;

public class NetworkInterface implements Tableable {

    @TableColumn(order = 1, name = "Addresse")
    private final String address;

    @TableColumn(order = 2, name = "Netzmaske")
    private final String netmask;

    @TableColumn(order = 3, name = "DHCP")
    private final boolean dhcp;

    /**
     * Parameters come in the order dhcp, address, netmask, while the columns run address (1),
     * netmask (2), DHCP (3).
     */
    public NetworkInterface(final boolean dhcp, final String address,
                            final String netmask) {
        this.dhcp = dhcp;
        this.address = address;
        this.netmask = netmask;
    }

    public boolean isDhcp() {
        return this.dhcp;
    }

    public String getAddress() {
        return this.address;
    }

    public String getNetmask() {
        return this.netmask;
    }
}
