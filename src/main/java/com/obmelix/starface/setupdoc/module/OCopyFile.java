/*
 * Copies a file or directory as root with rsync, after resolving the source and preparing the
 * destination. execute stores the runtime context in a field before anything else, because every
 * helper runs its shell test or mkdir through a Cutie using that context, so no helper may be
 * called before execute. Both paths are normalized so that an existing directory ends in a slash,
 * which makes rsync copy the directory's contents rather than the directory itself. A null from
 * either handler ends the run with an error log and leaves successful false. Otherwise successful
 * is decided by rsync's exit code alone.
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
public class OCopyFile implements IBaseExecutable {

  /**
   * Both templates take two paths already escaped by quote and wrap each in single quotes; the
   * second adds --ignore-existing, so files already present at the destination are skipped.
   */
  private static final String COPY_FILE = "rsync -a -v -q '%s' '%s'";
  private static final String COPY_FILE_IGNORE_EXISTING = "rsync -a -v -q --ignore-existing  '%s' '%s'";

  /**
   * Returns true if copy operation was successful
   */
  @OutputVar(description = "Returns true if copy operation was successful")
  public boolean successful = false;

  @InputVar(
      description = "File or directory to copy",
      type = VariableType.FILE_RESOURCE)
  public String source;

  @InputVar(
      description = "Destination file or directory",
      type = VariableType.FILE_RESOURCE)
  public String destination;

  /**
   * Picks the rsync template; when false, the --ignore-existing form is used.
   */
  @InputVar(description = "If 'true', the already existing destination file(s) will be overwritten.")
  public boolean forceOverwrite;

  /**
   * Set at the start of execute and read by every helper below.
   */
  private IRuntimeEnvironment context;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    this.context = context;
    // Both handlers run before either null check, so destination directories can already have been
    // created when the source then turns out to be invalid.
    String source = this.handleSource();
    String destination = this.handleDestination();

    if (source == null) {
      this.context.getLog().error("Invalid source. Exiting...");
      return;
    }
    if (destination == null) {
      this.context.getLog().error("Invalid destination. Exiting...");
      return;
    }

    Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    // Example: source directory /a/dir and an existing destination directory /b, without
    // overwrite, give rsync -a -v -q --ignore-existing '/a/dir/' '/b/'.
    cutie.command = forceOverwrite ? String.format(COPY_FILE, quote(source), quote(destination)) : String.format(COPY_FILE_IGNORE_EXISTING, quote(source), quote(destination));
    cutie.execute(context);

    // Only rsync's exit code decides; any nonzero code leaves successful false.
    successful = cutie.resultCode == 0;
  }

  /**
   * A name the runtime resolves as a module resource wins over a filesystem path, and its absolute
   * path is used as is. Otherwise the path must exist as a file or directory, else null is
   * returned. Example: the existing directory /opt/x becomes /opt/x/.
   */
  private String handleSource() throws Exception {
    if (this.isModuleResource(source)) {
      this.context.getLog().debug("Source is a module resource");
      return this.getModuleResourcePath(source);
    } else {
      if (this.exists(source)) {
        this.context.getLog().debug("Source is not a module resource");
        if (this.isDirectory(source)) {
          this.context.getLog().debug("Source is a directory");

          // A directory that already ends in a slash, and any file, fall through and are returned
          // unchanged.
          if (!source.endsWith("/")) return source + "/";
        } else this.context.getLog().debug("Source is a file");
      } else {
        this.context.getLog().error("Source does not exist");
        return null;
      }
    }

    return source;
  }

  /**
   * A missing path ending in a slash is created with mkdir -p, but a failure there is only logged
   * and the path is still returned. A missing path without a trailing slash is treated as a file:
   * its parent directory is created, and a failure returns null.
   */
  private String handleDestination() throws Exception {
    if (this.exists(destination)) {
      this.context.getLog().debug("Destination already exists");

      if (this.isDirectory(destination)) {
        this.context.getLog().debug("Destination is a directory");
        if (!this.destination.endsWith("/")) return destination + "/";
      } else if (this.isFile(destination))
        this.context.getLog().debug("Destination is a file");
    } else {
      this.context.getLog().debug("Destination does not exist");

      if (this.destination.endsWith("/")) {
        this.context.getLog().debug("Destination seems to be a directory, as it ends with '/'");
        if (!this.createDirectory(destination))
          this.context.getLog().debug("error creating directory ");
      } else {
        this.context.getLog().debug("Destination seems to be a file, as it does not end with '/'");
        String path = getPath(destination);

        if (this.exists(path)) this.context.getLog().debug("Destination path already exists");
        else {
          this.context.getLog().debug("Destination path does not exist.");
          if (!this.createDirectory(path)) {
            this.context.getLog().debug("error creating directory ");
            return null;
          }
        }
      }
    }

    return destination;
  }

  /**
   * Keeps everything up to and including the last slash, e.g. /b/c/new.txt gives /b/c/; a path
   * without a slash gives an empty string.
   */
  private String getPath(String path) {
    return path.substring(0, path.lastIndexOf("/") + 1);
  }

  private boolean createFile(String filename) throws Exception {
    Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = "touch '" + quote(filename) + "'";
    cutie.execute(this.context);

    return cutie.resultCode == 0;
  }

  /**
   * mkdir -p also creates missing parents and succeeds when the directory already exists.
   */
  private boolean createDirectory(String directoryPath) throws Exception {
    Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = String.format("mkdir -p '%s'", quote(directoryPath));
    cutie.execute(this.context);

    return cutie.resultCode == 0;
  }

  /**
   * Counts as a module resource only when the runtime resolves the name to a file.
   */
  private boolean isModuleResource(String resource) {
    return this.context.findResourceFile(resource) != null;
  }

  private String getModuleResourcePath(String resource) {
    return this.context.findResourceFile(resource).getAbsolutePath();
  }

  private String getModuleResourceFileName(String resource) {
    return this.context.getResourceDescriptor(resource).getName();
  }

  /**
   * True for a regular file or a directory; other kinds of path count as missing. The test runs as
   * root, like every other command here.
   */
  private boolean exists(String fileOrDir) throws Exception {
    Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", quote(fileOrDir), quote(fileOrDir));
    cutie.execute(this.context);

    return cutie.resultCode == 0;
  }

  private boolean isFile(String file) throws Exception {
    Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = String.format("[ -f '%s' ]", quote(file));
    cutie.execute(this.context);

    return cutie.resultCode == 0;
  }

  public boolean isDirectory(String dir) throws Exception {
    Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = String.format("[ -d '%s' ]", quote(dir));
    cutie.execute(this.context);

    return cutie.resultCode == 0;
  }

  /**
   * Escapes single quotes so the value can be placed inside a single-quoted shell argument.
   */
  private static String quote(String value) {
    // Example: it's becomes it'\''s, which closes the quote, adds an escaped quote and reopens it.
    // A null value becomes the text null.
    return String.valueOf(value).replace("'", "'\\''");
  }

}
