/*
 * Reads one page of contact rows from a relational database and turns each row into an
 * SQLFetchable. The four-argument fetch stores the column configuration and start row in fields
 * and then calls the two-argument fetch. That fetch builds a dialect-specific statement through
 * StatementBuilder, runs it via SQLOperations and always closes the statement and the builder's
 * connection afterwards. Calling the two-argument fetch on its own relies on those fields having
 * been set by an earlier four-argument call.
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

import org.apache.commons.logging.Log;

//---------------------------------------------------------------------------------------------------------------------

/**
 * Fetches Contact Data via SQL
 */

public class SQLFetcher implements Fetcher<SQLConfiguration, SQLFetchable> {

    //---------------------------------------------------------------------------------------------

    private SQLColumnConfiguration columnConfiguration;
    /**
     * Zero-based index of the first row of the page; together with partitionSize it bounds the
     * page, e.g. start 200 and size 100 covers rows 201 to 300.
     */
    private int start;

    //---------------------------------------------------------------------------------------------

    @Override
    public List<SQLFetchable> fetch(Log log, SQLConfiguration configuration) throws Exception {

        PreparedStatement statement = null;
        StatementBuilder statementBuilder = new StatementBuilder(configuration, columnConfiguration, log);

        try {

            log.debug("---------------------fetching---------------------");
            log.debug("start fetching remote contacts from " + start + " to " + (start + configuration.partitionSize));
            log.debug("database type: " + configuration.getType().toString());

            // With canPartialSync, rows whose deleted-at column is set are left out; otherwise
            // every row in the range is read.
            statement = columnConfiguration.canPartialSync
                    ? statementBuilder.getAllWhereDeletedIsNull(start, configuration.partitionSize)
                    : statementBuilder.getAllBetween(start, configuration.partitionSize);

            log.debug("query: " + statement.toString());

            List<SQLFetchable> fetchedContacts = SQLOperations.getRows(statement)
                    .stream()
                    .map(r -> (Map<String, String>) r)
                    .map(SQLFetchable::new)
                    .collect(Collectors.toList());

            log.debug("fetched " + fetchedContacts.size() + " contacts from remote");

            return fetchedContacts;
        }

        finally {

            // The statement is null if building it threw, so it is only closed when it exists; the
            // connection is closed either way.
            if (statement != null) {
                statement.close();
            }

            statementBuilder.closeConnection();

            log.debug("--------------------------------------------------\n\n");
        }
    }

    //---------------------------------------------------------------------------------------------

    public List<SQLFetchable> fetch(Log log, SQLConfiguration configuration, SQLColumnConfiguration columnConfiguration, int start) throws Exception {

        this.columnConfiguration = columnConfiguration;
        this.start = start;

        return fetch(log, configuration);
    }

    //---------------------------------------------------------------------------------------------
}

//---------------------------------------------------------------------------------------------------------------------
