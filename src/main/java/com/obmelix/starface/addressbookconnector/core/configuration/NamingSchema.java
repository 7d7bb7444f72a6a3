package com.obmelix.starface.addressbookconnector.core.configuration;

/**
 * A literal text replacement applied to one field of every synced contact.
 */
public class NamingSchema {

    private final String pattern;
    private final String replacement;

    public NamingSchema(String pattern, String replacement) {
        this.pattern = pattern;
        this.replacement = replacement;
    }

    public String getPattern() {
        return pattern;
    }

    public String getReplacement() {
        return replacement;
    }
}
