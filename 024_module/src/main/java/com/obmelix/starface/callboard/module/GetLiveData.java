/*
 * Fetches a queue's live data by name, splits the map from its XML-RPC form into group id, caller
 * list and agent map, then tags each agent entry with a queue login state and stamps the server
 * time. execute stores the runtime context first, because getAgentQueueLoginState, reached through
 * the static helper once per agent, fetches its providers from that field. The agent state comes
 * from groups whose description matches the same queue name.
 */
package com.obmelix.starface.callboard.module;

import de.starface.bo.GroupBusinessObject;
import de.starface.bo.QueueBusinessObject;
import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.GroupUserSetting;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Function
public class GetLiveData implements IBaseExecutable {

    @InputVar(label = "iQueue Name", type = VariableType.STRING)
    public String queueName = "";

    @OutputVar(label = "Callers Live Data", type = VariableType.LIST)
    public List<Object> callersLiveData;

    @OutputVar(label = "Agents Live Data", type = VariableType.MAP)
    public Map<String, Object> agentsLiveData;

    @OutputVar(label = "Group Id", type = VariableType.STRING)
    public String groupId;

    /**
     * Milliseconds since the epoch, taken after every agent lookup has finished.
     */
    @OutputVar(label = "Server Timestamp", type = VariableType.NUMBER)
    public long timestamp;

    private IRuntimeEnvironment context;

    @Override
    public void execute(final IRuntimeEnvironment context) {
        // Must be set before the forEach below, since each agent lookup reads providers through
        // this field.
        this.context = context;
        final GetAgentQueueLoginState getAgentQueueLoginState = new GetAgentQueueLoginState();
        final StarfaceDataSource dataSource = context.provider().fetch(StarfaceDataSource.class);
        QueueBusinessObject queueDAO = context.provider().fetch(QueueBusinessObject.class);
        QueueBusinessObject.LiveData data = queueDAO.getLiveData(queueName);
        // Assumes the value is a map; a key absent from it leaves the matching output null.
        Map<String, Object> liveData = (Map<String, Object>) data.toXMLRPCValue();
        groupId = (String) liveData.get("groupId");
        callersLiveData = (List<Object>) liveData.get("callersLiveData");
        agentsLiveData = (Map<String, Object>) liveData.get("agentsLiveData");
        // A missing agentsLiveData entry throws here. Runs before the forEach, so an entry with
        // a null key is dropped and never visited.
        agentsLiveData.remove(null);
        // Each agent value must be a HashMap<String, String>, since it is changed in place and
        // returned through agentsLiveData.
        agentsLiveData.forEach((s, o) -> putAgentQueueLoginState(this, s, o));
        timestamp = new Date().getTime();
    }

    /**
     * Writes the enum name, such as "ACTIVE", under agentQueueLoginState, replacing any earlier
     * value at that key.
     */
    private static void putAgentQueueLoginState(GetLiveData module, String agentLoginId, Object o) {
        ((HashMap<String, String>) o).put("agentQueueLoginState", module.getAgentQueueLoginState(module.queueName, agentLoginId).name());
    }

    /**
     * A group matches when its trimmed description equals the trimmed queue name, ignoring case,
     * so " Support " matches "support". The first assigned-user setting across matching groups
     * whose account id equals the agent's gives ACTIVE or INACTIVE by availability. No such
     * setting gives DISABLED. The full group list is fetched again for every agent.
     */
    private AgentQueueLoginState getAgentQueueLoginState(final String queueName, final String agentLoginId) {
        final PersonAndAccountHandler personAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        final int agentAccountId = personAccountHandler.getAccountId4Login(agentLoginId);
        final GroupBusinessObject groupDAO = context.provider().fetch(GroupBusinessObject.class);

        return groupDAO.getGroupList(false, null, null, null, null, false)
                .stream()
                .filter(extendedGroup -> extendedGroup.getDescription().trim().equalsIgnoreCase(queueName.trim()))
                .flatMap(extendedGroup -> groupDAO.getAssignedUsers(extendedGroup.getId()).stream())
                .filter(setting -> setting.getUserData().getAccountId() == agentAccountId)
                .findFirst()
                .map(GroupUserSetting::isAvailable)
                .map(isAvailable -> isAvailable ? AgentQueueLoginState.ACTIVE : AgentQueueLoginState.INACTIVE)
                .orElse(AgentQueueLoginState.DISABLED);
    }
}
