// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

/** The person of a user account (table person). */
public class Person {
    private final int id;
    private final String firstname;
    private final String familyname;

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
}
