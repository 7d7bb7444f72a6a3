/*
 * Holds the Exchange connection settings entered as module inputs. When executed, it turns them
 * into an IGroupware client from ExchangeServiceFactory and publishes itself through the instance
 * output, so later steps can call getGroupware, getPriority and isEnabled. Any exception during
 * setup is logged with a message chosen from its root cause and clears validated instead of
 * propagating. getAccountIdAndEmailForGroupMembers separately maps the members of groupId to
 * e-mail addresses, using a direct SQL query on the group tables plus the STARFACE person
 * handlers.
 */
package com.obmelix.starface.addressbookconnector.module.exchange;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.exchange.ExchangeServiceFactory;
import com.obmelix.starface.addressbookconnector.core.lib.microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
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

/**
 * operation used to configure the exchange syncer and manage it
 * 
 */
@Function(name = "ExchangeConfiguration", visibility = Visibility.Private)
public class ExchangeConfiguration extends Configuration {

	/**
	 * Labels offered as possibleValues for exchangeVersion; execute compares the chosen string
	 * against exactly these four to pick an ExchangeVersion.
	 */
	public static final String EXCHANGE_2007 = "Exchange Server 2007";
	public static final String EXCHANGE_2010 = "Exchange Server 2010";
	public static final String EXCHANGE_2010_SP_1 = "Exchange Server 2010 SP1";
	public static final String EXCHANGE_2010_SP_2 = "Exchange Server 2010 SP2";

	/**
	 * The default "2007_SP1" matches none of the labels, so execute falls through every comparison
	 * to Exchange2007_SP1, the same result as choosing EXCHANGE_2007.
	 */
	@InputVar(label = "exchangeVersion", description = "Select the version of the exchange", type = VariableType.STRING,
		possibleValues = {EXCHANGE_2007, EXCHANGE_2010, EXCHANGE_2010_SP_1, EXCHANGE_2010_SP_2})
	@Validate(required = true)
	public String exchangeVersion = "2007_SP1";

    @InputVar(label = "ignoreCertificateExpired", description = "ignore untrusted SSL certificate", type = VariableType.BOOLEAN)
	@Validate(required = true)
	public Boolean ignoreCertificateExpired = false;

    @InputVar(label = "ignoreInvalidHost", description = "Validate same origin", type = VariableType.BOOLEAN)
	@Validate(required = true)
	public Boolean ignoreInvalidHost = false;

	@InputVar(label = "host", description = "Groupware compliant URL", type = VariableType.STRING)
	@Validate(required = true)
	public String server = "";

	@InputVar(label = "username", description = "User to authenticate with", type = VariableType.STRING)
	@Validate(required = true)
	public String username = "";

	@InputVar(label = "password", description = "Password to authenticate with", type = VariableType.STRING)
	@Validate(required = true)
	public String password = "";

	@InputVar(label = "recursive", description = "indicates if subFolders should be considered", type = VariableType.BOOLEAN)
	@Validate(required = true)
	public Boolean recursive = false;

	@InputVar(label = "folderName", description = "the public folder contacts are being pulled in from", type = VariableType.STRING)
	public String folderName = "";

	@InputVar(label = "isEnabled", description = "indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
	@Validate(required = true)
	public Boolean isEnabled = false;

	/**
	 * A negative value, including the default -1, makes getAccountIdAndEmailForGroupMembers return
	 * an empty map without touching the database.
	 */
	@InputVar(label = "RelevantUserGroup", type = VariableType.STARFACE_GROUP)
	public int groupId = -1;

	@InputVar(type = VariableType.NUMBER)
	public int priority = 0;

	@InputVar(label = "copyToPublicFolder", description = "switch to enable copying private address books to a public one", type = VariableType.BOOLEAN)
	public boolean copyToPublicFolder = false;
	
	@InputVar(label = "copyGroup", description = "Group of accounts whose private address books should be copied to a public address book after sync", type = VariableType.STARFACE_GROUP)
	public Integer copyGroup;
	

	/**
	 * Set to this only after the groupware client was built, so it stays null when setup throws.
	 */
	@OutputVar(type = VariableType.OBJECT)
	public ExchangeConfiguration instance;

	/**
	 * Starts true and is set to false only by the catch block in execute.
	 */
	@OutputVar(type = VariableType.BOOLEAN, label = "validated")
	public boolean validated = true;

    private IGroupware groupware;

	@Override
	protected void execute() {
		try {

			// Nested ternary from label to enum; any unrecognised string falls back to
			// Exchange2007_SP1.
			final ExchangeVersion version = exchangeVersion.equals(EXCHANGE_2007) ? ExchangeVersion.Exchange2007_SP1
					: exchangeVersion.equals(EXCHANGE_2010) ? ExchangeVersion.Exchange2010
							: exchangeVersion.equals(EXCHANGE_2010_SP_1) ? ExchangeVersion.Exchange2010_SP1
									: exchangeVersion.equals(EXCHANGE_2010_SP_2) ? ExchangeVersion.Exchange2010_SP2
											: ExchangeVersion.Exchange2007_SP1;

			// Anything thrown while building the client skips the instance assignment and lands in
			// the catch below.
			final ExchangeServiceFactory exchangeServiceFactory = new ExchangeServiceFactory(context.getLog());
			groupware = exchangeServiceFactory.getInstance(version, server, username, password,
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
	 * Chooses the message by the deepest cause from ExceptionUtils.getRootCause: an expired
	 * certificate and an unverified peer get fixed texts, anything else logs its own message, and
	 * the full exception is attached each time.
	 */
	private void generateLog(final Exception e) {
		Throwable rootCause = ExceptionUtils.getRootCause(e);
		if (rootCause instanceof CertificateExpiredException) {
			log.error("Exchange Server SSL certificate expired!", e);
		} else if (rootCause instanceof SSLPeerUnverifiedException) {
			log.error("Certificate issues different host!", e);
		} else {
			log.error(e.getMessage(), e);
		}
	}

	/**
	 * Returns the client from the last successful execute, or null if execute has not run or
	 * failed.
	 */
	public IGroupware getGroupware() throws Exception {
		return groupware;
	}

	/**
	 * Maps account ID to e-mail for the group's members and drops members whose address stays
	 * blank; with members 12 and 15 where only 12 has an address, the result is {12=address}.
	 * Returns an empty immutable map when groupId is negative or not a group account.
	 */
	public Map<Integer, String> getAccountIdAndEmailForGroupMembers() {
		if (groupId < 0) {
			log.debug("no group for private folder Exchange sync provided");
			return Collections.emptyMap();
		}
		final GroupHandler groupHandler = context.provider().fetch(GroupHandler.class);
		final PersonAndAccountHandler personAndAccountHandler = context.provider()
				.fetch(PersonAndAccountHandler.class);

		if (!groupHandler.isGroupAccountId(groupId)) {
			log.debug("specified group is not a group. Won't sync any private folders");
			return Collections.emptyMap();
		}
		final Map<Integer, String> emailAddresses = new HashMap<>();
		for (final int user : getAgents4GroupId(groupId, false, false)) {
			final Person person = personAndAccountHandler.getPersonByAccountid(user);
			// A person bean without an e-mail gets its person data loaded by person ID before the
			// address is read again.
			if (person.getEmailFromPersonData().isEmpty()) {
				person.setPersondata(personAndAccountHandler.getPersonDataForPersonId(person.getId()));
			}
			final String email = person.getEmailFromPersonData();
			if (StringUtils.isNotBlank(email)) {
				emailAddresses.put(user, email);
			}
		}

		return emailAddresses;
	}

	/**
	 * Returns member account IDs in position order; on a SQLException it logs and returns whatever
	 * was collected, possibly an empty list.
	 */
	private List<Integer> getAgents4GroupId(final int groupId, final boolean activeOnly, final boolean excludeDND) {
		final List<Integer> agentList = new ArrayList<>();
		try (final Connection con = context.provider().fetch(StarfaceDataSource.class).getConnection()) {
			// Members need a type-2 agent setting (inner join) and an account not in DND; the
			// optional type-1 setting supplies the position, cast to integer, for ordering. The
			// group ID is the only bound parameter.
			final String sql = "SELECT a2p.accountid," +
					"        ls1.value::integer AS POSITION " +
					"FROM account2parent a2p " +
					"LEFT JOIN   (SELECT *" +
					"    FROM logicalgroupagentsetting" +
					"    WHERE logicalgroupagentsettingtypeid=1) AS ls1 ON ls1.account2parentid=a2p.id " +
					"JOIN   (SELECT * " +
					"   FROM logicalgroupagentsetting " +
					"   WHERE logicalgroupagentsettingtypeid = 2) ls2 ON ls2.account2parentid=a2p.id " +
					"JOIN account a ON a.id=a2p.accountid " +
					"WHERE NOT a.dnd   AND a2p.parentid=? " +
					"ORDER BY POSITION;";
			try (final PreparedStatement stmt = con.prepareStatement(sql)) {
				stmt.setInt(1, groupId);
				try (final ResultSet rs = stmt.executeQuery()) {

					while (rs.next()) {
						final Integer accountId = rs.getInt(1);
						agentList.add(accountId);
					}

				}
			}
		} catch (final SQLException e) {
			context.getLog().error("Error fetching agents for group with id = " + groupId);
		}
		return agentList;
	}

}
