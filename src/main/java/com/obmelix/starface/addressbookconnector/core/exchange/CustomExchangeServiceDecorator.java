/*
 * Creates Exchange web service clients whose HTTPS connections can skip certificate trust checks,
 * host name checks or both. When either flag is set, the constructor replaces the client built by
 * the base class with one whose connection manager uses the overridden registry. That registry
 * picks, per flag, a trust-all SSL context or the system default, and a no-op or the default host
 * name verifier. With both flags off, the base behaviour is kept unchanged.
 */
package com.obmelix.starface.addressbookconnector.core.exchange;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import microsoft.exchange.webservices.data.core.CookieProcessingTargetAuthenticationStrategy;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;

import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;

/**
 * Builds Exchange services that may accept an untrusted certificate or a certificate of another
 * host.
 */
public class CustomExchangeServiceDecorator {

    /**
     * Each call returns a new service; nothing is cached or shared between calls.
     */
    public CustomExchangeService getInstance(final ExchangeVersion version,
                                             final boolean ignoreInvalidCertificate,
                                             final boolean ignoreInvalidHost) {
        return new CustomExchangeService(version, ignoreInvalidCertificate, ignoreInvalidHost);
    }

    /**
     * An Exchange service whose HTTP client checks certificates and host names as configured.
     */
    public static class CustomExchangeService extends ExchangeService {

        /**
         * These fields are assigned only after super(version) returns, so while the base
         * constructor runs both still read false.
         */
        private final boolean ignoreInvalidCertificate;
        private final boolean ignoreInvalidHost;

        public CustomExchangeService(final ExchangeVersion version,
                                     final boolean ignoreInvalidCertificate,
                                     final boolean ignoreInvalidHost) {
            super(version);
            this.ignoreInvalidCertificate = ignoreInvalidCertificate;
            this.ignoreInvalidHost = ignoreInvalidHost;
            // The base class builds its client in its constructor, before these flags are set.
            if (ignoreInvalidCertificate || ignoreInvalidHost) {
                // The registry is built here, after the flags hold their values, so the override
                // picks the relaxed factories; the cookie-processing authentication strategy is
                // set on the new client as well.
                this.httpClient = HttpClients.custom()
                        .setConnectionManager(new BasicHttpClientConnectionManager(createConnectionSocketFactoryRegistry()))
                        .setTargetAuthenticationStrategy(new CookieProcessingTargetAuthenticationStrategy())
                        .build();
            }
        }

        @Override
        protected Registry<ConnectionSocketFactory> createConnectionSocketFactoryRegistry() {
            // With both flags off the base registry is returned; this is also the path taken
            // during the base constructor, when the flags are not yet set.
            if (!ignoreInvalidCertificate && !ignoreInvalidHost) {
                return super.createConnectionSocketFactoryRegistry();
            }
            try {
                // For example, ignoreInvalidCertificate true with ignoreInvalidHost false gives a
                // trust-all context with the default verifier, so any certificate is accepted but
                // its host name must still match.
                final SSLContext sslContext = ignoreInvalidCertificate ? trustingContext() : SSLContexts.createSystemDefault();
                final HostnameVerifier hostnameVerifier = ignoreInvalidHost ? NoopHostnameVerifier.INSTANCE : new DefaultHostnameVerifier();
                // Plain http is registered unchanged; only the https factory differs from the base
                // registry.
                return RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .register("https", new SSLConnectionSocketFactory(sslContext, hostnameVerifier))
                        .build();
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                // The checked exceptions are wrapped because the overridden method does not
                // declare them.
                throw new IllegalStateException("Could not create SSL context", e);
            }
        }

        private static SSLContext trustingContext() throws NoSuchAlgorithmException, KeyManagementException {
            final SSLContext context = SSLContext.getInstance("TLS");
            // Empty check methods accept every chain, and the empty issuer array names no issuer;
            // the null key managers and random source leave those to the TLS defaults.
            context.init(null, new TrustManager[] { new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            } }, null);
            return context;
        }
    }
}
