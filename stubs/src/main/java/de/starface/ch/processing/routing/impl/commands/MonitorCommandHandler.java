// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.routing.impl.commands;

import java.util.Map;
import java.util.UUID;

import de.starface.ch.routing.bo.impl.CallRoutingServiceImpl;
import host.HostProvider;
import host.Settings;

/** Carries out a user's request to record the call: starts the monitor and announces it. */
public class MonitorCommandHandler {

    /** A user started recording a call (published on CallProcessingEventService). */
    public static class MonitorStartedCdrEvent {
        public static final String EVENT_SERVICE = "CallProcessingEventService";

        private final Data data;
        private final int recorderAccount;
        private final UUID callerLegUUID;

        public MonitorStartedCdrEvent(Data data, int recorderAccount, UUID callerLegUUID) {
            this.data = data;
            this.recorderAccount = recorderAccount;
            this.callerLegUUID = callerLegUUID;
        }

        public Data getData() {
            return data;
        }

        public int getRecorderAccount() {
            return recorderAccount;
        }

        public UUID getCallerLegUUID() {
            return callerLegUUID;
        }

        /**
         * From an event line: file (a name in the monitor folder, without extension),
         * recorderAccount, callerLeg. The host starts the recording of that leg as it announces it.
         */
        static MonitorStartedCdrEvent fromArgs(Map<String, String> args) {
            String file = Settings.get("monitor.dir") + "/" + args.get("file");
            UUID leg = UUID.fromString(args.get("callerLeg"));
            HostProvider.INSTANCE.fetch(CallRoutingServiceImpl.class).startMonitor(leg, file, "wav", "m");
            return new MonitorStartedCdrEvent(new Data(file), Integer.parseInt(args.get("recorderAccount")), leg);
        }
    }

    /** What is recorded: the file without extension. */
    public static class Data {
        private final String file;

        public Data(String file) {
            this.file = file;
        }

        public String getFile() {
            return file;
        }
    }
}
