// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

/** Hands out the host's components and services: one instance per class. */
public interface ComponentProvider {
    <T> T fetch(Class<T> type);
}
