/*
 * Inserts new contacts into the person table and links them to accounts, running three steps on
 * one connection inside a single TransactionHandler call. Each person gets a random UUID while
 * being batched into person. The ids the database assigned are then looked up one by one by that
 * UUID and stored back on the Person objects. Finally, persons with a non-negative owning account
 * get a personacl row that uses those ids. These ids are what the persondata persisters read
 * through getPersonId().
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;
import com.obmelix.starface.addressbookconnector.core.util.TransactionHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;

/**
 * Standard Person database persister.
 */
public class DatabasePersonPersister implements PersonPersister {

    private DataSource dataSource;

    public DatabasePersonPersister(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void persist(List<Person> persons, int folder, Log log) throws Exception {
        // The order is fixed: the id lookup needs the UUIDs set by batchInsert, and the ACL insert
        // needs the ids set by the lookup.
        TransactionHandler.runInTransaction(dataSource, conn -> {
            // batch insert persons and update memory refs
            batchInsert(conn, persons, folder, log);

            // update person index
            updatePersonIndices(conn, persons, log);

            // update acl
            updatePersonACL(conn, persons, log);
        }, log);
    }

    /**
     * Inserts ACL entries for all Persons that have an owning account.
     */
    private void updatePersonACL(Connection connection, List<Person> persons, Log log) throws SQLException {
        log.debug("starting to batch-insert contacts into personacl table");
        PreparedStatement stmt = connection.prepareStatement("INSERT INTO personacl (personid, acaccountid) VALUES (?, ?)");

        // Only owning accounts of 0 or above get a row; a person with -1 is skipped.
        persons.stream().filter(person -> person.getOwningAccount() >= 0)
                .forEach(person -> {
                    try {
                        // This is the id set by updatePersonIndices. A person whose lookup failed
                        // keeps whatever id it had before.
                        stmt.setInt(1, person.personId);
                        stmt.setInt(2, person.getOwningAccount());
                        stmt.addBatch();
                    } catch (SQLException e) {
                        log.error("SQL error while inserting into personacl table", e);
                    }
                });

        int[] batchResult = stmt.executeBatch();
        stmt.close();
        log.debug("batch-inserted " + IntStream.of(batchResult).sum() + " contacts into personacl");
    }

    /**
     * Directly inserts all the Persons into the local database.
     */
    private void batchInsert(Connection connection, List<Person> persons, int folder, Log log) throws SQLException {
        log.debug("starting to batch-insert " + persons.size() + " contacts into folder " + folder);
        PreparedStatement stmt = connection.prepareStatement("INSERT INTO person (firstname, familyname, folder, uuid) VALUES (?, ?, ?, ?)");

        persons.forEach(person -> {
            try {
                // The id column is left to the database, so a fresh UUID is the only key the code
                // has for finding each new row again.
                String uuid = UUID.randomUUID().toString();
                stmt.setObject(1, person.getFirstName());
                stmt.setObject(2, person.getFamilyName());
                stmt.setObject(3, folder);
                stmt.setObject(4, uuid);
                stmt.addBatch();
                // The UUID is stored only after addBatch succeeds. If a setter throws, the person
                // is left out of the batch and keeps its previous UUID, which its later lookup
                // then uses.
                person.setPersonUuid(uuid); // this is needed for lookup after insert
            } catch (SQLException e) {
                log.error("SQL error while inserting into person table", e);
            }
        });

        // All persons go out in one batch. The logged count is the sum of the returned update
        // counts.
        int[] batchResult = stmt.executeBatch();
        stmt.close();
        log.debug("batch-inserted " + IntStream.of(batchResult).sum() + " contacts");
    }

    /**
     * Fetches the Person ids from the database by their uuid.
     */
    private void updatePersonIndices(Connection connection, List<Person> persons, Log log) throws SQLException {
        log.debug("fetching person_ids of successfully inserted contacts");

        persons.forEach(person -> {
            try {
                // One query with its own prepared statement runs per person, so n persons cost n
                // lookups after the single batch insert.
                PreparedStatement stmt = connection.prepareStatement("SELECT id FROM person WHERE uuid = ?");
                stmt.setString(1, person.getPersonUuid());

                // An SQLException from the lookup is logged, and that person keeps its old id
                // while the remaining persons continue.
                int personId = SQLOperations.getInteger(stmt);

                person.setPersonId(personId);
            } catch (SQLException e) {
                log.error("error trying to fetch person_id from local database", e);
            }
        });
    }

}
