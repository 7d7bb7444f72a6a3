/*
 * Checked exception that carries only a message and no cause.
 */
package com.obmelix.starface.oci.exceptions;

public class NoParserForEventException extends Exception {

	private static final long serialVersionUID = -8695644283668286366L;

	public NoParserForEventException(String message) {
		super(message);
	}

}
