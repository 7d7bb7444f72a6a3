/*
 * Checked exception that carries only a message and no cause.
 */
package com.obmelix.starface.oci.exceptions;

public class NoDataForEventException extends Exception {

	private static final long serialVersionUID = -4317901130773192537L;

	public NoDataForEventException(String message) {
		super(message);
	}

}
