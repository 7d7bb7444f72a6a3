// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo;

import java.util.List;

import host.Db;

/** The phones (devices) of the PBX and the users they are assigned to (table phone). */
public class PhoneBusinessObject {

    /** One phone assigned to a user. */
    public static class UserPhoneAssignment {
        public final String phoneName;

        public UserPhoneAssignment(String phoneName) {
            this.phoneName = phoneName;
        }
    }

    public Iterable<UserPhoneAssignment> getUserPhoneAssignments(int accountId) {
        List<UserPhoneAssignment> assignments = Db.query("SELECT name FROM phone WHERE accountid = ? ORDER BY id",
                rs -> new UserPhoneAssignment(rs.getString(1)), accountId);
        return assignments;
    }
}
