/*
 * Looks up the account ids that are members of one group through the GroupHandler and returns
 * them, widened to Long, in a list output.
 */
package com.obmelix.common.starface.module.user;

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
public class GetUseraccountsOfGroup implements IBaseExecutable {

	@InputVar(type = VariableType.STARFACE_GROUP)
	public Long group;
	
	@OutputVar(type = VariableType.LIST)
	public List<Long> users = new ArrayList<>();
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		// A missing, zero or negative group id returns at once with the empty list, without
		// touching the GroupHandler.
		if(group == null || group <=0)  {
			return;
		}
		GroupHandler gh = context.provider().fetch(GroupHandler.class);
		// The handler takes an int, so the Long id is narrowed here; ids above Integer.MAX_VALUE
		// would wrap to other values.
		List<Integer> results = gh.getAccountsForGroup(group.intValue());
		for (Integer result : results) {
			users.add(new Long(result.longValue()));
		}

	}

}
