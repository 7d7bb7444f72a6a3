// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.events;

import java.util.Map;

import de.starface.integration.uci.java.v30.types.FaxListEntry;
import de.starface.integration.uci.java.v30.values.FaxListEntryFolder;

/** Published by the host when a fax was received or sent. */
public class NewFaxListEntryEvent {
    private final FaxListEntry faxListEntry;

    public NewFaxListEntryEvent(FaxListEntry faxListEntry) {
        this.faxListEntry = faxListEntry;
    }

    public FaxListEntry getFaxListEntry() {
        return faxListEntry;
    }

    /** From an event line: id, callerNumber, calledNumber, folder (NEW or SENT). */
    static NewFaxListEntryEvent fromArgs(Map<String, String> args) {
        FaxListEntry entry = new FaxListEntry();
        entry.setId(Integer.parseInt(args.getOrDefault("id", "0")));
        entry.setCallerNumber(args.get("callerNumber"));
        entry.setCalledNumber(args.get("calledNumber"));
        if (args.containsKey("folder")) {
            entry.setFolder(FaxListEntryFolder.valueOf(args.get("folder")));
        }
        return new NewFaxListEntryEvent(entry);
    }
}
