/*
 * Plugs an LDAP directory into the AbstractSync flow. The two object inputs supply the mapping and
 * LDAP settings, getFetcher creates an LDAPFetcher, and map copies the attributes of each fetched
 * entry into a Person. Names come from givenName and sn when both are filled, and otherwise from
 * the name attribute.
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

/**
 * Extends the raw AbstractSync, so map receives the general Fetchable type and has to cast it.
 */
@Function(name = "LDAPSync", visibility = Visibility.Private)
public class LDAPSync extends AbstractSync {

  @InputVar(type = VariableType.OBJECT)
  @Validate(
    required = true,
    type = MappingConfiguration.class
  )
  public Object localConfiguration;

  @InputVar(type = VariableType.OBJECT)
  @Validate(
    required = true,
    type = LDAPConfiguration.class
  )
  public Object ldapConfiguration;

  @Override
  protected LDAPConfiguration getRemoteConfiguration() throws Exception {
    return (LDAPConfiguration) this.ldapConfiguration;
  }

  @Override
  protected MappingConfiguration getLocalConfiguration() {
    return (MappingConfiguration) this.localConfiguration;
  }

  @Override
  protected LDAPFetcher getFetcher() {
    return new LDAPFetcher();
  }

  @Override
  public Person map(Fetchable f) throws Exception {
    Person person = new Person();
    // A Fetchable that is not an LDAPFetchable fails here with ClassCastException.
    LDAPFetchable fetchable = (LDAPFetchable) f;

    String givenName = fetchable.getValue("givenName");
    String sn = fetchable.getValue("sn");

    // Falls back when either attribute is blank; givenName and sn are used directly only when both
    // are filled.
    if (!StringUtils.isNotBlank(givenName) || !StringUtils.isNotBlank(sn)) {
      // fall back to the full name, split as "family, first" if possible
      String cn = fetchable.getValue("name");

      if (cn.contains(",")) {
        // Limit -1 keeps trailing empty parts: 'Doe,' gives ['Doe', ''], so index 1 exists and
        // firstName becomes empty; 'Doe, John' gives familyName 'Doe' and firstName 'John'; text
        // after a second comma is dropped.
        String[] substrs = cn.split(",", -1);

        person.firstName = substrs[1].trim();
        person.familyName = substrs[0].trim();
      } else {
        // Without a comma, the whole name goes into familyName and firstName is not set here.
        person.familyName = cn;
      }

    } else {
      person.firstName = givenName;
      person.familyName = sn;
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
    // Every person mapped here gets this same uuid string.
    person.uuid = "ldap-generic-id";

    return person;
  }
}
