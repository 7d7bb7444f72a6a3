// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.data;

import java.util.Map;
import java.util.UUID;

import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import host.HostProvider;

/** A leg of a call in the PBX's call processing, and the events about it. */
public class CallLeg {

    /** A user picked up (grabbed) a leg of a call that rang elsewhere. */
    public static class CallLegGrabbedEvent {
        public static final String EVENT_SERVICE = Call.EVENT_SERVICE;

        private final UUID grabbedCallLegId;
        private final UUID grabberCallLegId;
        private final Account grabberAccount;

        public CallLegGrabbedEvent(UUID grabbedCallLegId, UUID grabberCallLegId, Account grabberAccount) {
            this.grabbedCallLegId = grabbedCallLegId;
            this.grabberCallLegId = grabberCallLegId;
            this.grabberAccount = grabberAccount;
        }

        public UUID getGrabbedCallLegId() {
            return grabbedCallLegId;
        }

        public UUID getGrabberCallLegId() {
            return grabberCallLegId;
        }

        public Account getGrabberAccount() {
            return grabberAccount;
        }

        @Override
        public String toString() {
            return "CallLegGrabbedEvent(grabbed:" + grabbedCallLegId + " grabber:" + grabberCallLegId + " " + grabberAccount + ")";
        }

        /**
         * From an event line: callId, grabbedLeg, grabberLeg, grabberAccountId. The host adds the
         * grabbed leg, now the grabber's, to the call's called legs.
         */
        static CallLegGrabbedEvent fromArgs(Map<String, String> args) {
            UUID grabbedLeg = UUID.fromString(args.get("grabbedLeg"));
            int grabber = Integer.parseInt(args.get("grabberAccountId"));
            CallRoutingApi api = HostProvider.INSTANCE.fetch(CallRoutingApi.class);
            api.trackCall(UUID.fromString(args.get("callId"))).getCalled()
                    .add(new PojoCallLeg(grabbedLeg, api.getPojoAccountByAccountId(grabber, false)));
            return new CallLegGrabbedEvent(grabbedLeg, UUID.fromString(args.get("grabberLeg")), new Account(grabber));
        }
    }
}
