// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

/** A module instance could not be read or changed. */
public class ModuleException extends Exception {
    private static final long serialVersionUID = 1L;

    public ModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
