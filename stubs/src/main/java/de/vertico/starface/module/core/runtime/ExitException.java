// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

/** Ends the running module flow. */
public class ExitException extends Exception {
    public ExitException() {
        super("Module flow ended");
    }

    public ExitException(String message) {
        super(message);
    }
}
