// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

/** A user's membership in a group (table account2parent): available (logged on) and position. */
public class GroupUserSetting {
    private int account2parentId;
    private UserData userData;
    private ExtendedGroup group;
    private boolean available;
    private int callHuntingPosition;

    public int getAccount2parentId() {
        return account2parentId;
    }

    public void setAccount2parentId(int account2parentId) {
        this.account2parentId = account2parentId;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public ExtendedGroup getGroup() {
        return group;
    }

    public void setGroup(ExtendedGroup group) {
        this.group = group;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getCallHuntingPosition() {
        return callHuntingPosition;
    }

    public void setCallHuntingPosition(int callHuntingPosition) {
        this.callHuntingPosition = callHuntingPosition;
    }
}
