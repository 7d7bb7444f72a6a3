/*
 * Deletes a file or a directory tree by running rm -rf as root through Cutie, and maps the exit
 * code to successful.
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
public class ODeleteFileOrDirectory implements IBaseExecutable
{
	/**
	 * The field has the same name as the class, so Cutie.escapeSingleQuotes below resolves through
	 * the field, but as a static method it runs the same code.
	 */
	private final Cutie Cutie = new Cutie();

	@InputVar(type = VariableType.FILE_RESOURCE,
	          label = "Filename or filepath",
	          description = "File to delete")
	public String file;

	@OutputVar(description = "Returns 'true' if the file or directory was successfully deleted or doesn&rsquo;t exists.")
	public boolean successful = true;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception
	{
		Cutie.executeAsRoot = true;
		// rm -f exits 0 for a path that does not exist, which gives the "doesn't exist" success
		// promised by the output description.
		Cutie.command = "rm -rf '" + Cutie.escapeSingleQuotes(file) + "'";
		Cutie.execute(context);
		successful = (Cutie.resultCode == 0);
	}
}
