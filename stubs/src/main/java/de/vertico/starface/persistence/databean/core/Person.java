// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

import java.util.HashMap;
import java.util.Map;

/** The person of a user account (table person) with its data fields (datadefault name to value). */
public class Person {
    private final int id;
    private final String firstname;
    private final String familyname;
    private Map<String, String> persondata = new HashMap<>();

    public Person(int id, String firstname, String familyname) {
        this.id = id;
        this.firstname = firstname;
        this.familyname = familyname;
    }

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFamilyname() {
        return familyname;
    }

    public void setPersondata(Map<String, String> persondata) {
        this.persondata = persondata;
    }

    /** The e-mail address among the data fields, or "" if none is loaded. */
    public String getEmailFromPersonData() {
        String email = persondata.get("email");
        return email == null ? "" : email;
    }
}
