/*
 * Normalizes the phone numbers held in Person fields to E.164 using libphonenumber, optionally
 * writing the leading plus as 00. A singleton instance also reads the default country code from
 * the configgeneral table and caches it. sanitizePhoneNumbers picks the PHONE_NUMBER fields from
 * the shared mapping and passes each value through sanitizeNumberE164. That method strips
 * non-digits, keeps short or service numbers as bare digits, and parses the rest against the given
 * region.
 */
package com.obmelix.starface.addressbookconnector.core.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;

public class PhoneNumberUtils {

  private static final PhoneNumberUtils INSTANCE = new PhoneNumberUtils();
  /**
   * Cached after the first successful lookup; while the table has no matching row it stays unset,
   * so the query runs again on every call.
   */
  private String defaultCountryCode;

  private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

  public String getDefaultCountryCode(DataSource dataSource) {
    if (StringUtils.isBlank(this.defaultCountryCode)) {
      try (Connection conn = dataSource.getConnection();
           PreparedStatement stmt = conn.prepareStatement("SELECT value FROM configgeneral WHERE key = 'CountryAreaCode'");
           ResultSet rs = stmt.executeQuery()) {

        if (rs.next()) {
        	
            // The stored value is prefixed with 00 to form an international dialing prefix.
            defaultCountryCode = "00" + rs.getString(1);
            
        }

      } catch (SQLException e) {

        throw new RuntimeException("No default contry area code set. Please check STARFACE > Configuration > Lines > General.");
      }

    }

    return defaultCountryCode;
  }

  private PhoneNumberUtils() {
  }

  public static PhoneNumberUtils getInstance() {
    return INSTANCE;
  }

  // Returns the person if one of its numbers could not be sanitized, otherwise null.
  public Person sanitizePhoneNumbers(String countryCode, Person person, boolean useDoubleZeroContryCode, List<Pattern> specialPhoneNumbers, String regionCode) {
	  final Map<Mapping, Field> phoneFields = PersonDataHelper.getInstance().getFieldMapping().entrySet().stream()
			  .filter(entry -> entry.getKey().fieldType() == Mapping.FieldType.PHONE_NUMBER)
			  .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
	  // Fields are overwritten in place, so when one field fails, the fields handled before it
	  // already hold sanitized values.
	  for (Map.Entry<Mapping, Field> entry : phoneFields.entrySet()) {
		  Field field = entry.getValue();
		  try {
			  String phoneNumber = (String) field.get(person);
			  String value = sanitizeNumberE164(countryCode, phoneNumber, useDoubleZeroContryCode, specialPhoneNumbers, regionCode);
			  field.set(person, value);
		  } catch (NumberParseException | IllegalAccessException e) {
			  return person;
		  }
	  }
	  return null;
  }


  public String sanitizeNumberE164(String countryCode, String number, boolean useDoubleZeroContryCode, List<Pattern> specialPhoneNumbers, String regionCode) throws NumberParseException {
    if (StringUtils.isBlank(number))
      return "";

    // The service check looks at digits only, e.g. "110" stays "110" and "0800 123" becomes
    // "0800123", with no parsing.
    if (isServiceNumber(number.replaceAll("[^0-9]", "")))
      return number.replaceAll("[^0-9]", "");

    number = number.replaceAll("[^0-9]", "");

    // Only digits remain at this point, so a "+" typed by the user is already gone.
    // "0049301234567" and "49301234567" both become "+49301234567", while a national number with a
    // single leading 0 is left unchanged.
    number = addIDDPrefixIfNotPresent(number);

    if (number.startsWith("+")) {

      Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, regionCode);

      String format = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);

      return useDoubleZeroContryCode ? format.replaceFirst("\\+", "00") : format;

    } else if (number.matches("^0[1-9][0-9]*")) {

      // Reached for national numbers such as "0301234567"; with region "DE" this formats to
      // "+49301234567", or to "0049301234567" when useDoubleZeroContryCode is set.
      Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, regionCode);

      String format = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);

      return useDoubleZeroContryCode ? format.replaceFirst("\\+", "00") : format;

    } else {

    	return number;
    }
  }

  private static String addIDDPrefixIfNotPresent(String number) {

    if (number.startsWith("00")) number = number.replaceFirst("00", "+");
    else if (!number.startsWith("0")) number = "+" + number;

    return number;
  }

  private static boolean isServiceNumber(String number) {

    return number.length() <= 4 || number.startsWith("0800") || number.startsWith("00800") || number.startsWith("0900") || number.startsWith("0180");
  }

}
