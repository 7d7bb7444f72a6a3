/*
 * Lazily builds tracker data for a group from the account cache on its first request, then returns
 * the stored entry on later calls.
 */
package com.obmelix.starface.oci.processing.tracker;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.data.GroupTrackerData;

public class GroupTracker extends StarfaceEventTracker<Long, GroupTrackerData> {

    public GroupTracker(AccountDataCache accountData) {
        super(accountData);
    }

    @Override
    public synchronized GroupTrackerData getData(Long accountId) throws AccountDataException {
        // The check-then-put runs under the object lock, so two concurrent first lookups don't
        // both fetch the group and replace each other's entry.
        if (!trackerData.containsKey(accountId)) {
            Group group = accountData.getGroupById(accountId);
            GroupTrackerData data = new GroupTrackerData(group);
            trackerData.put(group.getId(), data);
        }
        return trackerData.get(accountId);
    }
}
