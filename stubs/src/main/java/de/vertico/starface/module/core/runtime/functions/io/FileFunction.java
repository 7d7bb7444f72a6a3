// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.io;

import java.io.File;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/** Base of the host's file functions: relative paths are taken in the instance data folder. */
public abstract class FileFunction implements IBaseExecutable {

    public File createFilePath(IRuntimeEnvironment context, String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(context.getInstanceDataDir(), path);
    }
}
