/*
 * Collects the ids of the local person accounts returned by the PersonAndAccountHandler into the
 * users output list, in the order the handler returns them.
 */
package com.obmelix.starface.callreports.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Account;

import java.util.ArrayList;
import java.util.List;

@Function
public class GetAllUsers implements IBaseExecutable
{
	
	/**
	 * The list starts empty and is only appended to, so with no person accounts the output is an
	 * empty list rather than null.
	 */
	@OutputVar(type = VariableType.LIST)
	public List<Integer> users = new ArrayList<Integer>();
	
	public void execute(IRuntimeEnvironment context)
	{ 
		final PersonAndAccountHandler pah = context.provider().fetch(PersonAndAccountHandler.class);

		final List<Account> accounts = pah.getLocalAccounts(PersonAndAccountHandler.AccountType.PERSON);
		
		for (final Account account : accounts)
		{
			users.add(account.getId());
		}
	}
}
