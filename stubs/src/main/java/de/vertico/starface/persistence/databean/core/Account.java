// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

/** An account (user, group, ...) of the PBX. */
public class Account {
    private final int id;

    public Account(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
