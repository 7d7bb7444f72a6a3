/*
 * Enumerates the presence states of a user, UNKNOWN included.
 */
package com.obmelix.oci.enums;

public enum UserState {
    AVAILABLE,
    RINGING,
    BUSY,
    POSTCALL,
    DND,
    UNAVAILABLE,
    UNKNOWN
}
