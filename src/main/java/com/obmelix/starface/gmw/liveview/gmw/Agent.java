/*
 * Models one queue agent: account, name, an overall state from the user and phone state, and
 * per-group availability and login state keyed by group key. GmWLiveData builds agents from
 * live-data maps through the package constructor and merges them across queues by account with
 * addToGroup and addGroupLoginState. It then marks matched agents busy with setBusyInGroup.
 * Per-group answers combine the stored group entry with the overall state. The deliberate-state
 * methods look up the most recent persisted entry for the user with this account on every call.
 */
package com.obmelix.starface.gmw.liveview.gmw;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateState;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentDeliberateStateEntryDao;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class Agent {
	private String account;
	private String firstname;
	private String lastname;
	private AgentState state = AgentState.AVAILABLE;
	private HashMap<String, GroupAgentState> groupInfo = new HashMap<>();
	private HashMap<String, GroupAgentLoginState> groupLoginState = new HashMap<>();
	private GmWCall call;
	private List<Queue> registeredQueues;

	public Agent(String account, String firstname, String lastname) {
		this.account = account;
		this.firstname = firstname;
		this.lastname = lastname;
		registeredQueues = new ArrayList<>();
	}

	/**
	 * AgentName must hold last name first, separated by ", ", e.g. "Doe, Jane" gives lastname
	 * "Doe" and firstname "Jane"; a name without that separator throws on index 1, and a missing
	 * AgentUserState or AgentPhoneState throws on equals.
	 */
	Agent(HashMap<String, String> input) {
		account = input.get("AgentId");

		String name = input.get("AgentName");

		firstname = name.split(", ", 2)[1];
		lastname = name.split(", ", 2)[0];

		registeredQueues = new ArrayList<>();

		if (input.get("AgentUserState").equals("DO_NOT_DISTURB")) {
			state = AgentState.DND;
		}

		// Phone state is checked after DND, so ACTIVE, UNAVAILABLE, RINGING or QUEUE_PAUSE
		// overrides DND, while any other phone state keeps DND or the default AVAILABLE.
		String phoneState = input.get("AgentPhoneState");
		if (phoneState.equals("ACTIVE")) {
			state = AgentState.BUSY;
		} else if (phoneState.equals("UNAVAILABLE")) {
			state = AgentState.NOT_AVAILABLE;
		} else if (phoneState.equals("RINGING")) {
			state = AgentState.FLASHY;
		} else if (phoneState.equals("QUEUE_PAUSE")) {
			state = AgentState.QUEUE_PAUSE;
		}
	}

	public void addToQueue(Queue queue) {
		registeredQueues.add(queue);
	}

	public List<Queue> getQueues() {
		return registeredQueues;
	}

	/**
	 * A repeated call for the same group overwrites the earlier entry, including a BUSY entry set
	 * by setBusyInGroup.
	 */
	public void addToGroup(String group, Boolean isActiveInGroup) {
		GroupAgentState s = isActiveInGroup ? GroupAgentState.AVAILABLE : GroupAgentState.NOT_AVAILABLE;

		groupInfo.put(group, s);
	}

	public List<String> getGroups() {
		return new ArrayList<>(groupInfo.keySet());
	}

	/**
	 * Unknown groups give NULL. A stored AVAILABLE is downgraded to NOT_AVAILABLE when the overall
	 * state is DND, NOT_AVAILABLE, BUSY or QUEUE_PAUSE, e.g. available in the group with phone
	 * state ACTIVE gives NOT_AVAILABLE; stored BUSY or NOT_AVAILABLE entries are returned as they
	 * are.
	 */
	public GroupAgentState getGroupState(String group) {
		GroupAgentState s = groupInfo.get(group);

		if (s == null) {
			return GroupAgentState.NULL;
		}

		if (s == GroupAgentState.AVAILABLE) {
			switch (state) {
			case DND:
			case NOT_AVAILABLE:
			case BUSY:
			case QUEUE_PAUSE:
				return GroupAgentState.NOT_AVAILABLE;
			default:
				break;
			}
		}
		return s;
	}

	public GroupAgentLoginState getGroupLoginState(String group) {
		return groupLoginState.get(group) == null ? GroupAgentLoginState.DISABLED : groupLoginState.get(group);
	}

	public void addGroupLoginState(String groupId, GroupAgentLoginState state) {
		groupLoginState.put(groupId, state);
	}

	/**
	 * replace only changes groups that already have a login state, unlike addGroupLoginState,
	 * which also adds new ones.
	 */
	public void changeGroupLoginState(String groupId, GroupAgentLoginState state) {
		groupLoginState.replace(groupId, state);
	}

	/**
	 * A missing group or a group entry of NOT_AVAILABLE decides first; otherwise the overall state
	 * decides, and DND falls into the default branch and maps to NOT_AVAILABLE.
	 */
	public MiniMatrixAgentState getMiniMatrixAgentState(String group) {
		GroupAgentState s = groupInfo.get(group);

		MiniMatrixAgentState miniMatrixState = null;

		if (s == null || s.equals(GroupAgentState.NOT_AVAILABLE)) {
			return MiniMatrixAgentState.NOT_AVAILABLE;
		}

		switch (state) {
		case BUSY:
			miniMatrixState = MiniMatrixAgentState.BUSY;
			break;
		case NOT_AVAILABLE:
			miniMatrixState = MiniMatrixAgentState.NOT_AVAILABLE;
			break;
		case AVAILABLE:
			miniMatrixState = MiniMatrixAgentState.AVAILABLE;
			break;
		case FLASHY:
			miniMatrixState = MiniMatrixAgentState.FLASHY;
			break;
		case QUEUE_PAUSE:
			miniMatrixState = MiniMatrixAgentState.QUEUE_PAUSE;
			break;
		default:
			miniMatrixState = MiniMatrixAgentState.NOT_AVAILABLE;
			break;
		}

		return miniMatrixState;
	}

	/**
	 * Only one call is kept per agent, so a later call in another group replaces the earlier one.
	 */
	public void setBusyInGroup(String group, GmWCall gmwCall) {
		groupInfo.put(group, GroupAgentState.BUSY);
		call = gmwCall;
	}

	public String getAccount() {
		return account;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getName() {
		return firstname + " " + lastname;
	}

	public AgentState getState() {
		return state;
	}

	public GmWCall getCall() {
		return call;
	}

	public Boolean hasCall() {
		return call != null;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, with group entries as "key: value" strings;
		// registeredQueues and groupLoginState are left out of both.
		HashCodeBuilder h = new HashCodeBuilder();
		h.append(account).append(firstname).append(lastname).append(state).append(call);
		for (Map.Entry<String, GroupAgentState> e : groupInfo.entrySet()) {
			h.append(e.getKey() + ": " + e.getValue());
		}

		return h.toHashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (o.getClass() != getClass()) {
			return false;
		}

		// Equality covers the same fields as hashCode.
		Agent other = (Agent) o;
		return Objects.equals(account, other.account) && Objects.equals(firstname, other.firstname)
				&& Objects.equals(lastname, other.lastname) && state == other.state
				&& Objects.equals(call, other.call) && Objects.equals(groupInfo, other.groupInfo);
	}

	/**
	 * Reports ONCALL when the user is unknown or has no stored entry.
	 */
	public AgentDeliberateState getCurrentDeliberateState() {
		AgentDeliberateStateEntry stateEntry = getCurrentDeliberateStateEntry();
		if (stateEntry == null) {
			return AgentDeliberateState.ONCALL;
		}
		return stateEntry.getAgentDeliberateState();
	}

	/**
	 * Returns the start timestamp of the latest entry in epoch milliseconds, or null when there is
	 * none.
	 */
	public Long getStateduration() {
		AgentDeliberateStateEntry stateEntry = getCurrentDeliberateStateEntry();
		if (stateEntry == null) {
			return null;
		}
		return stateEntry.getTimestamp().getTime();
	}

	public boolean hasActiveDeliberateStateEntry() {
		return getCurrentDeliberateStateEntry() != null;
	}

	/**
	 * Resolves the user by account login and then asks the entry DAO for that user's most recent
	 * entry, returning null when no user has this login; every call queries both DAOs again.
	 */
	private AgentDeliberateStateEntry getCurrentDeliberateStateEntry() {
		UserDao userDao = (UserDao) BackendManager.getInstance().getDaoManager().getDao(User.class);
		User thisUser = userDao.getByLogin(account);
		if (thisUser == null) {
			return null;
		}
		AgentDeliberateStateEntryDao dao = (AgentDeliberateStateEntryDao) BackendManager.getInstance().getDaoManager()
				.getDao(AgentDeliberateStateEntry.class);
		return dao.getMostRecentOfUser(thisUser);
	}
}
