/*
 * Holds three PBX-wide values fixed at construction: the deposit string and the autoProv and
 * federation flags, read back through plain getters with no validation.
 */
package com.obmelix.starface.setupdoc.model;

public class PbxSettings {

    private final String deposit;
    private final boolean autoProv;
    private final boolean federation;

    public PbxSettings(String deposit, boolean autoProv, boolean federation) {
        this.deposit = deposit;
        this.autoProv = autoProv;
        this.federation = federation;
    }


    public String getDeposit() {
        return this.deposit;
    }

    public boolean isAutoProv() {
        return this.autoProv;
    }

    public boolean isFederation() {
        return this.federation;
    }
}
