/*
 * Writes persons into a platform address book folder through the address book API rather than SQL.
 * For each person, every mapped field with a non-blank string value becomes one contact property,
 * the contact is added, and the id the API returns is stored back on the person. Errors from the
 * API are logged per person, so the remaining persons are still processed.
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import de.vertico.starface.frontend.addressbook.form.AddressbookContact;
import de.vertico.starface.frontend.addressbook.form.DataEntry;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.addressbook.AddressBookHandler;
import de.vertico.starface.persistence.connector.addressbook.AddressBookInterface;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.hibernate.PropertyValueException;

public class LegacyPersonPersister implements PersonPersister
{
    /**
     * Fetched once from the runtime provider in the constructor; persist asks it for the address
     * book interface on each call.
     */
    private final AddressBookHandler addressbookHandler;

    public LegacyPersonPersister(IRuntimeEnvironment context)
    {
        addressbookHandler = context.provider().fetch(AddressBookHandler.class);
    }

    @Override
    public void persist(List<Person> persons, int folder, Log log)
    {
        AddressBookInterface ab = addressbookHandler.getAddressBookInterface();
        Map<Mapping, Field> mapping = PersonDataHelper.getInstance().getStarfacePersonFieldMapping();

        log.debug("starting to insert " + persons.size() + " contacts into folder " + folder + " using STARFACE API");
        persons.forEach(person ->
        {
            Map<String, DataEntry> contactProperties = new HashMap<>();
            // A field that yields no entry (blank value or access error) adds no property, so the
            // contact carries only properties that have values.
            mapping.forEach((key, value) -> {
                Map.Entry<String, DataEntry> e = assignValue(person, key, value, log);
                if (e != null)
                    contactProperties.put(e.getKey(), e.getValue());
            });

            AddressbookContact sfContact = new AddressbookContact();
            sfContact.setContactProperties(contactProperties);
            sfContact.setPropertyAddons(Collections.emptyMap());
            // The folder goes to the contact as its decimal string, e.g. folder 7 becomes "7".
            sfContact.setFolder(String.valueOf(folder));

            try
            {
                // The id comes back as a string and is parsed to an int before being set on the
                // person; when one of the exceptions caught below is thrown, that person's id is
                // left unchanged.
                String personId = ab.addEntry(sfContact, 0);
                person.setPersonId(Integer.parseInt(personId));
            } catch (AddressBookInterface.AddressBookException e)
            {
                log.error("Error creating contact", e);
            } catch (PropertyValueException e)
            {
                log.error("Error creating contact", e);
            }
        });

    }

    private Map.Entry<String, DataEntry> assignValue(Person person, Mapping mapping, Field field, Log log)
    {
        try
        {
            String name = mapping.column().toString();
            // The cast expects each mapped field to hold a String; a null value fails isNotBlank
            // just like a blank one, so the method returns null and the field is skipped.
            String value = (String) field.get(person);
            if (!StringUtils.isNotBlank(value))
                return null;
            return new AbstractMap.SimpleEntry<>(name, new DataEntry(name, value));
        } catch (IllegalAccessException e)
        {
            log.error(e);
            return null;
        }

    }

}
