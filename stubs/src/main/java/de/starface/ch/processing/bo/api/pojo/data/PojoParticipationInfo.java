// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

/** The number and account by which one side (caller or called) takes part in a call. */
public class PojoParticipationInfo {
    private volatile String number;
    private volatile int accountId = -1;
    private final PojoCallerId callerId = new PojoCallerId();

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getAccountId() {
        return accountId;
    }

    /** Whether an account of the PBX takes part on this side. */
    public boolean hasAccountId() {
        return accountId >= 0;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public PojoCallerId getCallerId() {
        return callerId;
    }

    @Override
    public String toString() {
        return "(" + number + " account:" + accountId + " name:" + callerId.getCallerName() + ")";
    }
}
