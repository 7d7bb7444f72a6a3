/*
 * Copies a file or directory to a destination with rsync, run as root through Cutie, and reports
 * whether rsync exited with zero. execute stores the runtime context first, then resolves the
 * source and the destination, and runs rsync only when both resolve to a path. The helpers use
 * that stored context to log and to run their shell checks. Resolving the destination can already
 * create directories before a source error is reported. Paths go into single-quoted shell
 * arguments after their single quotes are escaped.
 */
package com.obmelix.starface.mail2fax.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function(visibility=Visibility.Private)
public class OCopyFile implements IBaseExecutable
{
	/**
	 * -a keeps permissions, times and links and recurses into directories; without
	 * --ignore-existing, files that already exist at the destination are replaced.
	 */
	private static final String COPY_FILE_OVERWRITE_EXISTING=
			"rsync -a -v -q '%s' '%s'";
	/**
	 * --ignore-existing leaves files already present at the destination untouched and copies only
	 * the others.
	 */
	private static final String COPY_FILE="rsync -a -v -q --ignore-existing  '%s' '%s'";

	@InputVar(description="File or directory to copy" , type=VariableType.FILE_RESOURCE)
	public String source;
	
	@InputVar(description="Destination file or directory" , type=VariableType.FILE_RESOURCE)
	public String destination;

	@InputVar(description="If 'true', the already existing destination file(s) will be overwritten.")
	public boolean forceOverwrite;

	@OutputVar(description="Returns true if copy operation was successful")
	public boolean successful = false;

	private IRuntimeEnvironment context;

	@Override
	public void execute(IRuntimeEnvironment env) throws Exception 
	{
		// Set first, since every helper below logs and runs its commands through it.
		this.context = env;	
		String src = handleSource();
		// The destination is resolved even when the source is null, so its directories can be
		// created before the source error below is logged.
		String dst = handleDestination();
		if ( src == null )
		{
			context.getLog().error("Invalid source. Exiting...");
			return;
		}
		if ( dst == null )
		{
			context.getLog().error("Invalid destination. Exiting...");
			return;
		}
		Cutie cutie = new Cutie();
		cutie.executeAsRoot = true;

		cutie.command = forceOverwrite ?
				String.format( COPY_FILE_OVERWRITE_EXISTING, quoteForShell(src) , quoteForShell(dst) ) :
						String.format( COPY_FILE , quoteForShell(src) , quoteForShell(dst) );		

		cutie.execute(context);
		// A non-zero rsync exit code, or either early return above, leaves successful false.
		successful = cutie.resultCode == 0;
	} 

	private String handleSource() throws Exception
	{
		// A module resource is returned as its absolute path without the existence and directory
		// checks, so a resource directory gets no trailing slash.
		if(isModuleResource(source))
		{
			context.getLog().debug("Source is a module resource");
			return getModuleResourcePath(source);
		}
		if ( !exists(source))
		{
			context.getLog().error("Source does not exist");
			return null;
		}
		context.getLog().debug("Source is not a module resource" );
		if ( isDirectory(source) )
		{
			context.getLog().debug("Source is a directory" );
			// With a trailing slash rsync copies the directory's contents rather than the
			// directory itself, e.g. "/in" becomes "/in/".
			if ( !source.endsWith("/")) return source + "/";
		}
		else context.getLog().debug("Source is a file");

		return source;
	}

	private String handleDestination() throws Exception
	{
		if ( exists(destination))
		{
			context.getLog().debug("Destination already exists" );
			if ( isDirectory(destination))
			{
				context.getLog().debug("Destination is a directory" );
				// An existing directory gets a trailing slash so that rsync copies into it.
				if ( !destination.endsWith("/")) return destination + "/";
			}
			else if ( isFile(destination))
			{
				context.getLog().debug("Destination is a file" );
				// An existing file is a valid target only with forceOverwrite; destination is then
				// returned unchanged and rsync replaces the file.
				if ( forceOverwrite ) 
				{
					context.getLog().debug("File "+destination+" will be overwritten" );
				}
				else
				{
					context.getLog().warn("File "+destination+" will not be overwritten. Copying is not successful");
					return null;
				}
			}			
		}
		else  
		{
			context.getLog().debug("Destination does not exist" );
			if ( destination.endsWith("/")) 
			{
				context.getLog().debug( "Destination seems to be a directory, as it ends with '/'");
				if ( !createDirectory(destination))
				{
					context.getLog().debug( "error creating directory ");	
				}
			}
			else
			{
				context.getLog().debug( "Destination seems to be a file, as it does not end with '/'");
				// The directory part up to and including the last slash, e.g. "/out/fax.pdf" gives
				// "/out/".
				String path = getPath(destination);

				if ( exists(path))
				{
					context.getLog().debug( "Destination path already exists");
				}
				else
				{					
					context.getLog().debug( "Destination path does not exist.");
					// mkdir -p also creates missing parent directories; if it fails, the copy is
					// abandoned.
					if ( !createDirectory(path))
					{
						context.getLog().debug( "error creating directory ");	
						return null;
					}
				}
			}					
		}
		return destination;
	}

	private static String quoteForShell(String value)
	{
		// Each quote closes the quoted argument, adds an escaped quote and reopens it, so it's
		// becomes it'\''s; null passes through unchanged.
		return value == null ? null : value.replace("'", "'\\''");
	}

	private String getPath(String path)
	{
		return path.substring(0, path.lastIndexOf("/")+1); 
	}

	private boolean createFile(String path) throws Exception
	{
		Cutie cutie=new Cutie();
		cutie.executeAsRoot=true;
		// touch creates an empty file, or only updates the times of an existing one.
		cutie.command = "touch '"+quoteForShell(path)+"'";
		cutie.execute(context);
		return cutie.resultCode == 0;
	}

	private boolean createDirectory(String path) throws Exception
	{
		Cutie cutie = new Cutie();
		cutie.executeAsRoot = true;
		cutie.command = String.format("mkdir -p '%s'" , quoteForShell(path));
		cutie.execute(context);
		return cutie.resultCode == 0;
	}

	private boolean isModuleResource(String file)
	{
		return context.findResourceFile( file ) != null;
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
		cutie.executeAsRoot = true; 
		// Only a regular file or a directory counts as existing; any other kind of path counts as
		// missing.
		cutie.command = String.format("( [ -f '%s' ] || [ -d '%s' ] )",quoteForShell(fileOrDir),quoteForShell(fileOrDir));
		cutie.execute( context );
		return cutie.resultCode==0;
	} 

	private boolean isFile( String file ) throws Exception
	{
		Cutie cutie = new Cutie();
		cutie.executeAsRoot = true;
		cutie.command = String.format("[ -f '%s' ]", quoteForShell(file) );
		cutie.execute( context );
		return cutie.resultCode == 0;
	}

	private boolean isDirectory(String file) throws Exception
	{
		Cutie cutie = new Cutie();
		cutie.executeAsRoot = true;
		cutie.command = String.format("[ -d '%s' ]" , quoteForShell(file) );
		cutie.execute(context);
		return cutie.resultCode == 0;
	}



}
