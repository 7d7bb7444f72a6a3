/*
 * Fills the users output with the account ids that GroupHandler reports for the given group. A
 * missing or non-positive group id leaves the list empty.
 */
package com.obmelix.starface.callreports.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.GroupHandler;

import java.util.ArrayList;
import java.util.List;

@Function(visibility = Visibility.Private)
public class GetUseraccountsOfGroup implements IBaseExecutable {

	@InputVar(type = VariableType.STARFACE_GROUP)
	public Integer group;

	@OutputVar(type = VariableType.LIST)
	public List<Integer> users = new ArrayList<Integer>();

	@Override
	public void execute(IRuntimeEnvironment runtimeEnvironment) {

		// Null, zero or negative group ids skip the lookup, so the caller receives an empty list
		// instead of an error.
		if(group != null && group > 0){
			GroupHandler gh = runtimeEnvironment.provider().fetch(GroupHandler.class);
			List<Integer> results = gh.getAccountsForGroup(group);
			// Appends to the list rather than replacing it, so ids from earlier runs on the same
			// instance remain.
			users.addAll(results);
		}
	}

}
