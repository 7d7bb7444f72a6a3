/*
 * Lists the states a call can be in, including UNKNOWN.
 */
package com.obmelix.starface.oci.enums;

public enum  CallState {
    RINGING, RINGBACK, QUEUED, CONNECTED, PARKED, GRABBED, HANGUP, UNKNOWN
}
