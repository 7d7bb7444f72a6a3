/*
 * Creates a file as root with touch and reports the result both in successful and by throwing when
 * the exit code is nonzero.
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
public class OCreateFile implements IBaseExecutable {

  @InputVar(type = VariableType.STRING, label = "File", description = "File to create")
  public String file = "";

  /**
   * 'true' if and only if the file created successful.
   */
  @OutputVar(description = "'true' if and only if the file created successful.")
  public boolean successful;

  /**
   * Reused on each execute; the command and result code are overwritten every time.
   */
  private final Cutie cutie = new Cutie();

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    cutie.executeAsRoot = true;
    // single quotes are escaped to keep the file name one shell argument
    cutie.command = "touch '" + String.valueOf(file).replace("'", "'\\''") + "'";
    // touch also succeeds on an existing file and only updates its timestamps; it creates no
    // missing parent directories.
    cutie.execute(context);
    successful = cutie.resultCode == 0;

    // successful is already false when this is thrown, so a caller that catches it can still read
    // the outcome.
    if (!successful)
      throw new Exception("Could not create file " + file);
  }
}
