/*
 * Tests as root whether a path is a regular file, using the shell test -f, and stores the result
 * in exists.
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
public class OFileExists implements IBaseExecutable {

  private final Cutie cutie = new Cutie();

  /**
   * -f is false for directories, so a directory path reports false here even though it exists.
   */
  private static final String EXISTS = "[ -f '%s' ]";

  @InputVar(type = VariableType.FILE_RESOURCE, label = "Filename or filepath",
      description = "File to check")
  public String file;

  /**
   * 'true' iff file exists.
   */
  @OutputVar(label = "Exists", description = "'true' if file exists, otherwise 'false'")
  public Boolean exists = false;


  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    cutie.executeAsRoot = true;
    // single quotes are escaped to keep the file name one shell argument
    cutie.command = String.format(EXISTS, String.valueOf(file).replace("'", "'\\''"));
    cutie.execute(context);

    // OMoveFile reads this field after calling execute to decide whether to create the
    // destination's parent directory.
    exists = cutie.resultCode == 0;
  }

}
