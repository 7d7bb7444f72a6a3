/*
 * Anything taking part in a call that can report its number as a string.
 */
package com.obmelix.starface.oci.models;

public interface Participant {

	public String getNumber();
	
}
