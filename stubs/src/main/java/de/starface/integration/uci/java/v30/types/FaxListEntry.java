// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.types;

import de.starface.integration.uci.java.v30.values.FaxListEntryFolder;

/** One fax in the fax list: its id (the file name in the fax storage), numbers and folder. */
public class FaxListEntry {
    private int id;
    private String callerNumber;
    private String calledNumber;
    private FaxListEntryFolder folder;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public String getCalledNumber() {
        return calledNumber;
    }

    public void setCalledNumber(String calledNumber) {
        this.calledNumber = calledNumber;
    }

    public FaxListEntryFolder getFolder() {
        return folder;
    }

    public void setFolder(FaxListEntryFolder folder) {
        this.folder = folder;
    }
}
