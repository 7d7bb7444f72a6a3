package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.trust;

import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.entities.EntityID;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.federation.entities.EntityStatement;

import java.net.URI;

/**
 * Entity statement retriever.
 */
public interface EntityStatementRetriever {
	
	
	/**
	 * Retrieves, validates and returns the signed self-issued entity
	 * statement of the specified entity.
	 *
	 * @param entityID The entity ID. Must not be {@code null}.
	 *
	 * @return The self-issued entity statement.
	 *
	 * @throws ResolveException If retrieval, parsing or validation
	 *                          failed.
	 */
	EntityStatement fetchSelfIssuedEntityStatement(final EntityID entityID)
		throws ResolveException;
	
	
	/**
	 * Fetches, validates and returns a signed entity statement issued
	 * by the specified federation entity about the specified subject
	 * from the specified entity configuration document / entity
	 * statement fetch endpoint.
	 *
	 * @param fetchEndpoint The entity configuration document / entity
	 *                      statement fetch endpoint. Must not be
	 *                      {@code null}.
	 * @param issuer        The issuer of the entity statement. Must
	 *                      not be {@code null}.
	 * @param subject       The subject of the entity statement. Must
	 *                      not be {@code null}.
	 *
	 * @return The entity statement.
	 *
	 * @throws ResolveException If retrieval, parsing or validation
	 *                          failed.
	 */
	EntityStatement fetchEntityStatement(final URI fetchEndpoint,
					     final EntityID issuer,
					     final EntityID subject)
		throws ResolveException;
}
