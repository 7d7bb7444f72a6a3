package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.policy.operations;

/**
 * Policy operation units' configuration type.
 */
enum ConfigurationType {
	
	/**
	 * A boolean value, containing one of {@code TRUE, FALSE}.
	 */
	BOOLEAN,
	
	/**
	 * A numeric value.
	 */
	NUMBER,
	
	/**
	 * A single string value, or a list of string values.
	 */
	STRING, STRING_LIST
}
