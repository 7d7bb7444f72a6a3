/*
 * Enumerates the states a call can be in, UNKNOWN included.
 */
package com.obmelix.oci.enums;

public enum CallState {
    RINGING,
    RINGBACK,
    QUEUED,
    CONNECTED,
    PARKED,
    GRABBED,
    HANGUP,
    UNKNOWN
}
