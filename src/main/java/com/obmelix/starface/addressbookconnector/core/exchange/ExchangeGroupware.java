/*
 * Adapts a prepared Exchange service to the IGroupware interface. Both contact lookups pass their
 * arguments unchanged to an address-book decorator built over the same service and log, and return
 * its lists. Appointment lookups are not supported. Instances come from ExchangeServiceFactory
 * after the service has its URL and sign-in set and has been probed.
 */
package com.obmelix.starface.addressbookconnector.core.exchange;

import com.obmelix.starface.addressbookconnector.core.exchange.addressbook.ExchangeAddressBookDecorator;
import com.oflux.interfaces.groupware.IGroupware;
import com.oflux.interfaces.groupware.addressbook.IContact;
import com.oflux.interfaces.groupware.calendar.IAppointment;
import com.oflux.interfaces.groupware.exceptions.GroupwareException;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;

class ExchangeGroupware extends ExchangeServiceDecorator implements IGroupware {

    private final ExchangeAddressBookDecorator addressBook;

    ExchangeGroupware(final CustomExchangeServiceDecorator.CustomExchangeService service, final Log log) {
        super(service, log);
        // The decorator receives the same service object, so the credentials, headers and URL that
        // the factory set apply to its requests too.
        addressBook = new ExchangeAddressBookDecorator(service, log);
    }

    @Override
    public List<IContact> getContactsFromSharedFolder(final String folderName,
                                                      final boolean recursive) throws GroupwareException {
        return addressBook.getContactsFromSharedFolder(folderName, recursive);
    }

    @Override
    public List<IContact> getContactsFromPersonalFolder(final String userIdentifier,
                                                        final boolean recursive) throws GroupwareException {
        return addressBook.getContactsFromPersonalFolder(userIdentifier, recursive);
    }

    @Override
    public List<IAppointment> getAppointmentsBetween(final String email, final Date start, final Date end) throws GroupwareException {
        // Every call fails with this exception, whatever the address or dates.
        throw new GroupwareException("Not implemented");
    }
}
