/*
 * Builds one flat list of ExchangeFetchable, pairing each contact with -1 for the shared folder or
 * with the member's account id for a personal folder. All lookups go through the single IGroupware
 * taken from the configuration, and the recursive flag applies to both kinds of folder.
 * Shared-folder contacts come first, followed by each member in the order the map yields them.
 */
package com.obmelix.starface.addressbookconnector.fetch.exchange;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetcher;
import com.obmelix.starface.addressbookconnector.module.exchange.ExchangeConfiguration;
import com.oflux.interfaces.groupware.IGroupware;
import com.oflux.interfaces.groupware.addressbook.IContact;
import com.oflux.interfaces.groupware.exceptions.GroupwareException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

/**
 * Fetches the contacts of the configured public folder and of the personal contact folders of the
 * members of the configured group.
 */
public class ExchangeFetcher implements Fetcher<ExchangeConfiguration, ExchangeFetchable> {

    @Override
    public List<ExchangeFetchable> fetch(Log log, ExchangeConfiguration configuration) throws Exception {
        log.debug("---------------------fetching---------------------");
        List<ExchangeFetchable> fetchables = new ArrayList<>();
        IGroupware groupware = configuration.getGroupware();

        // A blank or null folderName skips the shared folder, so only personal folders are read.
        if (StringUtils.isNotBlank(configuration.folderName)) {
            log.debug("fetching contacts of public folder '" + configuration.folderName + "'");
            // Failures here are not caught, so they leave fetch through its throws clause, unlike
            // the per-member failures below.
            for (IContact contact : groupware.getContactsFromSharedFolder(configuration.folderName, configuration.recursive)) {
                fetchables.add(new ExchangeFetchable(contact, -1));
            }
        }

        // A member whose mailbox cannot be read is logged and skipped.
        for (Map.Entry<Integer, String> member : configuration.getAccountIdAndEmailForGroupMembers().entrySet()) {
            try {
                log.debug("fetching contacts of personal folder of '" + member.getValue() + "'");
                for (IContact contact : groupware.getContactsFromPersonalFolder(member.getValue(), configuration.recursive)) {
                    // The map key, the member's account id, becomes the owning account of each
                    // contact.
                    fetchables.add(new ExchangeFetchable(contact, member.getKey()));
                }
            } catch (GroupwareException e) {
                log.error(e.getMessage(), e);
            }
        }

        // The count covers both folder kinds and leaves out the members that were skipped.
        log.debug("fetched " + fetchables.size() + " contacts from remote");
        log.debug("--------------------------------------------------\n\n");
        return fetchables;
    }
}
