package com.obmelix.starface.addressbookconnector.core.persistence;

import java.util.List;

import org.apache.commons.logging.Log;

/**
 * Class for injecting persons into DB
 */
public interface PersonDataPersister
{
    /**
     * Writes the given persons; unlike PersonPersister, no target folder is passed.
     */
    void persist(List<Person> persons, Log log) throws Exception;
}
