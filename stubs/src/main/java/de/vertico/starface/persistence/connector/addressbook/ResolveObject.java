// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector.addressbook;

/** An address book entry found for a phone number: the contact's name and company. */
public class ResolveObject {
    private final String name;
    private final String company;

    public ResolveObject(String name, String company) {
        this.name = name;
        this.company = company;
    }

    public String getName() {
        return name;
    }

    /** The company, or null when the entry has none. */
    public String getCompany() {
        return company;
    }
}
