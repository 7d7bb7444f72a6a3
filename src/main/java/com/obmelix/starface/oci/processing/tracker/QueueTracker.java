/*
 * Tracks queue call state: tracker data per call id, built lazily from the queue account, the
 * current ringing call per queue, and a first-in-first-out list of users waiting to be connected
 * per queue. Users are added by setWaitingForConnect and taken in arrival order by
 * getWaitingForConnect.
 */
package com.obmelix.starface.oci.processing.tracker;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.exceptions.QueueTrackerException;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class QueueTracker extends StarfaceEventTracker<UUID, QueueTrackerData> {

    /**
     * Holds at most one ringing call per queue account; setting another replaces the previous one.
     */
    private final Map<Long, QueueCall> ringingQueueCall = new ConcurrentHashMap<>();
    private final Map<Long, Queue<Long>> usersWaitingForConnect = new ConcurrentHashMap<>();

    public QueueTracker(AccountDataCache accountData) {
        super(accountData);
    }

    /**
     * Keyed by call id; accountId is used to resolve the queue only when the call is first seen
     * and is ignored afterwards.
     */
    public synchronized QueueTrackerData getData(UUID callId, long accountId) throws AccountDataException {
        if (!trackerData.containsKey(callId)) {
            com.obmelix.starface.oci.models.Queue queue = accountData.getQueueById(accountId);
            QueueTrackerData data = new QueueTrackerData(queue);
            trackerData.put(callId, data);
        }
        return trackerData.get(callId);
    }

    public QueueCall getRingingQueueCall(long accountId) throws AccountDataException {
        QueueCall call = ringingQueueCall.get(accountId);
        if (call == null) {
            throw new AccountDataException("No ringing call for queue " + accountId + " found.");
        }
        return call;
    }


    public void setRingingQueueCall(long accountId, QueueCall call) {
        ringingQueueCall.put(accountId, call);
    }

    public void removeRingingQueueCallId(long accountId) {
        ringingQueueCall.remove(accountId);
    }

    public synchronized long getWaitingForConnect(long queueId) throws QueueTrackerException {
        if (!usersWaitingForConnect.containsKey(queueId)) {
            throw new QueueTrackerException("No waiting user found for queue connect.");
        }
        Queue<Long> connectQueue = usersWaitingForConnect.get(queueId);
        long userId = connectQueue.poll();
        // Empty lists are dropped so that containsKey means a user is pending; e.g. set(5,10),
        // set(5,11), then two gets return 10 and 11, and a third throws.
        if (connectQueue.isEmpty()) {
            usersWaitingForConnect.remove(queueId);
        }
        return userId;
    }

    public synchronized void setWaitingForConnect(long queueId, long userId) {
        // Both waiting methods share the object lock, so creating and offering to a list can't
        // interleave with a poll that removes it.
        if (!usersWaitingForConnect.containsKey(queueId)) {
            usersWaitingForConnect.put(queueId, new LinkedList<>());
        }

        Queue<Long> connectQueue = usersWaitingForConnect.get(queueId);
        connectQueue.offer(userId);
    }
}
