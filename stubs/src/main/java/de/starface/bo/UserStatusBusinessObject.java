// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo;

import host.Db;

/** A user's status and status message as others see them (columns of table account). */
public class UserStatusBusinessObject {

    public void setStatus(int accountId, String status) {
        Db.update("UPDATE account SET status = ? WHERE id = ?", status, accountId);
    }

    public void setStatusMessage(int accountId, String message) {
        Db.update("UPDATE account SET statusmessage = ? WHERE id = ?", message, accountId);
    }
}
