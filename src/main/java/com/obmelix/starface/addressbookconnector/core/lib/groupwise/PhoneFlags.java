/*
 * Carries the status flags of a phone message as seven boxed Booleans bound to XML elements in
 * propOrder sequence. Each flag can be true, false or null, where null means the element is left
 * out; the flags are independent and nothing here keeps them consistent with each other.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "called",
    "pleaseCall",
    "willCall",
    "returnedYourCall",
    "wantsToSeeYou",
    "cameToSeeYou",
    "urgent"
})
public class PhoneFlags {

    // True when the caller phoned; the other flags record requests such as call back or visit.
    protected Boolean called;
    protected Boolean pleaseCall;
    protected Boolean willCall;
    protected Boolean returnedYourCall;
    protected Boolean wantsToSeeYou;
    protected Boolean cameToSeeYou;
    // Urgency flag, kept apart from the call status flags.
    protected Boolean urgent;

    // Boolean getters use the is prefix but return the boxed value, so a missing flag comes back
    // as null, not false.
    public Boolean isCalled() {
        return called;
    }

    public void setCalled(Boolean value) {
        this.called = value;
    }

    public Boolean isPleaseCall() {
        return pleaseCall;
    }

    public void setPleaseCall(Boolean value) {
        this.pleaseCall = value;
    }

    public Boolean isWillCall() {
        return willCall;
    }

    public void setWillCall(Boolean value) {
        this.willCall = value;
    }

    public Boolean isReturnedYourCall() {
        return returnedYourCall;
    }

    public void setReturnedYourCall(Boolean value) {
        this.returnedYourCall = value;
    }

    public Boolean isWantsToSeeYou() {
        return wantsToSeeYou;
    }

    public void setWantsToSeeYou(Boolean value) {
        this.wantsToSeeYou = value;
    }

    public Boolean isCameToSeeYou() {
        return cameToSeeYou;
    }

    public void setCameToSeeYou(Boolean value) {
        this.cameToSeeYou = value;
    }

    public Boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(Boolean value) {
        this.urgent = value;
    }

}
