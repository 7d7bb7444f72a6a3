// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

/** The module (the plug-in) whose instance runs. */
public class Module {
    private final String id;
    private final String name;

    public Module(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
