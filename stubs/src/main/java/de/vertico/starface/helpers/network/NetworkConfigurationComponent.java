// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.helpers.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.config.server.forms.NetworkDataForm;
import de.vertico.starface.config.server.forms.NetworkInterfaceForm;
import host.Db;

/**
 * The server's network: host name, interfaces, gateway and DNS servers from the machine; NAT,
 * external address, DHCP and proxy from the PBX's configuration (table serverconfig).
 */
public class NetworkConfigurationComponent extends StarfaceComponent {

    public NetworkDataForm loadNetworkDataFromSystem() {
        try {
            String port = config("proxy.port");
            return new NetworkDataForm(InetAddress.getLocalHost().getHostName(), interfaces(),
                    Boolean.parseBoolean(config("nat.active")), config("nat.extip"), gateway(), dnsServers(),
                    new ProxyConfigurationBean(Boolean.parseBoolean(config("proxy.http")),
                            Boolean.parseBoolean(config("proxy.https")), config("proxy.address"),
                            port == null ? 0 : Integer.parseInt(port), Boolean.parseBoolean(config("proxy.auth")),
                            config("proxy.username"), config("proxy.password")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String config(String key) {
        return Db.first("SELECT value FROM serverconfig WHERE key = ?", rs -> rs.getString(1), key);
    }

    /** The IPv4 addresses of the interfaces that are up, loopback left out. */
    private static List<NetworkInterfaceForm> interfaces() throws IOException {
        List<NetworkInterfaceForm> forms = new ArrayList<>();
        for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (nic.isLoopback() || !nic.isUp()) {
                continue;
            }
            for (InterfaceAddress address : nic.getInterfaceAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    int bits = address.getNetworkPrefixLength() == 0 ? 0 : -1 << (32 - address.getNetworkPrefixLength());
                    String mask = (bits >>> 24) + "." + (bits >>> 16 & 255) + "." + (bits >>> 8 & 255) + "." + (bits & 255);
                    forms.add(new NetworkInterfaceForm(Boolean.parseBoolean(config("network." + nic.getName() + ".dhcp")),
                            address.getAddress().getHostAddress(), mask));
                }
            }
        }
        return forms;
    }

    /** The default route's gateway (/proc/net/route, little-endian hex), or null. */
    private static String gateway() throws IOException {
        Path routes = Paths.get("/proc/net/route");
        if (!Files.exists(routes)) {
            return null;
        }
        for (String line : Files.readAllLines(routes)) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length > 2 && fields[1].equals("00000000") && !fields[2].equals("00000000")) {
                long hex = Long.parseLong(fields[2], 16);
                return (hex & 255) + "." + (hex >> 8 & 255) + "." + (hex >> 16 & 255) + "." + (hex >> 24 & 255);
            }
        }
        return null;
    }

    /** The name servers of /etc/resolv.conf in their order. */
    private static List<String> dnsServers() throws IOException {
        List<String> servers = new ArrayList<>();
        Path resolv = Paths.get("/etc/resolv.conf");
        if (Files.exists(resolv)) {
            for (String line : Files.readAllLines(resolv)) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 1 && fields[0].equals("nameserver")) {
                    servers.add(fields[1]);
                }
            }
        }
        return servers;
    }
}
