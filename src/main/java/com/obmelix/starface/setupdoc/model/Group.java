/*
 * Extends Account with two string sets, one for assigned users and one for logged-in users. Their
 * columns sort at 7 and 8 after Account's 1 to 5, and no column here uses order 6.
 */
package com.obmelix.starface.setupdoc.model;

import java.util.Set;

public class Group extends Account {

    @TableColumn(order = 7, name = "Zugewiesene Benutzer")
    private final Set<String> assignedUsers;

    @TableColumn(order = 8, name = "Angemeldete Benutzer")
    private final Set<String> activatedUsers;

    public Group(final String loginId, final String name, final String primaryInternalNumber,
                 final String primaryExternalNumber, final Set<String> otherNumbers,
                 final Set<String> assignedUsers, final Set<String> activatedUsers) {
        // Both sets are stored by reference and independently of each other; nothing checks that
        // activated users are among the assigned ones.
        super(loginId, name, primaryInternalNumber, primaryExternalNumber, otherNumbers);
        this.assignedUsers = assignedUsers;
        this.activatedUsers = activatedUsers;
    }

    public Set<String> getAssignedUsers() {
        return this.assignedUsers;
    }

    public Set<String> getActivatedUsers() {
        return this.activatedUsers;
    }
}
