// Stand-in for the PBX host (module runtime); see README.
package com.oflux.interfaces.groupware.addressbook;

import com.obmelix.common.valueobjects.Phonenumber;
import com.oflux.interfaces.groupware.exceptions.GroupwareItemParsingException;

/** A contact read from a groupware server. */
public interface IContact {

    /** A field of a contact: a {@link TextField} or a {@link PhoneField}. */
    interface ContactField {
    }

    enum TextField implements ContactField {
        Firstname, Lastname, Title, Company, JobTitle, Street, Zipcode, City, State, Country, Email, Url, Messanger, Birthday
    }

    enum PhoneField implements ContactField {
        PrimaryPhonenumber, SecondPhonenumber, ThirdPhonenumber, MobileNumber, PrivatePhonenumber, Fax
    }

    String getId() throws GroupwareItemParsingException;

    String getField(TextField field) throws GroupwareItemParsingException;

    Phonenumber getField(PhoneField field) throws GroupwareItemParsingException;

    String getField(ContactField field) throws GroupwareItemParsingException;
}
