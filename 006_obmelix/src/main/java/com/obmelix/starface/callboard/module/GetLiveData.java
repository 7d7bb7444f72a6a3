/*
 * Fetches the current live state of the queue named by the input from the queue business object,
 * splits its XML-RPC map form into separate outputs for callers, agents and group id, and stamps
 * the result with the server's current time in milliseconds.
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

    public void execute(IRuntimeEnvironment context) throws Exception {
        QueueBusinessObject queueBO = context.provider().fetch(QueueBusinessObject.class);
        QueueBusinessObject.LiveData data = queueBO.getLiveData(queueName);
        // The map is read by the keys "callersLiveData", "agentsLiveData" and "groupId"; the casts
        // assume the value types those outputs declare, so any other type throws
        // ClassCastException.
        Map<String, Object> liveData = data.toXMLRPCValue();
        callersLiveData = (List<Object>) liveData.get("callersLiveData");;
        agentsLiveData = (Map<String, Object>) liveData.get("agentsLiveData");;

        // Drop a null key from the agents map
        if (agentsLiveData.containsKey(null)) {
            agentsLiveData.remove(null);
        }

        groupId = (String) liveData.get("groupId");
        // Milliseconds since the epoch from the local clock at the moment of the call, not a time
        // taken from the queue data.
        timestamp = (new Date()).getTime();
    }
}
