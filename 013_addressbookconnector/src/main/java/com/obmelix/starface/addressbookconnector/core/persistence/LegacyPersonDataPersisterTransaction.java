package com.obmelix.starface.addressbookconnector.core.persistence;

import com.obmelix.starface.addressbookconnector.core.util.Transaction;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * Transaction that persists the given persons through {@link LegacyPersonDataPersister}
 */
final class LegacyPersonDataPersisterTransaction implements Transaction {

    private final LegacyPersonDataPersister persister;
    private final List persons;
    private final Map map;
    private final Log log;

    private LegacyPersonDataPersisterTransaction(LegacyPersonDataPersister persister, List persons,
                                                 Map map, Log log) {
        this.persister = persister;
        this.persons = persons;
        this.map = map;
        this.log = log;
    }

    /**
     * The persister's call may throw checked exceptions that execute cannot declare, so everything
     * it throws goes through rethrow.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute(Connection connection) {
        try {
            LegacyPersonDataPersister.persistInTransaction(
                    persister, persons, map, log, connection
            );
        } catch (Throwable e) {
            // rethrow never returns normally; "throw" only satisfies the compiler. Any throwable
            // leaves execute as it was thrown.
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
    public static Transaction create(LegacyPersonDataPersister persister, List persons, Map map, Log log) {
        return new LegacyPersonDataPersisterTransaction(persister, persons, map, log);
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast to T propagates the throwable unchanged and keeps it out of the throws
        // clause.
        throw (T) thrown;
    }

}
