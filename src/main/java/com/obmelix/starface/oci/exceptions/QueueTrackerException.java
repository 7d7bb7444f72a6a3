/*
 * Checked exception that carries only a message and no cause.
 */
package com.obmelix.starface.oci.exceptions;

public class QueueTrackerException extends Exception {

	private static final long serialVersionUID = -3985225986841550331L;

	public QueueTrackerException(String message) {
		super(message);
	}

}
