// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.frontend.addressbook.form;

import java.util.Map;

/** An address book entry as the address book form hands it over. */
public class AddressbookContact {
    private Map<String, DataEntry> contactProperties;
    private Map<String, ?> propertyAddons;
    private String folder;

    public Map<String, DataEntry> getContactProperties() {
        return contactProperties;
    }

    public void setContactProperties(Map<String, DataEntry> contactProperties) {
        this.contactProperties = contactProperties;
    }

    public Map<String, ?> getPropertyAddons() {
        return propertyAddons;
    }

    public void setPropertyAddons(Map<String, ?> propertyAddons) {
        this.propertyAddons = propertyAddons;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }
}
