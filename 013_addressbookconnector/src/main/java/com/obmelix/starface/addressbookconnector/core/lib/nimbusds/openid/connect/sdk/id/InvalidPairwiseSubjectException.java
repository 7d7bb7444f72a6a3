package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.id;

/**
 * Invalid pairwise subject identifier exception, thrown in case of a malformed
 * opaque identifier.
 */
@SuppressWarnings("serial")
public class InvalidPairwiseSubjectException extends Exception {
	
	
	/**
	 * Creates a new invalid pairwise subject identifier exception with the
	 * specified message.
	 *
	 * @param message The exception message. May be {@code null}.
	 */
	public InvalidPairwiseSubjectException(final String message) {
		// No cause is recorded, so getCause() returns null unless initCause() is called later.
		super(message);
	}
	
	
	/**
	 * Creates a new invalid pairwise subject identifier exception with the
	 * specified message and a reference to the exception that caused it.
	 *
	 * @param message The exception message. May be {@code null}.
	 * @param cause   The exception that caused this one.
	 */
	public InvalidPairwiseSubjectException(final String message,
					       final Throwable cause) {
		// Keeps the cause so getCause() and the printed stack trace show the underlying failure.
		super(message, cause);
	}
}
