/*
 * Collects the ids of all local person accounts into the users output list, using
 * PersonAndAccountHandler from the runtime provider.
 */
package com.obmelix.starface.callreports.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Account;

import java.util.ArrayList;
import java.util.List;

@Function(visibility = Visibility.Private)
public class GetAllUsers implements IBaseExecutable {

	/**
	 * The list is never cleared, so running execute twice on one instance appends every id a
	 * second time.
	 */
	@OutputVar(type = VariableType.LIST)
	public List<Integer> users = new ArrayList<Integer>();

	@Override
	public void execute(IRuntimeEnvironment runtimeEnvironment) {

		PersonAndAccountHandler pah = runtimeEnvironment.provider().fetch(PersonAndAccountHandler.class);
		// Only accounts of type PERSON are requested, so other account types are never included.
		List<Account> accounts = pah.getLocalAccounts(PersonAndAccountHandler.AccountType.PERSON);
		for (Account account : accounts) {
			users.add(account.getId());
		}
	}

}
