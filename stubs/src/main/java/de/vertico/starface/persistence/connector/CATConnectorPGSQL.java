// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import host.Db;

/** Accounts and their phone numbers (table v_account2phonenumbertelephone). */
public class CATConnectorPGSQL {

    /** The person data fields, by their name in the table datadefault. */
    public enum DataDefault {
        CALL_WAITING_INDICATION("callwaitingindication");

        private final String name;

        DataDefault(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The number the account signals on outgoing calls, with "+", country and area code in front
     * when asked and known; null if none is set.
     */
    public String getDisplayNumberForAccountId(int accountId, boolean attachCountryAndAreaCode) {
        return Db.first("SELECT CASE WHEN ? AND countrycode IS NOT NULL THEN '+' || countrycode || coalesce(areacode, '')"
                + " ELSE '' END || phonenumber FROM v_account2phonenumbertelephone"
                + " WHERE accountid = ? AND displaynumber ORDER BY telephonenumberid",
                rs -> rs.getString(1), attachCountryAndAreaCode, accountId);
    }
}
