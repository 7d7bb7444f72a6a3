/*
 * Turns one contact element from a GroupWise SOAP reply into a flat record of string fields read
 * back through getters. The constructor does all the work: it reads names, company, website, email
 * and id from the first descendant element with each name. It picks one number per phone slot from
 * typed phone elements by a fixed fallback order, and fills the five address fields from the first
 * typed address found. A lookup that fails becomes an empty string instead of an exception.
 */
package com.obmelix.starface.addressbookconnector.fetch.groupwise;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetchable;

import org.apache.commons.lang3.StringUtils;
import org.joox.Match;
import org.w3c.dom.Element;

import static org.joox.JOOX.$;
import static org.joox.JOOX.attr;

public class GroupWiseFetchable implements Fetchable
{
    private String firstName = " ";
    private String middleName = "";
    private String lastName = " ";
    private String company = "";

    private String phone = "";
    private String phoneMobile = "";
    private String phoneHome = "";
    private String fax = "";
    private String email = "";
    
    private String street = "";
    private String postcode = "";
    private String city = "";
    private String state = "";
    private String country = "";

    private String url = "";
    private String uuid = "";
    
    public String getFirstName()
    {
        return firstName;
    }

    public String getMiddleName()
    {
        return middleName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getCompany()
    {
        return company;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPhoneMobile()
    {
        return phoneMobile;
    }

    public String getPhoneHome()
    {
        return phoneHome;
    }

    public String getFax()
    {
        return fax;
    }

    public String getEmail()
    {
        return email;
    }

    public String getStreet()
    {
        return street;
    }

    public String getPostcode()
    {
        return postcode;
    }

    public String getCity()
    {
        return city;
    }

    public String getState()
    {
        return state;
    }

    public String getCountry()
    {
        return country;
    }

    public String getUrl()
    {
        return url;
    }

    public String getUuid()
    {
        return uuid;
    }

    public GroupWiseFetchable(Element xmlElement)
    {
        // Like every lookup here, this searches all descendants of the contact element, so the
        // first match in document order wins.
        uuid = getStringFromElement(xmlElement, "id");

        firstName = getStringFromElement(xmlElement, "firstName");
        middleName = getStringFromElement(xmlElement, "middleName");
        lastName = getStringFromElement(xmlElement, "lastName");
        company = getStringFromElement(xmlElement, "organization");

        // Each phone slot other than mobile goes through its own helper that tries several phone
        // types in turn; mobile reads the single type "Mobile".
        phone = getPhoneNumber(xmlElement);
        phoneMobile = getPhoneNumberFromElement(xmlElement, "Mobile");
        phoneHome = getPhoneHomeNumber(xmlElement);
        fax = getFaxNumber(xmlElement);
        url = getStringFromElement(xmlElement, "website");
        email = getStringFromElement(xmlElement, "email");
        
        // Address fields keep their initial empty strings when the contact has no Office, Home or
        // Other address.
        processAddress(xmlElement);
    }

    // Takes the first address found, in the order office, home, other.
    private void processAddress(Element xmlElement)
    {
        // The nested ifs stop at the first address type that exists. The result of the last try
        // can be ignored because a miss leaves the fields empty anyway.
        if (!processedAddressSuccessfully(xmlElement, "Office"))
            if (!processedAddressSuccessfully(xmlElement, "Home"))
                processedAddressSuccessfully(xmlElement, "Other");
    }

    private boolean processedAddressSuccessfully(Element xmlElement, String type)
    {
        Element addressElement = getAddressElement(xmlElement, type);
        // Sub-fields missing from the chosen address become empty strings; the method does not
        // fall through to the next address type to fill such gaps.
        if (addressElement != null) {
            street = getStringFromElement(addressElement, "streetAddress");
            postcode = getStringFromElement(addressElement, "postalCode");
            city = getStringFromElement(addressElement, "city");
            state = getStringFromElement(addressElement, "state");
            country = getStringFromElement(addressElement, "country");

            return true;
        }

        return false;
    }

    private String getFaxNumber(Element xmlElement)
    {
        String phoneFax = getPhoneNumberFromElement(xmlElement, "Fax");
        String phoneFaxOffice = getPhoneNumberFromElement(xmlElement, "FaxOffice");
        String phoneFaxHome = getPhoneNumberFromElement(xmlElement, "FaxHome");

        // Example: Fax blank and FaxOffice "0711 12" gives "0711 12" whatever FaxHome holds.
        // isNotBlank also skips values made only of whitespace.
        return  StringUtils.isNotBlank(phoneFax)      ? phoneFax :
                StringUtils.isNotBlank(phoneFaxOffice)? phoneFaxOffice :
                StringUtils.isNotBlank(phoneFaxHome)  ? phoneFaxHome :
                                                        "";
    }

    private String getPhoneHomeNumber(Element xmlElement)
    {
        String phoneHome = getPhoneNumberFromElement(xmlElement, "Home");
        String phoneHome2 = getPhoneNumberFromElement(xmlElement, "Home2");

        // Same pattern: "Home" is preferred, and "Home2" is used only when "Home" is missing or
        // blank.
        return  StringUtils.isNotBlank(phoneHome)   ? phoneHome :
                StringUtils.isNotBlank(phoneHome2)  ? phoneHome2 :
                                                      "";
    }

    private String getPhoneNumber(Element xmlElement)
    {
        String phoneOffice = getPhoneNumberFromElement(xmlElement, "Office");
        String phoneOffice2 = getPhoneNumberFromElement(xmlElement, "Office2");
        String phoneCompany = getPhoneNumberFromElement(xmlElement, "Company");

        // Office numbers come before the company number, so "Company" only fills the slot when
        // both office types are blank.
        return  StringUtils.isNotBlank(phoneOffice)  ? phoneOffice :
                StringUtils.isNotBlank(phoneOffice2) ? phoneOffice2 :
                StringUtils.isNotBlank(phoneCompany) ? phoneCompany :
                                                       "";
    }

    private Element getAddressElement(Element element, String type)
    {
        try {
            // Takes all descendant address elements, keeps those whose type attribute equals the
            // given type exactly, and returns the first. An empty match or any other failure is
            // caught and reported as null, which tells processedAddressSuccessfully to move on to
            // the next type.
            return $($(element).find("address")).filter(attr("type", type)).get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private String getPhoneNumberFromElement(Element element, String type)
    {
        // Matches phone elements by their type attribute the same way addresses are matched, so
        // the type strings passed in must equal the attribute values exactly.
        Match match = $($(element).find("phone")).filter(attr( "type", type ));

        try {
            // Returns only the first child node's value, that is the leading text. A missing
            // element or an element with no children raises an exception that is caught below and
            // turned into "".
            return match.get(0).getFirstChild().getNodeValue();
        } catch (Exception e) {
            return "";
        }
    }

    private String getStringFromElement(Element element, String childElementName)
    {
        Match match = $(element).find(childElementName);

        try {
            // Same read as for phone numbers: first matching descendant, first child's value, and
            // "" when either is absent.
            return match.get(0).getFirstChild().getNodeValue();
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
