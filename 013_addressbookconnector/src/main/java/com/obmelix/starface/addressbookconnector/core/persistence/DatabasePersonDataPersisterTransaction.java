package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.util.Transaction;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * Transaction that persists the given persons through {@link DatabasePersonDataPersister}
 */
final class DatabasePersonDataPersisterTransaction implements Transaction {

    private final DatabasePersonDataPersister persister;
    private final List persons;
    private final Map map;
    private final Log log;

    private DatabasePersonDataPersisterTransaction(DatabasePersonDataPersister persister, List persons,
                                                   Map map, Log log) {
        this.persister = persister;
        this.persons = persons;
        this.map = map;
        this.log = log;
    }

    /**
     * The persister's call may throw checked exceptions that execute cannot declare, so everything
     * it throws is passed on through rethrow.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute(Connection connection) {
        try {
            DatabasePersonDataPersister.persistInTransaction(
                    persister, persons, map, log, connection
            );
        } catch (Throwable e) {
            // rethrow never returns normally; writing "throw" only satisfies the compiler. Any
            // throwable, checked or not, leaves execute unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Create a new transaction instance
     *
     * @param persister the persister to use
     * @param persons the persons to persist
     * @param map the map passed on to the persister
     * @param log the log to use
     * @return transaction instance
     */
    public static Transaction create(DatabasePersonDataPersister persister, List persons, Map map, Log log) {
        return new DatabasePersonDataPersisterTransaction(persister, persons, map, log);
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // and callers need not declare it.
        throw (T) thrown;
    }

}
