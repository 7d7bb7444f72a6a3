/*
 * Moves a file or directory by resolving the source and destination through root shell checks and
 * then running rsync with --remove-source-files as root. handleSource maps module resources to
 * their absolute path and adds a trailing slash to directories. handleDestination adds a slash to
 * existing directories, refuses an existing file unless forceOverwrite is set, and creates missing
 * directories. Every check starts its own Cutie shell, so a single move runs several root
 * commands.
 */
package com.obmelix.starface.complconvrecording.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function(visibility = Visibility.Private)
public class OMoveFile implements IBaseExecutable
{
	/**
	 * With forceOverwrite, existing destination files are replaced; --remove-source-files deletes
	 * each transferred source file but leaves source directories in place.
	 */
	private static final String MOVE_FILE = "rsync -a -v -q --remove-source-files '%s' '%s'";

	/**
	 * Without forceOverwrite, files already at the destination are skipped, and rsync leaves their
	 * source copies in place.
	 */
	private static final String MOVE_FILE_IGNORE_EXISTING = "rsync -a --ignore-existing --remove-source-files -v -q '%s' '%s'";

	@InputVar(description = "File or directory to copy",
	          type = VariableType.FILE_RESOURCE)
	public String source;

	@InputVar(description = "Destination file or directory",
	          type = VariableType.FILE_RESOURCE)
	public String destination;

	@InputVar(description = "If 'true', the already existing destination file(s) will be overwritten.")
	public boolean forceOverwrite;

	@OutputVar(description = "Returns true if copy operation was successful")
	public boolean successful = false;

	private IRuntimeEnvironment context;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception
	{

		// Stored first because every helper reads context.
		this.context = context;

		// Both are resolved before either null is checked, so destination directories may already
		// have been created when the source turns out to be invalid.
		String src = handleSource();
		String dst = handleDestination();
		if (src == null)
		{
			context.getLog().error("Invalid source. Exiting...");
			return;
		}
		if (dst == null)
		{
			context.getLog().error("Invalid destination. Exiting...");
			return;
		}
		Cutie cutie = new Cutie();
		cutie.executeAsRoot = true;
		cutie.command = forceOverwrite ?
			String.format(MOVE_FILE, Cutie.escapeSingleQuotes(src), Cutie.escapeSingleQuotes(dst))
			: String.format(MOVE_FILE_IGNORE_EXISTING, Cutie.escapeSingleQuotes(src), Cutie.escapeSingleQuotes(dst));

		cutie.execute(context);

		// On the early returns above, successful keeps its false default.
		successful = (cutie.resultCode == 0);
	}

	private String handleSource() throws Exception
	{
		// A name known to the module's resource lookup wins over a filesystem path with the same
		// text.
		if (isModuleResource(source))
		{
			context.getLog().debug("Source is a module resource");
			return getModuleResourcePath(source);
		}
		else
		{
			if (exists(source))
			{
				context.getLog().debug("Source is not a module resource");
				if (isDirectory(source))
				{
					context.getLog().debug("Source is a directory");
					// The trailing slash makes rsync copy the directory's contents rather than the
					// directory itself.
					return source.endsWith("/") ? source : source + "/";
				}
				else
				{
					context.getLog().debug("Source is a file");
				}
				return source;
			}
			else
			{
				context.getLog().error("Source does not exist");
				return null;
			}
		}
	}

	/**
	 * Returns null only for an existing file without forceOverwrite or when a parent directory
	 * cannot be created; a path that exists but is neither file nor directory is returned
	 * unchanged.
	 */
	private String handleDestination() throws Exception
	{
		if (exists(destination))
		{
			context.getLog().debug("Destination already exists");
			if (isDirectory(destination))
			{
				context.getLog().debug("Destination is a directory");
				// The slash makes rsync place the source inside this directory.
				return destination.endsWith("/") ? destination : destination + "/";
			}
			else if (isFile(destination))
			{
				context.getLog().debug("Destination is a file");
				if (!forceOverwrite)
				{
					return null;
				}
			}
		}
		else
		{
			context.getLog().debug("Destination does not exist");
			if (destination.endsWith("/"))
			{
				context.getLog().debug("Destination seems to be a directory, as it ends with '/'");
				// A failed creation is only logged here, and the destination is still returned.
				if (!createDirectory(destination))
				{
					context.getLog().debug("error creating directory ");
				}
			}
			else
			{
				context.getLog().debug("Destination seems to be a file, as it does not end with '/'");
				// Example: /a/b/c.wav gives /a/b/, the directory that must exist before rsync
				// writes the file.
				String path = getPath(destination);

				if (exists(path))
				{
					context.getLog().debug("Destination path already exists");
				}
				else
				{
					context.getLog().debug("Destination path does not exist.");
					if (!createDirectory(path))
					{
						context.getLog().debug("error creating directory ");
						return null;
					}
				}
			}
		}
		return destination;
	}

	private String getPath(String path)
	{
		// Keeps everything up to and including the last slash; a path without a slash gives an
		// empty string.
		return path.substring(0, path.lastIndexOf("/") + 1);
	}

	private boolean createFile(String path) throws Exception
	{
		Cutie cutie = new Cutie();

		cutie.executeAsRoot = true;
		cutie.command = "touch '" + Cutie.escapeSingleQuotes(path) + "'";
		cutie.execute(context);

		return (cutie.resultCode == 0);
	}

	private boolean createDirectory(String path) throws Exception
	{
		Cutie cutie = new Cutie();

		cutie.executeAsRoot = true;
		cutie.command = String.format("mkdir -p '%s'", Cutie.escapeSingleQuotes(path));
		cutie.execute(context);

		return (cutie.resultCode == 0);
	}

	private boolean isModuleResource(String file)
	{
		return context.findResourceFile(file) != null;
	}

	private String getModuleResourcePath(String file)
	{
		return context.findResourceFile(file).getAbsolutePath();
	}

	private String getModuleResourceFileName(String file)
	{
		return context.getResourceDescriptor(file).getName();
	}

	private boolean exists(String fileOrDir) throws Exception
	{
		Cutie cutie = new Cutie();

		String escaped = Cutie.escapeSingleQuotes(fileOrDir);
		cutie.executeAsRoot = true;
		// True for a regular file or a directory; anything else, such as a broken symlink, gives a
		// non-zero exit.
		cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )", escaped, escaped);
		cutie.execute(context);

		return (cutie.resultCode == 0);
	}

	private boolean isFile(String file) throws Exception
	{
		Cutie cutie = new Cutie();

		cutie.executeAsRoot = true;
		cutie.command = String.format("[ -f '%s' ]", Cutie.escapeSingleQuotes(file));
		cutie.execute(context);

		return (cutie.resultCode == 0);
	}

	private boolean isDirectory(String file) throws Exception
	{
		Cutie cutie = new Cutie();

		cutie.executeAsRoot = true;
		cutie.command = String.format("[ -d '%s' ]", Cutie.escapeSingleQuotes(file));
		cutie.execute(context);

		return (cutie.resultCode == 0);
	}
}
