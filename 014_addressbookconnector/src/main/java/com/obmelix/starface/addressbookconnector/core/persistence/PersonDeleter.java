/*
 * Deletes contact rows from the person table with SQL, scoped to one module instance. Each method
 * resolves column keys to datadefault ids through DataDefaultMap, then runs a DELETE inside
 * TransactionHandler.runInTransaction. The DELETE matches persons through persondata rows that
 * pair a datadefault id with a value. Only rows with accountid 0 and a non-zero id are targeted.
 * The instance id limits deletes to contacts tagged with this module instance, and two methods
 * combine it with a second field: the source id or a key chosen by the caller.
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.configuration.DataDefaultMap;
import com.obmelix.starface.addressbookconnector.core.util.TransactionHandler;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.IntStream;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

/**
 * Static helper methods for deleting persons from DB
 * <p>
 * @see Person
 */
public class PersonDeleter
{
    /**
     * Deletes all person records from 'person' in DB, which belong to the modules
     * instance_id. The delete operation is performed within a transaction.
     * <p>
     * The function uses the MODULE_INSTANCE_ID mapping of {@link Mapping.Column}.
     * <p>
     *
     * @param ds         the DataSource to the DB
     * @param instanceId the modules instance-id
     * @param log        logger
     * @throws Exception
     */
    public static void deleteAllByInstanceId(DataSource ds, String instanceId, Log log) throws Exception
    {
        Map<Mapping.Column, Integer> defaultMap = new DataDefaultMap(ds);
        Mapping.Column instanceIdCol = Mapping.Column.fromString(Mapping.Column.MODULE_INSTANCE_ID.toString());
        // This id tells which persondata rows hold instance ids; it is looked up once, before the
        // transaction starts.
        Integer instanceIdDataDefaultId = defaultMap.get(instanceIdCol);

        log.debug("preparing to delete up to all contacts based on the modules instance_id '" + instanceId + "'");
        TransactionHandler.runInTransaction(ds,
                conn ->
                {
                    // A person is removed when one of its persondata rows has the instance-id
                    // datadefault id and the given instance id as value, subject to the accountid
                    // and id conditions.
                    PreparedStatement stmt = conn
                            .prepareStatement("DELETE FROM person" +
                                    " WHERE accountid = 0" +
                                    "   AND id != 0" +
                                    "   AND id IN" +
                                    " (" +
                                    "   SELECT personid" +
                                    "   FROM persondata" +
                                    " WHERE persondata.datadefaultid = ?" +
                                    " AND persondata.value = ?" +
                                    ")");

                    stmt.setObject(1, instanceIdDataDefaultId);
                    stmt.setObject(2, instanceId);

                    int result = stmt.executeUpdate();
                    stmt.close();
                    // The count is only logged; callers get nothing back.
                    log.debug("deleted " + result + " contacts");

                }, log);

    }

    /**
     * Deletes all person records identified by 'value' of 'datadefaultId' of 'datadefault' table from 'person'
     * in DB, which belong to the modules instance_id. The delete operation is performed within a
     * transaction.
     *
     * @param ds             the DataSource to the DB
     * @param persons        persons, which will be deleted
     * @param instanceId     the modules instance-id
     * @param dataDefaultkey key in 'datadefault' table
     * @param log            logger
     */
    public static void deleteByDataDefaultField(DataSource ds, List<Person> persons, String instanceId,
            String dataDefaultkey, Log log) throws Exception
    {
        Map<Mapping.Column, Integer> dataDefaultMap = new DataDefaultMap(ds);

        TransactionHandler.runInTransaction(ds,
                conn ->
                {
                    // Both subqueries must match the same person: the first pair of parameters
                    // selects by the chosen field and its value, the second by the instance id. A
                    // contact of another instance with the same field value is therefore kept.
                    PreparedStatement stmt = conn.prepareStatement(
                            "DELETE "
                                    + " FROM person"
                                    + " WHERE accountid = 0"
                                    + "   AND id != 0"
                                    + "   AND id IN "
                                    + "    (SELECT personid "
                                    + "    FROM persondata"
                                    + " WHERE persondata.datadefaultid = ?"
                                    + " AND persondata.value = ?"
                                    + ") "
                                    + " AND id IN "
                                    + "    (SELECT personid "
                                    + "    FROM persondata"
                                    + " WHERE persondata.datadefaultid = ?"
                                    + " AND persondata.value = ?"
                                    + ")"
                    );

                    // The key is turned into a column so it can be compared with the Mapping
                    // annotation of each Person field.
                    Mapping.Column column = Mapping.Column.fromString(dataDefaultkey);

                    log.debug("preparing to delete up to " + persons.size()
                            + " contacts based on their '" + dataDefaultkey + "' field");
                    Mapping.Column instanceIdCol = Mapping.Column.fromString(Mapping.Column.MODULE_INSTANCE_ID.toString());
                    Integer instanceIdDataDefaultId = dataDefaultMap.get(instanceIdCol);
                    // Throwing here ends the callback before any statement is batched or executed.
                    if (instanceIdDataDefaultId == null)
                        throw new Exception("datadefault '" + Mapping.Column.MODULE_INSTANCE_ID.toString() + "' does not exist");

                    // Finds the first Person field whose Mapping column equals the chosen column;
                    // if none matches, the Optional is empty and nothing is added to the batch.
                    Optional<Map.Entry<Mapping, Field>> mapping = PersonDataHelper.getInstance().getFieldMapping().entrySet().stream()
                            .filter(entry -> entry.getKey().column() == column
                            ).findFirst();

                    Mapping.Column col = Mapping.Column.fromString(dataDefaultkey);
                    Integer fieldDataDefaultId = dataDefaultMap.get(col);
                    if (fieldDataDefaultId == null)
                        throw new Exception("datadefault '" + col.toString() + "' does not exist");

                    log.debug("found datadefault.id = " + fieldDataDefaultId + " for field name '" + dataDefaultkey + "'");
                    log.debug("starting batch-delete");
                    // One parameter set is queued per person whose field value is not blank; null
                    // or blank values are skipped. For example, three persons with values "a", ""
                    // and "b" add two batch entries. An error for one person is logged, and the
                    // rest are still queued.
                    mapping.ifPresent(mappingFieldEntry -> persons.forEach(person ->
                    {
                        try
                        {
                            String fieldValue = (String) mappingFieldEntry.getValue().get(person);
                            if (StringUtils.isNotBlank(fieldValue))
                            {
                                stmt.setObject(1, fieldDataDefaultId);
                                stmt.setObject(2, fieldValue);
                                stmt.setObject(3, instanceIdDataDefaultId);
                                stmt.setObject(4, instanceId);
                                stmt.addBatch();
                            }
                        } catch (IllegalAccessException | SQLException e)
                        {
                            log.error("SQL error adding delete statement to batch for contact:\n" + person, e);
                        }
                    }));

                    // The update counts of all entries are summed for the log; two entries that
                    // each remove one contact are reported as 2.
                    int[] batchResult = stmt.executeBatch();
                    stmt.close();
                    log.debug("batch-deleted " + IntStream.of(batchResult).sum() + " contacts");
                }, log);
    }

    /**
     * Deletes all person records associated with 'sourceId' from 'person'
     * in DB, which belong to the modules instance_id. The delete operation is performed within a
     * transaction.
     *
     * @param ds         the DataSource to the DB
     * @param instanceId the modules instance-id
     * @param sourceId   the source-id of contacts to delete within the DB
     * @param log        logger
     */
    public static void deleteAllBySourceId(DataSource ds, String instanceId, String sourceId, Log log) throws Exception
    {

        // Here both datadefault ids are resolved and checked before TransactionHandler is called,
        // so a missing key throws before any transaction work.
        log.debug("preparing to delete all contacts with source-id '" + sourceId + "' and instance_id '" + instanceId + "'");
        Map<Mapping.Column, Integer> defaultMapping = new DataDefaultMap(ds);

        Integer instanceIdDataDefaultId = defaultMapping.get(Mapping.Column.MODULE_INSTANCE_ID);
        if (instanceIdDataDefaultId == null)
            throw new Exception("datadefault '" + Mapping.Column.MODULE_INSTANCE_ID.toString() + "' does not exist");
        log.debug("found datadefault.id = " + instanceIdDataDefaultId + " for field name '" + Mapping.Column.MODULE_INSTANCE_ID.toString() + "'");

        Integer sourceIdDataDefaultId = defaultMapping.get(Mapping.Column.SOURCE_ID);
        if (sourceIdDataDefaultId == null)
            throw new Exception("datadefault '" + Mapping.Column.SOURCE_ID.toString() + "' does not exist");
        log.debug("found datadefault.id = " + sourceIdDataDefaultId + " for field name '" + Mapping.Column.SOURCE_ID.toString() + "'");

        TransactionHandler.runInTransaction(ds,
                conn ->
                {
                    // Same shape as the field-based delete, but the first subquery matches the
                    // instance id and the second the source id; a contact is removed only if it
                    // carries both values.
                    PreparedStatement stmt = conn.prepareStatement(
                            "DELETE"
                                    + " FROM person"
                                    + " WHERE accountid = 0"
                                    + "   AND id != 0"
                                    + "   AND id IN "
                                    + "    (SELECT personid "
                                    + "    FROM persondata"
                                    + " WHERE persondata.datadefaultid = ?"
                                    + " AND persondata.value = ?"
                                    + ") "
                                    + " AND id IN "
                                    + "    (SELECT personid "
                                    + "    FROM persondata"
                                    + " WHERE persondata.datadefaultid = ?"
                                    + " AND persondata.value = ?"
                                    + ")"
                    );

                    stmt.setObject(1, instanceIdDataDefaultId);
                    stmt.setObject(2, instanceId);
                    stmt.setObject(3, sourceIdDataDefaultId);
                    stmt.setObject(4, sourceId);
                    // A single executeUpdate covers every matching contact, so no batch is needed
                    // here.
                    int numDeleted = stmt.executeUpdate();

                    log.debug("deleted " + numDeleted + " contacts");
                    stmt.close();
                }, log);
    }

}
