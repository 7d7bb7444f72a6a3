// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

/** One configured instance of a module. */
public class ModuleInstance {
    private final String id;
    private final String name;
    private boolean active = true;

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
}
