// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

/** Marker of everything the module runtime can execute. */
public interface IJavaExecutable {
}
