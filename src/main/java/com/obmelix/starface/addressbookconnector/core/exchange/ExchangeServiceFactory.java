/*
 * Builds IGroupware objects backed by Exchange Web Services. Each variant gets a service from
 * CustomExchangeServiceDecorator, configured with the requested version and certificate and host
 * flags. It then attaches either basic credentials or an OAuth bearer token with impersonation,
 * sets the endpoint URL, probes the server and wraps the result in ExchangeGroupware. The
 * three-argument getInstance required by IGroupwareFactory uses Exchange 2007 SP1 with both checks
 * kept, so it also skips the probe.
 */
package com.obmelix.starface.addressbookconnector.core.exchange;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.credential.WebCredentials;
import com.oflux.interfaces.groupware.IGroupware;
import com.oflux.interfaces.groupware.IGroupwareFactory;
import com.oflux.interfaces.groupware.exceptions.GroupwareException;
import com.microsoft.aad.msal4j.ClientCredentialFactory;
import com.microsoft.aad.msal4j.ClientCredentialParameters;
import com.microsoft.aad.msal4j.ConfidentialClientApplication;
import com.microsoft.aad.msal4j.IAuthenticationResult;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;

import microsoft.exchange.webservices.data.core.enumeration.misc.ConnectingIdType;
import microsoft.exchange.webservices.data.misc.ImpersonatedUserId;

import org.apache.commons.logging.Log;

public class ExchangeServiceFactory implements IGroupwareFactory {

    /**
     * The tenant id and a trailing slash are appended to this base to form the MSAL authority for
     * the tenant.
     */
    private static final String AUTHORITY = "https://login.microsoftonline.com/";
    /**
     * The .default scope asks for whatever application permissions were granted to the app for
     * Exchange Online.
     */
    private static final String EWS_SCOPE = "https://outlook.office365.com/.default";

    private final Log log;

    public ExchangeServiceFactory(final Log log) {
        this.log = log;
    }

    /**
     * The useOAuth flag only picks the debug message. Callers choose the sign-in method by calling
     * getInstance or getInstanceUsingOAuth.
     */
    public ExchangeServiceFactory(final IRuntimeEnvironment context, final boolean useOAuth) {
        this(context.getLog());
        this.log.debug(useOAuth ? "signing in to Exchange with OAuth" : "signing in to Exchange with user and password");
    }

    /**
     * Like getInstance, but signs in with an access token of the Azure application (client
     * credentials) instead of a password, acting as the given user.
     */
    public IGroupware getInstanceUsingOAuth(final ExchangeVersion version, final String server,
                                            final String username, final String clientId,
                                            final String clientSecret, final String tenantId,
                                            final boolean ignoreInvalidCertificate,
                                            final boolean ignoreInvalidHost) throws GroupwareException {

        final CustomExchangeServiceDecorator.CustomExchangeService service =
                new CustomExchangeServiceDecorator().getInstance(version,
                                                                 ignoreInvalidCertificate,
                                                                 ignoreInvalidHost);

        final String accessToken;
        // Client-credentials flow: the app proves itself with its secret, and get() blocks until
        // the token arrives. Any failure, including interruption, is rethrown as
        // GroupwareException with the cause attached.
        try {
            final ConfidentialClientApplication application = ConfidentialClientApplication
                    .builder(clientId, ClientCredentialFactory.createFromSecret(clientSecret))
                    .authority(AUTHORITY + tenantId + "/")
                    .build();
            final IAuthenticationResult result = application.acquireToken(
                    ClientCredentialParameters.builder(Collections.singleton(EWS_SCOPE)).build()).get();
            accessToken = result.accessToken();
        } catch (final Exception e) {
            throw new GroupwareException("Error acquiring an OAuth access token", e);
        }

        // The bearer header takes the place of WebCredentials on every request of this service.
        // The anchor mailbox header and the impersonated SMTP address make requests act for
        // username, so username must be a mailbox address.
        service.getHttpHeaders().put("Authorization", "Bearer " + accessToken);
        service.getHttpHeaders().put("X-AnchorMailbox", username);
        service.setImpersonatedUserId(new ImpersonatedUserId(ConnectingIdType.SmtpAddress, username));
        try {
            // A malformed server string fails here, before any network call.
            service.setUrl(new URI(server));
        } catch (final URISyntaxException e) {
            throw new GroupwareException("Error parsing the host URL", e);
        }

        // Probing before wrapping makes a wrong URL or a rejected token fail in the factory rather
        // than on first use.
        probeService(service);
        return new ExchangeGroupware(service, log);
    }

    public IGroupware getInstance(final ExchangeVersion version, final String server,
                                  final String username, final String password,
                                  final boolean ignoreInvalidCertificate,
                                  final boolean ignoreInvalidHost) throws GroupwareException {


        final CustomExchangeServiceDecorator.CustomExchangeService service =
                new CustomExchangeServiceDecorator().getInstance(version,
                                                                 ignoreInvalidCertificate,
                                                                 ignoreInvalidHost);

        // Plain user and password credentials, with no token and no impersonation.
        service.setCredentials(new WebCredentials(username, password));
        try {
            service.setUrl(new URI(server));
        } catch (final URISyntaxException e) {
            throw new GroupwareException("Error parsing the host URL", e);
        }

        probeService(service);
        return new ExchangeGroupware(service, log);
    }

    @Override
    public IGroupware getInstance(final String server, final String username,
                                  final String password) throws GroupwareException {

        // With Exchange 2007 SP1, probeService sends no request, so a wrong server or password
        // only shows on the first contact lookup.
        return getInstance(ExchangeVersion.Exchange2007_SP1, server, username, password,
                           false, false);
    }

    /**
     * Uses getServerTimeZones as a test round trip to the server, and wraps every exception it
     * throws in GroupwareException.
     */
    private void probeService(final ExchangeService service) throws GroupwareException {
        try {
            // The connection is only probed when a version other than Exchange 2007 SP1 is requested
            if (service.getRequestedServerVersion() != ExchangeVersion.Exchange2007_SP1) {
                service.getServerTimeZones();
            }
        } catch (final Exception e) {
            throw new GroupwareException(e);
        }
    }

    @Override
    public String getHumanReadable() {
        // Fixed name reported for this groupware type.
        return "MS Exchange";
    }
}
