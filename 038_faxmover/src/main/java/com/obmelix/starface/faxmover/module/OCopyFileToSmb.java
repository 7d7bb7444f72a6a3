/*
 * Mounts an SMB share through SmbClient, creates an optional subdirectory under the mount point
 * and copies a local file or directory into it by delegating to OCopyFile with overwriting on. All
 * inputs are trimmed first. A blank host or an unresolvable source ends execute before any mount,
 * leaving success false. The mount point returned by SmbClient.mount is kept in mountDirFile, so
 * the finally block unmounts it on every exit once the mount call has returned, including early
 * returns. Source resolution and the shell tests follow the same steps as OCopyFile and read the
 * context field set at the start of execute.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.system.Cutie;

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
import org.apache.commons.lang.StringUtils;

/**
 * This given file will be copied (uploaded) to a local (on the same network)
 * sambashare. A so-called mount will be done automatically on the app server.
 */
@Function(description = "Mounts a Windows/SMB-Share. The share can be unmounted by the Unmount-Function from the same library. Not unmounted shares will be automatically unmounted when the system is restarted or when the module/the corresponding instance is removed.", visibility = Visibility.Private)
public class OCopyFileToSmb implements IBaseExecutable {
    @InputVar(label = "Server", description = "The SMB/Windows host")
    public String host;

    @InputVar(label = "Share", description = "The name of SMB/Windows share")
    public String share;

    /**
     * The empty default makes the copy go straight into the mount root.
     */
    @InputVar(label = "Destination folder", description = "Path to destination folder on SMB/Windows share. The folder will be created if it does not exist.")
    public String destDir = "";

    @InputVar(label = "User", description = "The account name (should not include domain name) to access the SMB/Windows share. User and password will be ignored if left empty.")
    public String user;

    @InputVar(label = "Password", description = "The password to access the SMB/Windows share. User and password will be ignored if left empty.")
    public String pass;

    @InputVar(label = "Workgroup / Domain", description = "Either Windows workgroup or Windows domain")
    public String workgroup = "";

    @InputVar(label = "File / Directory", description = "File or directory to copy", type = VariableType.FILE_RESOURCE)
    public String file;
    
    @InputVar(label = "Security ", description = "Security setting for SMB. Default is ntlm.", valueByReferenceAllowed = false)
    public CopyFileToSmb3.SECURITY smbsecurity;

    @OutputVar(label = "Successful", description = "Indication whether the operation was successful", type = VariableType.BOOLEAN)
    public boolean success;

    /**
     * Absolute path of the mount point, filled in only after a non-null mount result.
     */
    private String mountDir;

    private File mountDirFile;

    /**
     * Starts as the mount point and is replaced by mountDir/destDir when destDir is given; this is
     * the destination handed to OCopyFile.
     */
    private String targetDirPath;

    private IRuntimeEnvironment context;

    /**
     * The runtime creates the function through this constructor, which presets ntlm security.
     */
    public OCopyFileToSmb() {
        smbsecurity = CopyFileToSmb3.SECURITY.ntlm;
        success = false;
        mountDir = "";
        mountDirFile = null;
        targetDirPath = "";
    }

    /**
     * This constructor sets only the connection fields and the file, leaving smbsecurity null.
     * execute then falls back to ntlm with a warning.
     */
    public OCopyFileToSmb(String host, String share, String destDir, String user, String pass, String workgroup, String file){
        this.host = host;
        this.share = share;
        this.destDir = destDir;
        this.user = user;
        this.pass = pass;
        this.workgroup = workgroup;
        this.file = file;
    }

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        this.context = context;

        // trimToEmpty turns null into "", so the isBlank and isNotEmpty checks below need no
        // separate null test. For example, a user of null becomes "".
        host = StringUtils.trimToEmpty(host);
        share = StringUtils.trimToEmpty(share);
        destDir = StringUtils.trimToEmpty(destDir);
        user = StringUtils.trimToEmpty(user);
        pass = StringUtils.trimToEmpty(pass);
        workgroup = StringUtils.trimToEmpty(workgroup);
        file = StringUtils.trimToEmpty(file);

        if (StringUtils.isBlank(host)) {
            context.getLog().warn("Host is empty");
            return;
        }

        String src = handleSource(file);

        // handleSource returns a module resource path without checking it, so existence is tested
        // again here for every resolved path.
        if (src == null || !exists(src)) {
            context.getLog().warn("Source does not exists: " + src);
            return;
        }

        if (smbsecurity == null){
            smbsecurity = CopyFileToSmb3.SECURITY.ntlm;
            context.getLog().warn("No security option was set, even not 'none'. Setting security to ntlm.");
        }

        // The mount is keyed by the module instance id. user and pass go in as the trimmed and
        // possibly empty strings, and the security enum is passed by its name.
        this.mountDirFile = SmbClient.mount(
                context.getInvocationInfo().getModuleInstance().getId(), host,
                share, user, pass,
                smbsecurity.name(),
                context.getLog());

        try {
            // Returning here still runs the finally block, which hands the null mountDirFile to
            // unmount.
            if (mountDirFile == null) {
                context.getLog().error("Mount dir file is null!");
                return;
            }
            mountDir = mountDirFile.getAbsolutePath();
            targetDirPath = mountDir;

            // handle destination
            if (StringUtils.isNotEmpty(destDir)) {
                // destDir is resolved relative to the mount point, e.g. mount "/mnt/s1" with
                // destDir "fax/in" gives "/mnt/s1/fax/in".
                File targetPath = new File(mountDir, destDir);
                // This also covers a path that exists as a plain file; forceMkdir then throws
                // IOException and the copy is abandoned.
                if (!targetPath.exists() || !targetPath.isDirectory()) {
                    try {
                        FileUtils.forceMkdir(targetPath);
                    } catch (IOException e) {
                        context.getLog().error(
                                "Could not create target directory!"
                                        + e.getMessage(), e);
                        return;
                    }
                }
                // Stored without a trailing slash. OCopyFile's handleDestination adds one because
                // the directory now exists, so rsync copies into it.
                targetDirPath = targetPath.getAbsolutePath();
            }

            // copy the file to the previously mounted directory
            {

                try {
                    OCopyFile copy = new OCopyFile();
                    copy.source = src;
                    copy.destination = targetDirPath;
                    // Overwrite on selects the plain rsync template, so same-named files already
                    // on the share are replaced.
                    copy.forceOverwrite = true;

                    // These tests only choose the log message; the copy runs either way.
                    if (isFile(src))
                        context.getLog().debug("Copying file [" + src + "] to mounted target directory ["
                                + targetDirPath + "]");
                    else if (isDirectory(src))
                        context.getLog().debug("Copying directory [" + src + "] to mounted target directory ["
                                + targetDirPath + "]");

                    copy.execute(context);

                    if (copy.successful)
                        context.getLog().debug("Copying was successful.");
                    else {
                        context.getLog().error("Copying of file failed.");
                        return;
                    }

                } catch (IOException e) {
                    context.getLog().error(
                            "Copying of file failed: " + e.getMessage(), e);
                    return;
                }
            }

            // Reached only after the mount, directory creation and copy went through and no
            // IOException occurred.
            this.success = true;

        } finally {
            // always unmount even if there are errors
            SmbClient.unmount(mountDirFile, context.getLog());
        }
    }

    /**
     * Same resolution as OCopyFile.handleSource: a module resource gives its absolute path, a
     * missing path gives null, and a directory gets a trailing slash.
     */
    private String handleSource(String source) throws Exception {
        if (isModuleResource(source)) {
            context.getLog().debug("Source is a module resource");
            return getModuleResourcePath(source);
        }

        if (!exists(source)) {
            context.getLog().error("Source does not exist");
            return null;
        }

        context.getLog().debug("Source is not a module resource");

        if (isDirectory(source)) {
            context.getLog().debug("Source is a directory");
            if (!source.endsWith("/"))
                return source + "/";
        } else {
            context.getLog().debug("Source is a file");
        }

        return source;
    }

    private boolean isModuleResource(String file) {
        return context.findResourceFile(file) != null;
    }

    private boolean exists(String fileOrDir) throws Exception {

        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // Exits 0 only for a regular file or a directory.
        cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escapeSingleQuoted(fileOrDir),
                escapeSingleQuoted(fileOrDir));
        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    private boolean isDirectory(String file) throws Exception {
        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -d '%s' ]", escapeSingleQuoted(file));
        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    private boolean isFile(String file) throws Exception {
        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -f '%s' ]", escapeSingleQuoted(file));
        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    private String getModuleResourcePath(String file) {
        return context.findResourceFile(file).getAbsolutePath();
    }

    private boolean createFilePath(String path) throws Exception {
        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = "mkdir -p '" + escapeSingleQuoted(path) + "'";
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    private static String escapeSingleQuoted(String value) {
        // Each ' becomes '\'' so the value stays one single-quoted shell word.
        return value == null ? null : value.replace("'", "'\\''");
    }

}
