/*
 * Copies each Person into a STARFACE address book contact, stores it through the platform's
 * address book interface and writes the returned id back onto the Person. For every person,
 * persist walks the shared field mapping. It reads each mapped String field by reflection in
 * assignValue, cleans it with replaceNullLiteral, and keeps only non-blank values as contact
 * properties keyed by the mapping's column name.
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

public class LegacyPersonPersister implements PersonPersister {

	private final AddressBookHandler addressbookHandler;
	
	public LegacyPersonPersister(IRuntimeEnvironment context) {
		// The handler is fetched once from the runtime provider and reused for every persist call.
		this.addressbookHandler = context.provider().fetch(AddressBookHandler.class);
	}
	
	@Override
	public void persist(List<Person> persons, int folder, Log log) {
		final AddressBookInterface addressbookInterface = addressbookHandler.getAddressBookInterface();
		final Map<Mapping, Field> starfacePersonFieldMapping = PersonDataHelper.getInstance().getStarfacePersonFieldMapping();
		log.debug("starting to insert " + persons.size() + " contacts into folder " + folder + " using STARFACE API");
		// Each person is handled on its own: an address book or property error is logged, the loop
		// continues, and that person's id stays unset.
		persons.forEach(person -> {
			Map<String, DataEntry> contactProperties = new HashMap<>();
			starfacePersonFieldMapping.forEach((mapping, field) -> {
				Map.Entry<String, DataEntry> e = assignValue(person, mapping, field, log);
				if (e != null)
					contactProperties.put(e.getKey(), e.getValue());
			});
			final AddressbookContact sfContact = new AddressbookContact();
			sfContact.setContactProperties(contactProperties);
			sfContact.setPropertyAddons(Collections.emptyMap());
			sfContact.setFolder(String.valueOf(folder));
			try {
				final String personId = addressbookInterface.addEntry(sfContact, 0);
				// The interface returns the new entry id as a string, which is parsed to an int
				// here.
				person.setPersonId(Integer.parseInt(personId));
			} catch (AddressBookInterface.AddressBookException | PropertyValueException e) {
				log.error("Error creating contact", e);
			}
		});
	}
	
	private String replaceNullLiteral(String value) {
		// A blank value or a case-insensitive "null" becomes a single space so that assignValue
		// drops it; any other value is trimmed, e.g. " Smith " gives "Smith".
		return (StringUtils.isBlank(value) || value.equalsIgnoreCase("null"))? " " : value.trim();
	}
	
	private Map.Entry<String, DataEntry> assignValue(Person person, Mapping mapping, Field field, Log log) {
		try {
			final String name = mapping.column().toString();
			String value = ((String) field.get(person));
			value = replaceNullLiteral(value);
			// Returning null tells persist to leave this column out of the contact entirely.
			return StringUtils.isNotBlank(value) ? new AbstractMap.SimpleEntry<>(name, new DataEntry(name, value)) : null;
		} catch(IllegalAccessException e) {
			log.error(e);
			return null;
		}
	}

}
