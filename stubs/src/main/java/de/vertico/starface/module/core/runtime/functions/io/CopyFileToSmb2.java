// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import host.Settings;
import java.io.File;

/**
 * Copies a file to //host/share/destDir. Here a local folder stands for each share:
 * &lt;smb.root&gt;/&lt;host&gt;/&lt;share&gt; (workgroup, user and password are not checked).
 */
@Function
public class CopyFileToSmb2 implements IBaseExecutable {
    @InputVar
    public String host;
    @InputVar
    public String workgroup;
    @InputVar
    public String share;
    @InputVar
    public String user;
    @InputVar
    public String pass;
    @InputVar
    public String destDir = "";
    @InputVar
    public String file;
    @OutputVar
    public boolean success = false;

    @Override
    public void execute(IRuntimeEnvironment context) {
        Path source = Paths.get(file);
        Path dir = Paths.get(Settings.get("smb.root"), host, share, destDir == null ? "" : destDir);
        try {
            Files.createDirectories(dir);
            Files.copy(source, dir.resolve(source.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            success = true;
        } catch (IOException e) {
            context.getLog().error("Cannot copy " + file + " to //" + host + "/" + share + "/" + destDir, e);
            success = false;
        }
    }}
