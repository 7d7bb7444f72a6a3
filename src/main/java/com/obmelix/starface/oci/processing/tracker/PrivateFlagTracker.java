/*
 * Remembers which channel names are private; only private channels are stored, so presence in the
 * map answers the query.
 */
package com.obmelix.starface.oci.processing.tracker;

public class PrivateFlagTracker extends EventTracker<String, Boolean> {

    @Override
    public Boolean getData(String channelName) {
        // Any stored value is true, so membership alone gives the result, and unknown channels
        // report false.
        if (trackerData.containsKey(channelName)) {
            return true;
        } else {
            return false;
        }
    }

    public void addChannel(String channelName, boolean isPrivate) {
        // only private channels are stored
        if ((channelName == null) || !isPrivate) {
            return;
        }
        trackerData.put(channelName, isPrivate);
    }

    public void removeChannel(String channelName) {
        if (channelName == null) {
            return;
        }
        trackerData.remove(channelName);
    }

}
