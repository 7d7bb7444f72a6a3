/*
 * Internal user event that carries the participant a call was moved to and the kind of transfer.
 * EventParserFactory tests for it first among user events and builds a TransferDetectedParser from
 * it.
 */
package com.obmelix.oci.pbx.starface.events;

import com.obmelix.oci.enums.TransferType;
import com.obmelix.oci.models.participants.Participant;

import java.util.UUID;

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
