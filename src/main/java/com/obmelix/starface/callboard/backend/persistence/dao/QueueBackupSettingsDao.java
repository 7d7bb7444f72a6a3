/*
 * Declares storage of one waiting-callers limit per call board name, with table creation and calls
 * to test for, read, set and remove that limit.
 */
package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.QueueBackupSettingsEntry;

public interface QueueBackupSettingsDao extends Dao<QueueBackupSettingsEntry> {

    void createTableIfNotExists();

    boolean waitingCallersLimitForQueueExists(String callBoardName);

    int getWaitingCallersLimitForQueue(String callBoardName);

    void setWaitingCallersLimitForQueue(String callBoardName, int waitingCallersLimit);

    void removeWaitingCallersLimitForQueue(String callBoardName);
}
