/*
 * Holds the connection settings for an LDAP directory and opens connections from them. execute()
 * only publishes the object as output and makes no connection. Each getLdapContext() call builds a
 * new JNDI environment and returns a new bound context, which the caller must close.
 */
package com.obmelix.starface.addressbookconnector.module.ldap;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.commons.lang3.StringUtils;

@Function(name = "LDAPConfiguration", visibility = Visibility.Private)
public class LDAPConfiguration extends Configuration {

    @Validate(required = true)
    @InputVar(label = "url", description = "LDAP server, e.g. ldap://host:389", type = VariableType.STRING)
    public String url = "";

    @InputVar(label = "username", description = "DN to bind with; empty binds anonymously", type = VariableType.STRING)
    public String username = "";

    @InputVar(label = "password", description = "Password to bind with", type = VariableType.STRING)
    public String password = "";

    @Validate(required = true)
    @InputVar(label = "baseDN", description = "entry below which contacts are searched", type = VariableType.STRING)
    public String baseDN = "";

    @Validate(required = true)
    @InputVar(label = "ldapSearchString", description = "LDAP filter of the contacts", type = VariableType.STRING)
    public String ldapSearchString = "(&(objectClass=User)(objectCategory=inetOrgPerson))";

    @InputVar(type = VariableType.NUMBER)
    public int priority = 0;

    @Validate(required = true)
    @InputVar(label = "isEnabled", description = "indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
    public Boolean isEnabled = false;

    @OutputVar(type = VariableType.OBJECT, label = "ldapConfiguration")
    public LDAPConfiguration instance;

    @Override
    protected void execute() {
        this.instance = this;
    }

    /**
     * A new connection to the directory, bound with the configured user.
     */
    public LdapContext getLdapContext() throws NamingException {
        // InitialLdapContext takes its environment as a Hashtable.
        Hashtable<String, String> env = new Hashtable<>();
        // Selects the LDAP provider that ships with the JDK.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url);
        // A non-blank username gives a simple bind with that DN, with a null password sent as
        // empty. A blank or null username binds anonymously.
        if (StringUtils.isNotBlank(username)) {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, username);
            env.put(Context.SECURITY_CREDENTIALS, StringUtils.defaultString(password));
        } else {
            env.put(Context.SECURITY_AUTHENTICATION, "none");
        }
        // Passes no request controls. The constructor connects and binds at once, so an
        // unreachable server or rejected credentials throw NamingException here.
        return new InitialLdapContext(env, null);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
