// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.persistence;

public class PersistenceException extends Exception {
    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
