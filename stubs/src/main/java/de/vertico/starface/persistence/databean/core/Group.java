// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

/** A group of the PBX (table logicalgroup): its account and its description. */
public class Group {
    private final Integer accountId;
    private final String description;

    public Group(Integer accountId, String description) {
        this.accountId = accountId;
        this.description = description;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public String getDescription() {
        return description;
    }
}
