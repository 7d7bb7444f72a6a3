/*
 * Creates a directory, including missing parents, by running mkdir -p as root through Cutie, and
 * reports success from the exit code.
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
public class OCreateDir implements IBaseExecutable
{
	@InputVar(type = VariableType.STRING,
	          label = "Path",
	          description = "Directory to create")
	public String path = "";

	@OutputVar(label = "Created dir",
	           description = "Path to the created directory")
	public String dir;

	@OutputVar(description = "'true' if and only if the directory created successful.")
	public boolean successful;

	/**
	 * One Cutie per instance is reused; each execute overwrites its command and result fields.
	 */
	private final Cutie cutie = new Cutie();

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception
	{
		cutie.executeAsRoot = true;
		// mkdir -p exits 0 when the directory already exists, so an existing path counts as
		// success.
		cutie.command = "mkdir -p '" + Cutie.escapeSingleQuotes(path) + "'";
		cutie.execute(context);

		// dir and successful are set before the exception, so after a failure they hold path and
		// false.
		successful = (cutie.resultCode == 0);
		dir = path;
		if (!successful)
		{
			throw new Exception("Could not create directory " + path);
		}
	}
}
