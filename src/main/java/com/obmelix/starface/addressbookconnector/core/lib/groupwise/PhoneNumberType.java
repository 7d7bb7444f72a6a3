/*
 * Lists the kinds of phone number that XML data can carry, each constant tied to the exact text
 * used in the XML. value() and fromValue() convert in both directions with a case-sensitive linear
 * search.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PhoneNumberType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum PhoneNumberType {

    @XmlEnumValue("Fax")
    FAX("Fax"),
    @XmlEnumValue("Home")
    HOME("Home"),
    @XmlEnumValue("Mobile")
    MOBILE("Mobile"),
    @XmlEnumValue("Office")
    OFFICE("Office"),
    @XmlEnumValue("Pager")
    PAGER("Pager"),
    @XmlEnumValue("CallBack")
    CALL_BACK("CallBack"),
    @XmlEnumValue("Office2")
    OFFICE_2("Office2"),
    @XmlEnumValue("Radio")
    RADIO("Radio"),
    @XmlEnumValue("Car")
    CAR("Car"),
    @XmlEnumValue("Other")
    OTHER("Other"),
    @XmlEnumValue("Telex")
    TELEX("Telex"),
    /**
     * Without an XmlEnumValue annotation the binding uses the constant name, which is the same
     * text as the stored value, so both paths agree.
     */
    ISDN("ISDN"),
    @XmlEnumValue("Assistant")
    ASSISTANT("Assistant"),
    @XmlEnumValue("Home2")
    HOME_2("Home2"),
    @XmlEnumValue("FaxOffice")
    FAX_OFFICE("FaxOffice"),
    @XmlEnumValue("FaxHome")
    FAX_HOME("FaxHome"),
    /**
     * Also unannotated; the constant name and value string match, just as for ISDN.
     */
    TTYTDD("TTYTDD"),
    @XmlEnumValue("Company")
    COMPANY("Company");
    /**
     * Text used in XML for this constant, for example CallBack for CALL_BACK.
     */
    private final String value;

    PhoneNumberType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks constants in declaration order and throws IllegalArgumentException for unknown text
     * or null; "Office2" gives OFFICE_2 but "office2" fails.
     */
    public static PhoneNumberType fromValue(String v) {
        for (PhoneNumberType c: PhoneNumberType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
