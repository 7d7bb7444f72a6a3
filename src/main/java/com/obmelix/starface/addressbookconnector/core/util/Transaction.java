package com.obmelix.starface.addressbookconnector.core.util;

import java.sql.Connection;

/**
 * Work that TransactionHandler runs on one connection inside one transaction.
 */
@FunctionalInterface
public interface Transaction {

    void execute(Connection connection) throws Exception;
}
