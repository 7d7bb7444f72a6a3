// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector.addressbook;

/** Hands out the address book of the PBX database. */
public class AddressBookHandler {
    private final AddressBookInterface addressBookInterface = new AddressBookInterface();

    public AddressBookInterface getAddressBookInterface() {
        return addressBookInterface;
    }
}
