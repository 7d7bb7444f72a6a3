/*
 * Base for wrappers of an Exchange Web Services client, holding the service and log as protected
 * final fields fixed at construction.
 */
package com.obmelix.starface.addressbookconnector.core.exchange;

import microsoft.exchange.webservices.data.core.ExchangeService;

import org.apache.commons.logging.Log;

public abstract class ExchangeServiceDecorator {

    protected final ExchangeService service;
    protected final Log log;

    public ExchangeServiceDecorator(final ExchangeService service,
                                    final Log log) {
        this.service = service;
        this.log = log;

    }
}
