package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.LockableDataObject;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.tracker.EventTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * Base class for all event parser
 * 
 *
 * @param <D> AbstractTrackerData type
 * @param <E> AbstractEvent type
 * @param <T> the EventTracker type
 */
public abstract class StarfaceEventParser<D extends LockableDataObject, E, T extends EventTracker<?, ?>> extends AbstractEventParser<D, E> {

	/**
	 * Outgoing OCI events go through eventSender, internal follow-up events through
	 * internalEventSender. Subclasses need both alongside the tracker, so all three are kept here
	 * rather than in AbstractEventParser.
	 */
	protected final OciEventHandler 					eventSender;
	protected final InternalEventExecutor		internalEventSender;
	protected final T 															tracker;

	/**
	 * Sole Constructor
	 * 
	 * @param data							the data for the submitted event
	 * @param event							the AbstractEvent to process
	 * @param accountData				the AccountDataCache for the given account
	 * @param log 							the OciLogger
	 * @param internalEventSender 	the InternalEventExecutor for internal events
	 * @param starfaceSettings 	the StarfaceConfigSettings
	 * @param callRoutingApi 		the CallRoutingApi
	 * @param eventSender 			the OciEventHandler
	 * @param tracker 					the calling tracker
	 */
	public StarfaceEventParser(D data, E event, AccountDataCache accountData, OciLogger log, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi, OciEventHandler eventSender, T tracker) {
		// AbstractEventParser receives everything except the two senders and the tracker, which
		// only this subclass branch stores.
		super(data, event, accountData, log, starfaceSettings, callRoutingApi);
		this.eventSender = eventSender;
		this.internalEventSender = internalEventSender;
		this.tracker = tracker;
	}

}
