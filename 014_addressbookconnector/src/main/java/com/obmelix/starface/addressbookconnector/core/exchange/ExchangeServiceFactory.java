package com.obmelix.starface.addressbookconnector.core.exchange;

import com.obmelix.starface.addressbookconnector.core.lib.microsoft.exchange.webservices.data.core.ExchangeService;
import com.obmelix.starface.addressbookconnector.core.lib.microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import com.obmelix.starface.addressbookconnector.core.lib.microsoft.exchange.webservices.data.credential.WebCredentials;
import com.oflux.interfaces.groupware.IGroupware;
import com.oflux.interfaces.groupware.IGroupwareFactory;
import com.oflux.interfaces.groupware.exceptions.GroupwareException;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.logging.Log;

public class ExchangeServiceFactory implements IGroupwareFactory {

    private final Log log;

    public ExchangeServiceFactory(final Log log) {
        this.log = log;
    }

    /**
     * Builds a fully configured service: connection options, then credentials, then URL, then an
     * optional probe, so a bad URL or an unreachable server fails here rather than on first use.
     */
    public IGroupware getInstance(final ExchangeVersion version, final String server,
                                  final String username, final String password,
                                  final boolean ignoreInvalidCertificate,
                                  final boolean ignoreInvalidHost) throws GroupwareException {


        final CustomExchangeServiceDecorator.CustomExchangeService service =
                new CustomExchangeServiceDecorator().getInstance(version,
                                                                 ignoreInvalidCertificate,
                                                                 ignoreInvalidHost);

        service.setCredentials(new WebCredentials(username, password));
        try {
            service.setUrl(new URI(server));
        } catch (final URISyntaxException e) {
            // A malformed server string is reported as a GroupwareException, keeping the cause.
            throw new GroupwareException("Error parsing the host URL", e);
        }

        // Runs after credentials and URL are set, since the probe call needs both.
        probeService(service);
        return new ExchangeGroupware(service, log);
    }

    @Override
    public IGroupware getInstance(final String server, final String username,
                                  final String password) throws GroupwareException {

        // Default path: Exchange 2007 SP1 with invalid certificates and hosts not ignored; because
        // of this version the probe never runs here.
        return getInstance(ExchangeVersion.Exchange2007_SP1, server, username, password,
                           false, false);
    }

    private void probeService(final ExchangeService service) throws GroupwareException {
        try {
            // The connection is only probed when a version other than Exchange 2007 SP1 is requested
            if (service.getRequestedServerVersion() != ExchangeVersion.Exchange2007_SP1) {
                service.getServerTimeZones();
            }
        } catch (final Exception e) {
            // Any failure of the probe call, checked or unchecked, reaches the caller as a
            // GroupwareException.
            throw new GroupwareException(e);
        }
    }

    @Override
    public String getHumanReadable() {
        return "MS Exchange";
    }
}
