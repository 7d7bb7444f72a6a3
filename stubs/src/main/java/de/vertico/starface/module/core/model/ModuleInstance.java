// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

import java.util.HashMap;
import java.util.Map;

/** One configured instance of a module, with the values of its inputs by name. */
public class ModuleInstance {
    private final String id;
    private final String name;
    private boolean active = true;
    private final Map<String, String> inputVarValues = new HashMap<>();

    public ModuleInstance(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public boolean getDisabled() {
        return !active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The configured value of an input, or null. */
    public String getInputVarValue(String name) {
        return inputVarValues.get(name);
    }

    public void setInputVarValue(String name, String value) {
        inputVarValues.put(name, value);
    }
}
