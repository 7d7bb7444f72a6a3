package com.obmelix.starface.callrecording.service;

import de.vertico.starface.persistence.connector.addressbook.AddressBookHandler;
import de.vertico.starface.persistence.connector.addressbook.ResolveObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Looks a phone number up in the PBX's address book, on the shared pool and for a limited time,
 * so a slow address book does not hold up the export.
 */
public class AddressBookBean {

    private static final long TIMEOUT_SECONDS = 10;

    private final ExecutorService executor;

    private final LogBean log;

    private final AddressBookHandler addressBook = new AddressBookHandler();

    public AddressBookBean(ExecutorService executor, LogBean log) {
        this.executor = executor;
        this.log = log;
    }

    /**
     * @return the entry for the number, or null when there is none or the lookup failed
     */
    public ResolveObject resolve(String number) {
        Future<ResolveObject> lookup = executor.submit(
                () -> addressBook.getAddressBookInterface().resolve(number));
        try {
            return lookup.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            lookup.cancel(true);
            log.warn("Could not resolve " + number + " in the address book", e);
            return null;
        }
    }
}
