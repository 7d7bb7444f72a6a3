/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.obmelix.starface.oci.events;

public interface OciEvent {


}
