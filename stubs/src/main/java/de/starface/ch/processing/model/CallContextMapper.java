// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model;

import java.util.UUID;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.model.data.ParticipationInfo;
import de.starface.ch.processing.model.data.PhoneNumber;
import de.starface.ch.processing.model.enums.CallState;
import de.starface.ch.processing.model.enums.CallType;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import host.HostProvider;

/** Finds the running calls (those the routing API knows) by id or by one of their legs. */
public class CallContextMapper {

    /** The call, or null. */
    public Call getCallById(UUID callId) {
        return toCall(HostProvider.INSTANCE.fetch(CallRoutingApi.class).getPojoCallById(callId, false));
    }

    /** The (master) call that has this leg, or null. */
    public Call getMasterCallByCallLegId(UUID callLegId) {
        return toCall(HostProvider.INSTANCE.fetch(CallRoutingApi.class).getPojoCallByCallLegId(callLegId, false));
    }

    private static Call toCall(PojoCall pojo) {
        if (pojo == null) {
            return null;
        }
        String called = pojo.getCalledParticipationInfo().getNumber();
        // the dialed number is the one on this PBX's side: the user's own number on an outgoing call
        boolean outgoing = pojo.getCallerParticipationInfo().hasAccountId() && !pojo.getCalledParticipationInfo().hasAccountId();
        return new Call(pojo.getCallId(), CallState.CONNECTED, CallType.MASTER, null,
                new ParticipationInfo(pojo.getCallerParticipationInfo().getNumber(), pojo.getCallerParticipationInfo().getAccountId()),
                new ParticipationInfo(called, pojo.getCalledParticipationInfo().getAccountId()),
                new PhoneNumber(outgoing ? pojo.getCallerParticipationInfo().getNumber() : called));
    }
}
