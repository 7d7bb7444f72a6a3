/*
 * Searches the LDAP directory under the configured base DN and its whole subtree for entries
 * matching a fixed user filter, and wraps each result's attributes in an LDAPFetchable. The search
 * context comes from the configuration, and the result list keeps the order in which the search
 * enumeration yields entries.
 */
package com.obmelix.starface.addressbookconnector.fetch.ldap;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetcher;
import com.obmelix.starface.addressbookconnector.core.util.StreamUtils;
import com.obmelix.starface.addressbookconnector.module.ldap.LDAPConfiguration;

import java.util.List;
import java.util.stream.Collectors;

import javax.naming.NamingEnumeration;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.commons.logging.Log;

//---------------------------------------------------------------------------------------------------------------------

/**
 * Fetches Contact Data via LDAP
 */

public class LDAPFetcher implements Fetcher<LDAPConfiguration, LDAPFetchable> {

    //---------------------------------------------------------------------------------------------

    @Override
    public List<LDAPFetchable> fetch(Log log, LDAPConfiguration configuration) throws Exception {

        SearchControls controls = new SearchControls();
        // Subtree scope makes the search cover the base entry and every entry below it, not just
        // its direct children.
        controls.setSearchScope(SearchControls.SUBTREE_SCOPE);

        NamingEnumeration<SearchResult> answer = configuration.getLdapContext().search(
                configuration.baseDN,
                "(&(objectClass=User)(objectCategory=inetOrgPerson))",
                controls);

        // Only the attributes of each hit are kept; the entry's name is dropped.
        return StreamUtils.streamEnumeration(answer)
                .map(SearchResult::getAttributes)
                .map(LDAPFetchable::new)
                .collect(Collectors.toList());
    }

    //---------------------------------------------------------------------------------------------
}

//---------------------------------------------------------------------------------------------------------------------
