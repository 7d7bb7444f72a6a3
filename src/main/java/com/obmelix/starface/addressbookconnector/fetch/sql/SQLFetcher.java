/*
 * Reads one partition of contact rows from an external SQL database and wraps each row in an
 * SQLFetchable. Callers use the four-argument fetch, which stores the column configuration and
 * start offset in fields before delegating to the interface method. The two-argument form
 * therefore depends on that earlier call, and these fields are shared by every call on one
 * instance.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetcher;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;
import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;
import com.obmelix.starface.addressbookconnector.module.sql.SQLConfiguration;

import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

public class SQLFetcher implements Fetcher<SQLConfiguration, SQLFetchable> {

    private SQLColumnConfiguration columnConfiguration;
    private int start;

    @Override
    public List<SQLFetchable> fetch(Log log, SQLConfiguration db) throws Exception {

        PreparedStatement statement = null;

        StatementBuilder statementBuilder = new StatementBuilder(db, columnConfiguration, log);

        try {

            log.debug("---------------------fetching---------------------");
            log.debug("start fetching remote contacts from " + start + " to " + (start + db.partitionSize));
            log.debug("database type: " + db.getType().toString());

            // canPartialSync selects which of the two StatementBuilder queries runs; both receive
            // the same start offset and partitionSize.
            statement = columnConfiguration.canPartialSync
                    ? statementBuilder.getAllWhereDeletedIsNull(start, db.partitionSize)
                    : statementBuilder.getAllBetween(start, db.partitionSize);

            log.debug("query: " + statement.toString());

            List<SQLFetchable> fetchedContacts = SQLOperations.getRows(statement).stream()
                    .map(row -> this.filterNullStringVals((Map<String, String>) row))
                    .map(row -> new SQLFetchable(row))
                    .collect(Collectors.toList());

            log.debug("fetched " + fetchedContacts.size() + " contacts from remote");

            return fetchedContacts;

        } finally {

            // The statement and the builder's connection are released even when the query or the
            // row mapping throws.
            if (statement != null)
                statement.close();

            statementBuilder.closeConnection();

            log.debug("--------------------------------------------------\n\n");
        }
    }

    final Map<String, String> filterNullStringVals(Map<String, String> map) {

        // Columns with blank names are dropped and values are cleaned, e.g. {"name":"NULL",
        // "":"x", "city":" Berlin"} becomes {"name":"", "city":" Berlin"}; values are not trimmed.
        return map.entrySet().stream()
                .filter(e -> StringUtils.isNotBlank(e.getKey()))
                .collect(Collectors.toMap(e -> e.getKey(), e -> this.filterNullStringVal(e)));
    }

    final String filterNullStringVal(Map.Entry<String, String> e) {

        // Replacing blanks and "null" with "" also keeps Collectors.toMap from failing, since it
        // rejects null values.
        e.setValue((StringUtils.isBlank(e.getValue()) || e.getValue().equalsIgnoreCase("null"))
                ? ""
                : e.getValue());
        return e.getValue();
    }

    public List<SQLFetchable> fetch(Log log, SQLConfiguration connectionConfig, SQLColumnConfiguration columnConfig, int start) throws Exception {

        this.columnConfiguration = columnConfig;
        this.start = start;

        return this.fetch(log, connectionConfig);
    }

}
