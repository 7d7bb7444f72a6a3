/*
 * Kinds of call forwarding and redirect, marked with the Type interface.
 */
package com.obmelix.oci.enums;

public enum ForwardType implements Type {
    FORWARD_UNCONDITIONAL,
    FORWARD_TIMEOUT,
    FORWARD_BUSY,
    REDIRECT,
    UNKNOWN
}
