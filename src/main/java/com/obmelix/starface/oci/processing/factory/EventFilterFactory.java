/*
 * Picks a filter object for an incoming telephony event by testing its runtime type against eight
 * known event classes. The matching filter is built around the event together with the shared
 * logger and account data cache. Any other object, null included, falls through to an
 * EmptyEventFilter. Callers therefore always get a StarfaceEventFilter back and never need a type
 * check of their own.
 */
package com.obmelix.starface.oci.processing.factory;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.filter.CallChangesUuidEventFilter;
import com.obmelix.starface.oci.processing.filter.CdrForwarderEventFilter;
import com.obmelix.starface.oci.processing.filter.EmptyEventFilter;
import com.obmelix.starface.oci.processing.filter.NewCallStateEventFilter;
import com.obmelix.starface.oci.processing.filter.NewQueueCallEventFilter;
import com.obmelix.starface.oci.processing.filter.QueueCallChangedIdEventFilter;
import com.obmelix.starface.oci.processing.filter.QueueCallConnectedEventFilter;
import com.obmelix.starface.oci.processing.filter.QueueCallDisconnectedEventFilter;
import com.obmelix.starface.oci.processing.filter.QueueCallRingingEventFilter;
import com.obmelix.starface.oci.processing.filter.StarfaceEventFilter;

import de.starface.bo.events.NewQueueCallEvent;
import de.starface.bo.events.QueueCallChangedIdEvent;
import de.starface.bo.events.QueueCallConnectedEvent;
import de.starface.bo.events.QueueCallDisconnectedEvent;
import de.starface.bo.events.QueueCallRingingEvent;
import de.starface.ch.processing.model.data.Call;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

public class EventFilterFactory {

    /**
     * Both fields are passed unchanged to every filter built here; the factory keeps no per-event
     * state, so one instance can serve any number of events.
     */
    private final OciLogger log;
    private final AccountDataCache accountData;

    public EventFilterFactory(OciLogger log, AccountDataCache accountData) {
        this.log = log;
        this.accountData = accountData;
    }

    /**
     * The branches form an if-else chain, so the first matching instanceof wins. If one listed
     * event class were a subtype of another, its position in the chain would decide which filter
     * it gets.
     */
    public StarfaceEventFilter createStarfaceEventFilter(Object event) {
        if (event instanceof NewCallStateEvent) {
            return new NewCallStateEventFilter(log, (NewCallStateEvent) event, accountData);
        } else if (event instanceof Call.CallChangesUuidEvent) {
            return new CallChangesUuidEventFilter(log, (Call.CallChangesUuidEvent) event, accountData);
        } else if (event instanceof Call.CdrForwarderEvent) {
            return new CdrForwarderEventFilter(log, (Call.CdrForwarderEvent) event, accountData);
        } else if (event instanceof QueueCallChangedIdEvent) {
            return new QueueCallChangedIdEventFilter(log, (QueueCallChangedIdEvent) event, accountData);
        } else if (event instanceof NewQueueCallEvent) {
            return new NewQueueCallEventFilter(log, (NewQueueCallEvent) event, accountData);
        } else if (event instanceof QueueCallRingingEvent) {
            return new QueueCallRingingEventFilter(log, (QueueCallRingingEvent) event, accountData);
        } else if (event instanceof QueueCallConnectedEvent) {
            return new QueueCallConnectedEventFilter(log, (QueueCallConnectedEvent) event, accountData);
        } else if (event instanceof QueueCallDisconnectedEvent) {
            return new QueueCallDisconnectedEventFilter(log, (QueueCallDisconnectedEvent) event, accountData);
        } 
        // Fallback for unlisted types and for null, since instanceof is false for null. A new
        // event type needs its own branch above this line, or it silently gets the empty filter.
        return new EmptyEventFilter(log, event, accountData);
    }
    
}
