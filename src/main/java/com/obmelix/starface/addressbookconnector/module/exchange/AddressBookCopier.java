package com.obmelix.starface.addressbookconnector.module.exchange;

import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;
import com.obmelix.starface.addressbookconnector.module.common.MappingConfiguration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.logging.Log;

/**
 * Helper that removes the personacl entries of contacts owned by accounts of the
 * configured copy group, by using batch statements created from the given contacts.
 */
public class AddressBookCopier {

	private final List<Person> persons;
	private final MappingConfiguration mappingConfiguration;
	private final List<Integer> accountsInGroup;
	private final Log log;

	public static AddressBookCopier newInstance(final MappingConfiguration mappingConfiguration,
			final ExchangeConfiguration exchangeConfiguration, final List<Person> persons, final Log log)
			throws Exception {
		return new AddressBookCopier(mappingConfiguration, exchangeConfiguration, persons, log);
	}

	private AddressBookCopier(final MappingConfiguration mappingConfiguration,
			final ExchangeConfiguration exchangeConfiguration, final List<Person> persons, final Log log)
			throws Exception {

		this.persons = persons;
		this.mappingConfiguration = mappingConfiguration;
		// mappingConfiguration must be assigned before this call, because the query uses its data
		// source. Group members are read only once here, so later group changes are not seen by
		// this instance.
		this.accountsInGroup = getAccountsForGroup(exchangeConfiguration.copyGroup);
		this.log = log;
	}

	/**
	 * Retrieves a list of accounts contained in the given group.
	 * 
	 * @param group the group for which to fetch IDs
	 * @return a list of contained IDs of accounts in the group
	 */
	public List<Integer> getAccountsForGroup(Integer group) throws Exception {

		final String sql = "SELECT accountid FROM account2parent WHERE parentid = ?";

		try (Connection conn = mappingConfiguration.getDataSource().getConnection();
				final PreparedStatement stmt = conn.prepareStatement(sql)) {
			// A copy group must be set, because unboxing a null group throws a NullPointerException.
			stmt.setInt(1, group);
			return SQLOperations.getRows(stmt).stream()
					.map(rows -> Integer.valueOf(rows.get("accountid")))
					.collect(Collectors.toList());
		}
	}

	/**
	 * Deletes the personacl entries of all contacts owned by an account of the copy group
	 * by making use of batch statements.
	 *
	 * @throws Exception if a SQL error occurrs.
	 */
	public void copyToGlobalAddressBook() throws Exception {

		log.debug("starting to batch-delete contacts from personacl table");

		String sqlDel = "DELETE FROM personacl WHERE personid = ? AND acaccountid = ?";
		final int[] batchResult;
		try (Connection conn = mappingConfiguration.getDataSource().getConnection();
				final PreparedStatement stmt = conn.prepareStatement(sqlDel)) {

			// Only contacts whose owning account belongs to the copy group get a batch entry. For
			// example, owners 5, 7 and 9 with group [5, 9] give two DELETE statements.
			persons
					.stream()
					.filter(person -> accountsInGroup.contains(person.getOwningAccount()))
					.forEach(person -> {
						try {
							stmt.setInt(1, person.personId);
							stmt.setInt(2, person.getOwningAccount());
							stmt.addBatch();
						} catch (SQLException e) {
							// A contact whose parameters cannot be set is logged and left out, and the
							// rest of the batch still runs.
							log.error("SQL error while inserting into personacl table", e);
						}
					});

			batchResult = stmt.executeBatch();
		}

		// The logged number is the sum of the per-statement update counts returned by the driver.
		log.debug("batch-deleted " + IntStream.of(batchResult).sum() + " contacts from personacl");
	}
}
