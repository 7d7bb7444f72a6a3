// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

/** A phone number of an account (table phonenumber). */
public class PhoneNumberBean {
    private final int id;
    private final String number;

    public PhoneNumberBean(int id, String number) {
        this.id = id;
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
