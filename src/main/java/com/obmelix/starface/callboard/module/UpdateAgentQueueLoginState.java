/*
 * Sets one agent's availability flag in a group's member list and reports the state that results.
 * The requested text is parsed and checked first. GetAgentQueueLoginState.findSetting then locates
 * the agent's membership, and the group's full member list is fetched. Only the agent's entry is
 * changed before the whole list is saved back. The output is read afresh through
 * GetAgentQueueLoginState rather than taken from the request, so it reflects what the save left
 * behind.
 */
package com.obmelix.starface.callboard.module;

import de.starface.bo.GroupBusinessObject;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.databean.core.ExtendedGroup;
import de.vertico.starface.persistence.databean.core.GroupUserSetting;

import java.util.List;

/**
 * Logs an agent into (ACTIVE) or off (INACTIVE) the queue of a group and returns the agent's
 * login state afterwards. An agent who is not a member of the group stays DISABLED.
 */
@Function
public class UpdateAgentQueueLoginState implements IBaseExecutable {

    @InputVar(type = VariableType.STRING)
    public String agentLoginId;

    @InputVar(type = VariableType.STRING)
    public String groupLoginId;

    @InputVar(description = "ACTIVE or INACTIVE", type = VariableType.STRING)
    public String requestState;

    @OutputVar(type = VariableType.STRING)
    public String state;

    @Override
    public void execute(IRuntimeEnvironment context) {
        // valueOf accepts only exact constant names, so "active" throws IllegalArgumentException;
        // a null requestState throws NullPointerException.
        AgentQueueLoginState requested = AgentQueueLoginState.valueOf(requestState);
        // DISABLED and ERROR parse as valid names but cannot be requested, since they describe
        // membership or failure rather than a login.
        if (requested != AgentQueueLoginState.ACTIVE && requested != AgentQueueLoginState.INACTIVE) {
            throw new IllegalArgumentException("Requested state must be ACTIVE or INACTIVE: " + requestState);
        }

        // With no membership the save is skipped, and the state read below comes out DISABLED.
        GroupUserSetting setting = GetAgentQueueLoginState.findSetting(context, agentLoginId, groupLoginId);
        if (setting != null) {
            GroupBusinessObject gbo = context.provider().fetch(GroupBusinessObject.class);
            ExtendedGroup group = setting.getGroup();
            // Only this agent's entry changes; the other members are saved as read.
            List<GroupUserSetting> settings = gbo.getAssignedUsers(group.getId());
            for (GroupUserSetting gus : settings) {
                // The agent's entry is matched by the account-to-parent id of the setting found
                // above, not by object identity.
                if (gus.getAccount2parentId() == setting.getAccount2parentId()) {
                    gus.setAvailable(requested == AgentQueueLoginState.ACTIVE);
                }
            }
            gbo.saveGroupMembers(group.getId(), settings, group);
        }

        // Reads back through the same lookup, so a non-member gets DISABLED and a member gets
        // ACTIVE or INACTIVE from the saved flag.
        GetAgentQueueLoginState current = new GetAgentQueueLoginState();
        current.agentLoginId = agentLoginId;
        current.groupLoginId = groupLoginId;
        current.execute(context);
        state = current.state;
    }
}
