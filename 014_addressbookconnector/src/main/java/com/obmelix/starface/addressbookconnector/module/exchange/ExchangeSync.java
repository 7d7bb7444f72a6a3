/*
 * Plugs Exchange contacts into the AbstractSync flow. The two object inputs supply the mapping and
 * Exchange settings, getFetcher supplies the fetcher, and map turns each fetched contact into a
 * Person. Contact fields that fail to read become empty strings rather than aborting the record.
 * After the base class post-processing, postProcess copies the resulting persons into a global
 * address book when the Exchange configuration's copyToPublicFolder flag is set.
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

	/**
	 * Typed as Object so the module runtime can pass it in; getLocalConfiguration casts it to
	 * MappingConfiguration, so a value of another type fails there with ClassCastException.
	 */
	@InputVar(type = VariableType.OBJECT)
	@Validate(required = true, type = MappingConfiguration.class)
	public Object localConfiguration;

	/**
	 * Read back through getRemoteConfiguration, which casts it to ExchangeConfiguration.
	 */
	@InputVar(type = VariableType.OBJECT)
	@Validate(required = true, type = ExchangeConfiguration.class)
	public Object exchangeConfiguration;

	@Override
	protected ExchangeConfiguration getRemoteConfiguration() throws Exception {
		return (ExchangeConfiguration) this.exchangeConfiguration;
	}

	@Override
	protected MappingConfiguration getLocalConfiguration() {
		return (MappingConfiguration) this.localConfiguration;
	}

	@Override
	protected ExchangeFetcher getFetcher() {
		// A new fetcher is built on each call, so no fetcher state carries over between calls.
		return new ExchangeFetcher();
	}

	@Override
	protected Person map(ExchangeFetchable fetchable) throws Exception {
		Person person = new Person();
		
		// If the id cannot be parsed, the error is logged and this method sets no uuid, but the
		// remaining fields are still mapped.
		try {
			person.setUuid(fetchable.getId());			
		} catch (GroupwareItemParsingException e) {
			log.error("Could not get id of fetchable", e);
		}
		person.setOwningAccount(fetchable.getOwningAccount());
		person.setFirstName(getField(fetchable, IContact.TextField.Firstname));
		person.setFamilyName(getField(fetchable, IContact.TextField.Lastname));
		person.setCompany(getField(fetchable, IContact.TextField.Company));
		person.setStreet(getField(fetchable, IContact.TextField.Street));
		person.setPostcode(getField(fetchable, IContact.TextField.Zipcode));
		person.setCity(getField(fetchable, IContact.TextField.City));
		person.setState(getField(fetchable, IContact.TextField.State));
		person.setCountry(getField(fetchable, IContact.TextField.Country));
		person.setPhone(getField(fetchable, IContact.PhoneField.PrimaryPhonenumber));
		person.setPhoneMobile(getField(fetchable, IContact.PhoneField.MobileNumber));
		person.setPhoneHome(getField(fetchable, IContact.PhoneField.PrivatePhonenumber));
		person.setFax(getField(fetchable, IContact.PhoneField.Fax));
		person.setEmail(getField(fetchable, IContact.TextField.Email));
		person.setUrl(getField(fetchable, IContact.TextField.Url));
				
		return person;
	}
	
	/**
	 * Any exception while reading a field yields an empty string, so one unreadable field blanks
	 * only that value; callers cannot tell a missing value from a failed read.
	 */
	private String getField(ExchangeFetchable exchangeFetchable, IContact.ContactField field) {
		try {
			return exchangeFetchable.getField(field);
		} catch (Exception e) {
			return "";
		}
	}
	
	@Override
	protected void postProcess(List<Person> persons) {
		// Base post-processing runs first, so the copier receives the list as the superclass
		// leaves it.
		super.postProcess(persons);
		boolean shouldCopy = false;
		try {
			shouldCopy = getRemoteConfiguration().copyToPublicFolder;
			if (shouldCopy) {
				log.debug("----------copying private address books-----------");
				AddressBookCopier.newInstance(getLocalConfiguration(), getRemoteConfiguration(), persons, log)
						.copyToGlobalAddressBook();
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		// shouldCopy stays false if reading the remote configuration threw, so the closing
		// separator is logged only when the opening one was, even if the copy itself failed.
		if (shouldCopy) {
			log.debug("--------------------------------------------------\n\n");
		}
	}
}
