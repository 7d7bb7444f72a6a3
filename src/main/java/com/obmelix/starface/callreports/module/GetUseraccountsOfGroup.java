/*
 * Fills the users output list with the account ids that the GroupHandler reports for the input
 * group, and leaves the list empty when no usable group is given.
 */
package com.obmelix.starface.callreports.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.GroupHandler;

import java.util.ArrayList;
import java.util.List;

@Function
public class GetUseraccountsOfGroup implements IBaseExecutable
{

	@InputVar(type = VariableType.STARFACE_GROUP)
	public Integer group;

	@OutputVar(type = VariableType.LIST)
	public List<Integer> users = new ArrayList<Integer>();

	public void execute(IRuntimeEnvironment context)
	{

		// A null or non-positive group id skips the lookup entirely. For example, group = 0 yields
		// an empty users list without the handler ever being fetched.
		if (group != null && group > 0)
		{
			final GroupHandler gh = context.provider().fetch(GroupHandler.class);
			final List<Integer> results = gh.getAccountsForGroup(group);
			users.addAll(results);
		}
	}
}
