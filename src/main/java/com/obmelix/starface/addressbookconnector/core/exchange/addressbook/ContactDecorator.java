/*
 * Wraps an Exchange contact and answers the groupware interface's text, phone and generic field
 * lookups from it. Each lookup reads the wrapped contact again on every call, with no cache. A
 * ServiceLocalException from reading is rethrown as GroupwareItemParsingException. A
 * NullPointerException from missing data becomes an empty result instead: "" for text and null for
 * phone. The generic lookup chooses the text or phone overload by the field's runtime class, and
 * it turns a missing phone number into "".
 */
package com.obmelix.starface.addressbookconnector.core.exchange.addressbook;

import com.obmelix.common.valueobjects.Phonenumber;
import microsoft.exchange.webservices.data.core.enumeration.property.EmailAddressKey;
import microsoft.exchange.webservices.data.core.enumeration.property.ImAddressKey;
import microsoft.exchange.webservices.data.core.enumeration.property.PhoneNumberKey;
import microsoft.exchange.webservices.data.core.enumeration.property.PhysicalAddressKey;
import microsoft.exchange.webservices.data.core.exception.service.local.ServiceLocalException;
import microsoft.exchange.webservices.data.core.service.item.Contact;
import com.oflux.interfaces.groupware.addressbook.IContact;
import com.oflux.interfaces.groupware.exceptions.GroupwareItemParsingException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Read-only view of an Exchange contact through the groupware contact interface; every address
 * field comes from the business address.
 */
public class ContactDecorator implements IContact {

    /**
     * The only state, set once by the constructor and never reassigned; every getter reads from it
     * each time it is called.
     */
    private final Contact exchangeContact;

    public ContactDecorator(final Contact exchangeContact) {
        this.exchangeContact = exchangeContact;
    }

    @Override
    public String getId() throws GroupwareItemParsingException {
        try {
            // Any ServiceLocalException that reading the id may throw is rethrown so callers only
            // have to handle the groupware exception type.
            return this.exchangeContact.getId().getUniqueId();
        } catch (final ServiceLocalException sle) {
            throw new GroupwareItemParsingException("Id not readable", sle);
        }
    }

    @Override
    public String getField(final TextField contactField) throws GroupwareItemParsingException {
        try {
            // A null contactField throws NullPointerException at this switch, which the outer
            // handler turns into "".
            switch (contactField) {
                case City:
                    // Here any failure, including a NullPointerException, becomes a
                    // GroupwareItemParsingException instead of falling through to the empty-string
                    // result below; State, Street and Country behave the same.
                    try {
                        return this.exchangeContact.getPhysicalAddresses().getPhysicalAddress(PhysicalAddressKey.Business).getCity();
                    } catch (final Exception e) {
                        throw new GroupwareItemParsingException("Error parsing physical address", e);
                    }
                case Company:
                    return this.exchangeContact.getCompanyName();
                case Email:
                    // If the lookup gives null, the toString call throws NullPointerException and
                    // the outer handler returns "".
                    return this.exchangeContact.getEmailAddresses().getEmailAddress(
                            EmailAddressKey.EmailAddress1).toString();
                case Firstname:
                    // Given and middle names are joined: "Anna" and "Maria" give "Anna Maria", and
                    // a middle name alone gives "Maria".
                    final String firstName = validateNameString(this.exchangeContact.getGivenName());
                    final String middleName = validateNameString(this.exchangeContact.getMiddleName());
                    if (!middleName.isEmpty()) {
                        return firstName.isEmpty() ? middleName : firstName + " " + middleName;
                    }
                    return firstName;
                case Lastname:
                    // The surname goes through the same cleaning as the first and middle names, so
                    // a stored "null" or "  " gives "".
                    return validateNameString(this.exchangeContact.getSurname());
                case State:
                    try {
                        return this.exchangeContact.getPhysicalAddresses().getPhysicalAddress(
                                PhysicalAddressKey.Business)
                                .getState();
                    } catch (final Exception e) {
                        throw new GroupwareItemParsingException("Error parsing physical address", e);
                    }
                case Street:
                    try {
                        return this.exchangeContact.getPhysicalAddresses().getPhysicalAddress(
                                PhysicalAddressKey.Business)
                                .getStreet();
                    } catch (final Exception e) {
                        throw new GroupwareItemParsingException("Error parsing physical address", e);
                    }
                case Url:
                    return this.exchangeContact.getBusinessHomePage();
                // Unlike the other address fields, a NullPointerException here reaches the outer
                // handler and yields "".
                case Zipcode:
                    return this.exchangeContact.getPhysicalAddresses().getPhysicalAddress(
                            PhysicalAddressKey.Business).getPostalCode();
                case Birthday:
                    // Output looks like "05.03.1980"; a new formatter per call because
                    // SimpleDateFormat keeps mutable state.
                    SimpleDateFormat birthdayFormat = new SimpleDateFormat("dd.MM.yyyy");
                    // A contact with no birthday gives null here, and formatting null throws
                    // NullPointerException, so the result is "".
                    Date birthday = this.exchangeContact.getBirthday();
                    return birthdayFormat.format(birthday);
                case Country:
                    try {
                        return this.exchangeContact.getPhysicalAddresses().getPhysicalAddress(
                                PhysicalAddressKey.Business).getCountryOrRegion();
                    } catch (final Exception e) {
                        throw new GroupwareItemParsingException("Error parsing physical address", e);
                    }
                case JobTitle:
                    return this.exchangeContact.getJobTitle();
                case Messanger:
                    return this.exchangeContact.getImAddresses().getImAddressKey(ImAddressKey.ImAddress1);
                case Title:
                    // Always "", without reading the contact.
                    return "";
                // Reached only for a TextField with no case above; this is unchecked and not
                // wrapped.
                default:
                    throw new RuntimeException("No such field!");

            }
        } catch (final NullPointerException npe) {
            // Catches a NullPointerException from a missing intermediate object, such as an absent
            // address entry, email entry or birthday. Getters read directly, such as
            // getCompanyName or getJobTitle, do not throw here, and a null they return is passed
            // through unchanged.
            return "";
        } catch (final ServiceLocalException sle) {
            // Only reached from the branches that have no inner catch-all; the address branches
            // above wrap this exception themselves.
            throw new GroupwareItemParsingException("Item not readable", sle);
        }
    }

    /**
     * null, blank and the literal text "null" all become "", and other values are trimmed: "  Anna
     * " gives "Anna".
     */
    private String validateNameString(final String firstName) {
        // Called for the given, middle and surname alike, despite the parameter name.
        if (firstName == null) return "";
        final String fName = firstName.trim();
        // The literal text "null" is treated as empty too, so "null" for a middle name leaves
        // "Anna" unchanged instead of giving "Anna null".
        if (fName.isEmpty() || fName.equals("null")) return "";
        return fName;
    }

    @Override
    public Phonenumber getField(final PhoneField phoneField) throws GroupwareItemParsingException {
        // Assigned on every branch that does not throw, so it is always set once the switch
        // completes normally.
        String number;
        try {
            // The Exchange keys do not match the field names one to one: PrimaryPhonenumber reads
            // BusinessPhone, while SecondPhonenumber reads PrimaryPhone.
            switch (phoneField) {
                case Fax:
                    number = this.exchangeContact.getPhoneNumbers().getPhoneNumber(PhoneNumberKey.BusinessFax);
                    break;
                case MobileNumber:
                    number = this.exchangeContact.getPhoneNumbers().getPhoneNumber(PhoneNumberKey.MobilePhone);
                    break;
                case PrimaryPhonenumber:
                    number = this.exchangeContact.getPhoneNumbers().getPhoneNumber(PhoneNumberKey.BusinessPhone);
                    break;
                case PrivatePhonenumber:
                    number = this.exchangeContact.getPhoneNumbers().getPhoneNumber(PhoneNumberKey.HomePhone);
                    break;
                case SecondPhonenumber:
                    number = this.exchangeContact.getPhoneNumbers().getPhoneNumber(PhoneNumberKey.PrimaryPhone);
                    break;
                case ThirdPhonenumber:
                    number = this.exchangeContact.getPhoneNumbers().getPhoneNumber(PhoneNumberKey.OtherTelephone);
                    break;
                default:
                    // Unchecked, and not caught by the handlers below, so it reaches the caller
                    // unchanged.
                    throw new RuntimeException("No such field!");
            }
        } catch (final NullPointerException npe) {
            // A missing phone number collection, or a null phoneField hitting the switch, gives
            // null rather than an exception.
            return null;
        } catch (final ServiceLocalException sle) {
            throw new GroupwareItemParsingException("Item not readable", sle);
        }

        // Runs only after the switch, so a parse failure is not caught by the NullPointerException
        // handler above.
        try {
            // Only a non-null number is parsed; one that does not parse is reported with its raw
            // text in the message.
            return (number == null ? null : new Phonenumber(number));
        } catch (final Phonenumber.IllegalPhonenumberException illPEx) {
            throw new GroupwareItemParsingException("Not a valid phone number: " + number, illPEx);
        }
    }

    @Override
    public String getField(final ContactField contactField) throws GroupwareItemParsingException {
        // Dispatches on the exact runtime class; any other ContactField type is rejected with an
        // unchecked exception.
        if (contactField.getClass().equals(TextField.class)) {
            // The text result is passed through as is, so it can be null when the contact's getter
            // returns null.
            return this.getField((TextField) contactField);
        } else if (contactField.getClass().equals(PhoneField.class)) {
            try {
                // A missing number comes back as null, and calling toString on it lands in the
                // handler below, giving "". A number that fails to parse still surfaces as
                // GroupwareItemParsingException.
                return this.getField((PhoneField) contactField).toString();
            } catch (final NullPointerException npe) {
                return "";
            }
        } else
            throw new RuntimeException("Illegal field access");
    }
}
