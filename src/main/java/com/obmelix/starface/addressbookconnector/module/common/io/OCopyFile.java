/*
 * Copies a file or directory with rsync in archive mode after resolving source and destination
 * into paths rsync treats as intended. Each check asks the shell through a separate Cutie run with
 * executeAsRoot set, taking a resultCode of 0 as true, and missing destination directories may be
 * created with mkdir -p. Every path goes into single quotes after escapeQuotes, and successful
 * reflects only the exit status of the final rsync.
 */
package com.obmelix.starface.addressbookconnector.module.common.io;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * Copies a source file or directory to a given destination file or directory.
 */
@Function(visibility = Visibility.Private)
public class OCopyFile implements IBaseExecutable {

    /**
     * Archive mode recurses and preserves attributes; the second form adds --ignore-existing so
     * files already at the destination are left alone when forceOverwrite is false.
     */
    private static final String COPY_FILE = "rsync -a -v -q '%s' '%s'";
    private static final String COPY_FILE_IGNORE_EXISTING = "rsync -a -v -q --ignore-existing  '%s' '%s'";

    @InputVar(type = VariableType.FILE_RESOURCE, description = "File or directory to copy")
    public String source;

    @InputVar(type = VariableType.FILE_RESOURCE, description = "Destination file or directory")
    public String destination;

    @InputVar(description = "If 'true', the already existing destination file(s) will be overwritten.")
    public boolean forceOverwrite;

    /**
     * Stays false when either path fails to resolve, because execute then returns before rsync
     * runs.
     */
    @OutputVar(description = "Returns true if copy operation was successful")
    public boolean successful = false;

    /**
     * Stored by execute so the helper methods can log and run their shell checks.
     */
    private IRuntimeEnvironment context;

    @Override
    public void execute(final IRuntimeEnvironment context) throws Exception {

        this.context = context;

        // Both paths are resolved before either is checked, so handleDestination may already have
        // created directories when a missing source stops the copy.
        final String src = handleSource();
        final String dst = handleDestination();

        if (src == null) {
            context.getLog().error("Invalid source. Exiting...");
            return;
        }

        if (dst == null) {
            context.getLog().error("Invalid destination. Exiting...");
            return;
        }

        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // For example, directory /a/dir to /b/ with forceOverwrite false gives rsync -a -v -q
        // --ignore-existing  '/a/dir/' '/b/'.
        cutie.command = forceOverwrite ? String.format(COPY_FILE, escapeQuotes(src), escapeQuotes(dst)) :
                String.format(COPY_FILE_IGNORE_EXISTING, escapeQuotes(src), escapeQuotes(dst));
        cutie.execute(context);
        successful = cutie.resultCode == 0;
    }

    /**
     * A module resource returns its absolute path without further checks; a path that is neither
     * file nor directory returns null; a directory gains a trailing slash so rsync copies its
     * contents rather than the directory itself.
     */
    private String handleSource() throws Exception {

        /*
         * When copying module resources the source path has to be resolved by using the
         * runtime environment
         * */
        if (isModuleResource(source)) {
            context.getLog().debug("Source is a module resource");
            return getModuleResourcePath(source);
        }

        if (!exists(source)) {
            context.getLog().error("Source does not exist");
            return null;
        } else {
            context.getLog().debug("Source is not a module resource");
        }

        if (isDirectory(source)) {
            context.getLog().debug("Source is a directory");
            if (!source.endsWith("/"))
                return source + "/";

        } else {
            context.getLog().debug("Source is a file");
        }

        return source;
    }

    /**
     * An existing directory gains a trailing slash and anything else existing is returned as is. A
     * missing path ending in '/' is created as a directory; for a missing file path its parent
     * from getPath is created, and only that failure returns null.
     */
    private String handleDestination() throws Exception {

        if (exists(destination)) {
            // file or dir

            context.getLog().debug("Destination already exists");

            if (isDirectory(destination)) {
                context.getLog().debug("Destination is a directory");
                if (!destination.endsWith("/"))
                    return destination + "/";

            } else if (isFile(destination)) {
                context.getLog().debug("Destination is a file");

            }

        } else {

            context.getLog().debug("Destination does not exist");

            if (destination.endsWith("/")) {
                // dir
                context.getLog().debug("Destination seems to be a directory, as it ends with '/'");

                if (!createDirectory(destination)) {

                    context.getLog().debug("error creating directory ");
                }

            } else {
                // file
                context.getLog().debug("Destination seems to be a file, as it does not end with '/'");

                String path = getPath(destination);

                if (exists(path)) {
                    context.getLog().debug("Destination path already exists");
                } else {

                    context.getLog().debug("Destination path does not exist.");

                    if (!createDirectory(path)) {

                        context.getLog().debug("error creating directory ");
                        return null;
                    }
                }

            }

        }

        return destination;
    }

    /**
     * Keeps everything up to and including the last slash, so /tmp/x/f.txt becomes /tmp/x/ and a
     * name without a slash becomes an empty string.
     */
    private String getPath(String path) {

        return path.substring(0, path.lastIndexOf("/") + 1);
    }

    private boolean createFile(final String path) throws Exception {

        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = "touch '" + escapeQuotes(path) + "'";
        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    private boolean createDirectory(final String path) throws Exception {

        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("mkdir -p '%s'", escapeQuotes(path));
        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    /**
     * A path counts as a module resource when the runtime finds it as a resource file; such
     * sources skip the shell checks.
     */
    private boolean isModuleResource(final String file) {
        return context.findResourceFile(file) != null;
    }

    private String getModuleResourcePath(final String file) {
        return context.findResourceFile(file).getAbsolutePath();
    }

    private String getModuleResourceFileName(final String file) {
        return context.getResourceDescriptor(file).getName();
    }

    /**
     * Checks for a file or directory to exist.
     *
     * @param fileOrDir Absolute path to file or directory
     * @return true if file or directory exists, otherwise false.
     */
    private boolean exists(final String fileOrDir) throws Exception {

        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // The subshell exits 0 when the path is a regular file or a directory.
        cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escapeQuotes(fileOrDir), escapeQuotes(fileOrDir));

        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    private boolean isFile(String file) throws Exception {

        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -f '%s' ]", escapeQuotes(file));

        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    private boolean isDirectory(final String file) throws Exception {

        final Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -d '%s' ]", escapeQuotes(file));

        cutie.execute(context);

        return cutie.resultCode == 0;
    }

    /**
     * Escapes single quotes so the value can be placed inside a single-quoted shell argument.
     */
    private static String escapeQuotes(final String value) {
        // Each single quote becomes '\'', which ends the quoted string, adds an escaped quote and
        // reopens it, so it's becomes it'\''s; String.valueOf turns null into the text null.
        return String.valueOf(value).replace("'", "'\\''");
    }
}
