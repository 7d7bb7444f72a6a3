/*
 * Maps GroupWise address book entries to Person records for a private STARFACE module function.
 * The two object inputs hold a mapping configuration and a GroupWise configuration, and the two
 * configuration getters cast them back to their types. getFetcher creates a GroupWiseFetcher, and
 * map converts one fetched entry into a Person field by field.
 */
package com.obmelix.starface.addressbookconnector.module.groupwise;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.fetch.Fetchable;
import com.obmelix.starface.addressbookconnector.core.module.AbstractSync;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.fetch.groupwise.GroupWiseFetchable;
import com.obmelix.starface.addressbookconnector.fetch.groupwise.GroupWiseFetcher;
import com.obmelix.starface.addressbookconnector.module.common.MappingConfiguration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

/**
 * Raw AbstractSync, so map receives a plain Fetchable and must cast it to the GroupWise type
 * itself.
 */
@Function(name = "GroupWiseSync", visibility = Visibility.Private)
public class GroupWiseSync extends AbstractSync {

  /**
   * Held as Object and cast only in getLocalConfiguration, so the Validate type names the class
   * that cast expects.
   */
  @InputVar(type = VariableType.OBJECT)
  @Validate(
    required = true,
    type = MappingConfiguration.class
  )
  public Object localConfiguration;

  /**
   * Also declared as Object, so a value of another type fails only at the cast in
   * getRemoteConfiguration.
   */
  @InputVar(type = VariableType.OBJECT)
  @Validate(
    required = true,
    type = GroupWiseConfiguration.class
  )
  public Object groupWiseConfiguration;

  @Override
  protected GroupWiseConfiguration getRemoteConfiguration() throws Exception {
    return (GroupWiseConfiguration) this.groupWiseConfiguration;
  }

  @Override
  protected MappingConfiguration getLocalConfiguration() {
    return (MappingConfiguration) this.localConfiguration;
  }

  @Override
  protected GroupWiseFetcher getFetcher() {
    // Builds a new fetcher on every call; this class keeps no fetcher state.
    return new GroupWiseFetcher();
  }

  @Override
  public Person map(Fetchable fetchable) throws Exception {
    // Throws ClassCastException if the fetcher hands over anything but a GroupWiseFetchable.
    GroupWiseFetchable groupWiseFetchable = (GroupWiseFetchable) fetchable;

    Person person = new Person();
    // First and middle name are joined with a space, e.g. "Anna" and "Maria" give
    // "Anna Maria"; a missing middle name is left out.
    String middleName = groupWiseFetchable.getMiddleName();
    person.setFirstName(middleName == null || middleName.isEmpty()
        ? groupWiseFetchable.getFirstName()
        : groupWiseFetchable.getFirstName() + " " + middleName);
    // The remaining fields are copied one to one with no trimming or null checks, so null or empty
    // values carry straight into the Person.
    person.setFamilyName(groupWiseFetchable.getLastName());
    person.setCompany(groupWiseFetchable.getCompany());
    person.setStreet(groupWiseFetchable.getStreet());
    person.setPostcode(groupWiseFetchable.getPostcode());
    person.setCity(groupWiseFetchable.getCity());
    person.setState(groupWiseFetchable.getState());
    person.setCountry(groupWiseFetchable.getCountry());
    person.setPhone(groupWiseFetchable.getPhone());
    person.setPhoneHome(groupWiseFetchable.getPhoneHome());
    person.setPhoneMobile(groupWiseFetchable.getPhoneMobile());
    person.setFax(groupWiseFetchable.getFax());
    person.setEmail(groupWiseFetchable.getEmail());
    person.setUrl(groupWiseFetchable.getUrl());
    // The uuid comes from the GroupWise entry itself.
    person.setUuid(groupWiseFetchable.getUuid());

    return person;
  }
}
