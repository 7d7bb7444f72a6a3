/*
 * Moves a file or directory to a destination by running rsync with --remove-source-files as a root
 * command, choosing the overwrite or keep-existing variant by forceOverwrite. execute first
 * resolves the source and then the destination, and stops with an error log if either comes back
 * null. A source is either a module resource's absolute path or an existing path, and a directory
 * gets a trailing slash. A missing destination gets its directory created first. Each filesystem
 * check is its own shell test whose exit code 0 means true. The helpers all read the context field
 * that execute sets first.
 */
package com.obmelix.starface.mail2fax.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * Moves a file or directory (or a module resource file) to a destination file or directory.
 * All shell commands are executed as root.
 */
@Function (visibility = Visibility.Private)
public class OMoveFile implements IBaseExecutable {

    // Each %s gets an escaped path inside single quotes, and -q silences output, so execute reads
    // only the exit code.
    private static final String MOVE_FILE_OVERWRITE_EXISTING = "rsync -a -v -q --remove-source-files '%s' '%s'";
    private static final String MOVE_FILE_KEEP_EXISTING = "rsync -a --ignore-existing --remove-source-files -v -q '%s' '%s'";

    @InputVar (description = "File or directory to copy", type = VariableType.FILE_RESOURCE)
    public String source;
    
    @InputVar (description = "Destination file or directory", type = VariableType.FILE_RESOURCE)
    public String destination;

    @InputVar (description = "If 'true', the already existing destination file(s) will be overwritten.")
    public boolean forceOverwrite;

    @OutputVar (description = "Returns true if copy operation was successful")
    public boolean successful = false;
    
    private IRuntimeEnvironment context;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // Every helper below runs commands through this field, so it must be set before
        // handleSource is called.
        this.context = context;
        String src = handleSource();
        String dst = handleDestination();
        // Both paths are resolved before either is checked, so destination directories can already
        // exist when the source turns out invalid.
        if(src == null) {
            context.getLog().error("Invalid source. Exiting...");
            return;
        }
        if (dst == null) {
            context.getLog().error("Invalid destination. Exiting...");
            return;
        }
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true; 
        
        // Example: with forceOverwrite false, source "/tmp/a.pdf" and destination "/fax/" produce
        // the --ignore-existing command with those two quoted paths.
        cutie.command = forceOverwrite ?
                        String.format(MOVE_FILE_OVERWRITE_EXISTING, escape(src), escape(dst)) :
                        String.format(MOVE_FILE_KEEP_EXISTING, escape(src), escape(dst));
                        
        cutie.execute(context);
        // Any non-zero rsync exit leaves successful false, as do the early returns above.
        successful = cutie.resultCode == 0;
    }

    private String handleSource() throws Exception {
        // A name that the runtime finds as a module resource is used as its absolute path without
        // the existence and directory checks below.
        if(isModuleResource(source)) {
            context.getLog().debug("Source is a module resource");
            return getModuleResourcePath(source);
        }
        if(!exists(source)) {
            context.getLog().error("Source does not exist");
            return null;
        }
        context.getLog().debug("Source is not a module resource");
        if(isDirectory(source)) {
            context.getLog().debug("Source is a directory");
            // The trailing slash makes rsync transfer the directory's contents rather than the
            // directory itself; "/data/in" becomes "/data/in/".
            if(!source.endsWith("/")) {
                return source + "/";
            }
        } else {
            context.getLog().debug("Source is a file");
        }
        return source;
    }
    
    private String handleDestination() throws Exception {
        // Returns null only for an existing plain file when forceOverwrite is false, or when a
        // missing parent directory cannot be created.
        if(exists(destination)) {
            context.getLog().debug("Destination already exists");
            if(isDirectory(destination)) {
                context.getLog().debug("Destination is a directory");
                // An existing directory without a trailing slash gets one, matching how the source
                // is treated.
                if(!destination.endsWith("/")) {
                    return destination + "/";
                }
            } else if(isFile(destination)) {
                context.getLog().debug("Destination is a file");
                if (forceOverwrite) {
                    context.getLog().debug("File " + destination + " will be overwritten");
                } else {
                    // Returning null makes execute log an invalid destination and stop without
                    // running rsync.
                    context.getLog().warn("File " + destination + " will not be overwritten. Moving is not successful");
                    return null;
                }
            }
        } else {
            context.getLog().debug("Destination does not exist");
            if(destination.endsWith("/")) {
                context.getLog().debug("Destination seems to be a directory, as it ends with '/'");
                // A failure here is only logged, and the path is still returned, so rsync runs
                // against it.
                if (!createDirectory(destination))
                    context.getLog().debug("error creating directory ");
            } else {
                context.getLog().debug("Destination seems to be a file, as it does not end with '/'");
                // Example: "/var/fax/out.pdf" gives "/var/fax/", which is created with mkdir -p
                // when missing.
                String path = getPath(destination);
                if(exists(path)) {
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
    
    private String getPath(String path) {
        // lastIndexOf returns -1 when there is no slash, so "out.pdf" yields the empty string.
        return path.substring(0, path.lastIndexOf("/") + 1);
    }

    // Escapes single quotes so the value stays inside a single-quoted shell argument
    private static String escape(String value) {
        // Example: it's becomes it'\''s, which closes the quote, adds a literal quote and reopens
        // it.
        return value == null ? null : value.replace("'", "'\\''");
    }
    
    private boolean createFile(String path) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true; 
        cutie.command = "touch '" + escape(path) + "'";
        cutie.execute(context);
        return cutie.resultCode == 0;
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

    @SuppressWarnings("unused")
    private String getModuleResourceFileName(String file) {
        return context.getResourceDescriptor(file).getName();
    }

    private boolean exists(String fileOrDir) throws Exception {
        Cutie cutie = new Cutie();
        cutie.executeAsRoot = true; 
        // Exit code 0 only when the path is a regular file or a directory; other kinds of paths
        // count as missing.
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
