/*
 * Deletes a file or a whole directory tree as root with rm -rf and stores whether the command
 * exited with 0.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function(visibility = Visibility.Private)
public class ODeleteFileOrDirectory implements IBaseExecutable {

  /**
   * Reused on each execute; the command and result code are overwritten every time.
   */
  private final Cutie cutie = new Cutie();

  @InputVar(type = VariableType.FILE_RESOURCE,
            label = "Filename or filepath",
            description = "File to delete")
  public String file;

  /**
   * Returns 'true' if the file or directory was successfully deleted or doesn't exist.
   */
  @OutputVar(description = "Returns 'true' if the file or directory was successfully deleted or doesn&rsquo;t exists.")
  public boolean successful = true;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    // rm -rf removes directories recursively and also exits with 0 when the path does not exist,
    // which is why a missing path reports success.
    cutie.executeAsRoot = true;
    // single quotes are escaped to keep the path one shell argument
    cutie.command = "rm -rf '" + String.valueOf(file).replace("'", "'\\''") + "'";
    cutie.execute(context);
    // Replaces the default true on every run, so a failed deletion reports false. A null file is
    // turned into the literal name null by String.valueOf.
    successful = cutie.resultCode == 0;
  }

}
