// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.vertico.starface.module.core.model.gui.InputGUITab;

/** The module (the plug-in) whose instance runs. */
public class Module {
    private final String id;
    private final String name;
    private final long version;
    private final List<InputGUITab> guiTabs = new CopyOnWriteArrayList<>();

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

    /** The tabs of the module's configuration form. */
    public List<InputGUITab> getGUITabs() {
        return guiTabs;
    }

    /** The tab of the configuration form with the given name, or null. */
    public InputGUITab getGUITabByName(String name) {
        return guiTabs.stream().filter(tab -> name.equals(tab.getName())).findFirst().orElse(null);
    }
}
