/*
 * Reads the group id and every value of the agentsLiveData struct into a QueueLiveData. Each value
 * gives one QueueAgent. The struct's keys are ignored, so the agents follow the map's iteration
 * order.
 */
package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the answer of GetLiveData into the queue's group id and agents. An agent's name comes as
 * "Last, First".
 */
public class QueueLiveDataResponseHandler implements StarfaceRpcResponseHandler {

    @Override
    public QueueLiveData convertResponse(Map<String, Object> response) {
        String groupId = (String) response.get("groupId");
        List<QueueAgent> agents = new ArrayList<>();
        // Without agentsLiveData the agent list is empty, not null.
        Map<String, Object> agentsLiveData = (Map<String, Object>) response.get("agentsLiveData");
        if (agentsLiveData != null) {
            for (Object value : agentsLiveData.values()) {
                Map<String, Object> agent = (Map<String, Object>) value;
                // The limit 2 splits only at the first ", ", so "Doe, Jane, Jr" gives lastname
                // "Doe" and firstname "Jane, Jr". A name without ", " goes wholly to lastname, and
                // a null name throws NullPointerException.
                String[] name = ((String) agent.get("AgentName")).split(", ", 2);
                String lastname = name[0];
                String firstname = name.length > 1 ? name[1] : "";
                agents.add(new QueueAgent((String) agent.get("AgentId"), firstname, lastname,
                        QueueAgent.GroupAgentLoginStateResponse.valueOf((String) agent.get("agentQueueLoginState"))));
            }
        }
        return new QueueLiveData(groupId, agents);
    }
}
