/*
 * Lists the states a user can have, including UNKNOWN.
 */
package com.obmelix.starface.oci.enums;

public enum UserState {
    AVAIBLE, RINGING, BUSY, UNKNOWN
}
