/*
 * Declares the persistence operations the backend uses: generic lookups by entity class, devices
 * and per-device app settings, agent deliberate states, queue and agent history with or without
 * integrity checks, and backup agent and queue settings. DefaultPersistor implements it by
 * delegating to DAOs.
 */
package com.obmelix.starface.callboard.backend;

import com.obmelix.starface.callboard.backend.exceptions.HistoryDataIntegrityException;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistory;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistoryRequest;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistoryRequest;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateState;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.Persistable;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.model.UserDevice;

import java.util.List;
import java.util.UUID;

public interface PersistenceAccessor {

    <T extends Persistable> List<T> selectAll(Class<T> type);

    <T extends Persistable> T findOne(Class<T> type, UUID id);

    /**
     * Returns the stored device with this name, creating and storing one first if none exists.
     */
    UserDevice getOrCreateUserDevice(String deviceName);

    AppInstance createAppInstance(App appType, User currentUser);

    /**
     * DefaultPersistor returns null when no setting matches the instance, device and key.
     */
    String getAppSetting(AppInstance appInstance, UserDevice userDevice, String key);

    /**
     * Replaces the value of an existing setting for the same instance, device and key, or creates
     * it.
     */
    void saveAppSetting(AppInstance appInstance, UserDevice userDevice, String key, String value);

    @Deprecated
    List<AppInstance> getAppInstances();

    List<AppInstance> getAppInstances(App app);

    /**
     * Besides storing the state, DefaultPersistor logs the agent into or out of groups and, when
     * enabled, resets group redirections.
     */
    void saveAgentDeliberateState(User currentUser, AgentDeliberateState state);

    AgentDeliberateStateEntry getCurrentDeliberateState(User currentUser);

    /**
     * Throws when the stored entry count does not match the requested date and time span.
     */
    QueueHistory getQueueHistory(QueueHistoryRequest queueHistoryRequest) throws HistoryDataIntegrityException;

    QueueHistory getQueueHistoryWithoutIntegrityCheck(QueueHistoryRequest queueHistoryRequest);

    AgentHistory getAgentHistoryWithoutIntegrityCheck(AgentHistoryRequest agentHistoryRequest);

    QueueHistoryEntry getLastQueueHistoryEntry(Queue queue);

    /**
     * Conditions the latest completed interval into a single entry without storing it.
     */
    ConditionedQueueHistoryEntry getLastConditionedQueueHistoryEntry(Queue queue, QueueHistory.SLAOption slaOption,
                    QueueHistory.Interval interval);

    boolean isBackupAgent(String agentAccount, String groupKey);

    void setBackupAgent(String agentAccount, String groupKey, String previousState);

    void updateBackupAgent(String agentAccount, String groupKey, String previousState);

    void unsetBackupAgent(String agentAccount, String groupKey);

    void setBackupQueueWaitingCallersLimit(String key, int waitingCallersLimit);

    int getBackupQueueWaitingCallersLimit(String key);
}
