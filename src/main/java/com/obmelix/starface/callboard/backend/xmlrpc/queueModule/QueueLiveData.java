package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import java.util.List;

/**
 * Live data of one queue as the PBX answers it: the queue's group id and its agents.
 */
public class QueueLiveData {

    private final String groupId;
    private final List<QueueAgent> agents;

    public QueueLiveData(String groupId, List<QueueAgent> agents) {
        this.groupId = groupId;
        this.agents = agents;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<QueueAgent> getAgents() {
        return agents;
    }
}
