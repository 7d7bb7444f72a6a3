/*
 * Turns a grab of a ringing call leg by the tracked user into a PickupEvent followed by a
 * ConnectEvent. The call is found through the routing API by the grabbed leg, or else by the
 * grabber leg. Its ModifiableCall is taken from, or added to, the user's call register. The source
 * account of the pickup is found from the call legs. Once that search starts, the finally block
 * marks the call connected, sends ConnectEvent and saves the snapshot, even if the lookup fails.
 */
package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.events.ConnectEvent;
import com.obmelix.starface.oci.events.PickupEvent;
import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.model.data.CallLeg;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

public class CallLegGrabbedParser extends UserEventParser<CallLeg.CallLegGrabbedEvent> {

	public CallLegGrabbedParser(
		UserTrackerData data,
		CallLeg.CallLegGrabbedEvent event,
		AccountDataCache accountData,
		OciLogger log,
		UserTracker userTracker,
		OciEventHandler eventSender,
		InternalEventExecutor internalEventSender,
		StarfaceConfigSettings starfaceSettings,
		CallRoutingApi callRoutingApi)
	{
		super(data, event, accountData, log, userTracker, eventSender, internalEventSender, starfaceSettings, callRoutingApi);
	}

	@Override
	public void parseEvent(CallLeg.CallLegGrabbedEvent event) {

		PojoCall call = this.callRoutingApi.getPojoCallByCallLegId(event.getGrabbedCallLegId(), false);
		if (null == call) {
			this.log.ociError("CallLegGrabbedEvent for unknown callLegId received. Skipping.");
			call = callRoutingApi.getPojoCallByCallLegId(event.getGrabberCallLegId(), false);
		}
		// If neither leg id leads to a call, nothing is registered or sent.
		if (null == call) {
			this.log.ociError("CallLegGrabbedEvent for unknown callLegId received. Skipping.");
			return;
		}

		UUID callId = call.getCallId();
		if (! this.data.getCallRegister().containsKey(callId)) {
			ModifiableCall modifiableCall = new ModifiableCall(callId);
			modifiableCall.setDialedNumber(getDialedNumber(callId));
			this.data.getCallRegister().put(callId, modifiableCall);
		}
		ModifiableCall modifiableCall = this.data.getCallRegister().get(callId);

		// compared in the state the last grab saved it in
		modifiableCall.setState(CallState.CONNECTED);

		// the caller is retrieved only to determine the type (account/extern) of the call
		String number = call.getCallerParticipationInfo().getNumber();
		modifiableCall.setRemote(getParticipant(number));

        final boolean isInternalCall = modifiableCall.getRemote() instanceof Account;

		// A grab already reported returns here, before any event is sent.
		if(modifiableCall.equalsLastCall()) {
			return;
		}
		// GRABBED is carried only by the PickupEvent clone; finally sets the state back to
		// CONNECTED.
		modifiableCall.setState(CallState.GRABBED);
		try {
			long sourceAccountId = -1;

			// For an external caller the source is the first called leg other than the grabbed
			// one; for an internal caller it is the called party's account.
			if(!isInternalCall) {
				for (PojoCallLeg callLeg : call.getCalled()) { //complicated way to find the source accountId
					if (!callLeg.getCallLegId().equals(event.getGrabbedCallLegId())) {
						sourceAccountId = callLeg.getAccount().getAccountId();
						break;
					}
				}
			} else {
				sourceAccountId = call.getCalledParticipationInfo().getAccountId();
			}

			// -1 remains when no other called leg exists; the exception skips the PickupEvent but
			// not the finally block.
			if (sourceAccountId == -1) {
				throw new AccountDataException("Source CallLeg not found.");
			}

			this.eventSender.onCallEvent(new PickupEvent(
				this.data.getUser(),
				this.accountData.getAccountById(sourceAccountId),
				modifiableCall.clone()
			));

		} catch (AccountDataException e) {
			log.ociError("Could not get the source account from which the call was grabbed. Skipping.", e);
		} finally {
			modifiableCall.setState(CallState.CONNECTED);
			modifiableCall.setConnectTime();
			this.eventSender.onCallEvent(new ConnectEvent(
				data.getUser(),
				modifiableCall.clone()
			));
			modifiableCall.setIgnoreHangups(1);
			// Saved in CONNECTED state, matching the state set before equalsLastCall on the next
			// grab of this call.
			modifiableCall.saveLastCall();
		}
	}
}
