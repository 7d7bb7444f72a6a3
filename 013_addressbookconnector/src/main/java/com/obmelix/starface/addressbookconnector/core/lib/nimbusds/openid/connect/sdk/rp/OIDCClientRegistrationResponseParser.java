package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.rp;

import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.oauth2.sdk.ParseException;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.oauth2.sdk.client.ClientRegistrationErrorResponse;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.oauth2.sdk.client.ClientRegistrationResponse;
import com.obmelix.starface.addressbookconnector.core.lib.nimbusds.oauth2.sdk.http.HTTPResponse;

import net.jcip.annotations.Immutable;

/**
 * OpenID Connect client registration response parser.
 */
@Immutable
public class OIDCClientRegistrationResponseParser {



	/**
	 * Parses a client registration response from the specified
	 * HTTP response.
	 *
	 * @param httpResponse The HTTP response to parse. Must not be
	 *                     {@code null}.
	 *
	 * @return The parsed client registration response.
	 *
	 * @throws ParseException If the HTTP response couldn't be parsed to a
	 *                        client registration response.
	 */
	public static ClientRegistrationResponse parse(final HTTPResponse httpResponse)
			throws ParseException {

		int sc = httpResponse.getStatusCode();

		// Only 200 and 201 count as success. Any other status, including other 2xx codes such as
		// 204, is parsed as a registration error response.
		if (sc != HTTPResponse.SC_OK && sc != HTTPResponse.SC_CREATED)
			// Looks like an error
			return ClientRegistrationErrorResponse.parse(httpResponse);

		// A success status is parsed as OIDC client information. A malformed body surfaces as
		// ParseException; it is not retried with the error parser.
		return OIDCClientInformationResponse.parse(httpResponse);
	}


	/**
	 * Prevents public instantiation.
	 */
	private OIDCClientRegistrationResponseParser() {}
}
