package com.obmelix.starface.addressbookconnector.core.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class EmailUtils {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}");

    private EmailUtils() {
    }

    /**
     * The first e-mail address found in the value, e.g. "Anna <anna@example.com>" gives
     * "anna@example.com". A value without an address gives "".
     */
    public static String parseEmail(String value) {
        if (StringUtils.isBlank(value)) {
            return "";
        }
        Matcher matcher = EMAIL.matcher(value);
        return matcher.find() ? matcher.group() : "";
    }
}
