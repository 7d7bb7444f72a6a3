package com.obmelix.starface.addressbookconnector.core.persistence;

import java.util.List;

import org.apache.commons.logging.Log;

/**
 * Class for injecting persons into DB
 */
public interface PersonPersister
{
    /**
     * folder identifies the target address book folder for every person in the list.
     */
    void persist(List<Person> persons, int folder, Log log) throws Exception;
}
