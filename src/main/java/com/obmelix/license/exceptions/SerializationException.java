/*
 * Checked exception for a protocol object that cannot be turned into text.
 */
package com.obmelix.license.exceptions;

public class SerializationException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public SerializationException(String message, Throwable cause) {
		super(message, cause);
	}
}
