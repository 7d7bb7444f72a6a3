/*
 * Normalises a Person's phone number fields into E.164 form, optionally writing the plus as 00,
 * using one shared PhoneNumberUtil. sanitizePhoneNumbers walks the phone fields reported by
 * PersonDataHelper and rewrites each one through sanitizeNumberE164. That method strips everything
 * but digits, passes service numbers through, restores an international or national prefix and
 * lets the parser format the result. getFormattedNumberOrUnformatted keeps the unparsed digits
 * when the parsed number is not a possible one.
 */
package com.obmelix.starface.addressbookconnector.core.util;

import com.google.i18n.phonenumberscustom.NumberParseException;
import com.google.i18n.phonenumberscustom.PhoneNumberUtil;
import com.google.i18n.phonenumberscustom.Phonenumber;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import java.lang.reflect.Field;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PhoneNumberUtils {

    /**
     * Eager singleton; the private constructor leaves getInstance as the only way to obtain it.
     */
    private static final PhoneNumberUtils INSTANCE = new PhoneNumberUtils();
    private final PhoneNumberUtil phoneUtil;

    private PhoneNumberUtils() {
        this.phoneUtil = PhoneNumberUtil.getInstance();
    }

    public static PhoneNumberUtils getInstance() {
        return INSTANCE;
    }

    public Person sanitizePhoneNumbers(Person person, boolean useDoubleZeroCountryCode, String defaultRegion) {
        Map<Mapping, Field> phoneFields = PersonDataHelper.getPhoneFields();
        for (Map.Entry<Mapping, Field> entry : phoneFields.entrySet()) {
            Field field = entry.getValue();
            try {
                // Fields are read and written by reflection, so each mapped field must hold a
                // String and be accessible on the given Person.
                String phoneNumber = (String) field.get(person);
                String value = sanitizeNumberE164(phoneNumber, useDoubleZeroCountryCode, defaultRegion);
                field.set(person, value);
            } catch (NumberParseException | IllegalAccessException e) {
                return person;
            }
        }
        return null;
    }

    String sanitizeNumberE164(String number, boolean useDoubleZeroCountryCode, String defaultRegion) throws NumberParseException {
        // Upper-casing lets a region such as "de" be passed; a null region fails here, before the
        // blank check.
        defaultRegion = defaultRegion.toUpperCase();
        if (StringUtils.isBlank(number)) {
            return "";
        }
        // Service numbers are checked on the digits only, before any prefix rewrite, and are
        // returned as bare digits without parsing.
        if(isServiceNumber(number.replaceAll("[^0-9]", ""))) {
            return number.replaceAll("[^0-9]", "");
        }

        // Stripping non-digits also drops a leading plus: "+49 (30) 1234567" becomes
        // "49301234567", and addIDDPrefixIfNotPresent gives back "+49301234567".
        number = number.replaceAll("[^0-9]", "");
        number = addIDDPrefixIfNotPresent(number);
        if(number.startsWith("+")) {
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, defaultRegion);
            String format = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
            return getFormattedNumberOrUnformatted(number, useDoubleZeroCountryCode, numberProto, format);
        } else if (number.matches("^0[1-9][0-9]*")) {
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, defaultRegion);
            String format = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
            return getFormattedNumberOrUnformatted(number, useDoubleZeroCountryCode, numberProto, format);
        }
        return number;
    }

    private String getFormattedNumberOrUnformatted(String number, boolean useDoubleZeroCountryCode, Phonenumber.PhoneNumber numberProto, String format) {
        if(!phoneUtil.isPossibleNumber(numberProto)) {
            return number;
        }
        if(useDoubleZeroCountryCode) {
            // Only the first plus is replaced, so "+49301234567" becomes "0049301234567".
            return format.replaceFirst("\\+", "00");
        }
        return format;
    }

    private static String addIDDPrefixIfNotPresent(String number) {
        // A leading 00 becomes the plus, a single leading 0 stays for national parsing, and any
        // other digit string is taken as already carrying a country code.
        if (number.startsWith("00")) {
            number = number.replaceFirst("00", "+");
        } else if (!number.startsWith("0")) {
            number = "+" + number;
        }
        return number;
    }

    private static boolean isServiceNumber(String number) {
        return number.length() <= 4
                || number.startsWith("0800") // Free call
                || number.startsWith("00800") // Free call international
                || number.startsWith("0900") // Premium rate
                || number.startsWith("0180"); // Hotline
    }

}
