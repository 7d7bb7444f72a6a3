package com.obmelix.starface.callboard.module;

import de.starface.bo.GroupBusinessObject;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.GroupUserSetting;


/**
 * Returns the login state of an agent in the queue of a group: ACTIVE or INACTIVE when the agent
 * is a member of the group, DISABLED otherwise. Agent and group are given by their login ids.
 */
@Function(visibility = Visibility.Private)
public class GetAgentQueueLoginState implements IBaseExecutable {

    @InputVar(type = VariableType.STRING)
    public String agentLoginId;

    @InputVar(type = VariableType.STRING)
    public String groupLoginId;

    @OutputVar(type = VariableType.STRING)
    public String state;

    @Override
    public void execute(IRuntimeEnvironment context) {
        GroupUserSetting setting = findSetting(context, agentLoginId, groupLoginId);
        if (setting == null) {
            state = AgentQueueLoginState.DISABLED.name();
        } else {
            state = (setting.isAvailable() ? AgentQueueLoginState.ACTIVE : AgentQueueLoginState.INACTIVE).name();
        }
    }

    /**
     * The agent's membership setting in the group whose account has the group login id, or null
     * when the agent is not a member (or no group has that login). The first assignment found wins.
     */
    static GroupUserSetting findSetting(IRuntimeEnvironment context, String agentLoginId, String groupLoginId) {
        final PersonAndAccountHandler personAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        final int agentAccountId = personAccountHandler.getAccountId4Login(agentLoginId);
        final int groupAccountId = personAccountHandler.getAccountId4Login(groupLoginId);
        final GroupBusinessObject groupDAO = context.provider().fetch(GroupBusinessObject.class);

        return groupDAO.getGroupList(false, null, null, null, null, false)
                .stream()
                .filter(extendedGroup -> extendedGroup.getAccountId() == groupAccountId)
                .flatMap(extendedGroup -> groupDAO.getAssignedUsers(extendedGroup.getId()).stream())
                .filter(setting -> setting.getUserData().getAccountId() == agentAccountId)
                .findFirst()
                .orElse(null);
    }
}
