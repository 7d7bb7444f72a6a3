// Stand-in for the PBX host (module runtime); see README.
package de.starface.license.manager.ws.beans.license;

/** An installed server licence. */
public class License {
    private final String licenseKey;

    public License(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getLicenseKey() {
        return licenseKey;
    }
}
