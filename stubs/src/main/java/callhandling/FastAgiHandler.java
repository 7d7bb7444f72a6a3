// Stand-in for the PBX host (module runtime); see README.
package callhandling;

import host.Db;

/** Number lookups of the call handling (table v_account2phonenumbertelephone). */
public class FastAgiHandler {

    /** The number as the PBX keeps it: without blanks and the separators "-", "/", "(" and ")". */
    public String getSystemNumber4IncomingNumber(String number) {
        return number == null ? null : number.replaceAll("[\\s()/-]", "");
    }

    /** The id of the telephone number, or -1 if the PBX has no such number. */
    public int getTelephonenumberIdForExtension(String extension) {
        Integer id = Db.first("SELECT telephonenumberid FROM v_account2phonenumbertelephone WHERE phonenumber = ?"
                + " ORDER BY telephonenumberid", rs -> rs.getInt(1), extension);
        return id == null ? -1 : id;
    }
}
