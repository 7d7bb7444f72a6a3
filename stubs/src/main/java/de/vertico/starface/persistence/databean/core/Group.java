// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

/** A group of the PBX (table logicalgroup) with its own account. */
public class Group {
    private final int id;
    private final int accountId;
    private final String description;

    public Group(int id, int accountId) {
        this(id, accountId, null);
    }

    public Group(int id, int accountId, String description) {
        this.id = id;
        this.accountId = accountId;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getDescription() {
        return description;
    }
}
