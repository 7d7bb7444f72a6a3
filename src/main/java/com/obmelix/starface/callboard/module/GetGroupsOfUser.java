/*
 * Looks up the ids of the groups an account belongs to through the group handler and returns them
 * widened from Integer to Long.
 */
package com.obmelix.starface.callboard.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.GroupHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Function(description = "Returns a list of groups a user belongs to", name = "GetGroupsOfUser")
public class GetGroupsOfUser implements IBaseExecutable {

    @InputVar(label = "User", description = "The User to get the groups of", type = VariableType.STARFACE_USER)
    public Long user = null;

    @OutputVar(label = "GroupIds", description = "List of groupIds the user belongs to")
    public List<Long> groupIds = new ArrayList<>();

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // A missing or negative user leaves groupIds as an empty list.
        if (user == null || user < 0) {
            return;
        }

        GroupHandler groupHandler = context.provider().fetch(GroupHandler.class);

        // The Long input is narrowed with intValue, so a value above Integer.MAX_VALUE wraps:
        // 4294967301 (2^32 + 5) is looked up as account 5.
        Set<Integer> ids = groupHandler.getGroupsWhereAccountIsMember(user.intValue());
        // The output list follows the set's iteration order.
        for (Integer id : ids) {
            groupIds.add(Long.valueOf(id));
        }
    }
}
