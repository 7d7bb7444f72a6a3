/*
 * Kinds of call transfer, also marked with the Type interface.
 */
package com.obmelix.oci.enums;

public enum TransferType implements Type {
    ATTENDED,
    BLIND,
    REDIRECTION,
    UNKNOWN
}
