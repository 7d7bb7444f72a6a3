/*
 * Process-wide singleton that polls group and agent state. The constructor registers itself as
 * listener on a GmWLiveData backend and runs that backend periodically on a single scheduler
 * thread. Each receiveEvent copies the backend's agents and groups and empties them when the agent
 * count exceeds the licence. It then switches configured backup agents on or off per group by
 * comparing waiting callers with a stored limit, through an RPC and a stored previous state.
 * shutDown stops the polling.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.model.AgentBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.model.QueueBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentBackupSettingsDao;
import com.obmelix.starface.callboard.backend.persistence.dao.DaoManager;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueBackupSettingsDao;
import com.obmelix.starface.callboard.backend.persistence.postgesql.AgentBackupSettingsPsqlDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.UpdateAgentInQueueResponseHandler;
import com.obmelix.starface.gmw.liveview.gmw.Agent;
import com.obmelix.starface.gmw.liveview.gmw.GmWLiveData;
import com.obmelix.starface.gmw.liveview.gmw.Group;
import com.obmelix.starface.gmw.liveview.gmw.GroupAgentLoginState;
import com.obmelix.starface.gmw.liveview.gmw.LiveDataEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LiveData implements LiveDataEventListener {

	/**
	 * Created eagerly when the class is loaded, so the first getInstance call starts polling.
	 */
	private final static LiveData instance = new LiveData();
	
	public static LiveData getInstance(){
		return instance;
	}	
		
	private GmWLiveData backend;
	private ScheduledExecutorService scheduler;
	
	private List<Agent> agents;
	private Map<String,Group> groups;
	
	Config config = Config.getInstance();
	
	private ScheduledFuture<?> scheduledFuture;

	/**
	 * Size of the backend's agent list at the last refresh, taken before any licence clearing.
	 */
	private int numberOfActiveAgents;
	
	private LiveData(){
		Config userConfig = Config.getInstance();		
		
		backend = new GmWLiveData();
		backend.addEventListener(this);

		scheduler = Executors.newSingleThreadScheduledExecutor();
		// Runs the backend immediately and then every poll period seconds on the single scheduler
		// thread.
		scheduledFuture = scheduler.scheduleAtFixedRate(backend, 0, userConfig.getPollPeriod(), TimeUnit.SECONDS);	
	
        this.agents = this.backend.getAgents();
        this.groups = this.backend.getGroupsByKey();
        
        this.numberOfActiveAgents = this.agents.size();
	}
	
	public int getNumberOfActiveAgents(){
		return this.numberOfActiveAgents;
	}
	
	public List<Agent> getAgents() {
        return this.agents;
    }
	
	/**
	 * Reads the backend map directly, so unlike getGroups it is not emptied by the licence check
	 * in notifyBeans.
	 */
	public Map<String,Group> getGroupsByKey() {
        return this.backend.getGroupsByKey();
    }
	
	/**
	 * Returns a copy of the cached map's values, so callers can change the list without touching
	 * the map.
	 */
	public List<Group> getGroups() {
        return new ArrayList<Group>(groups.values());
    }

	public void receiveEvent(EventObject e) {
		this.groups = this.backend.getGroupsByKey();
		this.agents = this.backend.getAgents();
		
		// Counted before notifyBeans may clear the list, so it reports the backend total even when
		// over the licence.
		this.numberOfActiveAgents = this.agents.size();
		
		notifyBeans();
		// Runs after notifyBeans, so when the licence is exceeded the groups map is empty and no
		// backup agent is changed.
		handleBackupAgents();
	}
	
	private void handleBackupAgents() {
		DaoManager daoManager = BackendManager.getInstance().getDaoManager();
		QueueBackupSettingsDao queueBackupSettingsDao = 
			(QueueBackupSettingsDao) daoManager.getDao(QueueBackupSettingsEntry.class);
		AgentBackupSettingsDao agentBackupSettingsDao = 
			(AgentBackupSettingsDao) daoManager.getDao(AgentBackupSettingsEntry.class);
		for (Map.Entry<String, Group> groupEntry : groups.entrySet()) {
			String groupKey = groupEntry.getKey();
			Group group = groupEntry.getValue();
			// consider the waitingcallers limit
			int waitingCallers = group.getWaitingCalls();
			int waitingCallersLimit = queueBackupSettingsDao.getWaitingCallersLimitForQueue(groupKey);
			
			// Maps each backup agent account of this group to its stored previous login state.
			Map<String, String> backupAgentAccountIds = agentBackupSettingsDao.getAgentAccountIdsByGroupKey(groupKey);
			for (Map.Entry<String, String> agentEntry : backupAgentAccountIds.entrySet()) {
				for (Agent agent : agents) {
					if (agent.getAccount().equals(agentEntry.getKey())) {
						// activate backup agents while the limit is reached, restore them otherwise
						GroupAgentLoginState state = agent.getGroupLoginState(groupKey);
						// Activation needs a positive limit that is reached, e.g. limit 3 with 3
						// waiting. Restoring happens below the limit or with limit 0, e.g. 2
						// waiting. A negative limit matches neither branch, so nothing changes.
						if ((waitingCallersLimit > 0) && (waitingCallers >= waitingCallersLimit)) {
							if (state == GroupAgentLoginState.INACTIVE)
								changeAgentLoginState(groupKey, agent, GroupAgentLoginState.ACTIVE);
						} else if ((waitingCallers < waitingCallersLimit) 
								|| waitingCallersLimit == 0) {
							if (state == GroupAgentLoginState.ACTIVE) {
								// state before the change
								GroupAgentLoginState previousState = GroupAgentLoginState.fromString(agentEntry.getValue());
								// Only agents that were inactive before a backup activation are
								// set inactive again; one recorded as active stays active.
								if (previousState == GroupAgentLoginState.INACTIVE) {
									changeAgentLoginState(groupKey, agent, GroupAgentLoginState.INACTIVE);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The local agent gets the state returned by the RPC, which may differ from the requested one;
	 * the database keeps the agent's state from before the change, to restore it later.
	 */
	private void changeAgentLoginState(String key, Agent agent,
			GroupAgentLoginState state) {
		String moduleInstanceName = Config.getInstance().getModuleInstanceName();
		CallBoardModule mod = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);
		// A new RPC proxy is created for every change, for the module instance named in the
		// configuration.
		GroupAgentLoginState newState = mod.updateAgentInQueue(agent.getAccount(), key, state.name(), new UpdateAgentInQueueResponseHandler());
		// Read before changeGroupLoginState, so the stored value is the state before this change.
		// After an activation it is INACTIVE, which later allows restoring. After a restore it is
		// ACTIVE, which stops a second restore.
		GroupAgentLoginState previousState = agent.getGroupLoginState(key);
		agent.changeGroupLoginState(key, newState);
		// write previous state in database
		AgentBackupSettingsPsqlDao agentBackupSettingsDao = (AgentBackupSettingsPsqlDao)
				BackendManager.getInstance().getDaoManager().getDao(AgentBackupSettingsEntry.class);
		agentBackupSettingsDao.updatePreviousState(agent.getAccount(), key, previousState.name());
	}
	
	private void notifyBeans(){
		
		// Example: 11 agents with 10 licensed users replaces agents with an empty list and groups
		// with an immutable empty map until the next event.
		if ( agents == null) {
			return;
		}
		else if (agents.size() > config.getLicensedUsers())
		{
			
			this.agents = new ArrayList<Agent>();
			this.groups = Collections.emptyMap();
		}
	}
	
	public void shutDown() throws InterruptedException {
		if (scheduler != null) {
			backend.removeAllListener();
			// Cancelling with interrupt stops further periodic runs; shutdown then waits with no
			// practical bound for a running poll to finish.
			scheduledFuture.cancel(true);
			scheduler.shutdown();
			scheduler.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
			scheduler.shutdownNow();	    	
		}		 
	 }

	/**
	 * Uses the licence-filtered getAgents; an agent is added once for each matching entry in its
	 * groups list.
	 */
	public List<Agent> getAgentsForGroup(String key)
	{
		List<Agent> agents = new ArrayList<Agent>();

		for(Agent a:this.getAgents())
			for(String g : a.getGroups())
				if(g.equals(key)){
					agents.add(a);
				}
		
		return agents;
	}
	
}
