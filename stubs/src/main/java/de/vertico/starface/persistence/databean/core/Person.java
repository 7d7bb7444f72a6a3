// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

import java.util.ArrayList;
import java.util.List;

import de.vertico.starface.persistence.connector.CATConnectorPGSQL;

/** A person (user) of the PBX with its person data (e-mail address, ...). */
public class Person {
    private final Integer id;
    private final long accountid;
    private final String firstname;
    private final String familyname;
    private List<PersonData> persondata = new ArrayList<>();

    public Person(Integer id, long accountid, String firstname, String familyname) {
        this.id = id;
        this.accountid = accountid;
        this.firstname = firstname;
        this.familyname = familyname;
    }

    public Integer getId() {
        return id;
    }

    public long getAccountid() {
        return accountid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFamilyname() {
        return familyname;
    }

    /** First and family name, as far as they are set. */
    public String getName() {
        return ((firstname == null ? "" : firstname) + " " + (familyname == null ? "" : familyname)).trim();
    }

    public List<PersonData> getPersondata() {
        return persondata;
    }

    public void setPersondata(List<PersonData> persondata) {
        this.persondata = persondata;
    }

    /** The e-mail address among the person data; empty when there is none (or none loaded). */
    public String getEmailFromPersonData() {
        for (PersonData data : persondata) {
            if (CATConnectorPGSQL.DataDefault.EMAIL.getDbId().equals(data.getDataDefaultId()) && data.getValue() != null) {
                return data.getValue();
            }
        }
        return "";
    }
}
