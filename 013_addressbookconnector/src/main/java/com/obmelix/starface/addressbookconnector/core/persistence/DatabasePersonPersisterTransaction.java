package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.util.Transaction;

import java.sql.Connection;
import java.util.List;

import org.apache.commons.logging.Log;

/**
 * Transaction that persists the given persons through {@link DatabasePersonPersister}
 */
final class DatabasePersonPersisterTransaction implements Transaction {

    private final DatabasePersonPersister persister;
    private final List persons;
    private final int index;
    private final Log log;

    private DatabasePersonPersisterTransaction(DatabasePersonPersister persister, List persons,
                                               int index, Log log) {
        this.persister = persister;
        this.persons = persons;
        this.index = index;
        this.log = log;
    }

    /**
     * The persister's call may throw checked exceptions that execute cannot declare, so everything
     * it throws is routed through rethrow.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute(Connection connection) {
        try {
            DatabasePersonPersister.persistInTransaction(
                    persister, persons, index, log, connection
            );
        } catch (Throwable e) {
            // rethrow never returns normally; "throw" is there for the compiler. Checked and
            // unchecked throwables both leave execute unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Create a new transaction instance
     *
     * @param persister the persister to use
     * @param persons the persons to persist
     * @param index the value passed on to the persister
     * @param log the log to use
     * @return transaction instance
     */
    public static Transaction create(DatabasePersonPersister persister, List persons, int index, Log log) {
        return new DatabasePersonPersisterTransaction(persister, persons, index, log);
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast to T lets the original throwable propagate unchanged without
        // being declared.
        throw (T) thrown;
    }

}
