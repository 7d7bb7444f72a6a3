/*
 * Creates a directory as root with mkdir -p, including any missing parents. The result is reported
 * both in successful and by throwing when the exit code is nonzero.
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
public class OCreateDir implements IBaseExecutable {

  @InputVar(type = VariableType.STRING, label = "Path", description = "Directory to create")
  public String path = "";

  /**
   * 'true' if and only if the directory created successful.
   */
  @OutputVar(description = "'true' if and only if the directory created successful.")
  public boolean successful;

  /**
   * Reused on each execute; the command and result code are overwritten every time.
   */
  private final Cutie cutie = new Cutie();

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    cutie.executeAsRoot = true;
    // single quotes are escaped to keep the path one shell argument
    cutie.command = "mkdir -p '" + String.valueOf(path).replace("'", "'\\''") + "'";
    // mkdir -p also exits with 0 when the directory already exists, so that case counts as
    // success.
    cutie.execute(context);
    successful = cutie.resultCode == 0;

    // successful is set to false before this throw, so a caller that catches the exception still
    // sees the failure.
    if (!successful)
      throw new Exception("Could not create directory " + path);
  }
}
