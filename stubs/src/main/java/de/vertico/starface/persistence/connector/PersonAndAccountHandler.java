// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.vertico.starface.persistence.databean.core.Person;
import de.vertico.starface.persistence.databean.core.PersonData;
import host.Db;

/** Persons, their data and accounts (tables person, persondata, account). */
public class PersonAndAccountHandler {

    /** The person of an account, without its person data (getPersonDataForPersonId loads those). */
    public Person getPersonByAccountid(int accountId) {
        List<Map<String, Object>> rows = Db.rows("SELECT id, accountid, firstname, lastname FROM person WHERE accountid = ?", accountId);
        if (rows.isEmpty()) {
            return null;
        }
        Map<String, Object> row = rows.get(0);
        return new Person((Integer) row.get("id"), (Integer) row.get("accountid"), (String) row.get("firstname"),
                (String) row.get("lastname"));
    }

    public List<PersonData> getPersonDataForPersonId(int personId) {
        List<PersonData> data = new ArrayList<>();
        for (Map<String, Object> row : Db.rows("SELECT datadefaultid, value FROM persondata WHERE personid = ? ORDER BY id", personId)) {
            data.add(new PersonData((Integer) row.get("datadefaultid"), (String) row.get("value")));
        }
        return data;
    }

    public void setDNDStateForAccountId(int accountId, boolean dnd) {
        Db.update("UPDATE account SET dnd = ? WHERE id = ?", dnd, accountId);
    }
}
