/*
 * Kinds of call transfer, tagged with the Type marker interface.
 */
package com.obmelix.starface.oci.enums;

public enum TransferType implements Type{
    ATTENDED, BLIND, REDIRECTION, UNKNOWN
}
