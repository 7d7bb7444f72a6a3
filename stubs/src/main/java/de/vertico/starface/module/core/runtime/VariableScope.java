// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

public enum VariableScope {
    Instance, Module, Global
}
