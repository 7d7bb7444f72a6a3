/*
 * Empty marker interface, so a ForwardType or TransferType can be held as one type.
 */
package com.obmelix.starface.oci.enums;

public interface Type {
}
