// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

/** The module (the plug-in) whose instance runs. */
public class Module {
    private final String id;
    private final String name;
    private final long version;

    public Module(String id, String name) {
        this(id, name, 0L);
    }

    public Module(String id, String name, long version) {
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }
}
