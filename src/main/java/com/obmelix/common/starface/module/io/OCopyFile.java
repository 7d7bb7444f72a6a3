package com.obmelix.common.starface.module.io;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * This module copies a file or directory into another directory.
 * The input source can be a file resource loaded with the module.
 * All files of the source directory will be copied including sub-directories, preserving the file tree.
 * When the source file is a resource file loaded with the module, it may be overwritten, if it already exists.
 * 'forceOverwrite': Existing files in the destination directory will be overwritten
 * 'successful' : fileCopy operation was successful
 */
@Function(visibility = Visibility.Private)
public class OCopyFile implements IBaseExecutable {

    /**
     * With -a rsync copies recursively and keeps permissions, times and links, and -q suppresses
     * its non-error output. Both paths sit inside single quotes, so they must go through escape()
     * first.
     */
    private static final String COPY_FILE = "rsync -a -v -q '%s' '%s'";
    /**
     * --ignore-existing makes rsync skip every file already present at the destination, so nothing
     * there is overwritten.
     */
    private static final String COPY_FILE_IGNORE_EXISTING = "rsync -a -v -q --ignore-existing  '%s' '%s'";

    @InputVar(description = "File or directory to copy", type = VariableType.FILE_RESOURCE)
    public String source;
    @InputVar(description = "Destination file or directory", type = VariableType.FILE_RESOURCE )
    public String destination;
    @InputVar(description = "If 'true', the already existing destination file(s) will be overwritten.")
    public boolean forceOverwrite;

    @OutputVar(description = "Returns true if copy operation was successful")
    public boolean successful = false;

    private IRuntimeEnvironment context;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        // This is stored before any helper runs, because every helper logs and runs its shell
        // commands through this context.
        this.context = context;

        // check if the source is a module resource file or not
        String src = handleSource();
        // Destination handling runs before the source is checked, so missing destination
        // directories may already exist when an invalid source aborts the run.
        String dst = handleDestination();

        // if source or destination is wrong, abort
        if (src == null) {
            context.getLog().error("Invalid source. Exiting...");
            return;
        }

        if (dst == null) {
            context.getLog().error("Invalid destination. Exiting...");
            return;
        }

        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = forceOverwrite ?
                String.format(COPY_FILE, escape(src), escape(dst)) :
                String.format(COPY_FILE_IGNORE_EXISTING, escape(src), escape(dst));

        cutie.execute(context);

        // Exit code 0 is the only success. The early returns above leave successful at false.
        successful = (cutie.resultCode == 0);
    }

    /**
     * Handle source. If source is a module resource (file in module directory uploaded with the module), then the
     * module resource path for that file is returned.
     * If the source file is not a module resource, it is checked if the source exists on the system.
     * A '/' is added to the end of the path, if the source is a directory, preventing the fileCopy command
     * of creating a subdirectory in the destination directory.
     *
     * @return - the source path, or null if the specified source does not exist.
     * @throws Exception
     */
    private String handleSource() throws Exception {
        // determine if this is a file supplied with this module according to the file resource model
        if (isModuleResource(source)) {
            context.getLog().debug("Source is a module resource");

            // A module resource is returned as an absolute path without existence or directory
            // checks, so a resource directory gets no trailing '/'.
            return getModuleResourcePath(source);
        }

        // This is a file on the system - not a module resource file
        if (!exists(source)) {
            context.getLog().error("Source does not exist");

            return null;
        }

        context.getLog().debug("Source is not a module resource");

        // add a '/' to the end of the source's path, if it is a directory
        if (isDirectory(source)) {
            context.getLog().debug("Source is a directory");
            // rsync treats a source ending in '/' as its contents. "/data/a/" copies the files of
            // a into the destination, while "/data/a" would create a subdirectory a there.
            return source.endsWith("/") ? source : source + "/";
        }

        context.getLog().debug("Source is a file");

        return source;
    }

    /**
     * The specified destination MAY not exists, so at first the existing destination is checked.
     * If the destination exist, and it is a directory, and the destination path does not end with '/',
     * a '/' is added to the path.
     * If the destination does not exist, the directory is created if the path ends with '/',
     * otherwise the parent directory path of the file is created.
     */
    private String handleDestination() throws Exception {

        // check if the destination exists
        if (exists(destination)) {
            context.getLog().debug("Destination already exists");

            // if the destination is a directory, but the destination path does not end with a '/',
            // add a '/' to the destination path
            if (isDirectory(destination)) {
                context.getLog().debug("Destination is a directory");
                // A trailing '/' makes rsync treat the destination as a directory to copy into.
                return destination.endsWith("/") ? destination : destination + "/";
            } else if (isFile(destination)) {
                context.getLog().debug("Destination is a file");
            }
        } else {
            context.getLog().debug("Destination does not exist");

            // With no existing target, a trailing '/' is the only sign that a directory is meant.
            // A failed mkdir on this branch is only logged, and the path is still returned.
            if (destination.endsWith("/")) {
                context.getLog().debug("Destination seems to be a directory, as it ends with '/'");
                // this is seems to be a directory
                // just create a directory
                if(!createDirectory(destination)) {
                    context.getLog().debug("error creating directory ");
                }
            } else {
                context.getLog().debug("Destination seems to be a file, as it does not end with '/'");
                // this seems to be a file
                // just create the directoy, not the file
                String path = getPath(destination);

                if (exists(path)) {
                    context.getLog().debug("Destination path already exists");
                } else {
                    context.getLog().debug("Destination path does not exist.");
                    if (!createDirectory(path)) {
                        context.getLog().debug("error creating directory ");
                        // Returning null makes execute abort with "Invalid destination".
                        return null;
                    }
                }
            }
        }

        return destination;
    }

    /**
     * Get the path from an absolute file path
     */
    private String getPath(String path) {
        // This keeps everything up to and including the last '/'. "/var/tmp/out.txt" gives
        // "/var/tmp/", and "/out.txt" gives "/".
        return path.substring(0, path.lastIndexOf("/") + 1 );
    }

    /**
     * Escape single quotes so the value stays inside a single-quoted shell argument.
     */
    private static String escape(String value) {
        // Each ' becomes '\'' (close quote, escaped quote, reopen quote). "it's" becomes
        // "it'\''s", which the shell reads back as it's. A null passes through and String.format
        // then prints it as "null".
        return value == null ? null : value.replace("'", "'\\''");
    }

    /**
     * Create a file using the touch command.
     */
    private boolean createFile(String path) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = "touch '" + escape(path) + "'";

        cutie.execute(context);

        return (cutie.resultCode == 0);
    }

    /**
     * Create all directories in the file path.
     */
    private boolean createDirectory(String path) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("mkdir -p '%s'", escape(path));

        cutie.execute(context);

        return (cutie.resultCode == 0);
    }

    /**
     * Check if the file input variable of type FILE_RESOURCE is a resource of this module.
     */
    private boolean isModuleResource(String file) {
        // A name counts as a module resource whenever the runtime resolves it to a file. This is
        // checked before the file system, so a resource takes precedence over a system path of the
        // same name.
        return (context.findResourceFile(file) != null);
    }

    /**
     * Get the absolute path to a module resource.
     */
    private String getModuleResourcePath(String file) {
        return context.findResourceFile(file).getAbsolutePath();
    }

    /**
     * Get the file name of a module resource.
     * The parameter may contain the path to a module resource file.
     */
    private String getModuleResourceFileName(String file) {
        return context.getResourceDescriptor(file).getName();
    }

    /**
     * Use the shell to check if file or directory exists.
     */
    private boolean exists(String fileOrDir) throws Exception {

        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // Only regular files and directories count. Other file types report as not existing.
        cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escape(fileOrDir), escape(fileOrDir));

        cutie.execute(context);

        return (cutie.resultCode == 0);
    }

    /**
     * Check if file is a file and exists.
     */
    private boolean isFile(String file) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -f '%s' ]", escape(file));

        cutie.execute(context);

        return (cutie.resultCode == 0);
    }

    /**
     * Check if file is a directory and exists
     */
    public boolean isDirectory(String file) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // [ -d ] follows symbolic links, so a link to a directory is treated as a directory and
        // gets a trailing '/'.
        cutie.command = String.format("[ -d '%s' ]", escape(file));

        cutie.execute(context);

        return (cutie.resultCode == 0);
    }

}
