// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.io;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import host.Settings;

/**
 * Copies a file to the folder destDir of an SMB share; the share //host/share is the local folder
 * smb.root/host/share of the settings (workgroup, user and password are not checked here).
 */
public class CopyFileToSmb2 implements IBaseExecutable {
    public String host = "";
    public String workgroup = "";
    public String share = "";
    public String user = "";
    public String pass = "";
    public String destDir = "";
    public String file = "";
    public boolean success;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        success = false;
        File source = new File(file);
        File target = new File(new File(new File(Settings.get("smb.root"), host), share), destDir);
        if (!source.isFile()) {
            context.getLog().error("Cannot copy " + file + " to //" + host + "/" + share + "/" + destDir + ": no such file");
            return;
        }
        target.mkdirs();
        Files.copy(source.toPath(), new File(target, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        success = true;
    }
}
