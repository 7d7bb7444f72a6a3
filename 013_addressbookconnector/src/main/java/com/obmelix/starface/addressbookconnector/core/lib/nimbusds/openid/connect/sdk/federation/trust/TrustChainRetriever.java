package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.trust;

import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.jose.jwk.JWKSet;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.entities.EntityID;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.entities.EntityStatement;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.NotThreadSafe;

/**
 * Trust chain retriever (internal use).
 *
 * <p>The trust chain retriever classes are free to maintain an internal
 * cache of previously retrieved information and accumulate any discovered
 * problems and trust  anchor JWK. The getter methods can be invoked after
 * retrieving one or more trust chains.
 *
 * <p>This interface is not thread-safe.
 */
@NotThreadSafe
interface TrustChainRetriever {
	
	
	/**
	 * Retrieves and returns a set of trust chains (possibly empty) from
	 * the specified subject to trust anchors.
	 *
	 * @param subject      The subject's entity ID. Must not be
	 *                     {@code null}.
	 * @param trustAnchors The trust anchors's entity IDs. Must not be
	 *                     {@code null}.
	 *
	 * @return The retrieved trust chains (possibly empty).
	 */
	TrustChainSet retrieve(final EntityID subject,
			       final Set<EntityID> trustAnchors);
	
	
	/**
	 * Retrieves and returns a set of trust chains (possibly empty) from
	 * the specified subject entity statement to trust anchors.
	 *
	 * @param subjectStatement The subject's entity statement. Must not
	 *                         be {@code null}.
	 * @param trustAnchors     The trust anchors's entity IDs. Must not
	 *                         be {@code null}.
	 *
	 * @return The retrieved trust chains (possibly empty).
	 */
	TrustChainSet retrieve(final EntityStatement subjectStatement,
			       final Set<EntityID> trustAnchors);
	
	
	/**
	 * Returns the accumulated trust anchor JWK sets for all trust
	 * chain resolves performed so far.
	 *
	 * @return The accumulated trust anchor JWK sets, per their entity
	 *         IDs. May be empty.
	 */
	Map<EntityID, JWKSet> getAccumulatedTrustAnchorJWKSets();
	
	
	/**
	 * Returns the accumulated exceptions (if any) encountered during
	 * all trust chain resolves performed so far.
	 *
	 * @return The accumulated exceptions. May be empty.
	 */
	List<Throwable> getAccumulatedExceptions();
}
