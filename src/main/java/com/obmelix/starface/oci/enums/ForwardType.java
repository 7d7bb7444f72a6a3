/*
 * Kinds of call forwarding, tagged with the Type marker interface.
 */
package com.obmelix.starface.oci.enums;

public enum ForwardType implements Type{
    FORWARD_UNCONDITIONAL, FORWARD_TIMEOUT, FORWARD_BUSY, REDIRECT, UNKOWN
}
