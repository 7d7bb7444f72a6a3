// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

public enum Visibility {
    Private, Public
}
