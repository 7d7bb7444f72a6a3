// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.calltracking.events;

import java.util.Map;
import java.util.UUID;

/** Tracks transfers of calls and announces them. */
public class TransferEventListener {

    /** A leg was handed over to another call by an attended transfer (published on CallProcessingEventService). */
    public static class CdrAttendedTransferEvent {
        public static final String EVENT_SERVICE = "CallProcessingEventService";

        private final UUID callLegId;
        private final UUID destinationCallLegId;

        public CdrAttendedTransferEvent(UUID callLegId, UUID destinationCallLegId) {
            this.callLegId = callLegId;
            this.destinationCallLegId = destinationCallLegId;
        }

        /** The leg of the call that was transferred. */
        public UUID getCallLegId() {
            return callLegId;
        }

        /** The leg of the call it was transferred to. */
        public UUID getDestinationCallLegId() {
            return destinationCallLegId;
        }

        /** From an event line: leg, destinationLeg. */
        static CdrAttendedTransferEvent fromArgs(Map<String, String> args) {
            return new CdrAttendedTransferEvent(UUID.fromString(args.get("leg")), UUID.fromString(args.get("destinationLeg")));
        }
    }
}
