/*
 * Converts contacts fetched from an Exchange account into Person records and, once the shared
 * post-processing has run, can copy them into a global address book. The two input variables
 * arrive as plain objects, and the getters cast them to their configuration types, so a value of
 * another type makes the cast throw ClassCastException. Every call to getFetcher returns a new
 * ExchangeFetcher. map reads each contact field through getField, so a field that cannot be read
 * becomes an empty string and the record is still built.
 */
package com.obmelix.starface.addressbookconnector.module.exchange;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.module.AbstractSync;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.fetch.exchange.ExchangeFetchable;
import com.obmelix.starface.addressbookconnector.fetch.exchange.ExchangeFetcher;
import com.obmelix.starface.addressbookconnector.module.common.MappingConfiguration;
import com.oflux.interfaces.groupware.addressbook.IContact;
import com.oflux.interfaces.groupware.exceptions.GroupwareItemParsingException;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.util.List;

@Function(name = "ExchangeSync", visibility = Visibility.Private)
public class ExchangeSync extends AbstractSync<ExchangeFetcher, ExchangeFetchable> {

    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = MappingConfiguration.class)
    public Object localConfiguration;

    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = ExchangeConfiguration.class)
    public Object exchangeConfiguration;

    @Override
    protected ExchangeConfiguration getRemoteConfiguration() throws Exception {
        return (ExchangeConfiguration) exchangeConfiguration;
    }

    @Override
    protected MappingConfiguration getLocalConfiguration() {
        return (MappingConfiguration) localConfiguration;
    }

    @Override
    protected ExchangeFetcher getFetcher() {
        return new ExchangeFetcher();
    }

    @Override
    protected Person map(final ExchangeFetchable fetchable) throws Exception {

        Person person = new Person();

        try {
            // If the id cannot be parsed, the error is logged and the uuid is left unset, but the
            // Person is still filled in and returned.
            person.setUuid(fetchable.getId());
        } catch (GroupwareItemParsingException e) {
            log.error("Could not get id of fetchable", e);
        }

        person.setOwningAccount(fetchable.getOwningAccount());
        person.setFirstName(getField(fetchable,IContact.TextField.Firstname));
        person.setFamilyName(getField(fetchable,IContact.TextField.Lastname));
        person.setCompany(getField(fetchable,IContact.TextField.Company));
        person.setStreet(getField(fetchable,IContact.TextField.Street));
        person.setPostcode(getField(fetchable,IContact.TextField.Zipcode));
        person.setCity(getField(fetchable,IContact.TextField.City));
        person.setState(getField(fetchable,IContact.TextField.State));
        person.setCountry(getField(fetchable,IContact.TextField.Country));
        // The phone mapping: primary goes to phone, second to phone2, and private to phoneHome.
        person.setPhone(getField(fetchable,IContact.PhoneField.PrimaryPhonenumber));
        person.setPhone2(getField(fetchable,IContact.PhoneField.SecondPhonenumber));
        person.setPhoneMobile(getField(fetchable,IContact.PhoneField.MobileNumber));
        person.setPhoneHome(getField(fetchable,IContact.PhoneField.PrivatePhonenumber));
        person.setFax(getField(fetchable,IContact.PhoneField.Fax));
        person.setEmail(getField(fetchable,IContact.TextField.Email));
        person.setUrl(getField(fetchable,IContact.TextField.Url));

        return person;
    }

    /**
     * Any exception from reading a field, not only a parsing error, is swallowed and yields an
     * empty string, so one unreadable field does not stop the others from being mapped.
     */
    private String getField(final ExchangeFetchable exchangeFetchable, final IContact.ContactField field) {
        try {
            return exchangeFetchable.getField(field);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void postProcess(final List<Person> persons) {
        // The inherited post-processing runs first, so the copy step receives the list as it
        // stands afterwards.
        super.postProcess(persons);

        // Declared outside the try so the closing banner below can tell whether the opening one
        // was printed; if reading the configuration throws, it stays false and no banner is
        // written.
        boolean shouldCopy = false;

        try {
            shouldCopy = getRemoteConfiguration().copyToPublicFolder;

            if (shouldCopy) {
                log.debug("----------copying private address books-----------");

                AddressBookCopier.newInstance(getLocalConfiguration(), getRemoteConfiguration(), persons, log).copyToGlobalAddressBook();
            }
        } catch (Exception e) {
            // Failures from reading the configuration or from copying are logged and not rethrown,
            // so postProcess returns normally.
            log.error(e.getMessage(), e);

        }

        // The closing banner appears even when the copy failed, pairing with the opening banner.
        if(shouldCopy)
            log.debug("--------------------------------------------------\n\n");
    }
}
