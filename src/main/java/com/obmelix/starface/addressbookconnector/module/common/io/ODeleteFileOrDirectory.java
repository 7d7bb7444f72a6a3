/*
 * Removes a file or directory tree with rm -rf, run through a Cutie with executeAsRoot set, and
 * reports success as a resultCode of 0.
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
 * Deletes a given file or directory.
 */
@Function(visibility = Visibility.Private)
public class ODeleteFileOrDirectory implements IBaseExecutable {

    /**
     * One Cutie per operation instance; its executeAsRoot and command are set again on every
     * execute.
     */
    private final Cutie cutie = new Cutie();

    @InputVar(type = VariableType.FILE_RESOURCE,
            label = "Filename or filepath",
            description = "File to delete")
    public String file;

    @OutputVar(description = "Returns 'true' if the file or directory was successfully deleted or doesn&rsquo;t exists.")
    public boolean successful = true;

    @Override
    public void execute(final IRuntimeEnvironment context) throws Exception {

        cutie.executeAsRoot = true;
        // single-quoted with embedded quotes escaped, so the path is passed as one shell argument
        cutie.command = "rm -rf '" + String.valueOf(file).replace("'", "'\\''") + "'";
        cutie.execute(context);
        // rm -f also exits 0 when the path is absent, so a missing file still yields true.
        successful = cutie.resultCode == 0;
    }
}
