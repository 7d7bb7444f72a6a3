/*
 * Fetches one queue's live snapshot and turns it into agents and calls. refresh replaces the
 * previous agents and calls and passes the server timestamp to BackendManager. It then stores the
 * group key and builds an Agent with its login state for each agent entry and a GmWCall for each
 * caller entry. Before the first refresh the getters return empty collections and an empty key.
 */
package com.obmelix.starface.gmw.liveview.gmw;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GmWLive extends GmW {
	private final Logger log = LoggerFactory.getLogger(getClass());
	private HashMap<Agent, Boolean> agents = new HashMap<>();
	private ArrayList<GmWCall> calls = new ArrayList<>();
	private String key = "";

	public GmWLive(String queuename) {
		super(queuename);
	}

	@SuppressWarnings("unchecked")
	public void refresh() throws XmlRpcException {
		agents = new HashMap<>();
		calls = new ArrayList<>();

		Map result = null;

		try {
			result = getLiveData();
		} catch (XmlRpcException e) {
			log.error("Unable to receive live data!");
			throw e;
		}

		long timeStamp = ((Double)result.get("timestamp")).longValue();
		BackendManager.getInstance().setServerTime(timeStamp);
		key = (String) result.get("groupId");
		HashMap agentData = (HashMap) result.get("agentsLiveData");
		Object[] callData = (Object[]) (Object[]) result.get("callersLiveData");

		for (Iterator i = agentData.values().iterator(); i.hasNext();) {
			HashMap a = (HashMap) i.next();
			Agent agent = new Agent(a);
			// The login state is stored on the fresh agent under this queue's key; GmWLiveData
			// reads it back from this object when merging.
			QueueAgent.GroupAgentLoginStateResponse loginStateResponse = QueueAgent.GroupAgentLoginStateResponse.valueOf((String) a.get("agentQueueLoginState"));
			agent.addGroupLoginState(key, loginStateResponse.parseFromResponse());
			// The value is true only when AgentGroupState is ACTIVE.
			agents.put(agent, a.get("AgentGroupState").equals("ACTIVE"));
		}

		for (Object o : callData) {
			calls.add(new GmWCall((HashMap) o));
		}
	}

	public HashMap<Agent, Boolean> getAgents() {
		return agents;
	}

	public ArrayList<GmWCall> getCalls() {
		return calls;
	}

	public String getName() {
		return super.name;
	}

	public String getKey() {
		return key;
	}
}
