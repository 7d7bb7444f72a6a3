/*
 * Fills the string output variable with a new random UUID on each run. The value is in the
 * standard 36-character hyphenated form, with groups of 8, 4, 4, 4 and 12 hex digits.
 */
package com.obmelix.common.starface.module.other;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.util.UUID;

@Function
public class CreateRandomUUID implements IBaseExecutable {

	@OutputVar(type = VariableType.STRING)
	public String uuid;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		uuid = UUID.randomUUID().toString();
	}
}
