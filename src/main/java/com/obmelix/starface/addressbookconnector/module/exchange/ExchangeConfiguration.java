/*
 * Collects Exchange connection settings as STARFACE module input variables and turns them into a
 * groupware client for contact sync. execute maps the chosen version label to an ExchangeVersion
 * and asks ExchangeServiceFactory for an IGroupware built with either OAuth credentials or a
 * password, depending on useOAuth. On success it publishes itself through the instance output, and
 * on any exception it logs a message chosen by root cause and clears validated. Callers then read
 * the client through getGroupware, and getAccountIdAndEmailForGroupMembers maps each account in
 * the configured group to its email address.
 */
package com.obmelix.starface.addressbookconnector.module.exchange;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.exchange.ExchangeServiceFactory;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;
import com.oflux.interfaces.groupware.IGroupware;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Person;

import java.security.cert.CertificateExpiredException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

@Function(name = "ExchangeConfiguration", visibility = Visibility.Private)
public class ExchangeConfiguration extends Configuration{

	/**
	 * These labels are both the choices offered for exchangeVersion and the exact strings execute
	 * compares against, so editing one changes the menu and the mapping together.
	 */
	private static final String EXCHANGE_2007 =  "Exchange Server 2007";
	private static final String EXCHANGE_2010 =  "Exchange Server 2010";
	private static final String EXCHANGE_2010_SP_1 =  "Exchange Server 2010 SP1";
	private static final String EXCHANGE_2010_SP_2 =  "Exchange Server 2010 SP2";

    @Validate(required = true)
    @InputVar(label = "exchangeVersion", description = "Select the version of the exchange", type = VariableType.STRING,
            possibleValues = {EXCHANGE_2007, EXCHANGE_2010, EXCHANGE_2010_SP_1, EXCHANGE_2010_SP_2})
    public String exchangeVersion = "2007_SP1";
    
    /**
     * Passed unchanged to whichever factory method execute calls, together with ignoreInvalidHost.
     */
    @Validate(required = true)
    @InputVar(label = "ignoreCertificateExpired", description = "ignore untrusted SSL certificate", type = VariableType.BOOLEAN)
    public Boolean ignoreCertificateExpired = false;
    
    @Validate(required = true)
    @InputVar(label = "ignoreInvalidHost", description = "Validate same origin", type = VariableType.BOOLEAN)
    public Boolean ignoreInvalidHost = false;
    
    @Validate(required = true)
    @InputVar(label = "host", description = "Groupware compliant URL", type = VariableType.STRING)
    public String server = "";

    @Validate(required = true)
    @InputVar(label = "username", description = "User to authenticate with", type = VariableType.STRING)
    public String username = "";

    /**
     * Read only on the password path, when useOAuth is false.
     */
    @Validate(required = true)
    @InputVar(label = "password", description = "Password to authenticate with", type = VariableType.STRING)
    public String password = "";

    @Validate(required = true)
    @InputVar(label = "recursive", description = "indicates if subFolders should be considered", type = VariableType.BOOLEAN)
    public Boolean recursive = false;

    @InputVar(label = "folderName", description = "the public folder contacts are being pulled in from", type = VariableType.STRING)
    public String folderName = "";

    @Validate(required = true)
    @InputVar(label = "isEnabled", description = "indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
    public Boolean isEnabled = false;

    /**
     * Any negative value, including the default -1, makes getAccountIdAndEmailForGroupMembers
     * return an empty map without touching the database.
     */
    @InputVar (label = "RelevantUserGroup", type = VariableType.STARFACE_GROUP)
    public int groupId = -1;

    @InputVar (type = VariableType.NUMBER)
    public int priority = 0;

    @InputVar(label = "copyToPublicFolder", description = "switch to enable copying private address books to a public one", type = VariableType.BOOLEAN)
    public boolean copyToPublicFolder = false;

    @InputVar(label = "useOAuth", description = "Uses OAuth instead of password authentication", type = VariableType.BOOLEAN)
    public boolean useOAuth = false;

    @InputVar(label = "copyGroup", description = "Group of accounts whose private address books should be copied to a public address book after sync", type = VariableType.STARFACE_GROUP)
    public Integer copyGroup;

    /**
     * clientId, clientSecret and tenantId are read only on the OAuth path, when useOAuth is true;
     * the password is not sent on that path.
     */
    @InputVar(label = "clientId", description = "The Azure application's client ID.", type = VariableType.STRING)
    public String clientId;

    @InputVar(label = "clientSecret", description = "The Azure application's client secret.", type = VariableType.STRING)
    public String clientSecret;

    @InputVar(label = "tenantId", description = "The Azure application's tenant ID.", type = VariableType.STRING)
    public String tenantId;

    /**
     * Assigned only after the groupware client has been built, so it stays null when execute
     * fails.
     */
    @OutputVar(type = VariableType.OBJECT)
    public ExchangeConfiguration instance;

    /**
     * Starts true and is set to false only in the catch block of execute.
     */
    @OutputVar(type = VariableType.BOOLEAN, label = "validated")
    public boolean validated = true;

    /**
     * Null until execute assigns it; getGroupware returns whatever is held here.
     */
    private IGroupware groupware;

    @Override
    protected void execute() {
        try {
            // The chained ternary checks the labels in order, and anything unmatched ends in the
            // last branch; for example "Exchange Server 2010 SP1" yields Exchange2010_SP1, while
            // "2007_SP1" yields Exchange2007_SP1.
            final ExchangeVersion version =
            		exchangeVersion.equals(EXCHANGE_2007) ? ExchangeVersion.Exchange2007_SP1 :
                    exchangeVersion.equals(EXCHANGE_2010) ? ExchangeVersion.Exchange2010 :
                    exchangeVersion.equals(EXCHANGE_2010_SP_1) ? ExchangeVersion.Exchange2010_SP1 :
                    exchangeVersion.equals(EXCHANGE_2010_SP_2) ? ExchangeVersion.Exchange2010_SP2 :
                    ExchangeVersion.Exchange2007_SP1;

				    // The same useOAuth flag is handed to the factory and also picks which of its
				    // two methods is called below.
				    final ExchangeServiceFactory exchangeServiceFactory = new ExchangeServiceFactory(context, useOAuth);
					groupware = useOAuth ? 
							exchangeServiceFactory.getInstanceUsingOAuth(  version, server, username, clientId, clientSecret, tenantId,
									ignoreCertificateExpired, ignoreInvalidHost)
							: exchangeServiceFactory.getInstance(version, server, username, password,
									ignoreCertificateExpired, ignoreInvalidHost);
            instance = this;
        } catch (final Exception e) {
            generateLog(e);
            validated = false;
        }
    }

    @Override
	public int getPriority() {
		return priority;
	}

	@Override
	public boolean isEnabled() {
		return isEnabled;
	}
	
	/**
	 * ExceptionUtils.getRootCause follows the cause chain to its end, so an SSL error wrapping a
	 * CertificateExpiredException still produces the expiry message; the full exception is logged
	 * in every branch.
	 */
	private void generateLog (Exception e) {
		final Throwable rootCause = ExceptionUtils.getRootCause(e);
        
		if (rootCause instanceof CertificateExpiredException) {
			log.error("Exchange Server SSL certificate expired!", e);
        } else if (rootCause instanceof SSLPeerUnverifiedException) {
        	log.error("Certificate issues different host!", e);
        } else {
        	log.error("Unexpected error occurred during Exchange configuration validation", e);
        }

	}
	
	public IGroupware getGroupware() {
		return groupware;
	}

	/**
	 * Returns an empty map when groupId is negative or does not name a group account; otherwise it
	 * holds one entry per member account that has a non-blank email.
	 */
	public Map<Integer, String> getAccountIdAndEmailForGroupMembers() {
		if (groupId < 0) {
			log.debug("no group for private folder Exchange sync provided");
			return Collections.emptyMap();
		}

		final GroupHandler groupHandler =  context.provider().fetch(GroupHandler.class);
		final PersonAndAccountHandler personAndAccountHandler =  context.provider().fetch(PersonAndAccountHandler.class);
		if (!groupHandler.isGroupAccountId(groupId)) {
			log.debug("specified group is not a group. Won't sync any private folders");
			return Collections.emptyMap();
		}

		final Map<Integer, String> emailAddresses = new HashMap<>();
		// When the person's email is empty, the person data is loaded from the handler and set on
		// the person before the email is read again.
		for (int accountId : getAgents4GroupId(groupId)) {
			final Person person = personAndAccountHandler.getPersonByAccountid(accountId);
			if (person.getEmailFromPersonData().isEmpty()) {
				person.setPersondata(personAndAccountHandler.getPersonDataForPersonId(person.getId()));
			}
			String email = person.getEmailFromPersonData();

			// Members with a blank email are skipped, so the map can have fewer entries than the
			// group has members.
			if (StringUtils.isNotBlank(email)) {
				emailAddresses.put(accountId, email);
			}
		}
		return emailAddresses;
	}

	/**
	 * Reads member account ids from account2parent rows whose parentid equals the group; the
	 * connection, statement and result set are closed by try-with-resources.
	 */
	private List<Integer> getAgents4GroupId(int groupId) {
		List<Integer> agentList = new ArrayList<Integer>();
		try (Connection con = context.provider().fetch(
				StarfaceDataSource.class).getConnection()) {

			String sql = "SELECT accountid FROM account2parent WHERE parentid = ?";
			try (PreparedStatement stmt = con.prepareStatement(sql)) {
				stmt.setInt(1, groupId);
				try (ResultSet rs = stmt.executeQuery()) {
					while (rs.next()) {
						Integer i = rs.getInt(1);
						agentList.add(i);
					}
				}

			}
		} catch (SQLException e) {
			// An SQLException is logged rather than thrown, so the caller gets the ids gathered
			// before the failure, which may be none.
			context.getLog().error(
					"Error fetching agents for group with id = " + groupId);
			context.getLog().error(e);
		}
		return agentList;
	}

}
