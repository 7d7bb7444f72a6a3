// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

/** The host's FastAGI server handle; the modules here only hold it. */
public class FastAgiHandler {
}
