/*
 * Copies a file or directory with rsync by building a shell command from the resolved source and
 * destination paths, handing it to a Cutie and treating a result code of 0 as success. execute
 * stores the runtime context in a field that every helper reads, so it must be set before any
 * helper runs. The source is resolved either as a module resource or as an existing local path,
 * and the destination is checked with shell tests, with missing directories made by mkdir -p. A
 * directory source gets a trailing slash, which makes rsync copy its contents rather than the
 * directory itself. forceOverwrite chooses between the two command templates.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * This function copies a file or directory from a fixed previously defined
 * location (=module resource) or a given location (= absolute local path) to
 * another given location (do not use for SMB shares).
 */
@Function(visibility = Visibility.Private)
public class OCopyFile implements IBaseExecutable {

  /**
   * The two %s slots receive the source and destination, already escaped and placed inside single
   * quotes.
   */
  private static final String COPY_FILE = "rsync -a -v -q '%s' '%s'";
  /**
   * With --ignore-existing, rsync skips files already present at the destination; this template is
   * used when forceOverwrite is false.
   */
  private static final String COPY_FILE_IGNORE_EXISTING = "rsync -a -v -q --ignore-existing  '%s' '%s'";

  @InputVar(description = "File or directory to copy", type = VariableType.FILE_RESOURCE)
  public String source;

  @InputVar(description = "Destination file or directory", type = VariableType.FILE_RESOURCE)
  public String destination;

  @InputVar(description = "If 'true', the already existing destination file(s) will be overwritten.")
  public boolean forceOverwrite;

  /**
   * Stays false when execute returns early on an invalid source or destination.
   */
  @OutputVar(description = "Returns true if copy operation was successful")
  public boolean successful = false;

  private IRuntimeEnvironment context;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    this.context = context;
    // Both paths are resolved before either null check, so destination directories can be created
    // even when the source turns out to be invalid.
    String src = handleSource();
    String dst = handleDestination();

    if (src == null) {
      context.getLog().error("Invalid source. Exiting...");
      return;
    }

    if (dst == null) {
      context.getLog().error("Invalid destination. Exiting...");
      return;
    }

    final Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    // Example: forceOverwrite false, src "/a/" and dst "/b/" give "rsync -a -v -q
    // --ignore-existing  '/a/' '/b/'".
    cutie.command = forceOverwrite ? String.format(COPY_FILE,
        escapeSingleQuoted(src), escapeSingleQuoted(dst))
        : String.format(COPY_FILE_IGNORE_EXISTING, escapeSingleQuoted(src), escapeSingleQuoted(dst));
    cutie.execute(context);
    // Any nonzero result code leaves successful false.
    this.successful = (cutie.resultCode == 0);
  }

  /**
   * A name found among the module resources resolves to that file's absolute path with no shell
   * checks. Otherwise the path must exist as a file or directory or null is returned. A directory
   * such as "/tmp/in" comes back as "/tmp/in/".
   */
  private String handleSource() throws Exception {
    if (isModuleResource(source)) {
      context.getLog().debug("Source is a module resource");
      return getModuleResourcePath(source);
    }

    if (!exists(source)) {
      context.getLog().error("Source does not exist");
      return null;
    }

    context.getLog().debug("Source is not a module resource");

    if (isDirectory(source)) {
      context.getLog().debug("Source is a directory");
      if (!source.endsWith("/"))
        return source + "/";
    } else {
      context.getLog().debug("Source is a file");
    }

    return source;
  }

  /**
   * An existing directory gets a trailing slash so rsync places the source inside it. A missing
   * path ending in "/" is created as a directory; a failure there is only logged and the path is
   * still returned. A missing path without a slash is taken as a file name and its parent part is
   * created; a failure there returns null.
   */
  private String handleDestination() throws Exception {

    if (exists(destination)) {
      context.getLog().debug("Destination already exists");

      if (isDirectory(destination)) {
        context.getLog().debug("Destination is a directory");
        if (!destination.endsWith("/"))
          return destination + "/";
      } else if (isFile(destination)) {
        context.getLog().debug("Destination is a file");
      }

    } else {
      context.getLog().debug("Destination does not exist");

      if (destination.endsWith("/")) {
        context.getLog()
            .debug(
                "Destination seems to be a directory, as it ends with '/'");
        if (!createDirectory(destination))
          context.getLog().debug("error creating directory ");
      } else {
        context.getLog().debug(
            "Destination seems to be a file, as it does not end with '/'");
        String path = getPath(destination);
        if (exists(path)) {
          context.getLog().debug("Destination path already exists");
        } else {
          context.getLog().debug("Destination path does not exist.");
          if (!createDirectory(path)) {
            context.getLog().debug("error creating directory ");
            return null;
          }
        }
      }
    }

    return destination;
  }

  private String getPath(String path) {
    // Keeps everything up to and including the last slash, e.g. "/mnt/x/out.pdf" gives "/mnt/x/".
    // With no slash, lastIndexOf gives -1, so the result is an empty string.
    return path.substring(0, path.lastIndexOf("/") + 1);
  }
  
  private boolean createFile(String path) throws Exception {
    final Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = "touch '" + escapeSingleQuoted(path) + "'";
    cutie.execute(context);
    return cutie.resultCode == 0;
  }

  private boolean createDirectory(String path) throws Exception {
    final Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    // -p also creates missing parents and succeeds when the directory already exists.
    cutie.command = String.format("mkdir -p '%s'", escapeSingleQuoted(path));
    cutie.execute(context);
    return cutie.resultCode == 0;
  }

  private boolean isModuleResource(String file) {
    return context.findResourceFile(file) != null;
  }

  private String getModuleResourcePath(String file) {
    return context.findResourceFile(file).getAbsolutePath();
  }

  private String getModuleResourceFileName(String file) {
    return context.getResourceDescriptor(file).getName();
  }

  private boolean exists(String fileOrDir) throws Exception{

    final Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    // The subshell exits 0 only when the path is a regular file or a directory. Missing paths and
    // other kinds of entry give a nonzero code.
    cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escapeSingleQuoted(fileOrDir),
        escapeSingleQuoted(fileOrDir));
    cutie.execute(context);

    return cutie.resultCode == 0;
  }

  private boolean isFile(String file) throws Exception {
    final Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = String.format("[ -f '%s' ]", escapeSingleQuoted(file));
    cutie.execute(context);

    return cutie.resultCode == 0;
  }

  private boolean isDirectory(String file) throws Exception {
    final Cutie cutie = new Cutie();
    cutie.executeAsRoot = true;
    cutie.command = String.format("[ -d '%s' ]", escapeSingleQuoted(file));
    cutie.execute(context);

    return cutie.resultCode == 0;
  }

  private static String escapeSingleQuoted(String value) {
    // Each ' becomes '\'' which closes the quoted string, adds an escaped quote and reopens it, so
    // it's turns into it'\''s inside the single quotes. A null value passes through as null.
    return value == null ? null : value.replace("'", "'\\''");
  }

}
