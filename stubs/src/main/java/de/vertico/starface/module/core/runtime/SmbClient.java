// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

import java.io.File;

import org.apache.commons.logging.Log;

import host.Settings;

/**
 * Mounts SMB shares. Here a local folder stands for each share: &lt;smb.root&gt;/&lt;host&gt;/&lt;share&gt;,
 * so mounting gives that folder and unmounting leaves its content in place.
 */
public final class SmbClient {
    private SmbClient() {
    }

    public static File mount(String id, String host, String share, String user, String password, String security,
            Log log) {
        File dir = new File(new File(Settings.get("smb.root"), host), share);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            log.error("Cannot mount //" + host + "/" + share + " for " + id);
            return null;
        }
        log.debug("Mounted //" + host + "/" + share + " (" + security + ") at " + dir.getAbsolutePath());
        return dir;
    }

    public static void unmount(File mountDir, Log log) {
        log.debug("Unmounted " + mountDir.getAbsolutePath());
    }
}
