/*
 * Writes persons' non-blank custom field values into the persondata table in one batch inside
 * TransactionHandler. It works like DatabasePersonDataPersister, except that the fields come from
 * PersonDataHelper's custom field mapping. Each Mapping column is resolved to a datadefaultid
 * through a DataDefaultMap built beforehand, and every row uses grouping 0. The personid comes
 * from getPersonId(), so ids must already be set on the persons.
 */
package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.configuration.DataDefaultMap;
import com.obmelix.starface.addressbookconnector.core.util.TransactionHandler;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

public class LegacyPersonDataPersister implements PersonDataPersister {
    private DataSource dataSource;

    public LegacyPersonDataPersister(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void persist(List<Person> persons, Log log) throws Exception {
        // load data_default mapping
        Map<Mapping.Column, Integer> dataDefaultMap = new DataDefaultMap(dataSource);

        // persist contact data to persondata
        log.debug("starting to batch-insert contact details for " + persons.size() + " contacts");

        TransactionHandler.runInTransaction(dataSource, conn -> {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO persondata (personid, value, datadefaultid, grouping) VALUES (?, ?, ?, 0)");
            Map<Mapping, Field> customFieldMapping = PersonDataHelper.getInstance().getCustomFieldMapping();

            for (Person person : persons) {
                // Each person gives at most one row per entry in the custom field mapping. Blank
                // or null values give none.
                customFieldMapping.forEach((mapping, field) -> {
                    try {
                        // A non-String field, a reflection failure, or a column missing from
                        // dataDefaultMap (through null unboxing at parameter 3) throws inside this
                        // try and is logged. Only that value is skipped.
                        String value = (String) field.get(person);

                        // don't insert blank strings
                        if (StringUtils.isNotBlank(value)) {
                            stmt.setInt(1, person.getPersonId());
                            stmt.setString(2, value);
                            stmt.setInt(3, dataDefaultMap.get(mapping.column()));
                            stmt.addBatch();
                        }
                    } catch (Exception e) {
                        log.error("SQL error while inserting into persondata.", e);
                    }
                });
            }

            // Rows for all persons are sent by a single executeBatch. The logged count is the sum
            // of the returned update counts.
            int[] batchResult = stmt.executeBatch();
            stmt.close();
            log.debug("batch-inserted " + IntStream.of(batchResult).sum() + " contact details");
        }, log);
    }
}
