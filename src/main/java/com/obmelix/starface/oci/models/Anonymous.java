/*
 * Extern built from an id with the fixed second argument "0".
 */
package com.obmelix.starface.oci.models;

import java.util.UUID;

public class Anonymous extends Extern {
	
	public Anonymous(UUID id) {
		super(id, "0");
	}

}
