/*
 * Reports whether the given account belongs to a queue group. It fetches every queue group from
 * the GroupHandler and compares each group's account id with the input account.
 */
package com.obmelix.common.starface.module.queue;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.databean.core.Group;

import java.util.List;

@Function
public class IsQueue implements IBaseExecutable {
	
	/**
	 * Starts at -1 when no account is passed in, and is compared directly against each group's
	 * account id.
	 */
	@InputVar(type = VariableType.STARFACE_ACCOUNT)
	public long account = -1;
	
	@OutputVar(type = VariableType.BOOLEAN)
	public boolean isQueue = false;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		GroupHandler gh = context.provider().fetch(GroupHandler.class);
		final List<Group> groups = gh.getQueueGroups();
		
		// Stops at the first match; with no queue groups or no matching id the output keeps its
		// false default.
		for (final Group group : groups) {
			if (group.getAccountId() == account) {
				isQueue = true;
				break;
			}
		}
	}

}
