/*
 * User event for a detected transfer of a call, holding the participant the call goes to and the
 * TransferType; the primitive accountId is boxed to Long for the base.
 */
package com.obmelix.starface.oci.processing.events;

import com.obmelix.starface.oci.enums.TransferType;
import com.obmelix.starface.oci.models.Participant;

import java.util.UUID;

/**
 * Internes Event, das angibt, dass ein Call im user weitergeleitet werden soll
 * 
 */
public class TransferDetectedEvent extends InternalUserEvent {

	private final Participant target;
	private final TransferType type;

	public TransferDetectedEvent(long accountId, UUID callId, Participant target, TransferType type) {
		super(accountId, callId);

		this.target = target;
		this.type = type;
	}

	public Participant getTarget() {
		return target;
	}

	public TransferType getType() {
		return type;
	}

}
