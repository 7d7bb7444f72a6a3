package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.gmw.liveview.gmw.Agent;
import com.obmelix.starface.gmw.liveview.gmw.Group;
import com.obmelix.starface.gmw.liveview.helper.ByFirstnameComparator;
import com.obmelix.starface.gmw.liveview.helper.ByLastnameComparator;
import com.obmelix.starface.gmw.liveview.helper.ByNameComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.primefaces.model.DualListModel;

/**
 * Dashboard app showing live data for agents and a user-chosen list of groups. Its settings are
 * stored per app instance and user device through ViewableApp.
 */
public class LiveDataTable extends ViewableApp {
    private static final String SETTING_SELECTED_QUEUES = "selectedQueues";
    private static final String SETTING_AGENT_REPRESENTATION = "AgentRepresentation";
    private static final String DEFAULT_AGENT_REPRESENTATION = "BYFIRSTNAME";
    private static final String SORT_GROUPS_BY_NAME_SETTINGS ="sortGroupsByName";
    private static final boolean SORT_GROUPS_BY_NAME_DEFAULT_VALUE=true;

    public LiveDataTable(AppInstance instance) {
        super(instance);
    }
    @Override
    protected void initializeApp() {
        // nothing to do
    }

    /**
     * Keys are kept as one ';'-separated string, so a key must not contain ';'. An unset setting
     * gives an empty list. Empty tokens are dropped, e.g. "a;;b" reads as [a, b]. The list is
     * fixed-size.
     */
    public List<String> getSelectedGroupKeys() {
        return Arrays.asList(StringUtils.split(getSetting(SETTING_SELECTED_QUEUES, ""), ';'));
    }

    /**
     * This is the inverse of getSelectedGroupKeys, e.g. [a, b] is stored as "a;b". An empty list
     * is stored as "", which reads back as an empty list.
     */
    public void setSelectedGroupKeys(List<String> selectedQueues) {
        saveSetting(SETTING_SELECTED_QUEUES, StringUtils.join(selectedQueues, ';'));
    }

    /**
     * returns a sorted (according to agentrepresentation) list of agents to display
     */
    public List<Agent> getAgents(){
        List<Agent> agents = new ArrayList<>(getLiveData().getAgents());
        // Sorts a copy of the list returned by LiveData. The comparator follows the persisted
        // AgentRepresentation.
        agents.sort(getAgentRepresentation().comparator);
        return agents;
    }

    /**
     * This method returns a list of the persisted set of groups
     * as currently selected by the user.
     *
     * If option {@link #isSortGroupsByName()} is set to <code>true</code>
     * this method returns the groups sorted by name.
     */
    public List<Group> getGroups() {
        // The result keeps the persisted key order. A stored key with no current group is
        // skipped.
        List<String> selectedKeys = getSelectedGroupKeys();
        Map<String, Group> groupsByKey = getLiveData().getGroupsByKey();
        List<Group> selectedGroups = new ArrayList<>(selectedKeys.size());
        for(String groupKey : selectedKeys) {
            Group group = groupsByKey.get(groupKey);
            if(group != null) {
                selectedGroups.add(group);
            }
        }
        // When enabled, name order replaces the order the user chose on the settings page.
        if(isSortGroupsByName()){
            selectedGroups.sort(Comparator.comparing(Group::getName));
        }
        return selectedGroups;
    }

    /**
     * This method returns ALL available groups, sorted by name.
     */
    public List<Group> getAllGroups() {
        // Ignores both the selection and the sort-by-name setting.
        return getLiveData().getGroupsByKey().entrySet()
                .stream().map(I -> I.getValue())
                .sorted((a, b) -> a.getName().compareTo(b.getName()))
                .collect(Collectors.toList());
    }

    public String getEmptyMessage() {
        return LanguageBean.getTranslation("TODAY_NO_DATA_COULD_BE_COLLECTED");
    }

    private LiveData getLiveData() {
        return LiveData.getInstance();
    }

    public long getServerTime() {
        return BackendManager.getInstance().getServerTime();
    }

    /**
     * Examples: BYFIRSTNAME gives "Anna Berg", BYLASTNAME gives "Berg, Anna". The default branch
     * is reached only if a constant is added to AgentRepresentation without a case here.
     */
    public String getAgentName(Agent agent){
        switch (getAgentRepresentation()) {
            case BYFIRSTNAME:
                return agent.getFirstname()+" "+agent.getLastname();
            case BYLASTNAME:
                return agent.getLastname()+", "+agent.getFirstname();
            default:
                throw new RuntimeException("No Agent representation known");
        }
    }

    /**
     * returns the persisted AgentRepresentation for this viewable app, see {@link AgentRepresentation}
     * if there is no persisted value a default value is used according to DEFAULT_AGENT_REPRESENTATION
     */
    public AgentRepresentation getAgentRepresentation() {
        // valueOf throws IllegalArgumentException if the stored text is not a constant name. The
        // setter stores toString(), which round-trips.
        return AgentRepresentation.valueOf(getSetting(SETTING_AGENT_REPRESENTATION, DEFAULT_AGENT_REPRESENTATION));
    }

    /**
     * persists the given agentRepresentation
     */
    public void setAgentRepresentation(AgentRepresentation agentRepresentation) {
        saveSetting(SETTING_AGENT_REPRESENTATION, agentRepresentation.toString());
    }

    /**
     * reads the persisted setting whether to sort groups by name. If nothing is persisted,
     * SORT_GROUPS_BY_NAME_DEFAULT_VALUE is used.
     */
    public boolean isSortGroupsByName() {
        // Only "true", ignoring case, reads as true. Any other stored text means false, and an
        // unset value means the default, true.
        return Boolean.valueOf(getSetting(SORT_GROUPS_BY_NAME_SETTINGS,String.valueOf(SORT_GROUPS_BY_NAME_DEFAULT_VALUE)));
    }

    /**
     * sets a new value for the sort groups setting in the viewableApp
     * @param sortGroupsByName whether groups should be sorted by name
     */
    public void setSortGroupsByName(boolean sortGroupsByName) {
        saveSetting(SORT_GROUPS_BY_NAME_SETTINGS, String.valueOf(sortGroupsByName));
    }

    /**
     * Enum to determine which value is used to represent an agent: first / last name
     */
    public enum AgentRepresentation {
        /**
         * The label doubles as the translation key looked up in getLabel.
         */
        BYFIRSTNAME("FIRST_NAME",new ByFirstnameComparator()),
        BYLASTNAME("SURNAME", new ByLastnameComparator());

        private final Comparator<Agent> comparator;
        private final String label;

        private AgentRepresentation(String label, Comparator<Agent> comparator) {
            this.label = label;
            this.comparator = comparator;
        }
        public String getLabel(){
            // Any label other than "FIRST_NAME" gets the SURNAME translation.
            return label.equals("FIRST_NAME") ? LanguageBean.getTranslation("FIRST_NAME") : LanguageBean.getTranslation("SURNAME");
        }
    }

    public AgentRepresentation[] getPossibleAgentRepresentations(){
        return AgentRepresentation.values();
    }

    /**
     * Function used to set the currently active groups on settings page and reordering them.
     *
     * This method grabs all persisted groups and adds them to the
     * <code>target</code> list in the <code>DuallistModel</code> according
     * to the initial Sorting order.
     *
     * The <code>source</code> then gets filled with all <code>Groups</code> which
     * are NOT persisted, sorted by name.
     *
     * @return Both lists of groups as DualListModel
     */
    public DualListModel<Group> getPickableGroups(){
        List<Group> availableGroups = new ArrayList<>();
        // Keyed by each group's position in the persisted key list. Selected keys with no current
        // group are simply left out.
        Map<Integer, Group> selectedGroupsByIndex = new HashMap<>();
        List<String> selectedGroupKeys = getSelectedGroupKeys();
        for(Group group : getLiveData().getGroups()){
            if(selectedGroupKeys.contains(group.getKey())){
                int sortIndex  = selectedGroupKeys.indexOf(group.getKey());
                selectedGroupsByIndex.put(sortIndex, group);
            } else {
                availableGroups.add(group);
            }
        }
        // Unselected groups are always offered in name order, whatever was stored.
        availableGroups.sort(new ByNameComparator());

        return new DualListModel<>(availableGroups, new ArrayList<>(selectedGroupsByIndex.values()));
    }

    /**
     * Function used to persist the currently active groups for this viewable app,
     * taking their order into account.
     *
     * @param groups DuallistModel with source & target
     */
    public void setPickableGroups(DualListModel<Group> groups) {
        // Each target entry is stored through toString(). That text is what getSelectedGroupKeys
        // returns later and what getGroups looks up by key.
        List<Group> selectedGroups = groups.getTarget();
        List<String> selectedGroupKeys = new ArrayList<>(selectedGroups.size());

        for(Object groupKey : selectedGroups){
            selectedGroupKeys.add(groupKey.toString());
        }
        setSelectedGroupKeys(selectedGroupKeys);
    }
}
