package com.obmelix.starface.addressbookconnector.core.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * PhoneNumberUtils is used to sanitize phone numbers of a {@link Person}, i.e. all the fields that
 * are marked {@link com.obmelix.starface.addressbookconnector.core.annotations.Mapping.FieldType#PHONE_NUMBER}.
 * <p>
 * Phone numbers are formatted by the libphonenumber library, a library for parsing, formatting, and validating
 * international phone numbers.
 */
public class PhoneNumberUtils {
    /**
     * A single eagerly created instance that shares libphonenumber's PhoneNumberUtil.
     */
    private static final PhoneNumberUtils INSTANCE = new PhoneNumberUtils();
    private String defaultCountryCode;
    private final PhoneNumberUtil phoneUtil;

    private PhoneNumberUtils() {
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * Provides a single phone number utility for sanitizing string representations of
     * international phone numbers.
     *
     * @return a {@link PhoneNumberUtils}
     */
    public static PhoneNumberUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Sanitizes all fields of type {@link Mapping.FieldType#PHONE_NUMBER} with a string phone
     * representation to the
     * E.164
     * formatting of ITU-T {@link com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat#E164}.
     *
     * @param person a {@link Person}
     * @return the parameter {@link Person} if one of its phone numbers could not be sanitized, otherwise null
     */
    public Person sanitizePhoneNumbers(Person person, boolean useDoubleZeroContryCode, String defaultRegion) {
        // The phone fields are collected again on every call from the Person field mapping.
        Map<Mapping, Field> phoneFields = PersonDataHelper.getInstance()
                .getFieldMapping()
                .entrySet()
                .stream()
                .filter(entry -> entry.getKey().fieldType() == Mapping.FieldType.PHONE_NUMBER)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

        // The iteration order of this map is unspecified. The method returns on the first failure,
        // leaving earlier fields rewritten and later ones untouched.
        for (Map.Entry<Mapping, Field> entry : phoneFields.entrySet()) {
            Field field = entry.getValue();
            try {
                String phoneNumber = (String) field.get(person);
                String value = sanitizeNumberE164(phoneNumber, useDoubleZeroContryCode, defaultRegion);
                field.set(person, value);
            } catch (NumberParseException | IllegalAccessException e) {
                return person;
            }
        }

        // null signals that every phone field was sanitized.
        return null;
    }

    /**
     * Tries to sanitize any given string representation of a phone number by applying a
     * default region on all user input and a libPhoneNumber parser to get the max. formatting
     * result out of all user input numbers.
     *
     * @param number a user-entered phone number as a string
     * @return the phone number in correct E.164 format
     * @throws NumberParseException to be handled extern if an invalid String is formatted
     * <p>
     * Handles following groups of numbers:
     * <ul>
     *     <li>Short numbers and special office hour numbers are returned as digits only
     *     - Short numbers are numbers with at most 4 digits.
     *     - Special office hour numbers start with one of the following groups of digits
     *     <ul>
     *          <li>0800</li>
     *          <li>00800</li>
     *          <li>0900</li>
     *          <li>0180</li>
     *     </ul>
     *     </li>
     * </ul>
     * </p>
     */
    public String sanitizeNumberE164(String number, boolean useDoubleZeroCountryCode, String defaultRegion) throws NumberParseException {

        // null and blank input become "", so a missing number never throws.
        if (StringUtils.isBlank(number)) {
            return "";
        }

        /* Short number or special office hour */
        if (isServiceNumber(number.replaceAll("[^0-9]", ""))) {
            // The check uses the digits only and runs before 00 is turned into +, so "00800..." is
            // kept as it is. For example, "110" stays "110" and "0800 123 456" becomes
            // "0800123456". Any input with at most four digits, including none, returns just those
            // digits, so letters-only input gives "".
            return number.replaceAll("[^0-9]", "");
        }

        /* Remove all characters except digits. **/
        number = number.replaceAll("[^0-9]", "");

        // For example, "0049-511-1234" becomes "00495111234" and then "+495111234". A digit string
        // without a leading zero, such as "5111234", also gets "+" and is parsed as international.
        number = addIDDPrefixIfNotPresent(number);

        /*
         * 1. Parsing the input using the general (country-independent) rules.
         * 2. E164 formatting the parsed input.
         */
        if (number.startsWith("+")) {
            // NumberParseException propagates, and sanitizePhoneNumbers then reports the whole
            // person as failed.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, defaultRegion);
            String format = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
            if(useDoubleZeroCountryCode) {
                // For example, "+495111234" is returned as "00495111234".
                return format.replaceFirst("\\+", "00");
            } else {
                return format;
            }
        }

        /* Number with a leading zero is a national number (0 and 19xxxxxx are invalid E164). */
        if (number.matches("^0[1-9][0-9]*")) {
            // For example, "05111234" with default region "DE" is formatted as "+495111234".
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, defaultRegion);
            String format = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
            if(useDoubleZeroCountryCode) {
                return format.replaceFirst("\\+", "00");
            } else {
                return format;
            }
        }

        /* Number does not satisfy E164 format and is invalid. **/
        return number;
    }

    /**
     * Inserts a leading plus in case of E.164 and INTERNATIONAL prefixed numbers to convert them to
     * a valid E.164 number that is internally used by the PhoneNumberUtil lib class.
     *
     * @param number a sanitized international phone string representation
     * @return a E.164 or INTERNATIONAL formatted number
     */
    private static String addIDDPrefixIfNotPresent(String number) {
        /* Replace special prefix 00 with + **/
        if (number.startsWith("00")) {
            // The regex "00" has no special characters. Because of the startsWith check, only the
            // leading pair is replaced.
            number = number.replaceFirst("00", "+");
        } else if (!number.startsWith("0")) {
            number = "+" + number;
        }
        return number;
    }

    /**
     * Checks whether a digits-only number is a short number (at most 4 digits) or a special
     * office hour number, which are not formatted.
     */
    private static boolean isServiceNumber(String number) {
        // The length check applies to the digits-only string. Formatting such as "1-1-0" still
        // counts as three digits.
        return number.length() <= 4 ||
                number.startsWith("0800") ||
                number.startsWith("00800") ||
                number.startsWith("0900") ||
                number.startsWith("0180");
    }
}
