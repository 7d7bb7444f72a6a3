/*
 * Pairs the system version string with the server license string, both fixed at construction and
 * returned unchanged by their getters.
 */
package com.obmelix.starface.setupdoc.model;

public class StarfaceInfo {

    private final String version;
    private final String serverLicense;

    public StarfaceInfo(final String version, final String serverLicense) {
        this.version = version;
        this.serverLicense = serverLicense;
    }

    public String getVersion() {
        return this.version;
    }

    public String getServerLicense() {
        return this.serverLicense;
    }
}
