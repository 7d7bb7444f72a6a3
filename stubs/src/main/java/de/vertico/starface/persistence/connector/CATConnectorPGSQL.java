// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.vertico.starface.persistence.databean.core.ExternalPhoneNumber;
import host.Db;

/** Accounts' phone numbers (table phonenumber) and the kinds of person data. */
public class CATConnectorPGSQL {

    /** The kinds of person data, by their id in persondata.datadefaultid. */
    public enum DataDefault {
        EMAIL(1);

        private final Integer dbId;

        DataDefault(int dbId) {
            this.dbId = dbId;
        }

        public Integer getDbId() {
            return dbId;
        }
    }

    /** The external numbers of an account, in the order they were made. */
    public List<ExternalPhoneNumber> getExternalPhoneNumbersForAccountId(int accountId) {
        List<ExternalPhoneNumber> numbers = new ArrayList<>();
        for (Map<String, Object> row : Db.rows("SELECT id, number FROM phonenumber WHERE accountid = ? AND NOT internal ORDER BY id", accountId)) {
            numbers.add(new ExternalPhoneNumber((Integer) row.get("id"), (String) row.get("number")));
        }
        return numbers;
    }
}
