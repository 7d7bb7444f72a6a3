/*
 * Turns a call-state event on the outgoing side of a tracked user into OCI call events. The call
 * is looked up in, or added to, the user's call register by its id, and the dialed number is
 * resolved through AccountDataApi. The forward type then selects the path. TRANSFER and
 * BLINDTRANSFER send a TransferEvent to the event handler and a WasTransferedEvent to the internal
 * executor. NONE sends a RingbackEvent for an external call or a QueuedEvent for an internal call
 * to a queue. Repeats are dropped by comparing the call with the snapshot stored by saveLastCall.
 */
package com.obmelix.oci.pbx.starface.parser;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.enums.CallState;
import com.obmelix.oci.enums.TransferType;
import com.obmelix.oci.events.call.QueuedEvent;
import com.obmelix.oci.events.call.RingbackEvent;
import com.obmelix.oci.events.call.TransferEvent;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.models.participants.Account;
import com.obmelix.oci.models.participants.Participant;
import com.obmelix.oci.models.participants.User;
import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.data.UserTrackerData;
import com.obmelix.oci.pbx.starface.events.WasTransferedEvent;
import com.obmelix.oci.pbx.starface.exceptions.AccountDataException;
import com.obmelix.oci.pbx.starface.executor.InternalEventExecutor;
import com.obmelix.oci.pbx.starface.models.ModifiableCall;
import com.obmelix.oci.pbx.starface.tracker.PrivateFlagTracker;
import com.obmelix.oci.pbx.starface.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

public class NewCallStateOutgoingParser extends NewCallStateEventParser {

	private final PrivateFlagTracker privateFlagTracker;

	public NewCallStateOutgoingParser(
			UserTrackerData data,
			NewCallStateEvent event,
			AccountDataApi accountData,
			OciLogger log,
			UserTracker userTracker,
			OciEventHandler eventSender,
			InternalEventExecutor internalEventSender,
			Starface device,
			CallRoutingApi callRoutingApi,
			PrivateFlagTracker privateFlagTracker)
	{
		super(data, event, accountData, log, userTracker, eventSender, internalEventSender, device, callRoutingApi);
		this.privateFlagTracker = privateFlagTracker;
	}

	@Override
	public void parseEvent(NewCallStateEvent event) {
		UUID callId = UUID.fromString(event.getCall().getId());
		final boolean isInternalCall = event.getCall().isInternalCall();
		// Normalized so the ringback duplicate check compares caller numbers in one form across
		// events.
		final String callerNumber = this.accountData.normalizePhonenumber(event.getCall().getCallerNumber());

		if (! this.data.getCallRegister().containsKey(callId)) {
			ModifiableCall modifiableCall = new ModifiableCall(callId);
			this.data.getCallRegister().put(callId, modifiableCall);
		}
		ModifiableCall modifiableCall = this.data.getCallRegister().get(callId);
		final String dialedNumber = event.getCall().getCalledNumber();
		final UUID callLegId      = modifiableCall.getId();

		// The dialed number is the called side, hence caller is false. remoteParticipant becomes
		// the call's remote, while participant is the target named in the TransferEvent.
		Participant remoteParticipant = this.accountData.getParticipant(dialedNumber, callLegId, false);
		Starface pbx = this.getPBX();
		Participant participant = this.accountData.getParticipant(
			dialedNumber,
			callId,
			false
		);

		switch (event.getCall().getForwardType()) {
			case TRANSFER:
				// a transfer already handled for this call is skipped
				if(modifiableCall.wasTransfered()) {
					break;
				}
				if(isInternalCall) {
					return;
				}

				// The caller is the remote only while the events are built; it is reset to the
				// dialed participant below whether or not the forwarder is found.
				modifiableCall.setRemote(this.accountData.getParticipant(
					callerNumber,
					callId,
					true
				));
				//fetching who is forwarding that call
				try {
					final String forwarderCallerIdNumber = event.getCall().getForwarderCallerIdNumber();
					// Throws AccountDataException if the forwarder is not a User; then no event is
					// sent, but the call is still marked as transferred.
					final User forwarder = this.accountData.getUserByExtension(forwarderCallerIdNumber);

					// swap caller for the transfer event
					modifiableCall.setCaller(! modifiableCall.isCaller());

					// The event receives a clone, so the inverted caller flag is frozen in it
					// while the live call is flipped back.
					this.eventSender.onCallEvent(new TransferEvent(
						pbx,
						forwarder,
						participant,
						modifiableCall.clone(),
						TransferType.BLIND
					));

					// swap caller again
					modifiableCall.setCaller(! modifiableCall.isCaller());

					// the internal event targets the remote account, or the forwarder if the remote is no account
					long eventTargetId;
					try {
						eventTargetId = ((Account) modifiableCall.getRemote()).getId();
					}catch (ClassCastException e) {
						eventTargetId = forwarder.getId();
					}
					this.internalEventSender.onInternalEvent(new WasTransferedEvent(eventTargetId, callId));

				} catch (AccountDataException e) {
					this.log.ociError("The transferer seems not to be a User. This should not happen.", e);
				}
				modifiableCall.setRemote(remoteParticipant);
				// A later TRANSFER event for this call then stops at the wasTransfered check.
				modifiableCall.setTransfered();
				break;
			case BLINDTRANSFER: {
				// Unlike TRANSFER there is no wasTransfered check, and the remote stays the caller
				// participant after the events.
				if(isInternalCall) {
					return;
				}

				// no state event precedes this transfer, so the state is set to connected here
				modifiableCall.setState(CallState.CONNECTED);
				modifiableCall.setRemote(this.accountData.getParticipant(
					event.getCall().getCallerNumber(),
					callId,
					true
				));
				modifiableCall.setCaller(!modifiableCall.isCaller());
				// the transferer is the previous remote
				final User lastRemote = (User) modifiableCall.getLastRemote();
				this.eventSender.onCallEvent(new TransferEvent(
						pbx,
						lastRemote,
						participant,
						modifiableCall.clone(),
						TransferType.BLIND
				));

				// as in TRANSFER, the target is the remote account, or the transferer if the remote is no account
				long eventTargetId;
				try {
					eventTargetId = ((Account) modifiableCall.getRemote()).getId();
				} catch (ClassCastException e) {
					eventTargetId = lastRemote.getId();
				}
				internalEventSender.onInternalEvent(new WasTransferedEvent(
					eventTargetId,
					callId
				));

				modifiableCall.setCaller(!modifiableCall.isCaller());
				modifiableCall.setTransfered();
				break;
			}

			case NONE:
				// outgoing call to external number
				if (!isInternalCall) {
					modifiableCall.setState(CallState.RINGBACK);
					modifiableCall.setRemote(remoteParticipant);

					// The private flag is read only when the call has exactly one channel; with
					// none or several it stays unset.
					if (event.getCall().getChannelNames().size() == 1) {
						final String channelName = event.getCall().getChannelNames().get(0);
						if (this.privateFlagTracker.getData(channelName)) {
							modifiableCall.setPrivateCall();
						}
					}

					// Set before the comparison so the snapshot check includes the caller flag.
					modifiableCall.setCaller(true);
					// A repeated ringback with the same snapshot and caller number returns without
					// saving, and the original start time is kept.
					if (modifiableCall.equalsLastCall() &&
							callerNumber.equals(modifiableCall.getLastCallerNumber())) {
						return;
					}
					// The snapshot is saved only after the event is sent, so an identical
					// follow-up event returns at the check above.
					modifiableCall.setStartTime();
					this.eventSender.onCallEvent(new RingbackEvent(pbx, this.data.getUser(), modifiableCall.clone()));
					modifiableCall.setLastCallerNumber(callerNumber);
					modifiableCall.saveLastCall();
					break;
				}

				// an internal call to a queue is mapped to queued
				try {
					// A non-numeric group id, or one naming an account that is not a Queue, ends
					// the case without touching the call; the lookup only checks the kind.
					final long groupAccountId = Long.parseLong(event.getCall().getGroupId());
					this.accountData.getQueueById(groupAccountId);
				} catch (NumberFormatException | AccountDataException e) {
					// not a queue
					break;
				}
				modifiableCall.setState(CallState.QUEUED);
				modifiableCall.setRemote(this.accountData.getParticipant(dialedNumber, callLegId, false));
				modifiableCall.setCaller(true);
				// The raw caller number is stored before equalsLastCall, so this path has no
				// separate number comparison as the ringback path does.
				modifiableCall.setLastCallerNumber(event.getCall().getCallerNumber());
				if (modifiableCall.equalsLastCall()) {
					return;
				}
				modifiableCall.setStartTime();
				modifiableCall.saveLastCall();
				modifiableCall.setIgnoreConnects(3);
				this.data.getCallRegister().put(callId, modifiableCall);
				this.eventSender.onCallEvent(new QueuedEvent(
						pbx,
						this.data.getUser(),
						modifiableCall.clone()
				));
				break;
			default:
				break;
		}
	}
}
