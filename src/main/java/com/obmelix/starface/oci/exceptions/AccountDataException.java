/*
 * Checked exception that carries only a message; AccountDataCache throws it for failed lookups.
 */
package com.obmelix.starface.oci.exceptions;

public class AccountDataException extends Exception {

	private static final long serialVersionUID = -3770908140041934556L;

	public AccountDataException(String message) {
		super(message);
	}

}
