package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendAccessor;
import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.gmw.liveview.gmw.Group;

import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;

/**
 * Base for apps bound to one queue, chosen by name and stored as a setting.
 */
public abstract class ViewableAppWithSingleActiveQueue extends ViewableApp {
    private static final String SETTING_ACTIVE_QUEUE = "activeQueue";

    /** indicates whether the persisted queue
     * could not be resolved
     */
    private boolean error = false;


    /**
     * The error field initializer runs after super() returns, so a flag set during initializeApp
     * is reset to false.
     */
    public ViewableAppWithSingleActiveQueue(AppInstance instance) {
        super(instance);
    }

    @Override
    protected void initializeApp() {
        // Runs from the ViewableApp constructor, before subclass fields are initialized. Sla
        // relies on this to build its model.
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
     * gets the queue as object which is persisted for this viewable app.
     * If nothing is persisted, returns the first queue
     * @return null, if there are no queues OR the persisted queue is unknown,
     * otherwise returns persisted queue
     */
    private Queue getPersistedActiveQueue() {
        // Updates error as a side effect. No queues, or a persisted name that matches none, sets
        // it to true.
        List<Queue> queues = getQueues();
        if(queues.isEmpty()) {
            error = true;
            return null;
        }

        // With nothing persisted, the first queue is used, so no error is raised while queues
        // exist.
        String loadedActiveQueueName = getSetting(SETTING_ACTIVE_QUEUE, queues.get(0).getName());
        for (Queue queue : queues) {
            // Matching is by exact name. A renamed or deleted queue no longer resolves, and
            // callers then get null.
            if (queue.getName().equals(loadedActiveQueueName)) {
                error = false;
                return queue;
            }
        }
        // unknown selected queue
        error = true;
        return null;
    }

    /**
     * gets a list of all present queue names
     */
    public List<String> getQueueNames() {
        List<Queue> queues = getQueues();
        List<String> nameList = new ArrayList<>(queues.size());
        for(Queue queue : queues) {
            nameList.add(queue.getName());
        }

        return nameList;
    }

    /**
     * gets a list of all queues as objects
     */
    public List<Queue> getQueues(){
        FacesContext context = FacesContext.getCurrentInstance();
        BackendAccessor backendAccessor = (BackendAccessor) context.getApplication().evaluateExpressionGet(context, "#{BackendAccessor}", BackendAccessor.class);
        List<Queue> queues = backendAccessor.getQueues();
        return queues;
    }

    /**
     * gets the persisted queue name of this view
     * @return empty string if no queue could be resolved
     */
    public String getActiveQueue() {
        try {
            // Turns an unresolved queue (null) into "".
            return getPersistedActiveQueue().getName();
        } catch (NullPointerException npe) {
            return "";
        }
    }

    /**
     * returns the queue for this viewable app as Object
     */
    public Queue getActiveQueueAsObject(){
        return getPersistedActiveQueue();
    }

    public void  setActiveQueue(String activeQueue) {
       // The name is stored unchecked. An unknown name shows up as an error on the next lookup.
       saveSetting(SETTING_ACTIVE_QUEUE, activeQueue);
    }

    /**
     * Gets the persisted queue of this view as {@link Group}
     * @return an instance of the persisted <code>Group</code> or <code>null</code>
     * if none was found or the LiveData is not available.
     */
    public Group getActiveGroup(){
        LiveData data = LiveData.getInstance();
        // LiveData may be unavailable, and then no group can be matched.
        if(data == null) {
            return null;
        }

        for(Group group : data.getGroups()){
            // Matches the group by name against the active queue's name. The first match wins.
            if(group.getName().equals(getActiveQueue())){
                return group;
            }
        }
        return null;
    }

    public long getServerTime() {
        return BackendManager.getInstance().getServerTime();
    }

    public String getErrorMessage() {
        // The flag only changes when the active queue is resolved, so it reflects the most recent
        // lookup.
        return error ? LanguageBean.getTranslation("ERROR_WITH_SELECTED_QUEUE") : "";
    }

}
