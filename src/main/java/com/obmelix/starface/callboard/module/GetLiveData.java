/*
 * Fetches the live data of one queue from the queue business object and converts it to its XML-RPC
 * map form. That map is split into the group id, caller list and agent map outputs. Each agent
 * entry is then given an "agentQueueLoginState" value by running a shared GetAgentQueueLoginState
 * instance against the queue's group id. Finally a server timestamp is recorded. execute stores
 * the helper and the runtime context in fields so that the private helper method can reuse them
 * for every agent.
 */
package com.obmelix.starface.callboard.module;

import de.starface.bo.QueueBusinessObject;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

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

    @OutputVar(label = "Server Timestamp", type = VariableType.NUMBER)
    public long timestamp;

    private GetAgentQueueLoginState getAgentQueueLoginState;
    private IRuntimeEnvironment context;

    @Override
    public void execute(IRuntimeEnvironment context) {
        this.context = context;
        this.getAgentQueueLoginState = new GetAgentQueueLoginState();
        QueueBusinessObject qbo = context.provider().fetch(QueueBusinessObject.class);
        QueueBusinessObject.LiveData ld = qbo.getLiveData(this.queueName);
        // The casts below rely on the keys groupId, callersLiveData and agentsLiveData holding a
        // String, a List and a Map.
        Map<String, Object> liveData = ld.toXMLRPCValue();

        this.groupId = (String) liveData.get("groupId");
        this.callersLiveData = (List<Object>) liveData.get("callersLiveData");
        this.agentsLiveData = (Map<String, Object>) liveData.get("agentsLiveData");

        // Add each agent's login state for this queue
        for (Map.Entry<String, Object> entry : this.agentsLiveData.entrySet()) {
            String s = entry.getKey();
            Object o = entry.getValue();
            // Each agent value is changed in place, so the added key shows up in the
            // agentsLiveData output. The cast requires every value to be a HashMap.
            HashMap entryAgent = (HashMap) o;
            entryAgent.put("agentQueueLoginState", getAgentQueueLoginState(s, groupId));
        }
        // Drop the entry without an agent id
        this.agentsLiveData.remove(null);
        // Epoch milliseconds, taken after all login states have been fetched.
        this.timestamp = new Date().getTime();
    }

    /**
     * Writes both ids into the shared helper's fields, runs it and returns its state. Any
     * exception is logged and replaced by the ERROR constant's name, so one failing agent does not
     * stop the loop in execute.
     */
    private String getAgentQueueLoginState(String agentLoginId, String groupId) {
        try {
            this.getAgentQueueLoginState.agentLoginId = agentLoginId;
            this.getAgentQueueLoginState.groupLoginId = groupId;
            this.getAgentQueueLoginState.execute(context);
            return this.getAgentQueueLoginState.state;
        } catch (Exception e) {
            context.getLog().error("Fetching login state of queue " + groupId + " for agent " + agentLoginId + " error", e);
        }
        return AgentQueueLoginState.ERROR.name();
    }
}
