/*
 * Checked exception for input that cannot be turned into a protocol object.
 */
package com.obmelix.license.exceptions;

public class DeserializationException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public DeserializationException(String message, Throwable cause) {
		super(message, cause);
	}
}
