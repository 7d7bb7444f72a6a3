/*
 * Keeps, for one user session, the dashboard apps the user has open, and handles supervisor
 * actions on queue agents. On creation it loads the user's persisted app instances that are
 * flagged rendered. It also builds a fixed list of waiting-caller limit options for each backend
 * queue. The add methods reuse or create persisted instances and put them in the in-memory map,
 * the typed getters filter that map by class, and closeApp removes entries. Supervisor-only
 * methods switch an agent's group login through an XML-RPC module call and record login and
 * backup-agent state through the persistence accessor.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendAccessor;
import com.obmelix.starface.callboard.backend.PersistenceAccessor;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.UpdateAgentInQueueResponseHandler;
import com.obmelix.starface.callboard.frontend.beans.LicenseChecker;
import com.obmelix.starface.callboard.frontend.beans.UserController;
import com.obmelix.starface.gmw.liveview.gmw.Agent;
import com.obmelix.starface.gmw.liveview.gmw.BackupQueue;
import com.obmelix.starface.gmw.liveview.gmw.Group;
import com.obmelix.starface.gmw.liveview.gmw.GroupAgentLoginState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@SessionScoped
public class AppController {

    /**
     * Injected by JSF through the setters below; both injected fields must be set before init
     * runs, since init reads from them.
     */
    @ManagedProperty("#{BackendAccessor}")
    private BackendAccessor backendAccessor;

    @ManagedProperty("#{userController}")
    private UserController userController;

    private final Logger log = LoggerFactory.getLogger(this.getClass());
    /**
     * Keyed by app id; holds only apps shown in this session, so the typed getters and refresh
     * methods see nothing else.
     */
    private final Map<UUID, ViewableApp> renderedApps;
    /**
     * Replaced in init with five options per queue.
     */
    private List<BackupQueue> backupQueues = new ArrayList<>();

    public AppController() {
        this.renderedApps = new HashMap<>();
    }

    @PostConstruct
    public void init() {
        // Checking license is done by call to loadRenderedApps()
        loadRenderedApps();
        // For each queue, one Group is built and paired with limits 0, 5, 10, 15 and 20, then
        // flattened; three queues give fifteen BackupQueue entries.
        backupQueues = backendAccessor.getQueues()
                .stream()
                .map(queue -> new Group(queue.getName(), queue.getKey()))
                .map(group -> Arrays.asList(
                        new BackupQueue(group, 0), new BackupQueue(group, 5), new BackupQueue(group, 10), new BackupQueue(group, 15), new BackupQueue(group, 20))
                )
                .flatMap(Collection::stream).collect(Collectors.toList());
    }

    public boolean checkAppPermission(String appTypeString) {
        try {
            // Case is ignored, so "sla" resolves to App.SLA; an unknown name or a null argument
            // throws, and the catch below turns that into false.
            App appType = App.valueOf(appTypeString.toUpperCase());
            return backendAccessor.getConfigurationProvider().getAppsAvailableForUser(userController.getUser()).contains(appType);
        } catch (Exception e) {
            return false;
        }
    }

    private void loadRenderedApps() {
        // Load all rendered apps from persistence
        LicenseChecker.getInstance().checkLicense();
        List<AppInstance> persistedAppInstances = backendAccessor.getPersistenceAccessor().selectAll(AppInstance.class);
        for (AppInstance appInstance : persistedAppInstances) {
            // Only apps of the current user
            if (!appInstance.getUser().equals(userController.getUser())) {
                continue;
            }

            try {
                // A factory failure only skips that instance; the remaining instances still load.
                ViewableApp newApp = new ViewableAppFactory().createViewableApp(appInstance);
                if (newApp.isRendered()) {
                    // app was enabled
                    renderedApps.put(newApp.getId(), newApp);
                }
            } catch (IllegalArgumentException e) {
                log.error("Loading rendered apps error", e);
            }
        }
    }
    
    /**
     * GMW
     * Helper function to show content only to supervisors
     */
    public boolean isSupervisor() {
        return userController.isSupervisorLoggedUser();
    }

    /**
     * GMW
     * Method for backend doing changing agent login/logout to/from group.
     * Agent login logout is performed via xmlrpc
     * and then state is persisted in database.
     */
    public void changeGroupLoginState(Agent agent, Group group) {
        // Non-supervisors return here without any RPC or database change.
        if (!userController.isSupervisorLoggedUser()) {
            return;
        }

        // switch state
        GroupAgentLoginState updateAgentInQueue = GroupAgentLoginState.switchState(agent.getGroupLoginState(group.getKey()));

        String moduleInstanceName = Config.getInstance().getModuleInstanceName();
        CallBoardModule module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);

        // Call module via XmlRpc (Dont ignore response)
        GroupAgentLoginState newState = module.updateAgentInQueue(agent.getAccount(), group.getKey(), updateAgentInQueue.name(), new UpdateAgentInQueueResponseHandler());
        agent.changeGroupLoginState(group.getKey(), newState);

        // Persisting comes after the RPC, so the database records the state the module confirmed.
        PersistenceAccessor persistenceAccessor = backendAccessor.getPersistenceAccessor();
        // update backup agent in persistence
        persistenceAccessor.updateBackupAgent(agent.getAccount(), group.getKey(), newState.name());
    }

    /**
     * GMW
     * Method for backend doing changing of backup agents
     */
    public void changeBackupAgentState(Agent agent, Group group) {
        if (
                !userController.isSupervisorLoggedUser() ||
                null == agent || null == group
            ) {
            return;
        }

        PersistenceAccessor persistenceAccessor = backendAccessor.getPersistenceAccessor();
        String account = agent.getAccount();
        String groupKey = group.getKey();

        // Acts as a toggle: a backup agent is unset, and any other agent is set as backup together
        // with its current login state as text.
        if (persistenceAccessor.isBackupAgent(account, groupKey)) {
            // if agent is backup, then unset as backup
            persistenceAccessor.unsetBackupAgent(account, groupKey);
        } else {
            // oterwise set as backup with current login state
            persistenceAccessor.setBackupAgent(
                    account,
                    groupKey,
                    agent.getGroupLoginState(group.getKey()).name()
            );
        }
    }

    /**
     * GMW
     * Method for backend get information if agent is backup or not.
     */
    public boolean isBackupAgent(Agent agent, Group group) {
        // The accessor is fetched before the checks so that a null accessor also leads to false.
        PersistenceAccessor persistenceAccessor = backendAccessor.getPersistenceAccessor();
        if (null == agent || null == group || !userController.isSupervisorLoggedUser() || null == persistenceAccessor) {
            return false;
        }

        String account = agent.getAccount();
        String groupKey = group.getKey();

        return persistenceAccessor.isBackupAgent(account, groupKey);
    }
    public boolean getIsBackupAgent() {
        return false;
    }

    public void setIsBackupAgent(boolean value) {}

    /**
     * GMW
     * Get the waiting caller limit options of the group, except the currently selected one
     */
    public List<BackupQueue> getBackupQueues(Group group) {
        // The current option is rebuilt from the stored limit for this group.
        BackupQueue selected = (BackupQueue)getSelectedBackupQueue(group).getValue();
        // Keeps options whose group key matches and drops any that BackupQueue.equals finds equal
        // to the current one.
        return backupQueues.stream()
                .filter(b -> b.getGroup().getKey().equals(group.getKey()))
                .filter(b -> !b.equals(selected))
                .collect(Collectors.toList());
    }

    /**
     * GMW
     * Saves the waiting caller limit for queue
     */
    public void setBackupQueue(BackupQueue backupQueue) {
        // A null option or a blank group key saves nothing.
        if (null == backupQueue) {
            return;
        }

        String key = backupQueue.getGroup().getKey();
        if (StringUtils.isBlank(key)) {
            return;
        }

        int waitingCallersSettings = backupQueue.getWaitingCallersSettings();

        backendAccessor.getPersistenceAccessor().setBackupQueueWaitingCallersLimit(key, waitingCallersSettings);
    }

    public BackupQueue getBackupQueue() {
        return new BackupQueue(new Group("",""), 0);
    }

    /**
     * GMW
     * Retrieves the waiting caller limit for queue as select item
     */
    public SelectItem getSelectedBackupQueue(Group group) {
        // Label and value carry the same stored limit, the label as text and the value wrapped in
        // a BackupQueue for this group.
        int waitingCallersLimit = backendAccessor.getPersistenceAccessor().getBackupQueueWaitingCallersLimit(group.getKey());

        SelectItem selectItem = new SelectItem();
        selectItem.setLabel(String.valueOf(waitingCallersLimit));
        selectItem.setValue(new BackupQueue(group, waitingCallersLimit));

        return selectItem;
    }

    /**
     * GMW
     * Retrieves the waiting caller limit for queue
     */
    public BackupQueue getBackupQueue(Group group) {
        // A null group yields an option with empty key and name and limit 0, with no persistence
        // lookup.
        if (null == group) {
            return new BackupQueue(new Group("",""), 0);
        }
        int waitingCallersLimit = backendAccessor.getPersistenceAccessor().getBackupQueueWaitingCallersLimit(group.getKey());
        return new BackupQueue(group, waitingCallersLimit);
    }


    public void closeApp(UUID id) {
        // The rendered flag is cleared on the app object before its map entry is dropped; the log
        // line reads the id from that object.
        ViewableApp thisApp = renderedApps.get(id);
        thisApp.setRendered(false);
        renderedApps.remove(id);
        log.info(userController.getUser() + " closed app with id " + thisApp.getId());
    }


    public void addAgentApp() {
        // Allows at most one agent data app: nothing is added while one is rendered.
        if (getAgentApps().size() > 0) return;
        addViewableApp(App.AGENTDATA);
    }

    public void addHistoryDataApp() {
        addViewableApp(App.HISTORYDATATABLE);
    }
    
    public void addHistoryChartApp() {
        addViewableApp(App.HISTORYDATACHART);
    }
    
    public void addLiveMatrixApp() {
        addViewableApp(App.LIVEMATRIX);
    }
    
    public void addWaitingCallersApp() {
        addViewableApp(App.WAITINGCALLERS);
    }
    
    public void addSlaApp() {
        addViewableApp(App.SLA);
    }

    public void addSurveyCodesApp() {
        addViewableApp(App.SURVEYCODESDATA);
    }

    public void addAgentStatisticApp() {
        addViewableApp(App.AGENTSTATISTIC);
    }
    
    /**
     * Reuses the first persisted instance of this type that the current user owns and that is not
     * yet rendered; only when none is left does it create a new persisted instance. Example: with
     * two stored SLA instances, one already open, the first call opens the second, and the next
     * call creates a third.
     */
    private void addViewableApp(App appType) {
        LicenseChecker.getInstance().checkLicense();
        
        PersistenceAccessor persistenceAccessor = backendAccessor.getPersistenceAccessor();
        
        List<AppInstance> instances = persistenceAccessor.getAppInstances(appType);
        for (AppInstance instance : instances) {
            // Only apps of the current user
            if (!instance.getUser().equals(userController.getUser())) {
                continue;
            }
            
            if (!renderedApps.containsKey(instance.getId())) {
                // app with this id is not rendered yet, render it
                ViewableApp newApp = new ViewableAppFactory().createViewableApp(instance);
                newApp.setRendered(true);
                renderedApps.put(newApp.getId(), newApp);
                log.info(userController.getUser() + " added new app of type " + appType + " from persistence with id " + newApp.getId());
                // Returns at once so that one call opens at most one app.
                return;
            }
        }
        
        // persistence call: create new AppInstance
        AppInstance newInstance = persistenceAccessor.createAppInstance(appType, userController.getUser());
        // create new app
        ViewableApp newApp = new ViewableAppFactory().createViewableApp(newInstance);
        // The freshly created instance is marked rendered and shown the same way as a reused one.
        newApp.setRendered(true);
        renderedApps.put(newApp.getId(), newApp);
        log.info(userController.getUser() + " created new app of type " + appType);
    }


    public void setBackendAccessor(BackendAccessor backendAccessor) {
        this.backendAccessor = backendAccessor;
    }

    public void setUserController(UserController userController) {
        this.userController = userController;
    }
    
    public List<HistoryDataTable> getHistorydataApps() {
        return getRenderedAppsOfType(HistoryDataTable.class);
    }

    public List<HistoryChart> getHistorychartApps() {
        return getRenderedAppsOfType(HistoryChart.class);
    }

    public List<AgentData> getAgentApps() {
        return getRenderedAppsOfType(AgentData.class);
    }

    public List<LiveDataTable> getLivematrixApps() {
        return getRenderedAppsOfType(LiveDataTable.class);
    }

    public List<WaitingCallers> getWaitingcallersApps() {
        return getRenderedAppsOfType(WaitingCallers.class);
    }

    public List<Sla> getSlaApps() {
        return getRenderedAppsOfType(Sla.class);
    }

    public List<SurveyCodesData> getSurveyCodesApps() { return getRenderedAppsOfType(SurveyCodesData.class); }

    public List<AgentStatisticViewableApp> getAgentStatisticApps() { return getRenderedAppsOfType(AgentStatisticViewableApp.class); }

    /**
     * Matches by isInstance, so subclasses of the requested type are included.
     */
    private <T extends ViewableApp> List<T> getRenderedAppsOfType(Class<T> type) {
        // A logged-out user gets an empty list, which also stops the refresh methods from touching
        // any app.
        if (!userController.isLoggedIn()) {
            // user is logged out
            return Collections.emptyList();
        }

        List<T> appList = new ArrayList<>();
        for (ViewableApp app : renderedApps.values()) {
            // Because isInstance has been checked, the unchecked cast below cannot fail.
            if (type.isInstance(app)) {
                // Types check succeeded, casting
                appList.add((T) app);
            }
        }
        return appList;
    }
    
    public void refreshAllHistoryApps() {
        LicenseChecker.getInstance().checkLicense();
        
        // Only apps with single active queue need to be refreshed
        List<ViewableAppWithSingleActiveQueue> historyApps = new ArrayList<>();
        // Charts, data tables and SLA apps are collected into one list typed by their
        // single-active-queue base so that all of them refresh the same way.
        historyApps.addAll(getHistorychartApps());
        historyApps.addAll(getHistorydataApps());
        historyApps.addAll(getSlaApps());
        
        for (ViewableAppWithSingleActiveQueue app : historyApps) {
            app.refresh();
        }
    }

    public void refreshAllHistoryAppsWithSingleActiveAgent() {
        LicenseChecker.getInstance().checkLicense();

        // Only apps with single active agent need to be refreshed
        List<ViewableAppWithSingleActiveAgent> historyApps = new ArrayList<>();
        // Only agent statistic apps are refreshed here.
        historyApps.addAll(getAgentStatisticApps());

        for (ViewableAppWithSingleActiveAgent app : historyApps) {
            app.refresh();
        }
    }

    
}
