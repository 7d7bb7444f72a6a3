/*
 * Checked exception that carries only a message and no cause.
 */
package com.obmelix.starface.oci.exceptions;

public class WaitTimeExeededException extends Exception {

	private static final long serialVersionUID = 5028752756748579020L;

	public WaitTimeExeededException(String message) {
		super(message);
	}

}
