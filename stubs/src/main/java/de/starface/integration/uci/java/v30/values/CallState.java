// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.values;

/** The state of a call as the PBX reports it to a user's clients. */
public enum CallState {
    RINGING, RINGBACK, OUTGOING, CONNECTED, HANGUP
}
