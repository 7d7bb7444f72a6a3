// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.persistence;

import java.util.List;

/** Keeps values of a module instance across runs. */
public interface IPersister {
    Object getValue(String scope, String key) throws PersistenceException;

    void setValue(String scope, List<String> keys, Object value) throws PersistenceException;

    void deleteValues(String scope, String key) throws PersistenceException;
}
