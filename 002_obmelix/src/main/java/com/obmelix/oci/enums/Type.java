/*
 * Empty marker interface letting ForwardType and TransferType be handled as one type.
 */
package com.obmelix.oci.enums;

public interface Type {
}
