/*
 * Group variant of the mutable call that also tracks which user ids are tied to the call, the user
 * who answered and the group itself. For incoming calls clone returns a GroupCall carrying the
 * group, so the inherited snapshot comparisons include the group.
 */
package com.obmelix.starface.oci.processing.models;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.OutgoingCall;
import com.obmelix.starface.oci.models.PrivateCall;
import com.obmelix.starface.oci.models.User;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ModifiableGroupCall extends ModifiableCall {

    /**
     * Being a set, adding the same user id twice keeps one entry and a single removal clears it;
     * hasAssociatedUserId stays true while at least one id remains.
     */
    protected final Set<Long> associatedUserIds = new HashSet<>();
    private User answeredByUser = null;
    protected Group group;

    public ModifiableGroupCall(UUID id) {
        super(id);
    }

    public User getAnsweredByUser() {
        return answeredByUser;
    }

    public void setAnsweredByUser(User answeredByUser) {
        this.answeredByUser = answeredByUser;
    }

    public boolean hasAssociatedUserId() {
        return associatedUserIds.size() > 0;
    }

    public void addAssociatedUserId(long userId) {
        associatedUserIds.add(userId);
    }

    public void removeAssociatedUserId(long userId) {
        associatedUserIds.remove(userId);
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    @Override
    public Call clone()  {
        if (caller) {
            if (privateCall)
                return new PrivateCall(id, state, remote, startTime, connectTime, hangupTime);
            else
                return new OutgoingCall(id, state, remote, startTime, connectTime, hangupTime);
        } else {
            return new GroupCall(id, state, remote, startTime, connectTime, hangupTime, group, dialedNumber);
        }
    }
}
