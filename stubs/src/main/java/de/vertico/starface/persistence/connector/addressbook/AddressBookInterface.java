// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector.addressbook;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.UUID;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.frontend.addressbook.form.AddressbookContact;
import de.vertico.starface.frontend.addressbook.form.DataEntry;
import host.HostProvider;

/**
 * The address book of the PBX database: an entry is a row of person (first and family name, folder)
 * and a persondata row for each other field of the address book form, keyed by the datadefault of the
 * field's name. Fields of the form are the datadefault rows in a block of the form (block above 0);
 * other properties are not written.
 */
public class AddressBookInterface {

    /** An entry could not be written. */
    public static class AddressBookException extends Exception {
        private static final long serialVersionUID = 1L;

        public AddressBookException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** Writes the entry into its folder for the given account (0: public) and returns the new person id. */
    public String addEntry(AddressbookContact contact, int accountId) throws AddressBookException {
        Map<String, DataEntry> properties = contact.getContactProperties();
        try (Connection connection = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection()) {
            connection.setAutoCommit(false);
            try {
                int personId;
                try (PreparedStatement stmt = connection.prepareStatement(
                        "INSERT INTO person (firstname, familyname, folder, uuid, accountid) VALUES (?, ?, ?, ?, ?) RETURNING id")) {
                    stmt.setString(1, value(properties, "firstname"));
                    stmt.setString(2, value(properties, "familyname"));
                    stmt.setInt(3, Integer.parseInt(contact.getFolder()));
                    stmt.setString(4, UUID.randomUUID().toString());
                    stmt.setInt(5, accountId);
                    try (ResultSet rs = stmt.executeQuery()) {
                        rs.next();
                        personId = rs.getInt(1);
                    }
                }
                try (PreparedStatement stmt = connection.prepareStatement(
                        "INSERT INTO persondata (personid, value, datadefaultid, grouping) "
                                + "SELECT ?, ?, id, 0 FROM datadefault WHERE name = ? AND block > 0 ORDER BY id LIMIT 1")) {
                    for (DataEntry entry : properties.values()) {
                        if (entry.getName().equals("firstname") || entry.getName().equals("familyname")) {
                            continue;
                        }
                        stmt.setInt(1, personId);
                        stmt.setString(2, entry.getValue());
                        stmt.setString(3, entry.getName());
                        stmt.addBatch();
                    }
                    stmt.executeBatch();
                }
                connection.commit();
                return String.valueOf(personId);
            } catch (SQLException | RuntimeException e) {
                connection.rollback();
                throw e;
            }
        } catch (SQLException | RuntimeException e) {
            throw new AddressBookException("Could not add address book entry", e);
        }
    }

    private static String value(Map<String, DataEntry> properties, String name) {
        DataEntry entry = properties.get(name);
        return entry == null ? null : entry.getValue();
    }
}
