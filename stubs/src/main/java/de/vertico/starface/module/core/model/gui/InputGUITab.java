// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model.gui;

import java.util.ArrayList;
import java.util.List;

/** A tab of a module's configuration form and the inputs on it. */
public class InputGUITab {
    private String name;
    private final List<Object> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getChildren() {
        return children;
    }
}
