package com.obmelix.license.starface.model;

/**
 * Why a license query did not end in an answer that allows the module to run.
 */
public enum FailReason {
	CONNECTION_ERROR, NO_RESPONSE, WRONG_RESPONSE_VERSION, RECEIVED_DENIED
}
