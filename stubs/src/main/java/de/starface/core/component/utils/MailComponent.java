// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component.utils;

import host.Db;

/** The host's mail component; the parts here send through the Email function and ask it for the sender. */
public class MailComponent {

    /** The PBX's sender address (key mail.sender of the table serverconfig), or null. */
    public String getSenderEmailAddress() {
        return (String) Db.value("SELECT value FROM serverconfig WHERE key = ?", "mail.sender");
    }
}
