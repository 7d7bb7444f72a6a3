/*
 * Process-wide singleton that loads the call-board state once and then serves it. On construction
 * it ensures both backup-settings tables exist. It then asks the call-board RPC module for live
 * data on each configured queue and builds Queue objects. Agents seen in several queues are merged
 * into one Agent that carries every queue and a login state per queue key. Later calls only read
 * these lists, apart from a server timestamp that is stored and returned as is.
 */
package com.obmelix.starface.callboard.backend;

import com.obmelix.starface.callboard.backend.exceptions.GroupAgentLoginStateResponseException;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.AgentBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.model.QueueBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentBackupSettingsDao;
import com.obmelix.starface.callboard.backend.persistence.dao.DaoManager;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueBackupSettingsDao;
import com.obmelix.starface.callboard.backend.persistence.postgesql.PgsqlDaoManager;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueAgent;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueLiveData;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueLiveDataResponseHandler;
import com.obmelix.starface.gmw.liveview.Config;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackendManager {
    /**
     * Created eagerly at class load, so the table setup and the RPC calls run once, the first time
     * BackendManager is touched.
     */
    private static final BackendManager instance = new BackendManager();

    public static BackendManager getInstance() {
        return instance;
    }


    private final Logger log = LoggerFactory.getLogger(getClass());

    private final DaoManager daoManager = new PgsqlDaoManager();
    private final List<Queue> queues;
    private final List<Agent> agents;
    private long timeStamp;

    private BackendManager() {
        ((AgentBackupSettingsDao) daoManager.getDao(AgentBackupSettingsEntry.class)).createTableIfNotExists();
        ((QueueBackupSettingsDao) daoManager.getDao(QueueBackupSettingsEntry.class)).createTableIfNotExists();

        List<String> queuesNames = Config.getInstance().getQueues();
        queues = new ArrayList<>(queuesNames.size());
        agents = new ArrayList<>();
        Set<Agent> agentSet = new HashSet<>();
        String moduleInstanceName = Config.getInstance().getModuleInstanceName();
        CallBoardModule module = new StarfaceRpcFactory()
                .createRpc(CallBoardModule.class, moduleInstanceName);
        //init queues
        for (String queueName : queuesNames) {
            // A failure on one queue is logged and the loop moves on to the next queue. A queue
            // already added at this point stays in the list even if a later agent's login state
            // fails to parse, so it can hold only some of its agents.
            try {
                QueueLiveData liveData = module.getLiveData(queueName, new QueueLiveDataResponseHandler());
                Queue queue = new Queue(liveData.getGroupId(), queueName);
                queues.add(queue);
                for (QueueAgent queueAgent : liveData.getAgents()) {
                    Agent agent = new Agent(queueAgent.getId(), queueAgent.getFirstname(),
                            queueAgent.getLastname());
                    // If an equal agent is already in the set, the new Agent object is dropped,
                    // and the stored instance with the same account gets this queue and its login
                    // state instead.
                    if (!agentSet.contains(agent)) {
                        agent.addToQueue(queue);
                        agent.addGroupLoginState(queue.getKey(),
                                queueAgent.getGroupLoginState().parseFromResponse());
                        agentSet.add(agent);
                    } else {
                        final Queue finalQueue = queue;
                        agentSet.forEach(item -> {
                            if (item.getAccount().equals(agent.getAccount())) {
                                item.addToQueue(finalQueue);
                                item.addGroupLoginState(finalQueue.getKey(),
                                        queueAgent.getGroupLoginState().parseFromResponse());
                            }
                        });
                    }
                }
            } catch (GroupAgentLoginStateResponseException e) {
                log.error("Queue " + queueName + " state error", e);
            } catch (Exception e) {
                log.error("Queue " + queueName + " not reachable", e);
            }
        }

        // The agent list follows HashSet iteration order, not the order of queues or of agents
        // within them.
        agents.addAll(agentSet);

        if (queues.isEmpty()) {
            log.warn("No queues available");
        }
    }

    public DaoManager getDaoManager() {
        return daoManager;
    }

    /**
     * Returns the internal list itself, so every caller shares and can see changes to the same
     * instance.
     */
    public List<Queue> getQueues() {
        return queues;
    }

    public List<Agent> getAgents() {
        return agents;
    }

    /**
     * Linear search by key over the loaded queues; an unknown or null key throws rather than
     * returning null.
     */
    public Queue getQueueForKey(String key) {
        for (Queue queue : queues) {
            if (queue.getKey().equals(key)) {
                return queue;
            }
        }
        throw new IllegalArgumentException("No queue found by key " + key);
    }

    /**
     * Returns 0 until setServerTime has been called.
     */
    public long getServerTime() {
        return timeStamp;
    }

    public void setServerTime(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
