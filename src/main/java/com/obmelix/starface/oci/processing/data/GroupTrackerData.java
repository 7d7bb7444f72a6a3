/*
 * Binds the tracker data to a Group account with group calls; getGroup returns the stored account.
 */
package com.obmelix.starface.oci.processing.data;

import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.processing.models.ModifiableGroupCall;

public class GroupTrackerData extends AccountTrackerData<Group, ModifiableGroupCall> {

    public GroupTrackerData(Group group) {
        super(group);
    }

    public Group getGroup() {
        return account;
    }

}
