package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.policy.operations;

import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.policy.language.OperationName;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.policy.language.PolicyOperation;

/**
 * Policy operation factory.
 */
public interface PolicyOperationFactory {
	
	
	/**
	 * Creates a policy operation unit for the specified name.
	 *
	 * @param operationName The name of the policy operation. Must not
	 *                      be {@code null}.
	 *
	 * @return The policy operation unit. Must not return {@code null}.
	 */
	PolicyOperation createForName(final OperationName operationName);
}
