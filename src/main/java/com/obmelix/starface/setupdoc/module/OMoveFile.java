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
public class OMoveFile implements IBaseExecutable {

  /**
   * --remove-source-files deletes source files after they are transferred but leaves source
   * directories in place.
   */
  private static final String MOVE_FILE = "rsync -a -v -q --remove-source-files '%s' '%s'";
  private static final String MOVE_FILE_IGNORE_EXISTING = "rsync -a --ignore-existing --remove-source-files -v -q '%s' '%s'";
  private final Cutie cutie = new Cutie();

  @InputVar(
      label = "Source",
      type = VariableType.FILE_RESOURCE,
      description = "The file or directory to move")
  public String source;

  @InputVar(
      label = "Destination",
      type = VariableType.FILE_RESOURCE,
      description = "The destination file or directory")
  public String destination;

  @InputVar(label = "Overwrite",
            description = "If 'true', the existing destination file will be overwritten")
  public boolean forceOverwrite;

  /**
   * Returns true if file moving was successful
   */
  @OutputVar(label = "Success", description = "Returns true if file moving was successful")
  public boolean successful = false;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    // If nothing exists at the destination, its parent directory is created, so a new
    // destination receives the source under the given path, e.g. moving /a/x.txt to a missing
    // /b/new.txt yields /b/new.txt.
    OFileExists fileExists = new OFileExists();
    fileExists.file = destination;
    fileExists.execute(context);

    if (!fileExists.exists) {
      Cutie mkdir = new Cutie();
      mkdir.executeAsRoot = true;
      mkdir.command = "mkdir -p \"$(dirname -- '" + quote(destination) + "')\"";
      mkdir.execute(context);
      // Throws before rsync runs, so nothing has been moved at this point.
      if (mkdir.resultCode != 0){
        throw new Exception("Could not create directory " + destination);
      }
    }

    cutie.executeAsRoot = true;
    cutie.command = forceOverwrite ? String.format(MOVE_FILE, quote(source), quote(destination)) : String.format(MOVE_FILE_IGNORE_EXISTING, quote(source), quote(destination)) + " && [ ! -f '" + quote(source) + "' ]";
    cutie.execute(context);

    // Only the exit code counts here; without overwrite, a source file left behind is a failure.
    // A failed mkdir has already thrown.
    successful = cutie.resultCode == 0;
  }

  /**
   * Escapes single quotes so the value can be placed inside a single-quoted shell argument.
   */
  private static String quote(String value) {
    return String.valueOf(value).replace("'", "'\\''");
  }

}
