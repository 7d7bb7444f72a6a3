/*
 * Extracts an archive that is a module resource into a target directory as root. Failure is
 * signalled by an IOException rather than an output variable.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.io.File;
import java.io.IOException;

@Function(visibility = Visibility.Private)
public class UntarArchive implements IBaseExecutable {

  @InputVar(type = VariableType.FILE_RESOURCE)
  public String pathToArchive;

  @InputVar
  public String outputPath;

  private final Cutie cutie = new Cutie();

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    // The name must resolve to a resource file; a null result fails at getAbsolutePath below.
    File inputFile = context.findResourceFile(pathToArchive);

    cutie.executeAsRoot = true;
    // both paths are single-quoted with embedded single quotes escaped
    cutie.command = "tar xfJ '" + inputFile.getAbsolutePath().replace("'", "'\\''") + "' -C '"
        + String.valueOf(outputPath).replace("'", "'\\''") + "'";
    cutie.execute(context);

    // Any nonzero tar exit code, such as a corrupt archive or a missing target directory, throws.
    if (cutie.resultCode != 0)
      throw new IOException("Could not decompress file " + inputFile.getAbsolutePath());
  }
}
