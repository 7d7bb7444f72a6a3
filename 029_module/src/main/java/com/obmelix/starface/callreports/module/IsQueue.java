/*
 * Sets isQueue to true when the given account id matches the account id of any queue group known
 * to GroupHandler, and otherwise leaves it false.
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
import de.vertico.starface.persistence.databean.core.Group;

import java.util.List;

@Function(visibility = Visibility.Private)
public class IsQueue implements IBaseExecutable {

	@InputVar(type = VariableType.STARFACE_ACCOUNT)
	public long account = -1;

	@OutputVar(type = VariableType.BOOLEAN)
	public boolean isQueue = false;

	@Override
	public void execute(IRuntimeEnvironment runtimeEnvironment) {

		GroupHandler gh = runtimeEnvironment.provider().fetch(GroupHandler.class);
		List<Group> groups = gh.getQueueGroups();
		for (Group group : groups) {
			// Matches on the group's account id, not on its members, so a user who belongs to a
			// queue does not count as a queue.
			if(group.getAccountId() == account){
				isQueue = true;
				// The first match decides the result, so the remaining groups are not checked.
				break;
			}
		}
	}

}
