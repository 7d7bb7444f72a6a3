/*
 * Listens to Asterisk manager events and records private calls. Only new-channel events are looked
 * at, and each is logged at debug level. A channel whose dialed extension starts with "*2" is
 * registered as private in the shared private flag tracker.
 */
package com.obmelix.starface.oci.processing.listener;

import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.tracker.PrivateFlagTracker;

import org.asteriskjava.manager.ManagerEventListener;
import org.asteriskjava.manager.event.ManagerEvent;
import org.asteriskjava.manager.event.NewChannelEvent;

public class AsteriskEventListener implements ManagerEventListener {

    private final PrivateFlagTracker tracker;
    private final OciLogger log;

    public AsteriskEventListener(PrivateFlagTracker tracker, OciLogger log) {
        this.tracker = tracker;
        this.log = log;
    }

    @Override
    public void onManagerEvent(ManagerEvent event) {
        // Every other manager event type is ignored before any logging happens.
        if (!(event instanceof NewChannelEvent)) { return; }

        NewChannelEvent newChannelEvent = (NewChannelEvent) event;
        String channelName = newChannelEvent.getChannel();
        log.ociDebug("PrivateFlagTracker<" + channelName + "> "+ newChannelEvent.toString());

        if (!isPrivateCall(newChannelEvent)) { return; }

        // The channel name is the tracker key, stored with a true flag; non-private channels are
        // never added.
        tracker.addChannel(channelName, true);
    }

    private boolean isPrivateCall(NewChannelEvent event) {
        String dialedExtension =  event.getExten();

        // The exten may be null
        if (dialedExtension != null) { return dialedExtension.startsWith("*2"); }

        return false;
    }
}
