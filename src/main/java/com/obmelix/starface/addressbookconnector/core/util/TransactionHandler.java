/*
 * Runs a callback on one connection with auto-commit off, committing on success or rolling back on
 * any exception, then restores auto-commit and closes the connection. Exceptions from the callback
 * are logged and not rethrown.
 */
package com.obmelix.starface.addressbookconnector.core.util;

import java.sql.Connection;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;

public class TransactionHandler {
    public static void runInTransaction(DataSource dataSource, Transaction transaction, Log log) throws Exception {

        Connection connection = dataSource.getConnection();

        connection.setAutoCommit(false);

        try {

            transaction.execute(connection);

            connection.commit();

        } catch (Exception e) {

            log.error(e);

            connection.rollback();

        } finally {

            if (connection != null) {

                connection.setAutoCommit(true);

                connection.close();
            }
        }

    }
}
