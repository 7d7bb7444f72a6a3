/*
 * Collects the contacts of a GroupWise server as GroupWiseFetchable records. fetch logs the
 * connection settings with the password masked and the address-book selection, then asks a
 * GroupWiseSoapHandler for the address-book ids. For each id, getAddressbookElements pages through
 * the contacts with a server-side cursor, and every returned contact element is wrapped in a
 * GroupWiseFetchable. An I/O failure in any book aborts the whole fetch.
 */
package com.obmelix.starface.addressbookconnector.fetch.groupwise;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetcher;
import com.obmelix.starface.addressbookconnector.module.groupwise.GroupWiseConfiguration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.w3c.dom.Element;

public class GroupWiseFetcher implements Fetcher<GroupWiseConfiguration, GroupWiseFetchable>
{
    @Override
    public List<GroupWiseFetchable> fetch(Log log, GroupWiseConfiguration configuration) throws Exception
    {
        log.debug("---------------------fetching---------------------");
        log.debug("start fetching remote contacts from GroupWise server");
        
        log.debug("url: " + configuration.host);
        log.debug("port: " + configuration.port);
        log.debug("username: " + configuration.username);
        log.debug("password: *****");
        
        // The selection is only logged here; the list itself is not used to filter anything in
        // this method.
        if (configuration.selectedAddressBooks == null || configuration.selectedAddressBooks.isEmpty())
            log.debug("no selection on address books. fetch all -> beware of duplicates!");
        else
        {
            try
            {
                // The first entry is expected to be the list of book names. If it is not a List,
                // or joining finds a non-String entry, the ClassCastException is swallowed and
                // nothing about the selection is logged.
                @SuppressWarnings("unchecked")
                List<String> tmp = (List<String>) configuration.selectedAddressBooks.get(0);
                
                if (tmp.isEmpty())
                    log.debug("no selection on address books. fetch all -> beware of duplicates!");
                else
                    log.debug("selected address books: " + String.join(", ", tmp));
            }
            catch (ClassCastException e) {}
        }

        GroupWiseSoapHandler groupWiseSoapHandler = new GroupWiseSoapHandler(configuration, log);

        // Books are processed in the order the handler returns their ids, and contacts keep their
        // read order. An UncheckedIOException from the helper escapes the stream and ends fetch.
        List<GroupWiseFetchable> fetchedContacts = groupWiseSoapHandler.getAddressBookIds().stream()
            .flatMap(addressBookId -> getAddressbookElements(groupWiseSoapHandler, addressBookId, configuration.chunkSize, log).stream())
            .map(GroupWiseFetchable::new)
            .collect(Collectors.toList());

        log.debug("fetched " + fetchedContacts.size() + " contacts from remote");
        log.debug("--------------------------------------------------\n\n");

        return fetchedContacts;
    }

    private List<Element> getAddressbookElements(GroupWiseSoapHandler groupWiseSoapHandler, String addressBookId, int chunkSize, Log log)
    {
        log.debug("fetching contacts for address book " + addressBookId);

        ArrayList<Element> xmlElements = new ArrayList<>();
        // Stays null until cursor creation succeeds, so the finally block only destroys a cursor
        // that exists.
        GroupWiseSoapHandler.Cursor cursor = null;

        try
        {
            cursor = groupWiseSoapHandler.createCursorRequest(addressBookId);

            List<Element> contacts;
            // Reads chunks until one comes back empty. For example, with chunkSize 100 and 250
            // contacts, if each read returns at most chunkSize, the reads yield 100, 100, 50 and
            // then 0.
            do
            {
                contacts = groupWiseSoapHandler.readCursorRequest(cursor, chunkSize);
                log.debug("fetched " + contacts.size() + " elements");

                xmlElements.addAll(contacts);
            }
            while(contacts.size() != 0);
        }
        catch (IOException e)
        {
            log.error(e);
            // Wrapped because this method runs inside the flatMap lambda, which cannot throw the
            // checked IOException.
            throw new UncheckedIOException(e);
        }
        finally
        {
            if (cursor != null)
                try
                {
                    // A failure here is only logged, so it neither replaces an exception already
                    // thrown above nor discards the elements already read.
                    groupWiseSoapHandler.destroyCursorRequest(cursor);
                }
                catch (IOException e)
                {
                    log.error(e);
                }
        }

        log.debug("fetched a total of " + xmlElements.size() + " elements from " + addressBookId);

        return xmlElements;
    }
}
