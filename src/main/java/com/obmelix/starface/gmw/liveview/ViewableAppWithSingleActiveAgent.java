package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendAccessor;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;

/**
 * Base for apps bound to one agent, chosen by name and stored as a setting.
 */
public abstract class ViewableAppWithSingleActiveAgent extends ViewableApp {
    private static final String SETTING_ACTIVE_AGENT = "activeAgent";
    /**
     * Unlike the queue variant, this message is not passed through LanguageBean.
     */
    private static final String MESSAGE_AGENT_UNREADABLE = "Fehler mit ausgew\u00e4hltem Agenten";

    /** indicates whether the persisted agent
     * could not be resolved
     */
    private boolean error = false;

    /**
     * The error field initializer runs after super() returns, so a flag set during initializeApp
     * is reset to false.
     */
    public ViewableAppWithSingleActiveAgent(AppInstance instance) {
        super(instance);
    }

    @Override
    protected void initializeApp() {
        // Runs from the ViewableApp constructor, before this subclass's own fields are
        // initialized.
        refreshInternalData();
    }

    /**
     * refreshes all internal data
     */
    public void refresh(){
        refreshInternalData();
    }

    /**
     * Method needs to be overridden to refresh the internal data behavior for this app.
     * I.e. reload all data from the backend
     */
    protected abstract void refreshInternalData();

    /**
     * gets the agent as object which is persisted for this viewable app.
     * If nothing is persisted, returns the first agent
     * @return null, if there are no agents OR the persisted agent is unknown,
     * otherwise returns persisted agent
     */
    private Agent getPersistedActiveAgent() {
        // Updates error as a side effect. No agents, or a persisted name that matches none, sets
        // it to true.
        List<Agent> agents = getAgents();
        if(agents.isEmpty()) {
            error = true;
            return null;
        }

        // With nothing persisted, the first agent is used, so no error is raised while agents
        // exist.
        String loadedActiveAgentName = getSetting(SETTING_ACTIVE_AGENT, agents.get(0).getName());
        for (Agent agent : agents) {
            // Matching is by exact name. A renamed or removed agent no longer resolves.
            if (agent.getName().equals(loadedActiveAgentName)) {
                error = false;
                return agent;
            }
        }
        // unknown selected agent
        error = true;
        return null;
    }

    /**
     * gets a list of all present agent names
     */
    public List<String> getAgentNames() {
        List<Agent> agents = getAgents();
        List<String> nameList = new ArrayList<>(agents.size());
        for(Agent agent : agents) {
            nameList.add(agent.getName());
        }

        return nameList;
    }

    /**
     * gets a list of all agents as objects
     */
    public List<Agent> getAgents(){
        FacesContext context = FacesContext.getCurrentInstance();
        BackendAccessor backendAccessor = (BackendAccessor) context.getApplication().evaluateExpressionGet(context, "#{BackendAccessor}", BackendAccessor.class);
        List<Agent> agents = backendAccessor.getAgents();
        return agents;
    }

    /**
     * gets the persisted agent name of this view
     * @return empty string if no agent could be resolved
     */
    public String getActiveAgent() {
        try {
            return getPersistedActiveAgent().getName();
        } catch (NullPointerException npe) {
            return "";
        }
    }

    /**
     * returns the agent for this viewable app as Object
     */
    public Agent getActiveAgentAsObject(){
        return getPersistedActiveAgent();
    }

    public void  setActiveAgent(String activeAgent) {
        // The name is stored unchecked. An unknown name shows up as an error on the next lookup.
        saveSetting(SETTING_ACTIVE_AGENT, activeAgent);
    }

    public String getErrorMessage() {
        // The flag only changes when the active agent is resolved, so it reflects the most recent
        // lookup.
        return error ? MESSAGE_AGENT_UNREADABLE : "";
    }
}
