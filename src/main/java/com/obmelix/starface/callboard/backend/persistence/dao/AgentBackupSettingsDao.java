/*
 * Declares storage of which agent accounts act as backup agents for a call board group key, with a
 * stored previous state string, plus table creation and an update of that state.
 */
package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.AgentBackupSettingsEntry;

import java.util.Map;

public interface AgentBackupSettingsDao extends Dao<AgentBackupSettingsEntry> {

    void createTableIfNotExists();

    boolean isBackupAgent(String agentAccountId, String callBoardName);

    void setBackupAgent(String agentAccountId, String callBoardName, String previousState);

    void unsetBackupAgent(String agentAccountId, String callBoardName);

    Map<String, String> getAgentAccountIdsByGroupKey(String groupKey);

    void updatePreviousState(String agentAccountId, String callBoardName, String previousState);
}
