/*
 * Wraps the attribute set of one LDAP search result and reads single attribute values from it as
 * strings.
 */
package com.obmelix.starface.addressbookconnector.fetch.ldap;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetchable;

import javax.naming.directory.Attributes;

//---------------------------------------------------------------------------------------------------------------------

/**
 * LDAP Specific Connection to a Contact Data Object
 * @see LDAPFetcher
 */

public class LDAPFetchable implements Fetchable {

    //---------------------------------------------------------------------------------------------

    private final Attributes attributes;

    //---------------------------------------------------------------------------------------------

    public LDAPFetchable(Attributes attributes) {
        this.attributes = attributes;
    }

    //---------------------------------------------------------------------------------------------

    public Attributes getAttributes() {
        return attributes;
    }

    //---------------------------------------------------------------------------------------------

    public String getValue(String key) {

        try {

            // Attribute.get returns one value of the attribute, so a multi-valued attribute yields
            // just that value, converted with String.valueOf.
            return String.valueOf(attributes.get(key).get());

        } catch (Exception e) {
            // A missing attribute makes attributes.get return null and the next call throw; this
            // and any naming failure yield an empty string instead of an exception.
            return "";
        }
    }

    //---------------------------------------------------------------------------------------------
}

//---------------------------------------------------------------------------------------------------------------------
