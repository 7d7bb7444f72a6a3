/*
 * Carries one contact's values in a single object. Eighteen public String fields hold the contact
 * data, and each is annotated with a Mapping that names its table and column. The five phone and
 * fax fields also carry FieldType.PHONE_NUMBER. The untagged personId, personUuid and
 * owningAccount record the local rows and the owner rather than contact values. The accessors only
 * read and write fields, with no checks or conversion, so a value set through a public field or
 * through its setter is the same value.
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping.Column;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping.FieldType;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping.Table;

/**
 * One address book contact. The public fields carry the same Mapping as the columns of
 * SQLColumnConfiguration, so a mapping found for a remote column names the field here.
 */
public class Person {

	/**
	 * The contact's uuid is mapped to persondata and is kept in a separate field from personUuid,
	 * which describes the person row.
	 */
	@Mapping(table = Table.PERSONDATA, column = Column.UUID)
	public String uuid;

	/**
	 * Only firstName and familyName map to the person table; every other tagged field maps to
	 * persondata.
	 */
	@Mapping(table = Table.PERSON, column = Column.FIRSTNAME)
	public String firstName;

	@Mapping(table = Table.PERSON, column = Column.FAMILYNAME)
	public String familyName;

	@Mapping(table = Table.PERSONDATA, column = Column.COMPANY)
	public String company;

	@Mapping(table = Table.PERSONDATA, column = Column.STREET)
	public String street;

	@Mapping(table = Table.PERSONDATA, column = Column.POSTCODE)
	public String postcode;

	@Mapping(table = Table.PERSONDATA, column = Column.CITY)
	public String city;

	@Mapping(table = Table.PERSONDATA, column = Column.STATE)
	public String state;

	@Mapping(table = Table.PERSONDATA, column = Column.COUNTRY)
	public String country;

	/**
	 * Exactly five fields carry FieldType.PHONE_NUMBER: phone, phone2, phoneHome, phoneMobile and
	 * fax. Email, url and the address fields use the annotation's default field type.
	 */
	@Mapping(table = Table.PERSONDATA, column = Column.PHONE, fieldType = FieldType.PHONE_NUMBER)
	public String phone;

	@Mapping(table = Table.PERSONDATA, column = Column.PHONE2, fieldType = FieldType.PHONE_NUMBER)
	public String phone2;

	@Mapping(table = Table.PERSONDATA, column = Column.HOMEPHONE, fieldType = FieldType.PHONE_NUMBER)
	public String phoneHome;

	@Mapping(table = Table.PERSONDATA, column = Column.MOBILE, fieldType = FieldType.PHONE_NUMBER)
	public String phoneMobile;

	@Mapping(table = Table.PERSONDATA, column = Column.FAX, fieldType = FieldType.PHONE_NUMBER)
	public String fax;

	@Mapping(table = Table.PERSONDATA, column = Column.EMAIL)
	public String email;

	@Mapping(table = Table.PERSONDATA, column = Column.URL)
	public String url;

	/**
	 * sourceId and moduleInstanceId carry a Mapping like the contact fields, so they belong to the
	 * persondata column set rather than to the untagged row state below.
	 */
	@Mapping(table = Table.PERSONDATA, column = Column.SOURCE_ID)
	public String sourceId;

	@Mapping(table = Table.PERSONDATA, column = Column.MODULE_INSTANCE_ID)
	public String moduleInstanceId;

	/** id of the row in the person table, known once the person is saved */
	public int personId;

	/** uuid of the row in the person table, set when it is inserted */
	private String personUuid;

	/** account whose private address book holds the contact; -1 for a public contact */
	private int owningAccount = -1;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getPhoneHome() {
		return phoneHome;
	}

	public void setPhoneHome(String phoneHome) {
		this.phoneHome = phoneHome;
	}

	public String getPhoneMobile() {
		return phoneMobile;
	}

	public void setPhoneMobile(String phoneMobile) {
		this.phoneMobile = phoneMobile;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getModuleInstanceId() {
		return moduleInstanceId;
	}

	public void setModuleInstanceId(String moduleInstanceId) {
		this.moduleInstanceId = moduleInstanceId;
	}

	public int getPersonId() {
		return personId;
	}

	public void setPersonId(int personId) {
		this.personId = personId;
	}

	public String getPersonUuid() {
		return personUuid;
	}

	public void setPersonUuid(String personUuid) {
		this.personUuid = personUuid;
	}

	/**
	 * A new Person reports -1 here until a setter or other code assigns an account.
	 */
	public int getOwningAccount() {
		return owningAccount;
	}

	public void setOwningAccount(int owningAccount) {
		this.owningAccount = owningAccount;
	}

	@Override
	public String toString() {
		// The address fields, url, sourceId, moduleInstanceId and the three untagged fields are
		// left out. A null field prints as the text null inside quotes, e.g. firstName='null'.
		return "Person{" +
				"firstName='" + firstName + '\'' +
				", familyName='" + familyName + '\'' +
				", company='" + company + '\'' +
				", phone='" + phone + '\'' +
				", phone2='" + phone2 + '\'' +
				", phoneHome='" + phoneHome + '\'' +
				", phoneMobile='" + phoneMobile + '\'' +
				", fax='" + fax + '\'' +
				", email='" + email + '\'' +
				", uuid='" + uuid + '\'' +
				'}';
	}
}
