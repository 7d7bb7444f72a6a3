/*
 * Looks up the STARFACE account id for a login id by fetching PersonAndAccountHandler from the
 * runtime provider and copying its answer into the output variable, with one lookup per run.
 */
package com.obmelix.starface.callreports.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

@Function
public class ResolveAccount implements IBaseExecutable
{

	@InputVar
	public String loginId;

	/**
	 * A boxed Integer, so it is null until execute assigns the lookup result.
	 */
	@OutputVar(type = VariableType.STARFACE_ACCOUNT)
	public Integer accountId;

	public void execute(IRuntimeEnvironment context)
	{
		final PersonAndAccountHandler pah = context.provider().fetch(PersonAndAccountHandler.class);
		// loginId is passed on unchecked, even when null or empty; accountId holds whatever the
		// lookup returns.
		accountId = pah.getAccountidByLogin(loginId);
	}
}
