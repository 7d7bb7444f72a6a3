package com.obmelix.starface.addressbookconnector.module.common.io;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * Operation which checks for a file to exist in file system.
 * <p/>
 * This operation uses the {@link Cutie} operation to execute
 * the command as root.
 * <p/>
 * Note: Existing directories are not recognized as files.
 */
@Function(visibility = Visibility.Private)
public class OFileExists implements IBaseExecutable {

    /**
     * The -f test is false for directories and other non-regular files, which is why directories
     * are not reported as existing.
     */
    private static final String EXISTS = "[ -f '%s' ]";

    private final Cutie cutie = new Cutie();

    @InputVar(type = VariableType.FILE_RESOURCE,
            label = "Filename or filepath",
            description = "File to check")
    public String file;

    @OutputVar(label = "Exists",
            description = "\'true\' if file exists, otherwise \'false\'")
    public Boolean exists = false;

    @Override
    public void execute(final IRuntimeEnvironment context) throws Exception {

        cutie.executeAsRoot = true;
        // Quotes in the name are escaped so it stays one single-quoted argument. A null file is
        // checked as the literal name "null".
        cutie.command = String.format(EXISTS, String.valueOf(file).replace("'", "'\\''"));
        cutie.execute(context);

        // Any non-zero exit code, including one from a command that failed to run, reads as "does
        // not exist".
        exists = cutie.resultCode == 0;
    }
}
