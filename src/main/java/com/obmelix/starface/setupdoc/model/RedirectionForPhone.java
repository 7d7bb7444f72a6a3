/*
 * Holds one phone with its forwarding targets for always, busy and timeout as mutable strings.
 * They are filled either by the four-argument constructor or by the no-argument constructor
 * followed by the setters. It is not Tableable; isEmpty tells whether any target holds a real
 * value.
 */
package com.obmelix.starface.setupdoc.model;

public class RedirectionForPhone {

    private String phone;
    private String onAlways;
    private String onBusy;
    private String onTimeout;

    private static final String EMPTY_CODE = "&nbsp;";

    public RedirectionForPhone() {

    }


    public RedirectionForPhone(final String phone, final String alway, final String busy, final String timeout) {
        this.phone = phone;
        this.onAlways = alway;
        this.onBusy = busy;
        this.onTimeout = timeout;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOnAlways() {
        return onAlways;
    }

    public void setOnAlways(String onAlways) {
        this.onAlways = onAlways;
    }

    public String getOnBusy() {
        return onBusy;
    }

    public void setOnBusy(String onBusy) {
        this.onBusy = onBusy;
    }

    public String getOnTimeout() {
        return onTimeout;
    }

    public void setOnTimeout(String onTimeout) {
        this.onTimeout = onTimeout;
    }

    /**
     * True when all three targets are null, "" or EMPTY_CODE; phone is ignored. Example:
     * onAlways="&nbsp;", onBusy="", onTimeout=null gives true.
     */
    public boolean isEmpty() {
        // The null test comes first, so a null target is skipped without a method call on it; the
        // first target with real content returns false at once, and later targets are not
        // inspected.
        if (null != onAlways && !onAlways.isEmpty() && !onAlways.equals(EMPTY_CODE)) {
            return false;
        }
        if (null != onBusy && !onBusy.isEmpty() && !onBusy.equals(EMPTY_CODE)) {
            return false;
        }
        if (null != onTimeout && !onTimeout.isEmpty() && !onTimeout.equals(EMPTY_CODE)) {
            return false;
        }

        return true;
    }

}
