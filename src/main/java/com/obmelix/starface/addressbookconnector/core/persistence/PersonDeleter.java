/*
 * Deletes contact rows from the person table over JDBC, choosing them by person-data values stored
 * under datadefault ids that DataDefaultMap resolves from mapping columns. Each public method
 * builds a DataDefaultMap from the data source, looks up the datadefault ids it needs, then runs
 * its statements through TransactionHandler.runInTransaction. deleteAllByInstanceId and
 * deleteAllBySourceId each issue one DELETE with persondata subqueries, limited to rows with
 * accountid 0 and an id other than 0. deleteByDataDefaultField first collects matching ids with
 * getPersonIds on a separate connection, then deletes them by id in one batch.
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.configuration.DataDefaultMap;
import com.obmelix.starface.addressbookconnector.core.util.TransactionHandler;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

/**
 * Holds only static methods and no fields, so calls share no state beyond the database.
 */
public class PersonDeleter {

    /**
     * delete up to all contacts matching a module instance
     *
     * @param dataSource data source to delete from
     * @param instanceId module instance id
     * @param log log to use
     */
    public static void deleteAllByInstanceId(DataSource dataSource,
                                             String instanceId,
                                             Log log) throws Exception {
        // A new DataDefaultMap is built from the data source on every call.
        Map<Mapping.Column, Integer> defaultMap = new DataDefaultMap(dataSource);
        // The map key is obtained by passing the string form of MODULE_INSTANCE_ID through
        // fromString.
        Mapping.Column instanceIdCol = Mapping.Column.fromString(
                Mapping.Column.MODULE_INSTANCE_ID.toString()
        );
        // Datadefault id under which each contact's module instance id is stored in persondata.
        Integer instanceIdDataDefaultId = defaultMap.get(instanceIdCol);
        
        log.debug("preparing to delete up to all contacts based on the " +
                "modules instance_id '" + instanceId + "'");
        // The statement runs in the callback on the connection that TransactionHandler supplies,
        // and the log is handed to the handler as well.
        TransactionHandler.runInTransaction(dataSource, (Connection connection) -> {
            // Removes only person rows with accountid 0 and a nonzero id that own a persondata row
            // with the instance-id datadefault and a value equal to instanceId; if none match, the
            // logged count is 0.
            PreparedStatement stmt = connection.prepareStatement(
                    "DELETE " +
                    "FROM person " +
                    "WHERE accountid = 0 " +
                    "  AND id != 0 " +
                    "  AND id IN (" +
                    "   SELECT personid" +
                    "   FROM persondata " +
                    "WHERE persondata.datadefaultid = ?" +
                    " AND persondata.value = ?" +
                    ")"
            );
            // Parameter order follows the subquery: first the datadefault id, then the value that
            // row must hold.
            stmt.setObject(1, instanceIdDataDefaultId);
            stmt.setObject(2, instanceId);
            // executeUpdate returns the number of deleted person rows, for example 3 if three
            // contacts carried this instance id.
            int result = stmt.executeUpdate();
            stmt.close();
            log.debug("deleted " + result + " contacts");
        }, log);
    }

    /**
     * delete up to all datasets
     * whose field value is equal amongst the list of persons
     *
     * @param dataSource data source to delete from
     * @param persons persons whose field values are looked up
     * @param instanceId module instance id
     * @param fieldName field name, so the DataDefault column
     * @param log log to use
     */
    public static void deleteByDataDefaultField(DataSource dataSource,
                                              List<Person> persons,
                                              String instanceId,
                                              String fieldName,
                                              Log log) throws Exception {
        // Ids are gathered before any transaction starts, through a separate connection inside
        // getPersonIds.
        Set<Integer> personIds = getPersonIds(dataSource, persons,
                instanceId, fieldName, log);
        // With an empty set no transaction is opened at all.
        if (personIds.size() > 0) {
            log.debug("deleting " + personIds.size() +
                    " contacts with duplicate field of type: " + fieldName + ".");
            TransactionHandler.runInTransaction(dataSource, (Connection connection) -> {
                    // try-with-resources closes the statement even if adding to or executing the
                    // batch throws.
                    try (PreparedStatement stmt = connection.prepareStatement(
                            "DELETE FROM person WHERE id = ?"
                    )) {
                    // Because personIds is a Set, a contact found for several persons is deleted
                    // once: two persons with the same value both resolving to id 42 give a single
                    // batch entry.
                    for (Integer personId : personIds) {
                        stmt.setInt(1, personId);
                        stmt.addBatch();
                    }
                    // All deletions go out in one batch; this DELETE filters only by id, so which
                    // rows go depends entirely on getPersonIds.
                    stmt.executeBatch();
                    }
                }, log);
        }
    }

    /**
     * For each person, finds the first contact of the given instance whose persondata holds the
     * same value under the field's datadefault, and returns the distinct ids found.
     */
    private static Set<Integer> getPersonIds(DataSource dataSource, List<Person> persons,
                                        String instanceId, String fieldName, Log log) throws Exception {
        Set<Integer> personIds = new HashSet<>();
        // get relevant DataDefault ids for mapping fieldName to persondata field
        Map<Mapping.Column, Integer> dataDefaultMap = new DataDefaultMap(dataSource);

        // column to query for
        Mapping.Column column = Mapping.Column.fromString(fieldName);

        // datadefault column for instance id
        Mapping.Column instanceIdCol = Mapping.Column.fromString(
                Mapping.Column.MODULE_INSTANCE_ID.toString()
        );

        Integer instanceIdDataDefaultId = dataDefaultMap.get(instanceIdCol);
        // A missing instance-id datadefault throws before any query runs.
        if(instanceIdDataDefaultId == null) {
            throw new Exception("datadefault '" +
                    Mapping.Column.MODULE_INSTANCE_ID.toString() + "' does not exist");
        }


        // fetch Field for current field name
        Optional<Map.Entry<Mapping, Field>> mapping = PersonDataHelper
                .getInstance()
                .getFieldMapping()
                .entrySet()
                .stream()
                .filter(entry -> entry.getKey().column() == column)
                .findFirst();

        // Resolved from fieldName like column above; its datadefault id selects the persondata
        // values compared with each person's field.
        Mapping.Column col = Mapping.Column.fromString(fieldName);
        Integer fieldDataDefaultId = dataDefaultMap.get(col);

        // A field without a datadefault also throws before the connection is opened.
        if(fieldDataDefaultId == null) {
            throw new Exception("datadefault '" + col.toString() + "' does not exist");
        }
        log.debug("found datadefault.id = " + fieldDataDefaultId +
                " for field name '" + fieldName +"'");
        // This connection is separate from any transaction and is closed on exit; one prepared
        // statement is reused for every person by rebinding its four parameters.
        try (final Connection connection = dataSource.getConnection();
             final PreparedStatement stmt = connection.prepareStatement(
                     "SELECT personid FROM persondata WHERE " +
                             "datadefaultid = ? " +
                             "  AND value = ? " +
                             " AND personid IN " +
                             "(SELECT personid FROM persondata WHERE " +
                             "datadefaultid = ? " +
                             " AND value = ?)"
             )) {

            // If no field mapping has this column, no person is checked and an empty set is
            // returned, so the caller deletes nothing.
            mapping.ifPresent(mappingFieldEntry -> {
                // for each person check if has value
                persons.forEach(person -> {
                    // The field is read reflectively and cast to String; null or blank values skip
                    // the query.
                    try {
                        // get value by mapping field
                        String fieldValue = (String) mappingFieldEntry.getValue().get(person);
                    /*
                        check for person-data records by given field
                        if anything is not empty
                     */

                        if (StringUtils.isNotBlank(fieldValue)) {
                            // Parameters 1 and 2 match the field value, 3 and 4 restrict hits to
                            // persons that also carry instanceId, so equal values in other
                            // instances are ignored.
                            stmt.setObject(1, fieldDataDefaultId);
                            stmt.setObject(2, fieldValue);
                            stmt.setObject(3,instanceIdDataDefaultId);
                            stmt.setObject(4, instanceId);

                            // Only the first row is used; further contacts with the same value
                            // stay.
                            try (ResultSet rs = stmt.executeQuery()) {
                                // only the first matching person is taken
                                if (rs.next()) {
                                    int personId = rs.getInt(1);
                                    personIds.add(personId);
                                }
                            }
                        }
                    } catch (IllegalAccessException | SQLException e) {
                        // An access or SQL error for one person is logged and the loop moves on,
                        // so a failure yields fewer ids rather than an exception.
                        log.error("SQL error adding delete statement to batch " +
                                "for contact:\n" + person, e);
                    }
                });
            });

        }
        return personIds;
    }


    /**
     * delete up to all persons with same source-id within same instance
     * @param dataSource data source to delete from
     * @param instanceId module instance id
     * @param sourceId source id of the contacts
     * @param log log to use
     * @throws Exception if a required datadefault does not exist or deleting fails
     */
    public static void deleteAllBySourceId(DataSource dataSource,
                                          String instanceId,
                                          String sourceId,
                                          Log log) throws Exception {

        // Both datadefault ids below are checked before any transaction is opened.
        log.debug("preparing to delete all contacts " +
                "with source-id '" + sourceId + "' and " +
                "instance_id '" + instanceId + "'");

        // One map serves both lookups.
        Map<Mapping.Column, Integer> defaultMapping = new DataDefaultMap(dataSource);

        // datadefault.id for instance-id
        Integer instanceIdDataDefaultId = defaultMapping.get(
                Mapping.Column.MODULE_INSTANCE_ID
        );
        // Without the instance-id datadefault the method throws and deletes nothing.
        if(instanceIdDataDefaultId == null) {
            throw new Exception("datadefault '" + Mapping.Column.MODULE_INSTANCE_ID.toString() + "' does not exist");
        }
        log.debug("found datadefault.id = " + instanceIdDataDefaultId +
                " for field name '" + Mapping.Column.MODULE_INSTANCE_ID.toString() + "'");

        // datadefault.id for source-id
        Integer sourceIdDataDefaultId = defaultMapping.get(
                Mapping.Column.SOURCE_ID
        );

        // Without the source-id datadefault it likewise throws before deleting.
        if(sourceIdDataDefaultId == null) {
            throw new Exception("datadefault '" + Mapping.Column.SOURCE_ID.toString() + "' does not exist");
        }

        log.debug("found datadefault.id = " + sourceIdDataDefaultId +
                " for field name '" + Mapping.Column.SOURCE_ID.toString() + "'");

        // The delete runs as one transaction on the connection TransactionHandler provides.
        TransactionHandler.runInTransaction(dataSource, (Connection connection) -> {
            // Both subqueries must match, so a contact is deleted only if it has this instance id
            // and this source id; the same source id under another instance is kept.
            PreparedStatement stmt = connection.prepareStatement(
                    "DELETE " +
                            "FROM person " +
                            "WHERE accountid = 0 " +
                            "  AND id != 0 " +
                            "  AND id IN " +
                            "    (SELECT personid " +
                            "    FROM persondata WHERE " +
                            "persondata.datadefaultid = ? " +
                            "AND persondata.value = ?)" +
                            "  AND id IN " +
                            "    (SELECT personid " +
                            "    FROM persondata WHERE " +
                            "persondata.datadefaultid = ? " +
                            "AND persondata.value = ?)"
            );

            // Parameters 1 and 2 bind the instance-id pair, 3 and 4 the source-id pair, in
            // subquery order.
            stmt.setObject(1, instanceIdDataDefaultId);
            stmt.setObject(2, instanceId);
            stmt.setObject(3, sourceIdDataDefaultId);
            stmt.setObject(4, sourceId);


            // Number of person rows removed, logged as is; 0 when nothing matched.
            int numDeleted = stmt.executeUpdate();
            log.debug("deleted "+ numDeleted + " contacts");
            stmt.close();

        }, log);


    }
}
