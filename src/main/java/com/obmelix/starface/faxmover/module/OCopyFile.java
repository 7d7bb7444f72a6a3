package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * Copy file and/or directory
 *
 */
@Function(visibility = Visibility.Private)
public class OCopyFile implements IBaseExecutable {
    /**
     * Both formats take source then destination, each inside single quotes. -a keeps permissions,
     * times and links, and -q drops the non-error output that -v would add.
     */
    private static final String COPY_FILE_OVERWRITE_EXISTING = "rsync -a -v -q '%s' '%s'";
    /**
     * With --ignore-existing, rsync skips files already at the destination, so it can exit with 0
     * even though nothing was copied.
     */
    private static final String COPY_FILE = "rsync -a -v -q --ignore-existing  '%s' '%s'";

    @InputVar(description = "File or directory to copy", type = VariableType.FILE_RESOURCE)
    public String source;
    @InputVar(description = "Destination file or directory", type = VariableType.FILE_RESOURCE)
    public String destination;
    @InputVar(description = "If 'true', the already existing destination file(s) will be overwritten.")
    public boolean forceOverwrite;
    @OutputVar(description = "Returns true if copy operation was successful")
    public boolean successful = false;

    private IRuntimeEnvironment context;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // Must be set first, because every helper below runs shell commands or looks up resources
        // through this context.
        this.context = context;
        String src = handleSource();
        // Both paths are resolved before either is checked, so handleDestination may create
        // directories even when the source then turns out null.
        String dst = handleDestination();
        if (src == null) {
            context.getLog().error("Invalid source. Exiting...");
        } else if (dst == null) {
            context.getLog().error("Invalid destination. Exiting...");
        } else {
            Cutie cutie = new Cutie();
            cutie.executeAsRoot = true;
            // Quotes inside both paths are escaped so each path stays one shell word.
            // forceOverwrite picks which rsync form is used.
            cutie.command = forceOverwrite ? String.format(COPY_FILE_OVERWRITE_EXISTING, escapeQuotes(src), escapeQuotes(dst)) : String.format(COPY_FILE, escapeQuotes(src), escapeQuotes(dst));
            cutie.execute(context);
            // Only rsync's exit code decides the result. On an invalid source or destination,
            // successful keeps its initial false.
            successful = cutie.resultCode == 0;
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
    private String handleSource() throws Exception {
        // A name found among the module resources wins over a filesystem path of the same name.
        // Its absolute path is returned without the trailing '/' handling below.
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
            // The trailing '/' makes rsync copy the directory's contents, not the directory
            // itself. For example, "/a/b" with entry "x", copied to "/c/", gives "/c/x".
            if (!source.endsWith("/")) {
                return source + "/";
            }
        } else {
            context.getLog().debug("Source is a file");
            return source; // no-op
        }
        return source;
    }

    /**
     * Checks if the destination file or directory exists.
     * If it does not, it will create the directory(-ies) in case the destination
     * specifies a directory (path ends with '/') or it will create the directory and its parent(s)
     * (in case path specifies a file - all intermediate paths are created)
     *
     * @return the destination path or null
     * @throws Exception
     */
    private String handleDestination() throws Exception {
        if (exists(destination)) { // it is either a file or a directory
            context.getLog().debug("Destination already exists");
            if (isDirectory(destination)) {
                context.getLog().debug("Destination is a directory");
                // The '/' marks the existing directory as the folder to copy into.
                if (!destination.endsWith("/")) {
                    return destination + "/";
                }
                return destination;
            } else if (isFile(destination)) {
                context.getLog().debug("Destination is a file");
                if (forceOverwrite) {
                    context.getLog().debug("File " + destination + " will be overwritten");
                    return destination;
                } else {
                    // No path is returned, so rsync does not run and this file stays untouched.
                    context.getLog().warn("File " + destination + " will not be overwritten. Copying is not successful");
                    return null;
                }
            } // not possible
        } else {
            context.getLog().debug("Destination does not exist");
            // check if destination is a directory (indicated by a trailing '/' and create it
            if (destination.endsWith("/")) { // directory = create this directory
                context.getLog().debug("Destination seems to be a directory, as it ends with '/'");
                // A failed mkdir is only logged here, and the copy is still attempted with this
                // path.
                if (!createDirectory(destination)) {
                    context.getLog().debug("error creating directory ");
                }
                return destination;
            } else { // - assume (possibly new) filename (there is no way to check if it it directory)
                // - check if path exists and create if necessary
                context.getLog().debug("Destination seems to be a file, as it does not end with '/'");
                // For example, "/var/spool/fax.pdf" gives "/var/spool/".
                String path = getPath(destination);
                if (exists(path)) {
                    context.getLog().debug("Destination path already exists");
                    return destination;
                } else {
                    context.getLog().debug("Destination path does not exist.");
                    // Unlike the trailing '/' case above, a failed mkdir here makes the whole copy
                    // abort with null.
                    if (!createDirectory(path)) {
                        context.getLog().debug("error creating directory ");
                        return null;
                    }
                }
                return destination;
            }
        }
        // Reached when the path passed exists but neither isDirectory nor isFile, e.g. if it
        // changed between the separate shell calls.
        return destination;
    }

    /**
     * Return path to file.
     * Attention: no separation is made between a path ending with '/' and a path that does not end with '/' (e.g. "/var/spool" and whether spool is a directory or a file.
     *
     * @param destination
     * @return path to file
     */
    private String getPath(String destination) {
        // lastIndexOf gives -1 when there is no '/', so "fax.pdf" yields "". "/var/spool" yields
        // "/var/", whatever spool is.
        return destination.substring(0, destination.lastIndexOf("/") + 1);
    }

    /**
     * use Cutie to run commands as root.
     *
     * @param path - path to create
     * @return true if command was successful, otherwise false
     * @throws Exception
     */
    private boolean createDirectory(String path) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // -p creates every missing parent and exits with 0 when the directory already exists.
        cutie.command = String.format("mkdir -p '%s'", escapeQuotes(path));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    /**
     * Check if source file is a module resource
     *
     * @param file
     * @return
     */
    private boolean isModuleResource(String file) {
        return context.findResourceFile(file) != null;
    }

    /**
     * Returns absolute path to resource (file)
     *
     * @param file
     * @return
     */
    private String getModuleResourcePath(String file) {
        return context.findResourceFile(file).getAbsolutePath();
    }

    private boolean exists(String fileOrDir) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // -f and -d follow symlinks. Anything else, such as a socket or device, counts as not
        // existing. The check runs as root, so it sees paths the module user may not.
        cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escapeQuotes(fileOrDir), escapeQuotes(fileOrDir));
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

    private boolean isDirectory(String file) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -d '%s' ]", escapeQuotes(file));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    // makes a value safe for use inside single quotes of a shell command
    private static String escapeQuotes(String value) {
        // Each ' becomes '\'' (close the quote, add an escaped quote, reopen), e.g. it's becomes
        // it'\''s. null is passed through, and String.format then prints "null".
        return value == null ? null : value.replace("'", "'\\''");
    }
}
