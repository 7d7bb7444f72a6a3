// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.data;

/** An account of the PBX as call processing sees it. */
public class Account {
    private final long id;

    public Account(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Account(" + id + ")";
    }
}
