// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.frontend.addressbook.form;

/** One field of an address book entry: the datadefault name and its value. */
public class DataEntry {
    private final String name;
    private final String value;

    public DataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
