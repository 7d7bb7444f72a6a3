// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import de.starface.core.component.StarfaceComponent;
import host.Db;

/** Persons, accounts and their logins (tables account, accountlogin, person). */
public class PersonAndAccountHandler extends StarfaceComponent {

    /** The account of a login, or -1 when no account has it. */
    public int getAccountId4Login(String login) {
        Object id = Db.value("SELECT accountid FROM accountlogin WHERE login = ? ORDER BY id", login);
        return id == null ? -1 : ((Number) id).intValue();
    }

    /** The login of an account, or null. */
    public String getLoginIdByAccountId(int accountId) {
        return (String) Db.value("SELECT login FROM accountlogin WHERE accountid = ? ORDER BY id", accountId);
    }
}
