/*
 * Holds the connection settings and destination folder for exporting recordings to an SMB share,
 * all fixed at construction. StartComponent builds one from its inputs and hands it to the
 * recording component.
 */
package com.obmelix.starface.callrecording.model;

/**
 * The SMB share the recordings are exported to, and the folder on it.
 */
public class ExportTarget {

    private final String host;
    private final String domain;
    private final String share;
    private final String user;
    /**
     * Kept as given and returned unchanged by getPassword.
     */
    private final String password;
    private final String targetFolder;

    public ExportTarget(String host, String domain, String share, String user, String password, String targetFolder) {
        this.host = host;
        this.domain = domain;
        this.share = share;
        this.user = user;
        this.password = password;
        this.targetFolder = targetFolder;
    }

    public String getHost() {
        return host;
    }

    public String getDomain() {
        return domain;
    }

    public String getShare() {
        return share;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getTargetFolder() {
        return targetFolder;
    }
}
