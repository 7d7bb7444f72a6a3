/*
 * Decides whether the input account is a queue by scanning the queue groups from the GroupHandler
 * and comparing each group's account id with the input.
 */
package com.obmelix.starface.callreports.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.databean.core.Group;

import java.util.List;

/**
 * Input: Starface Account
 * Returns if the Account is a queue
 */
@Function
public class IsQueue implements IBaseExecutable
{

	/**
	 * The default is -1, so if no account is supplied the check only matches a queue group whose
	 * account id is -1.
	 */
	@InputVar(type = VariableType.STARFACE_ACCOUNT)
	public long account = -1;

	@OutputVar(type = VariableType.BOOLEAN)
	public boolean isQueue = false;

	public void execute(final IRuntimeEnvironment context) throws Exception
	{
		final GroupHandler gh = context.provider().fetch(GroupHandler.class);
		final List<Group> groups = gh.getQueueGroups();

		for (final Group group : groups)
		{
			// The scan stops at the first match. isQueue stays false when the list is empty or
			// when no group matches.
			if (group.getAccountId() == account)
			{
				isQueue = true;
				break;
			}
		}
	}
}
