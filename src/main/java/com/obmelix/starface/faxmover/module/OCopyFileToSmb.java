/*
 * Copies a local file or directory onto an SMB/Windows share. The inputs are trimmed first, and
 * the source is resolved to an absolute or directory path. The share is then mounted through
 * SmbClient under the module instance id, and an optional folder is created below the mount point.
 * The copy itself is delegated to OCopyFile with overwrite forced. When partial is set and the
 * source is a file, the copied file is then renamed to carry a ".partial" suffix through
 * OMoveFile. The finally block unmounts the share whenever the mount returned a directory.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.SmbClient;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.io.CopyFileToSmb3;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Copy file and/or directory to SMB/Windows share
 *
 */
@Function(description = "Mounts a Windows/SMB-Share. The share can be unmounted by the Unmount-Function from the same library. Not unmounted shares will be automatically unmounted when the system is restarted or when the module/the corresponding instance is removed.",
        visibility = Visibility.Private)
public class OCopyFileToSmb implements IBaseExecutable {

    @InputVar(label = "Server", description = "The SMB/Windows host")
    public String host;
    @InputVar(label = "Share", description = "The name of SMB/Windows share")
    public String share;
    @InputVar(label = "Destination folder", description = "Path to destination folder on SMB/Windows share. The folder will be created if it does not exist.")
    public String destDir = "";
    @InputVar(label = "User", description = "The account name (should not include domain name) to access the SMB/Windows share. User and password will be ignored if left empty.")
    public String user;
    @InputVar(label = "Password", description = "The password to access the SMB/Windows share. User and password will be ignored if left empty.")
    public String password;
    @InputVar(label = "Workgroup / Domain", description = "Either Windows workgroup or Windows domain")
    public String workgroup = "";
    @InputVar(label = "File / Directory", description = "File or directory to copy", type = VariableType.FILE_RESOURCE)
    public String file;
    @InputVar(label = "Security ", description = "Security setting for SMB. Default is ntlm.", valueByReferenceAllowed = false)
    public CopyFileToSmb3.SECURITY smbsecurity;

    @OutputVar(label = "Successful", description = "Indication whether the operation was successful", type = VariableType.BOOLEAN)
    public boolean success = false;

    /**
     * Absolute path of the mount point, set only after a successful mount.
     */
    private String mountDir;
    private File mountDirFile;
    /**
     * Directory the source is copied into: the mount root, or the mount root joined with destDir
     * when destDir is given.
     */
    private String targetDirPath;

    private IRuntimeEnvironment context;

    /**
     * Only this constructor presets smbsecurity and the three path fields; the other two leave
     * them unset.
     */
    public OCopyFileToSmb() {
        smbsecurity = CopyFileToSmb3.SECURITY.ntlm;
        mountDir = "";
        mountDirFile = null;
        targetDirPath = "";
    }

    /**
     * Leaves smbsecurity null, so execute falls back to ntlm, and leaves partial false.
     */
    public OCopyFileToSmb(String host, String share, String destDir, String user, String password, String workgroup, String file) {
        this.host = host;
        this.share = share;
        this.destDir = destDir;
        this.user = user;
        this.password = password;
        this.workgroup = workgroup;
        this.file = file;
    }

    /**
     * When true, a copied single file is renamed to its name plus ".partial" after the copy;
     * directories are never renamed.
     */
    private boolean partial = false;
    public OCopyFileToSmb(String host, String share, String destDir, String user, String password, String workgroup, String file, boolean partial) {
        this.host = host;
        this.share = share;
        this.destDir = destDir;
        this.user = user;
        this.password = password;
        this.workgroup = workgroup;
        this.file = file;
        this.partial = partial;
    }

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        this.context = context;

        // 1. check input arguments: host, sharename
        host = StringUtils.trimToEmpty(host);
        share = StringUtils.trimToEmpty(share);
        // trimToEmpty turns null into "", so a missing destDir skips step 4 and the copy lands in
        // the share root.
        destDir = StringUtils.trimToEmpty(destDir);
        user = StringUtils.trimToEmpty(user);
        password = StringUtils.trimToEmpty(password);
        workgroup = StringUtils.trimToEmpty(workgroup);
        file = StringUtils.trimToEmpty(file);

        // Host is the only input rejected here when blank; success stays false on this early
        // return.
        if (StringUtils.isBlank(host)) {
            context.getLog().error("Host is empty");
            return;
        }

        // The parameterized constructors leave targetDirPath null, so it is normalised before use.
        if (targetDirPath == null) {
            targetDirPath = "";
        }

        String src = handleSource(file);
        // handleSource does not check that a module resource path exists, so exists() runs again
        // on the resolved path; either null or a missing path ends the run before anything is
        // mounted.
        if (src == null || !exists(src)) {
            context.getLog().warn("Source does not exists: " + src);
            return;
        }

        // The two parameterized constructors leave smbsecurity null; its enum name is passed to
        // the mount, so a value is required.
        if (smbsecurity == null) {
            smbsecurity = CopyFileToSmb3.SECURITY.ntlm;
            context.getLog().warn("No security option was set, even not 'none'. Setting security to ntlm.");
        }

        // 2. Mount share using id from module instance
        mountDirFile = SmbClient.mount(context.getInvocationInfo().getModuleInstance().getId(), host, share, user, password, smbsecurity.name(), context.getLog());

        // Everything after the mount sits inside try so the finally block unmounts on every early
        // return or exception.
        try {
            // 3. check if the share was mounted
            if (mountDirFile == null) {
                context.getLog().error("Mount dir file is null!");
                return;
            }
            mountDir = mountDirFile.getAbsolutePath();
            // Without a destDir, files are copied straight into the share root.
            targetDirPath = mountDir;

            // 4. create destination folder if it does not exist yet (relative to the share)
            if (StringUtils.isNotEmpty(destDir)) {
                // destDir is resolved relative to the mount point, so a mount at /mnt/s with
                // destDir "fax/in" gives /mnt/s/fax/in.
                File targetPath = new File(mountDir, destDir);
                // If the path exists as a regular file, forceMkdir throws IOException, which logs
                // an error and returns without success.
                if (!targetPath.exists() || !targetPath.isDirectory()) {
                    try {
                        FileUtils.forceMkdir(targetPath);
                    } catch (IOException e) {
                        context.getLog().error("Could not create target directory!" + e.getMessage(), e);
                        return;
                    }
                }
                targetDirPath = targetPath.getAbsolutePath();
            }

            // 5. Copy file to smb share
            try {
                // OCopyFile appends '/' to an existing destination directory. With forceOverwrite
                // true, rsync runs without --ignore-existing, so existing files on the share are
                // replaced.
                OCopyFile copy = new OCopyFile();
                copy.source = src;
                copy.destination = targetDirPath;
                copy.forceOverwrite = true;
                // These checks only choose the log message; each one spawns a root shell test.
                if (isFile(src)) {
                    context.getLog().debug("Copying file [" + src + "] to mounted target directory [" + targetDirPath + "]");
                } else if (isDirectory(src)) {
                    context.getLog().debug("Copying directory [" + src + "] to mounted target directory [" + targetDirPath + "]");
                }
                copy.execute(context);
                if (copy.successful) {
                    context.getLog().debug("Copying was successful.");
                    // rename the copied file by appending the ".partial" suffix
                    if (partial && isFile(src)) {
                        // The copied file keeps the source's base name inside targetDirPath, so
                        // /var/spool/a.tif becomes <target>/a.tif and is renamed to
                        // <target>/a.tif.partial.
                        String moveSrc = new File(targetDirPath, FilenameUtils.getName(src)).getAbsolutePath();
                        OMoveFile move = new OMoveFile();
                        move.source = moveSrc;
                        move.destination = moveSrc + ".partial";
                        move.forceOverwrite = false;
                        move.execute(context);
                        // A failed rename is only logged; execution continues and success is still
                        // set to true below.
                        if (!move.successful) {
                            context.getLog().error("Error renaming file [" + moveSrc + "] to [" + moveSrc + ".partial]");
                        }
                    } // else it is a directory and it is just left as it is.
                } else {
                    // Returning here inside the try still runs the finally block, so the share is
                    // unmounted and success stays false.
                    context.getLog().error("Copying of file [" + src + "] to [" + targetDirPath + "] failed.");
                    return;
                }
            } catch (IOException e) {
                context.getLog().error("Copying of file failed: " + e.getMessage(), e);
                return;
            }

            // everything went probably alright
            this.success = true;
        } finally {
            // 6. Unmount share
            if (mountDirFile != null) {
                // Unmounts using the File returned by the mount.
                SmbClient.unmount(mountDirFile, context.getLog());
            }
        }
    }

    /**
     * Handle source - is going to be a valid path or null
     *
     * @return valid source path or null
     * <p>
     * - if a module resource (resource relative path), then return absolute path
     * - if file or directory, then return path (also appending '/' to directory path)
     * - if neither one of above, return null
     * @throws Exception
     */
    private String handleSource(String source) throws Exception {
        // A module resource is returned as an absolute path without checking that it exists;
        // execute checks that afterwards.
        if (isModuleResource(source)) {
            context.getLog().debug("Source is a module resource");
            return getModuleResourcePath(source);
        } else if (!exists(source)) {
            context.getLog().error("Source does not exist");
            return null;
        }
        context.getLog().debug("Source is not a module resource");
        if (isDirectory(source)) {
            context.getLog().debug("Source is a directory");
            // The trailing slash makes rsync copy the directory's contents into the target rather
            // than the directory itself.
            if (!source.endsWith("/")) {
                return source + "/";
            }
        } else {
            context.getLog().debug("Source is a file");
        }
        return source;
    }

    /**
     * Check if source file is a module resource
     *
     * @param file - file to look up among the module resources
     * @return true if source file is a module resource
     */
    private boolean isModuleResource(String file) {
        // A non-null lookup result is what marks the name as a module resource;
        // getModuleResourcePath relies on this check having passed.
        return context.findResourceFile(file) != null;
    }

    /**
     * Runs a shell test as root through Cutie; exit code 0 means the path is a regular file or a
     * directory.
     */
    private boolean exists(String fileOrDir) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // Each path is escaped so that a single quote in it cannot end the surrounding quoting.
        cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escapeQuotes(fileOrDir), escapeQuotes(fileOrDir));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    private boolean isDirectory(String file) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -d '%s' ]", escapeQuotes(file));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    private boolean isFile(String file) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -f '%s' ]", escapeQuotes(file));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    /**
     * Returns absolute path to resource (file)
     *
     * @param file
     * @return
     */
    private String getModuleResourcePath(String file) {
        // Throws NullPointerException if the name is not a resource, so it is only called after
        // isModuleResource returned true.
        return context.findResourceFile(file).getAbsolutePath();
    }

    // makes a value safe for use inside single quotes of a shell command
    private static String escapeQuotes(String value) {
        // Each ' becomes '\'' (close quote, escaped quote, reopen), so a'b inside quotes becomes
        // 'a'\''b', which the shell reads as a'b.
        return value == null ? null : value.replace("'", "'\\''");
    }
}
