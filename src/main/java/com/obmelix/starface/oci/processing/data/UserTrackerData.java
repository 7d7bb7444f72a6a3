/*
 * Tracker data for a User account. It adds a FIFO buffer of internal user events and one call ID
 * the user waits for, which stays null until a caller sets it.
 */
package com.obmelix.starface.oci.processing.data;

import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.processing.events.InternalUserEvent;
import com.obmelix.starface.oci.processing.models.ModifiableCall;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

public class UserTrackerData extends AccountTrackerData<User, ModifiableCall> {

    /**
     * LinkedList keeps events in insertion order; the getter hands out this queue directly.
     */
    private final Queue<InternalUserEvent> internalEventBuffer;
    private UUID newCallIdToWaitFor;

    public UserTrackerData(User user) {
        super(user);
        internalEventBuffer = new LinkedList<>();
        newCallIdToWaitFor = null;
    }

    public User getUser() {
        return account;
    }

    /**
     * Returns the registered call with the latest connect time, skipping notThisId, or null if no
     * other call exists; notThisId must not be null. For example, calls connected at 10:00 and
     * 10:05 give the 10:05 one, and on a tie the strict isBefore keeps whichever call the HashMap
     * yields first.
     */
    public ModifiableCall getParkedCall(UUID notThisId) {
        ModifiableCall result = null;
        for (ModifiableCall call : callRegister.values()) {
            if (notThisId.equals(call.getId())) continue;
            if (result == null || result.getConnectTime().isBefore(call.getConnectTime())) {
                result = call;
            }
        }
        return result;
    }

    public Queue<InternalUserEvent> getInternalEventBuffer() {
        return internalEventBuffer;
    }

    public UUID getNewCallIdToWaitFor() {
        return newCallIdToWaitFor;
    }

    public void setNewCallIdToWaitFor(UUID newCallIdToWaitFor) {
        this.newCallIdToWaitFor = newCallIdToWaitFor;
    }

}
