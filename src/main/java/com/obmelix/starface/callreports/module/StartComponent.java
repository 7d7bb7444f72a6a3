/*
 * Configures and starts the OciCdrPersister component. It initialises the component with the
 * runtime context, gives it the user account ids and the account ids behind the group logins, then
 * calls startup. Both setters run between initComponent and startup.
 */
package com.obmelix.starface.callreports.module;

import com.obmelix.starface.callreports.OciCdrPersister;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Function
public class StartComponent implements IBaseExecutable {
	
	@InputVar(type = VariableType.LIST)
	public List<Object> userAccounts;
	
	@InputVar(type = VariableType.LIST)
	public List<Object> groupLoginIds;
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		PersonAndAccountHandler pah = context.provider().fetch(PersonAndAccountHandler.class);
		OciCdrPersister persister = context.provider().fetch(OciCdrPersister.class);
		persister.initComponent(context);
		// Each list input carries its payload as its first element: a list of account ids here and
		// a list of login strings below; an empty input throws.
		persister.setUserAccountIds((List<Long>) userAccounts.get(0));
		Set<Long> groupAccountIds = new HashSet<>();
		for(String groupLoginId : (List<String>) groupLoginIds.get(0)) {
			// Logins are resolved to account ids one at a time, and the set drops duplicate ids.
			groupAccountIds.add((long) pah.getAccountidByLogin(groupLoginId));
		}
		persister.setGroupAccountIds(groupAccountIds);
		persister.startup();
	}

}
