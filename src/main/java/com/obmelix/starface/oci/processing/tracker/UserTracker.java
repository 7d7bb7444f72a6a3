/*
 * Lazily builds tracker data for a user from the account cache on its first request, then returns
 * the stored entry on later calls.
 */
package com.obmelix.starface.oci.processing.tracker;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.data.UserTrackerData;

public class UserTracker extends StarfaceEventTracker<Long, UserTrackerData> {

    public UserTracker(AccountDataCache accountData) {
        super(accountData);
    }

    @Override
    public synchronized UserTrackerData getData(Long accountId) throws AccountDataException {
        // The check-then-put runs under the object lock, so concurrent first lookups for one user
        // create a single entry.
        if (!trackerData.containsKey(accountId)) {
            User user = accountData.getUserById(accountId);
            UserTrackerData data = new UserTrackerData(user);
            trackerData.put(user.getId(), data);
        }
        return trackerData.get(accountId);
    }
}
