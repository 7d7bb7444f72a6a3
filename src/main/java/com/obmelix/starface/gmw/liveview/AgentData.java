package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.model.AgentDeliberateState;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.frontend.beans.UserController;

import java.util.Date;

import javax.faces.context.FacesContext;

/**
 * The logged-in agent's own state: shows it and lets the agent set it. Setting a state also logs
 * the agent into or off the groups (see PersistenceAccessor.saveAgentDeliberateState).
 */
public class AgentData extends ViewableApp {

	public AgentData(AppInstance instance) {
		super(instance);
	}

	@Override
	protected void initializeApp() {
		// nothing to do
	}

	private User getCurrentUser() {
		FacesContext context = FacesContext.getCurrentInstance();
		UserController userController = (UserController) context.getApplication().evaluateExpressionGet(context, "#{userController}", UserController.class);
		return userController.getUser();
	}

	private AgentDeliberateStateEntry getCurrentEntry() {
		User user = getCurrentUser();
		return user == null ? null : getPersistenceAccessor().getCurrentDeliberateState(user);
	}

	/**
	 * Without any entry the agent counts as ONCALL, as Agent.getCurrentDeliberateState does.
	 */
	public AgentDeliberateState getState() {
		AgentDeliberateStateEntry entry = getCurrentEntry();
		return entry == null ? AgentDeliberateState.ONCALL : entry.getAgentDeliberateState();
	}

	/**
	 * When the current state was set, null without any entry.
	 */
	public Date getStateSince() {
		AgentDeliberateStateEntry entry = getCurrentEntry();
		return entry == null ? null : entry.getTimestamp();
	}

	public AgentDeliberateState[] getStates() {
		return AgentDeliberateState.values();
	}

	public void changeState(AgentDeliberateState state) {
		User user = getCurrentUser();
		if (user == null || state == null) {
			return;
		}
		getPersistenceAccessor().saveAgentDeliberateState(user, state);
	}
}
