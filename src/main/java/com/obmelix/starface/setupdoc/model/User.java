/*
 * Extends Account with a signalling number, the cwi flag and a set of assigned phones at column
 * orders 6 to 8. Together with Account's 1 to 5, they form an unbroken column sequence from 1 to
 * 8.
 */
package com.obmelix.starface.setupdoc.model;

import java.util.Set;

public class User extends Account {

    @TableColumn(order = 6, name = "Signalisierende Rufnummer")
    private final String signalNumber;

    @TableColumn(order = 7, name = "Anklopfen")
    private final boolean cwi;

    @TableColumn(order = 8, name = "Telefone")
    private final Set<String> assignedPhones;

    /**
     * Shared fields go to Account first; the three user fields are then stored as passed, with
     * assignedPhones kept by reference.
     */
    public User(final String loginId, final String name, final String primaryInternalNumber,
                final String primaryExternalNumber, final Set<String> otherNumbers,
                final String signalNumber, final boolean cwi, final Set<String> assignedPhones) {
        super(loginId, name, primaryInternalNumber, primaryExternalNumber, otherNumbers);
        this.signalNumber = signalNumber;
        this.cwi = cwi;
        this.assignedPhones = assignedPhones;
    }

    public String getSignalNumber() {
        return this.signalNumber;
    }

    public boolean isCwi() {
        return this.cwi;
    }

    public Set<String> getAssignedPhones() {
        return this.assignedPhones;
    }
}
