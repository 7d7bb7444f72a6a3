/*
 * Job that rebuilds a snapshot of all queues, agents and calls and then notifies listeners. run
 * fetches each queue through GmWLive and then rebuilds groups, agents and calls in that order,
 * because agents and calls look up groups by key and calls look up agents by account. Each step
 * takes the write lock on its own, so a reader between steps can see groups without agents or
 * agents without call counts. Getters copy under the read lock, and listeners have a separate
 * lock.
 */
package com.obmelix.starface.gmw.liveview.gmw;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.xmlrpc.XmlRpcException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GmWLiveData implements Runnable {
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final Set<LiveDataEventListener> listeners;
    private final Lock listenersReadLock;
    private final Lock listenersWriteLock;
    private final Map<String, Agent> agents;
    private final Map<String, Group> groups;
    private final Lock readLock;
    private final Lock writeLock;

    public GmWLiveData() {
        listeners = new HashSet<>();
        ReentrantReadWriteLock listenersLock = new ReentrantReadWriteLock();
        listenersReadLock = listenersLock.readLock();
        listenersWriteLock = listenersLock.writeLock();
        agents = new HashMap<>();
        groups = new HashMap<>();
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
    }

    /**
     * Any exception is logged and swallowed, so listeners are not notified for that run, and no
     * exception is thrown to whatever executes this job.
     */
    @Override
    public void run() {
        try {
            List<GmWLive> gmws = updateGmws();

            updateGroups(gmws);
            updateAgents(gmws);
            updateCalls(gmws);

            fireEvent();
        } catch (Exception e) {
            log.warn("Exception in live data job", e);
        }
    }

    /**
     * A queue whose fetch fails is logged and skipped, so its group is missing from this snapshot
     * instead of keeping older data.
     */
    private List<GmWLive> updateGmws() {
        List<Queue> queues = BackendManager.getInstance().getQueues();
        List<GmWLive> gmws = new ArrayList<>();

        for (Queue queue : queues) {
            try {
                GmWLive gmw = new GmWLive(queue.getName());
                gmw.refresh();
                gmws.add(gmw);
            } catch (XmlRpcException e) {
                log.error("Could not fetch live data for " + queue.getName(), e);
            }
        }

        return gmws;
    }

    /**
     * Calls in state "connected" count as answered, and "waiting" or "ringing" calls are added as
     * waiting. A call whose AgentId matches a known account marks that agent BUSY in the group,
     * overwriting its availability entry there.
     */
    private void updateCalls(List<GmWLive> gmws) {
        try {
            writeLock.lock();

            for (GmWLive gmw : gmws) {
                List<GmWCall> calls = gmw.getCalls();
                // The group exists because updateGroups created one for every fetched key earlier
                // in the same run.
                Group group = groups.get(gmw.getKey());

                for (GmWCall call : calls) {
                    String state = call.getState();

                    if (state.equals("connected")) {
                        group.addAnsweredCall();
                    } else if (state.equals("waiting") || state.equals("ringing")) {
                        group.addWaitingCall(call);
                    }

                    if (agents.containsKey(call.getAgentId())) {
                        Agent agent = agents.get(call.getAgentId());
                        agent.setBusyInGroup(gmw.getKey(), call);
                    }
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    private void updateAgents(List<GmWLive> gmws) {
        try {
            writeLock.lock();

            agents.clear();

            for (GmWLive gmw : gmws) {
                Group group = groups.get(gmw.getKey());
                String groupKey = group.getKey();
                Set<Map.Entry<Agent, Boolean>> agentEntries = gmw.getAgents().entrySet();

                for (Map.Entry<Agent, Boolean> entry : agentEntries) {
                    String account = entry.getKey().getAccount();
                    // An agent in several queues is merged by account: the object from the first
                    // queue is reused and only gains the later groups' entries, so its overall
                    // state comes from the first queue's data.
                    Agent agent = agents.containsKey(account) ? agents.get(account) : entry.getKey();
                    Boolean isActiveInGroup = entry.getValue();
                    agent.addToGroup(groupKey, isActiveInGroup);
                    agent.addGroupLoginState(groupKey, entry.getKey().getGroupLoginState(groupKey));
                    group.addAgent(agent);

                    // Available counts use getGroupState, so an agent active in the group but in
                    // DND, BUSY or QUEUE_PAUSE is not counted.
                    if (agent.getGroupState(groupKey) == GroupAgentState.AVAILABLE) {
                        group.addAvailableAgent();
                    }
                    // Busy counts use the overall state, so a busy agent is counted as busy in
                    // every group it belongs to.
                    if (agent.getState() == AgentState.BUSY) {
                        group.addBusyAgent();
                    }

                    agents.put(account, agent);
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    private void updateGroups(List<GmWLive> gmws) {
        try {
            writeLock.lock();

            groups.clear();

            for (GmWLive gmw : gmws) {
                // Groups are keyed by group key, so two queues reporting the same key leave only
                // the later one.
                Group group = new Group(gmw.getName(), gmw.getKey());
                groups.put(gmw.getKey(), group);
            }
        } finally {
            writeLock.unlock();
        }
    }

    public List<Agent> getAgents() {
        try {
            readLock.lock();

            // Returns a copy of the collection, but the Agent objects inside are the ones this job
            // keeps changing.
            return new ArrayList<>(agents.values());
        } finally {
            readLock.unlock();
        }
    }

    public List<Group> getGroups() {
        try {
            readLock.lock();

            return new ArrayList<>(groups.values());
        } finally {
            readLock.unlock();
        }
    }

    public Map<String, Group> getGroupsByKey() {
        try {
            readLock.lock();

            return new HashMap<>(groups);
        } finally {
            readLock.unlock();
        }
    }

    public void addEventListener(LiveDataEventListener listener) {
        try {
            listenersWriteLock.lock();
            listeners.add(listener);
        } finally {
            listenersWriteLock.unlock();
        }
    }

    public void removeEventListener(LiveDataEventListener listener) {
        try {
            listenersWriteLock.lock();
            listeners.remove(listener);
        } finally {
            listenersWriteLock.unlock();
        }
    }

    public void removeAllListener() {
        try {
            listenersWriteLock.lock();
            listeners.clear();
        } finally {
            listenersWriteLock.unlock();
        }
    }

    /**
     * A new event is created for each listener. Listeners run on the calling thread while the read
     * lock is held, so a listener must not add or remove listeners from receiveEvent, because the
     * write lock cannot be taken while this thread holds the read lock.
     */
    public void fireEvent() {
        try {
            listenersReadLock.lock();

            for (LiveDataEventListener listener : listeners) {
                listener.receiveEvent(new LiveDataEvent(this));
            }
        } finally {
            listenersReadLock.unlock();
        }
    }
}
