package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.policy.operations;

import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.policy.language.PolicyOperation;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.policy.language.PolicyViolationException;

import java.util.List;

/**
 * Policy operation combination validator.
 */
public interface PolicyOperationCombinationValidator {
	
	
	/**
	 * Validates an ordered list of policy operations and returns the
	 * sorted (reordered as required) list if the policy operations 
	 * combination is valid.
	 *
	 * @param operations The policy operations to validate. Must not be
	 *                   {@code null}.
	 *
	 * @return The sorted (reordered as required) list of policy
	 *         operations.
	 *
	 * @throws PolicyViolationException On an invalid policy operations
	 *                                 combination.
	 */
	List<PolicyOperation> validate(final List<PolicyOperation> operations)
		throws PolicyViolationException;
}
