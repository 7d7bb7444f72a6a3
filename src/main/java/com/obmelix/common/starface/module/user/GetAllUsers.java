/*
 * Collects the ids of all local person accounts into a list output, each boxed as Long, by asking
 * the PersonAndAccountHandler for accounts of type PERSON.
 */
package com.obmelix.common.starface.module.user;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Account;

import java.util.LinkedList;
import java.util.List;

@Function
public class GetAllUsers implements IBaseExecutable {

	@OutputVar(type = VariableType.LIST)
	public List<Long> users = new LinkedList<>();
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		
		PersonAndAccountHandler pah = context.provider().fetch(PersonAndAccountHandler.class);
		// Only PERSON accounts are requested, so other account types never reach the result.
		List<Account> accounts =  pah.getLocalAccounts(PersonAndAccountHandler.AccountType.PERSON);
		for (Account account : accounts) {
			// Ids are appended in the order the handler returns them; an empty account list leaves
			// the output empty.
			users.add(new Long(account.getId()));
		}

	}

}
