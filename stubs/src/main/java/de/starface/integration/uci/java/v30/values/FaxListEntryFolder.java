// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.values;

/** The fax list folder an entry is in. */
public enum FaxListEntryFolder {
    NEW, SENT
}
