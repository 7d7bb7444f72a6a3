package com.obmelix.starface.addressbookconnector.fetch.exchange;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetchable;
import com.oflux.interfaces.groupware.addressbook.IContact;
import com.oflux.interfaces.groupware.exceptions.GroupwareItemParsingException;

/**
 * Exchange specific connection to a contact: the contact and the account whose personal folder
 * holds it (-1 for a public folder).
 * @see ExchangeFetcher
 */
public class ExchangeFetchable implements Fetchable {

    private final IContact contact;
    private final int owningAccount;

    public ExchangeFetchable(IContact contact, int owningAccount) {
        this.contact = contact;
        this.owningAccount = owningAccount;
    }

    public String getId() throws GroupwareItemParsingException {
        return contact.getId();
    }

    public String getField(IContact.ContactField field) throws GroupwareItemParsingException {
        return contact.getField(field);
    }

    public int getOwningAccount() {
        return owningAccount;
    }
}
