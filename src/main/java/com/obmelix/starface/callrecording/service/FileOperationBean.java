package com.obmelix.starface.callrecording.service;

import com.obmelix.starface.callrecording.model.ExportTarget;
import com.obmelix.starface.complconvrecording.module.Cutie;
import com.obmelix.starface.complconvrecording.module.ODeleteFileOrDirectory;
import com.obmelix.starface.complconvrecording.module.OMoveFile;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.functions.io.CopyFileToSmb2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

/**
 * This bean manages file operations like copying, renaming and deleting files, as well as creating directories.
 *
 */
public class FileOperationBean {

    /**
     * Applied explicitly after creation because the mode given at creation is reduced by the
     * process umask.
     */
    private static final Set<PosixFilePermission> DIR_PERMISSIONS = PosixFilePermissions.fromString("rwxrwxrwx");

    private final IRuntimeEnvironment context;

    public FileOperationBean(IRuntimeEnvironment context) {
        this.context = context;
    }

    /**
     * Uploads the given file to a smb share
     */
    public void copyToSmb(ExportTarget exportTarget, String fileName, String exportPath) throws Exception {
        // The function reports failure only through its success flag. It is turned into an
        // IOException so callers handle it in the same catch as thrown errors.
        CopyFileToSmb2 copyFunction = new CopyFileToSmb2();
        copyFunction.host = exportTarget.getHost();
        copyFunction.workgroup = exportTarget.getDomain();
        copyFunction.share = exportTarget.getShare();
        copyFunction.user = exportTarget.getUser();
        copyFunction.pass = exportTarget.getPassword();
        copyFunction.destDir = exportPath;
        copyFunction.file = fileName;
        copyFunction.execute(context);
        if (!copyFunction.success) {
            throw new IOException("Function CopyFileToSmb2 returned success = false");
        }
    }

    /**
     * Renames the given file
     */
    public void rename(String originalName, String newName) throws Exception {
        // A missing source is only logged at debug level, and the move is still attempted.
        if (!exists(originalName)) {
            context.getLog().debug("Couldn't rename " + originalName + " as it does not exist");
        }
        OMoveFile move = new OMoveFile();
        move.source = originalName;
        move.destination = newName;
        // An existing file at the destination is replaced.
        move.forceOverwrite = true;
        move.execute(context);
        // A failed move is logged here and reported to the caller as an IOException.
        if (!move.successful) {
            context.getLog().error("Error renaming file " + originalName + " to " + newName);
            throw new IOException("Error renaming file " + originalName + " to " + newName);
        }
    }

    /**
     * Deletes the given file
     */
    public void delete(String path) throws Exception {
        // A missing path counts as nothing to delete and returns without error.
        if (!exists(path)) {
            context.getLog().debug("Cannot delete " + path + " as it does not exist");
            return;
        }
        ODeleteFileOrDirectory deleteDir = new ODeleteFileOrDirectory();
        deleteDir.file = path;
        deleteDir.execute(context);
        if (!deleteDir.successful) {
            context.getLog().error("Error deleting " + path);
            throw new IOException("Error deleting " + path);
        }
    }

    /**
     * Checks existence via a shell command executed as root.
     *
     * @return Whether the given filepath leads to an existing file or directory or not
     */
    private boolean exists(String fileOrDir) throws Exception {
        // escape single quotes so the path stays one quoted shell word
        String quoted = fileOrDir.replace("'", "'\\''");
        // The test runs as root, so its result does not depend on the module process's own file
        // permissions.
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // Exit code 0 means a regular file or directory exists. With the escaping, it's becomes
        // 'it'\''s' inside the quotes.
        cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", quoted, quoted);
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    /**
     * Creates the directory with full permissions if it does not exist yet.
     */
    public void createDir(String path) throws Exception {
        // An existing path is left as is, permissions included. createDirectory makes only the
        // last element, so the parent must already exist.
        if (!exists(path)) {
            Path directoryPath = Paths.get(path);
            Files.createDirectory(directoryPath);
            Files.setPosixFilePermissions(directoryPath, DIR_PERMISSIONS);
        }
    }

    private boolean isDirectory(String file) throws Exception {
        // escape single quotes so the path stays one quoted shell word
        String quoted = file.replace("'", "'\\''");
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // -d returns 0 if directory exists, 1 if not
        cutie.command = String.format("[ -d '%s' ]", quoted);
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

}
