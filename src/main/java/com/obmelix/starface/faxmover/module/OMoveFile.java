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
 * @Name OMoveFile
 * @ScriptDescToken Moves a given file or folder to the target location.
 * @Private
 */
@Function(visibility = Visibility.Private)
public class OMoveFile implements IBaseExecutable {

    // Move file overwriting existing destination files and removing the source files on success
    private static final String MOVE_FILE_OVERWRITE_EXISTING = "rsync -a -v -q --remove-source-files '%s' '%s'";

    // Move file skipping already existing destination files and removing the source files on success
    private static final String MOVE_FILE                    = "rsync -a --ignore-existing --remove-source-files -v -q '%s' '%s'";

    /**
     * @Name source
     * @Description File or directory to copy
     */
    @InputVar(description = "File or directory to copy", type = VariableType.FILE_RESOURCE)
    public String             source;

    /**
     * @Name destination
     * @Description Destination file or directory
     */
    @InputVar(description = "Destination file or directory", type = VariableType.FILE_RESOURCE)
    public String             destination;

    /**
     * @Name forceOverwrite
     * @Description If 'true', the already existing destination file(s) will be overwritten.
     */
    @InputVar(description = "If 'true', the already existing destination file(s) will be overwritten.")
    public boolean            forceOverwrite;

    /**
     * @Name successful
     * @Description Returns true if copy operation was successful
     */
    @OutputVar(description = "Returns true if copy operation was successful")
    public boolean            successful    = false;

    private IRuntimeEnvironment context;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // Stored before the helpers run, since they all log and run their commands through it.
        this.context = context;
        // Determine source location
        String src = handleSource();

        // Determine destination location
        String dst = handleDestination();

        // Check if source and destination are specified / valid
        if (src == null) {
            context.getLog().error("Invalid source. Exiting...");
        } else if (dst == null) {
            context.getLog().error("Invalid destination. Exiting...");
        } else {
            // Move source to destination
            Cutie cutie = new Cutie();
            cutie.executeAsRoot = true;
            // --remove-source-files deletes only the transferred files, so source directories
            // remain in place after the move.
            cutie.command = forceOverwrite
                    ? String.format(MOVE_FILE_OVERWRITE_EXISTING, escape(src), escape(dst))
                    : String.format(MOVE_FILE, escape(src), escape(dst));
            cutie.execute(context);
            // Only a zero exit code from rsync counts as success. If the source or destination was
            // rejected, this stays false.
            successful = cutie.resultCode == 0;
        }
    }

    private String handleSource() throws Exception {
        // Module resources resolve to an absolute path and skip the existence and directory
        // checks, so a resource directory gets no trailing slash.
        if (isModuleResource(source)) {
            context.getLog().debug("Source is a module resource");
            return getModuleResourcePath(source);
        } else {
            if (!exists(source)) {
                context.getLog().error("Source does not exist");
                return null;
            } else {
                context.getLog().debug("Source is not a module resource");
                if (isDirectory(source)) {
                    context.getLog().debug("Source is a directory");
                    // A trailing slash makes rsync copy the directory's contents into the
                    // destination rather than the directory itself.
                    return source.endsWith("/") ? source : source + '/';
                } else {
                    context.getLog().debug("Source is a file");
                    return source;
                }
            }
        }
    }

    private String handleDestination() throws Exception {
        if (exists(destination)) {
            context.getLog().debug("Destination already exists");
            if (isDirectory(destination)) {
                context.getLog().debug("Destination is a directory");
                // The trailing slash keeps rsync treating the destination as a directory to copy
                // into.
                return destination.endsWith("/") ? destination : destination + '/';
            } else if (isFile(destination)) {
                context.getLog().debug("Destination is a file");
                // When forceOverwrite='true' and destination already exists
                if (forceOverwrite) {
                    context.getLog().debug("File " + destination + " will be overwritten");
                } else {
                    context.getLog().warn("File " + destination + " will not be overwritten. Moving is not successful");
                    return null;
                }
            }
        } else {
            context.getLog().debug("Destination does not exist");

            if (destination.endsWith("/")) {
                context.getLog().debug("Destination seems to be a directory, as it ends with '/'");
                if (!createDirectory(destination)) {
                    context.getLog().debug("error creating directory ");
                }
            } else {
                context.getLog().debug("Destination seems to be a file, as it does not end with '/'");
                // actually, 'destination' is a file-name
                // a check for the destination-path is needed, as it might not exist
                String path = getPath(destination);
                if (exists(path)) {
                    context.getLog().debug("Destination path already exists");
                } else {
                    // create recognizing parts of the path that already exists through the -p switch given to mkdir
                    context.getLog().debug("Destination path does not exist.");
                    // mkdir -p also creates missing parent directories and succeeds if the
                    // directory already exists.
                    if (!createDirectory(path)) {
                        context.getLog().debug("error creating directory ");
                        return null;
                    }
                }
            }
        }
        return destination;
    }

    private String getPath(String path) {
        // Keeps everything up to and including the last slash, so "/a/b/c.pdf" gives "/a/b/". A
        // path without a slash gives an empty string.
        return path.substring(0, path.lastIndexOf("/") + 1);
    }

    // Escapes single quotes so the value stays inside a single-quoted shell argument
    private static String escape(String value) {
        // Each quote closes the single-quoted argument, adds an escaped quote and reopens it, so
        // it's becomes it'\''s inside the quotes. Null passes through unchanged.
        return value == null ? null : value.replace("'", "'\\''");
    }

    private boolean createDirectory(String path) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("mkdir -p '%s'", escape(path));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    private boolean isModuleResource(String file) {
        return context.findResourceFile(file) != null;
    }

    private String getModuleResourcePath(String file) {
        return context.findResourceFile(file).getAbsolutePath();
    }

    private boolean exists(String fileOrDir) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        // Succeeds only for a regular file or a directory. Any other kind of existing path counts
        // as missing.
        cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escape(fileOrDir), escape(fileOrDir));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    private boolean isFile(String file) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -f '%s' ]", escape(file));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

    private boolean isDirectory(String file) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true;
        cutie.command = String.format("[ -d '%s' ]", escape(file));
        cutie.execute(context);
        return cutie.resultCode == 0;
    }

}
