/*
 * Accumulates live counts for one queue group and derives three results from them: a state, a
 * busy-to-available percentage and the oldest waiting call's start. Counters only ever grow
 * through the add methods. Equality and hashing use the key alone, ignoring the name and the
 * counters.
 */
package com.obmelix.starface.gmw.liveview.gmw;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Group implements Serializable{

	private String name;
	private String key;
	/**
	 * Starts FREE; getState only overwrites it, so once changed it never reverts to FREE.
	 */
	private GroupState state = GroupState.FREE;
	private Integer agentCount = 0;
	private Integer availableAgentCount = 0;
	private Integer busyAgentCount = 0;
	private Integer answeredCalls = 0;
	private Integer waitingCalls = 0;
	private Date longestWaitingCallStart;
	private List<String> groupIds = new ArrayList<String>();
	
	public Group(String name, String key){
		super();
		this.name = name;
		this.key = key;
	}
	
	public String getName(){
		return name;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Later checks win: 0 available agents and 2 waiting calls pass WAITING, then FULL, and end at
	 * CRITICAL.
	 */
	public GroupState getState(){
		if(waitingCalls > 0){
			state = GroupState.WAITING;
		}
		
		if(availableAgentCount == 0){
			state = GroupState.FULL;
		}
		
		if(availableAgentCount == 0 && waitingCalls > 0){
			state = GroupState.CRITICAL;
		} 
		
		return state;
	}
	
	public void addAgent(Agent agent){
		String account = agent.getAccount();
		if(!groupIds.contains(account)){
			groupIds.add(account);
		}
		// Incremented even for an account that is already listed, so agentCount can exceed the
		// number of stored ids.
		++agentCount;
	}
	
	public void addAvailableAgent(){
		++availableAgentCount;
	}
	
	public void addBusyAgent(){
		++busyAgentCount;
	}
	
	public void addAnsweredCall(){
		++answeredCalls;
	}
	
	public void addWaitingCall(GmWCall call){
		++waitingCalls;
		
		Date startTime = call.getTime();		
		// Keeps the earliest start: starts of 5000 then 3000 millis leave 3000.
		if(null == longestWaitingCallStart || startTime.before(longestWaitingCallStart)){
			longestWaitingCallStart = startTime;
		}
	}
	
	public String getAvailablePercentage(){
		if(availableAgentCount == 0){ 
			return "100";
		} else {
			// Integer division: 3 busy and 4 available agents give "75".
			Integer percentage = new Integer((100 * busyAgentCount) / availableAgentCount);
			return percentage.toString();
		}
	}

	public Integer getWaitingCalls() {
		return waitingCalls;
	}
	
	public Date getLongestWaitingCallStart() {
		return longestWaitingCallStart;
	}
	
	public long getLongestWaitingCallTimeMillis(){
		return longestWaitingCallStart == null ? 0 : longestWaitingCallStart.getTime();
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Group)) return false;

		Group group = (Group) o;

		return Objects.equals(key, group.key);
	}

	@Override
	public int hashCode() {
		return Objects.hash(key);
	}
}
