// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model.gui.text;

/** A text field of a module's configuration form. */
public class TextInput {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
