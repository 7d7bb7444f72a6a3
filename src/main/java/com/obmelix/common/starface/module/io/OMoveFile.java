package com.obmelix.common.starface.module.io;

import com.obmelix.starface.setupdoc.module.OFileExists;
import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * This module moves an absolute file path on the file system to another file path.
 * The new file path directory will be created if it not already exists.
 * The existing file is overwritten, if the flag 'forceOverwrite' is set 'true'.
 *
 * inputs:
 * source: absolute path to an existing file
 * destination: file path of destination file
 * forceOverwrite: existing files will be overwritten; default: false (does not overwrite existing files)
 *
 * output: successful: file move operation was successful
 */
@Function(visibility = Visibility.Private)
public class OMoveFile implements IBaseExecutable {

    /**
     * --remove-source-files deletes each source file after it is transferred. The source
     * directories are left in place.
     */
    private static final String MOVE_FILE = "rsync -a -v -q --remove-source-files '%s' '%s'";
    private static final String MOVE_FILE_IGNORE_EXISTING = "rsync -a --ignore-existing --remove-source-files -v -q '%s' '%s'";
    /**
     * This instance is a field, so running the same object twice reuses it and overwrites its
     * command.
     */
    private final Cutie cutie = new Cutie();

    @InputVar(label = "Source", type = VariableType.FILE_RESOURCE, description = "The file or directory to move" )
    public String source;

    @InputVar(label = "Destination", type = VariableType.FILE_RESOURCE, description = "The destination file or directory")
    public String destination;

    @InputVar(label = "Overwrite", description = "If 'true', the existing destination file will be overwritten")
    public boolean forceOverwrite;

    @OutputVar(label = "Success", description = "Returns true if file moving was successful")
    public boolean successful = false;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        // check if destination path exists, create a directory if it does not.
        OFileExists fileExists = new OFileExists();
        fileExists.file = destination;
        fileExists.execute(context);

        if(!fileExists.exists) {

            Cutie mkdir = new Cutie();
            mkdir.executeAsRoot = true;
            // Only the parent directory of the destination path is created, so a destination
            // that does not exist yet receives the source under the given path.
            mkdir.command = "mkdir -p \"$(dirname -- '" + escape(destination) + "')\"";
            mkdir.execute(context);

            if(mkdir.resultCode != 0) {
                // A failed mkdir throws instead of returning, so successful stays false and the
                // caller receives the exception.
                throw new Exception("Could not create directory " + destination);
            }
        }

        cutie.executeAsRoot = true;
        cutie.command = forceOverwrite ?
                String.format(MOVE_FILE, escape(source), escape(destination)) :
                String.format(MOVE_FILE_IGNORE_EXISTING, escape(source), escape(destination))
                        + " && [ ! -f '" + escape(source) + "' ]";

        cutie.execute(context);

        // Only exit code 0 counts as a successful move.
        successful = (cutie.resultCode == 0);
    }

    /**
     * Escape single quotes so the value stays inside a single-quoted shell argument.
     */
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "'\\''");
    }

}
