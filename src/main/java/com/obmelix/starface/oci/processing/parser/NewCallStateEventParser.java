package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

/**
 * Base class of the parsers for one call state of a NewCallStateEvent.
 */
public abstract class NewCallStateEventParser extends UserEventParser<NewCallStateEvent> {

	public NewCallStateEventParser(UserTrackerData data, NewCallStateEvent event, AccountDataCache accountData, OciLogger log, UserTracker tracker,
			OciEventHandler eventSender, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
		super(data, event, accountData, log, tracker, eventSender, internalEventSender, starfaceSettings, callRoutingApi);
	}

	/**
	 * The other side of the call as this user sees it: the called number when the user placed
	 * the call, else the caller number.
	 */
	protected Participant createRemoteParticipant(NewCallStateEvent event) {
		if (event.getCall().isCaller()) {
			return getParticipant(event.getCall().getCalledNumber());
		}
		return getParticipant(event.getCall().getCallerNumber());
	}

}
