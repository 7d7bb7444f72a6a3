/*
 * Configures and starts the shared OciCdrPersister. It initialises the persister with the runtime
 * environment, passes it the user account ids and the group account ids resolved from login names,
 * and then calls startup. Both inputs are lists whose first element holds the actual list.
 */
package com.obmelix.starface.callreports.module;

import com.obmelix.starface.callreports.OciCdrPersister;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Function(visibility = Visibility.Private)
public class StartComponent implements IBaseExecutable {

	@InputVar(type = VariableType.LIST)
	public List<Object> userAccounts;

	@InputVar(type = VariableType.LIST)
	public List<Object> groupLoginIds;

	@Override
	public void execute(IRuntimeEnvironment runtimeEnvironment) {

		PersonAndAccountHandler pah = runtimeEnvironment.provider().fetch(PersonAndAccountHandler.class);
		OciCdrPersister persister = runtimeEnvironment.provider().fetch(OciCdrPersister.class);

		// Initialisation runs before the setters and startup, so the id sets are handed to an
		// initialised component.
		persister.initComponent(runtimeEnvironment);

		@SuppressWarnings("unchecked")
		List<Long> userAccountIds = (List<Long>) (List<?>) userAccounts.get(0);
		persister.setUserAccountIds(userAccountIds);

		Set<Long> groupAccountIds = new HashSet<Long>();
		@SuppressWarnings("unchecked")
		List<String> groupLoginIdsAsList = (List<String>) (List<?>) groupLoginIds.get(0);
		for(String groupLoginId : groupLoginIdsAsList){
			// Each login is converted to an account id; collecting them in a set means duplicate
			// logins give a single id.
			groupAccountIds.add((long) pah.getAccountidByLogin(groupLoginId));
		}
		persister.setGroupAccountIds(groupAccountIds);


		// Called last, after both id collections are set.
		persister.startup();
	}

}
