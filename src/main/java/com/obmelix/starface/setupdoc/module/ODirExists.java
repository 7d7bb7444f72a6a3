/*
 * Tests as root whether a path is a directory, using the shell test -d, and stores the exit status
 * as a Boolean.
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
public class ODirExists implements IBaseExecutable {

  private final Cutie cutie = new Cutie();

  /**
   * -d is also true for a symbolic link that points to a directory, and false for regular files.
   */
  private static final String EXISTS = "[ -d '%s' ]";

  @InputVar(type = VariableType.FILE_RESOURCE, label = "Path", description = "Path to check")
  public String path;

  @OutputVar(label = "Exists", description = "'true' if file exists, otherwise 'false'")
  public Boolean dirExists = false;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    cutie.executeAsRoot = true;
    // single quotes are escaped to keep the path one shell argument
    cutie.command = String.format(EXISTS, String.valueOf(path).replace("'", "'\\''"));
    cutie.execute(context);

    // Any nonzero status, including a missing path, gives false.
    dirExists = cutie.resultCode == 0;
  }

}
