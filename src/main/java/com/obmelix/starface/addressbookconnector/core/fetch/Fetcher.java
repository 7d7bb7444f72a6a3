package com.obmelix.starface.addressbookconnector.core.fetch;

import com.obmelix.starface.addressbookconnector.core.module.Configuration;

import java.util.List;

import org.apache.commons.logging.Log;

/** Module that implements groupware connections typically has to allow fetching data. Therefore the main class implementing this interface is typically implemented by a connected client library. */
public interface Fetcher <C extends Configuration, F extends Fetchable> {
	/** Call to get the list of all groupware addresses/contacts. */
	List<F> fetch(Log log, C config) throws Exception;
}
