/*
 * Runs an LDAP subtree search with credentials built from the input fields and appends the string
 * form of one chosen attribute from each matching entry to the result list. execute binds first,
 * then builds the filter and search controls, then walks the results. The result enumeration is
 * closed before the directory context.
 */
package com.obmelix.starface.setupdoc.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

@Function
public class QueryLDAP implements IBaseExecutable {

    @InputVar(label = "LDAP-Host", type = VariableType.STRING)
    public String host = "ldap://host[:port]";

    @InputVar(label = "Domain", type = VariableType.STRING)
    public String domain = "";

    @InputVar(label = "Base DN", type = VariableType.STRING)
    public String baseDN = "";

    @InputVar(label = "Username", type = VariableType.STRING)
    public String username = "";

    @InputVar(label = "Password", type = VariableType.STRING)
    public String password = "";

    @InputVar(label = "Object class", type = VariableType.STRING)
    public String objectClass = "";

    @InputVar(label = "Search by", type = VariableType.STRING)
    public String searchBy = "";

    @InputVar(label = "Search for", type = VariableType.STRING)
    public String searchFor = "";

    @InputVar(label = "Search term", type = VariableType.STRING)
    public String searchTerm = "";

    /**
     * execute only appends to this list and never clears it, so entries from earlier calls on the
     * same instance stay in it.
     */
    @OutputVar(label = "Result", type = VariableType.LIST)
    public List<String> result = new ArrayList<>();

    @Override
    public void execute(final IRuntimeEnvironment context) throws Exception {
        Properties props = new Properties();
        props.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        props.put(Context.PROVIDER_URL, host);
        props.put(Context.SECURITY_PRINCIPAL, username + "@" + domain);
        props.put(Context.SECURITY_CREDENTIALS, password);
        // Referrals returned by the server are not followed.
        props.put(Context.REFERRAL, "ignore");
        // Building the context connects and binds with these properties. If the bind or connection
        // fails, a NamingException leaves execute before any search, and result is left as it was.
        DirContext dirContext = new InitialDirContext(props);
        try {
            // The same searchFor name is used three times: it is the only returned attribute, it
            // is the key read from each entry, and it is the identifier in each added string.
            String[] returnAttribute = {searchFor};
            SearchControls searchCtls = new SearchControls();
            searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            // Only the searchFor attribute is fetched, which is the one read back below.
            searchCtls.setReturningAttributes(returnAttribute);
            // Only searchTerm is passed as the {0} argument, so JNDI escapes its filter special
            // characters; objectClass and searchBy go in as typed. For example, objectClass "user" and
            // searchBy "mail" give (&(objectClass=user)(mail={0})).
            String searchFilter = "(&(objectClass=" + objectClass + ")"+ "("+ searchBy +"={0}))";
            Object[] filterArgs = {searchTerm};
            // The base DN is upper-cased before the search, and the whole subtree beneath it is
            // searched.
            NamingEnumeration<SearchResult> queryResult = dirContext.search(baseDN.toUpperCase(), searchFilter, filterArgs, searchCtls);
            try {
                while (queryResult.hasMoreElements()) {
                    SearchResult rs = queryResult.next();
                    Attributes attrs = rs.getAttributes();
                    Attribute attr = attrs.get(searchFor);
                    // entries without the requested attribute are skipped
                    if (attr != null) {
                        // The string form carries the attribute identifier along with all its values.
                        result.add(attr.toString());
                    }
                }
            } finally {
                // Closing the enumeration in its own finally releases it even when reading an
                // entry throws.
                queryResult.close();
            }
        } finally {
            // The context is closed last, after the enumeration, and also when the search itself
            // throws.
            dirContext.close();
        }
    }
}
