/*
 * Holds the login ID, name and phone numbers shared by every account kind, in final fields set
 * once by the constructor and read through getters. The fields carry TableColumn orders 1 to 5, so
 * subclass columns numbered 6 and up sort after them.
 */
package com.obmelix.starface.setupdoc.model;

import java.util.Set;

public abstract class Account implements Tableable {

    @TableColumn(order = 1, name = "Login-ID")
    private final String loginId;

    @TableColumn(order = 2, name = "Name")
    private final String name;

    @TableColumn(order = 3, name = "Primäre int. Rufnummer")
    private final String primaryInternalNumber;

    @TableColumn(order = 4, name = "Primäre ext. Rufnummer")
    private final String primaryExternalNumber;

    @TableColumn(order = 5, name = "Andere Rufnummern")
    private final Set<String> otherNumbers;

    /**
     * No argument is checked: null is stored and later returned by the matching getter, and the
     * otherNumbers set is kept by reference, so the caller's later changes show through
     * getOtherNumbers.
     */
    public Account(final String loginId, final String name, final String primaryInternalNumber, final String primaryExternalNumber, final Set<String> otherNumbers) {
        this.loginId = loginId;
        this.name = name;
        this.primaryInternalNumber = primaryInternalNumber;
        this.primaryExternalNumber = primaryExternalNumber;
        this.otherNumbers = otherNumbers;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public String getName() {
        return this.name;
    }

    public String getPrimaryInternalNumber() {
        return this.primaryInternalNumber;
    }

    public String getPrimaryExternalNumber() {
        return this.primaryExternalNumber;
    }

    public Set<String> getOtherNumbers() {
        return this.otherNumbers;
    }
}
