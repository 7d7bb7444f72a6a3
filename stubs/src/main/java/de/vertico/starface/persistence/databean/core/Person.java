// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

import java.util.ArrayList;
import java.util.List;

/** A person of the PBX (table person) with its data (persondata). */
public class Person {
    private final Integer id;
    private final String firstName;
    private final String lastName;
    private final List<PersonData> persondata = new ArrayList<>();

    public Person(Integer id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public Integer getId() {
        return id;
    }

    /** First and last name, as far as they are set. */
    public String getName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public List<PersonData> getPersondata() {
        return persondata;
    }
}
