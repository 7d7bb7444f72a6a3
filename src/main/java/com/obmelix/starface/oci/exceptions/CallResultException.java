/*
 * Checked exception that carries only a message and no cause.
 */
package com.obmelix.starface.oci.exceptions;

public class CallResultException extends Exception {

	private static final long serialVersionUID = 3264582790999578691L;

	public CallResultException(String message) {
		super(message);
	}

}
