/*
 * Checks for a file by running a shell test as root through Cutie and turns a zero exit code into
 * exists.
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
public class OFileExists implements IBaseExecutable
{
	/**
	 * -f is true only for regular files, after following symlinks; a directory gives false.
	 */
	private static final String EXISTS = "[ -f '%s' ]";
	private final Cutie Cutie = new Cutie();

	@InputVar(type = VariableType.FILE_RESOURCE,
	          label = "Filename or filepath",
	          description = "File to check")
	public String file;

	@OutputVar(label = "Exists",
	           description = "'true' if file exists, otherwise 'false'")
	public Boolean exists = false;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception
	{
		Cutie.executeAsRoot = true;
		Cutie.command = String.format(EXISTS, Cutie.escapeSingleQuotes(file));
		Cutie.execute(context);
		// Any non-zero exit, including a failure to start the shell, reads as false.
		exists = (Cutie.resultCode == 0);
	}
}
