/*
 * Turns one LDAP entry fetched by an LDAPFetcher into a Person for the address book, as the LDAP
 * variant of AbstractSync. The two configuration inputs arrive as plain Objects and are cast back
 * to their types by the getters, so a value of another type fails with a ClassCastException when
 * its getter is called. map derives the first and family name from the entry's attributes, then
 * copies the contact fields one to one.
 */
package com.obmelix.starface.addressbookconnector.module.ldap;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.fetch.Fetchable;
import com.obmelix.starface.addressbookconnector.core.module.AbstractSync;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.fetch.ldap.LDAPFetchable;
import com.obmelix.starface.addressbookconnector.fetch.ldap.LDAPFetcher;
import com.obmelix.starface.addressbookconnector.module.common.MappingConfiguration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import org.apache.commons.lang3.StringUtils;

@Function(name = "LDAPSync", visibility = Visibility.Private)
public class LDAPSync extends AbstractSync {
	
	@InputVar(type = VariableType.OBJECT)
	@Validate(required = true, type = MappingConfiguration.class)
	public Object localConfiguration;
	
	@InputVar(type = VariableType.OBJECT)
	@Validate(required = true, type = LDAPConfiguration.class)
	public Object ldapConfiguration;

    @Override
    protected LDAPConfiguration getRemoteConfiguration() throws Exception{
    	return (LDAPConfiguration) ldapConfiguration;
    }
    
    protected MappingConfiguration getLocalConfiguration(){
    	return (MappingConfiguration) localConfiguration;
    }

    /**
     * A new fetcher is created on each call, and this class keeps no fetcher state.
     */
    @Override
    protected LDAPFetcher getFetcher() {
        return new LDAPFetcher();
    }

    public Person map(Fetchable f) throws Exception {
        Person person = new Person();
        LDAPFetchable fetchable = (LDAPFetchable) f;
        String givenName = fetchable.getValue("givenName");
        String sn = fetchable.getValue("sn");
        // Both givenName and sn must be non-blank to be used; if either is missing, the whole name
        // comes from the name attribute instead.
        if (StringUtils.isNotBlank(givenName) && StringUtils.isNotBlank(sn)) {
            person.firstName = givenName;
            person.familyName = sn;
        } else {
            String cn = fetchable.getValue("name");
            if (cn != null && cn.contains(",")) {
                // The limit -1 keeps a trailing empty field, so "Doe," yields ["Doe", ""] and
                // substrs[1] exists. "Doe, John" gives familyName "Doe" and firstName "John", and
                // anything after a second comma is dropped.
                String[] substrs = cn.split(",", -1);
                person.firstName = substrs[1].trim();
                person.familyName = substrs[0].trim();
            } else {
                // Without a comma, the whole value, which may be null, becomes the family name and
                // firstName stays unset.
                person.familyName = cn;
            }
        }

        person.company = fetchable.getValue("company");
        person.street = fetchable.getValue("streetAddress");
        person.postcode = fetchable.getValue("postalCode");
        person.city = fetchable.getValue("l");
        person.state = fetchable.getValue("st");
        person.country = fetchable.getValue("co");
        person.phone = fetchable.getValue("telephoneNumber");
        person.phoneHome = fetchable.getValue("homePhone");
        person.phoneMobile = fetchable.getValue("mobile");
        person.email = fetchable.getValue("mail");
        person.url = fetchable.getValue("wWWHomePage");
        // Every mapped person receives this same fixed uuid string.
        person.uuid = "ldap-generic-id";
        return person;
    }
}
