/*
 * Runs one LDAP search with the configured base DN and filter and wraps each result's attributes
 * in an LDAPFetchable. The whole result enumeration is consumed into a list before returning, so
 * all matches are held in memory at once.
 */
package com.obmelix.starface.addressbookconnector.fetch.ldap;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetcher;
import com.obmelix.starface.addressbookconnector.core.util.StreamUtils;
import com.obmelix.starface.addressbookconnector.module.ldap.LDAPConfiguration;

import java.util.List;
import java.util.stream.Collectors;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.commons.logging.Log;

public class LDAPFetcher implements Fetcher<LDAPConfiguration, LDAPFetchable> {

    @Override
    public List<LDAPFetchable> fetch(Log log, LDAPConfiguration connectionConfig) throws Exception {

        final SearchControls searchControls = new SearchControls();

        // Subtree scope searches the base entry and every entry below it, not just its direct
        // children.
        searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);

        NamingEnumeration<SearchResult> answer = connectionConfig.getLdapContext().search(connectionConfig.baseDN, connectionConfig.ldapSearchString, searchControls);

        return StreamUtils.streamEnumeration(answer)
                .map(searchResult -> toAttributes(searchResult))
                .map(attributes -> new LDAPFetchable(attributes))
                .collect(Collectors.toList());
    }

    private static Attributes toAttributes(SearchResult searchResult) {
    	return searchResult.getAttributes();
    }

}
