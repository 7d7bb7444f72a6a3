/*
 * Runs the address book connector's configuration, sync and maintenance modules end to end through
 * Runner and checks their results. The modules run against an in-memory LDAP directory, a MySQL
 * database loaded from a script, and EWS and GroupWise test servers, and the resulting rows are
 * read from the shared PostgreSQL database. Each Runner call chains modules separated by "+", and
 * a "$name" argument takes an output of an earlier step in the same chain, as localConfiguration
 * does. Contacts are told apart by their source_id and module_instance_id data values, so cleanup
 * deletes only the persons this module instance wrote.
 */
package com.obmelix.starface.addressbookconnector;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.obmelix.starface.addressbookconnector.core.ValidationException;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;

import host.HostRuntime;
import host.Runner;

public class AddressBookConnectorTest {
    /**
     * Package prefix that each module class name in the Runner arguments is appended to.
     */
    private static final String M = "com.obmelix.starface.addressbookconnector.module.";
    /**
     * Shared database that all of the helpers below connect to, using the same fixed credentials.
     */
    private static final String DB = "jdbc:postgresql://localhost/asterisk";
    /**
     * LDAP directory started once for the whole class; the sync tests read its listening port to
     * build their URLs.
     */
    private static InMemoryDirectoryServer ldap;

    @BeforeClass
    public static void startSources() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        ldap = new InMemoryDirectoryServer(config);
        // Passing true clears any existing entries before the LDIF contacts are imported, so the
        // directory always starts from the same set.
        ldap.importFromLDIF(true, resource("contacts.ldif"));
        ldap.startListening();
    }

    /** Leaves the shared database without this test's rows. */
    @AfterClass
    public static void stopSources() throws Exception {
        // Passing true also closes any client connections that are still open, so shutdown does
        // not wait on a sync.
        ldap.shutDown(true);
        deleteContacts();
        deleteGroup();
    }

    /**
     * Deletes each person that has a module_instance_id data value equal to this instance's id,
     * which leaves contacts written by other instances in place.
     */
    private static void deleteContacts() throws Exception {
        sql("DELETE FROM person WHERE id IN (SELECT pd.personid FROM persondata pd JOIN datadefault d ON d.id = pd.datadefaultid"
                + " WHERE d.name = 'module_instance_id' AND pd.value = ?)", HostRuntime.invocation().getModuleInstance().getId());
    }

    private static void deleteGroup() throws Exception {
        // Removes the group membership, the group and its member person that exchangeSync inserts.
        // The membership row that names group 5001 goes first.
        sql("DELETE FROM account2parent WHERE parentid = 5001");
        sql("DELETE FROM logicalgroup WHERE id = 5001");
        sql("DELETE FROM person WHERE id = 5002");
    }

    /** Starts from an address book without this instance's contacts and with its data defaults. */
    @Before
    public void clearContacts() throws Exception {
        deleteContacts();
        // Re-creating the custom data defaults here matters because maintenanceFunctions deletes
        // them, and every later sync needs source_id and module_instance_id.
        run(M + "common.MappingConfiguration", "isEnabled=true", "+", M + "common.CreateCustomDataDefaults",
                "localConfiguration=$localConfiguration");
    }

    static String resource(String name) {
        return "src/test/resources/addressbookconnector/" + name;
    }

    static Map<String, Object> run(String... args) throws Exception {
        // The PrintStream writes into a buffer that nothing reads, so the modules' output is
        // discarded and only the returned output map is used.
        return new Runner(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8")).run(args);
    }

    static void sql(String statement, Object... params) throws Exception {
        try (Connection c = DriverManager.getConnection(DB, "asterisk", "asterisk");
             PreparedStatement ps = c.prepareStatement(statement)) {
            // JDBC parameters are 1-based, so params[0] binds to the first "?".
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.execute();
        }
    }

    /** The contacts of this instance from the given source: "first family" to field name to value. */
    static Map<String, Map<String, String>> contacts(String sourceId) throws Exception {
        // A TreeMap keeps both the names and the fields sorted, which gives stable toString output
        // in assertion messages.
        Map<String, Map<String, String>> contacts = new TreeMap<>();
        try (Connection c = DriverManager.getConnection(DB, "asterisk", "asterisk");
             PreparedStatement ps = c.prepareStatement("SELECT p.firstname, p.familyname, d.name, pd.value FROM person p"
                     + " JOIN persondata pd ON pd.personid = p.id JOIN datadefault d ON d.id = pd.datadefaultid"
                     + " WHERE p.id IN (SELECT s.personid FROM persondata s JOIN datadefault sd ON sd.id = s.datadefaultid"
                     + " WHERE sd.name = 'source_id' AND s.value = ?)"
                     + " AND p.id IN (SELECT s.personid FROM persondata s JOIN datadefault sd ON sd.id = s.datadefaultid"
                     + " WHERE sd.name = 'module_instance_id' AND s.value = ?)")) {
            // A person counts only if it carries both this source's id and this instance's id. The
            // two subqueries keep contacts from other sources or instances out.
            ps.setString(1, sourceId);
            ps.setString(2, HostRuntime.invocation().getModuleInstance().getId());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Each result row holds one field, so the rows of one person are merged under
                    // the key "first family". A null first name would concatenate as "null
                    // family".
                    contacts.computeIfAbsent(rs.getString(1) + " " + rs.getString(2), k -> new TreeMap<>())
                            .put(rs.getString(3), rs.getString(4));
                }
            }
        }
        return contacts;
    }

    /** Runs the sync and returns the contacts of its source, of which there must be the expected number. */
    private static Map<String, Map<String, String>> sync(String sourceId, int expected, String... args) throws Exception {
        run(args);
        Map<String, Map<String, String>> contacts = contacts(sourceId);
        // The map itself is the assertion message, so a failure shows which contacts were actually
        // found.
        assertEquals(contacts.toString(), expected, contacts.size());
        return contacts;
    }

    /** The contact has these field values: field, value, field, value, ... */
    private static void assertContact(Map<String, String> contact, String... fieldsAndValues) {
        assertNotNull(contact);
        // Arguments come in pairs, field then expected value. An odd count makes fieldsAndValues[i
        // + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            assertEquals(fieldsAndValues[i], fieldsAndValues[i + 1], contact.get(fieldsAndValues[i]));
        }
    }

    private static void assertFails(Class<? extends Throwable> expected, String... args) {
        try {
            // The AssertionError thrown by fail is an Error and not an Exception, so the catch
            // below does not swallow it.
            run(args);
            fail("expected " + expected.getSimpleName());
        } catch (Exception e) {
            assertTrue(e.toString(), expected.isInstance(e));
        }
    }

    @Test
    public void configurationsValidateTheirInputs() throws Exception {
        // One chain validates every configuration type. Each step adds its result to the returned
        // map under its own key.
        Map<String, Object> out = run(M + "common.MappingConfiguration", "isEnabled=true", "filters=email=.*@example\\.com",
                "+", M + "sql.SQLConfiguration", "dbType=MySQL", "url=localhost", "port=3306", "database=addressbook_contacts",
                "username=root", "isEnabled=true",
                "+", M + "sql.SQLColumnConfiguration", "tableName=contacts", "uuidColumnName=id", "firstNameColumnName=vorname",
                "isEnabled=true",
                "+", M + "ldap.LDAPConfiguration", "url=ldap://localhost:1", "baseDN=dc=example,dc=com", "isEnabled=true",
                "+", M + "groupwise.GroupWiseConfiguration", "host=localhost", "username=u", "password=p",
                "selectedAddressBooks=Kontakte", "isEnabled=true");
        assertNotNull(out.get("localConfiguration"));
        assertNotNull(out.get("sqlConfiguration"));
        assertNotNull(out.get("ldapConfiguration"));
        assertEquals(true, out.get("canFullSync"));
        assertEquals(false, out.get("canPartialSync"));
        assertNotNull(out.get("instance"));
        out = run(M + "exchange.ExchangeConfiguration", "server=http://localhost:1/EWS/Exchange.asmx", "username=u",
                "password=p", "folderName=Kontakte", "isEnabled=true");
        assertEquals(true, out.get("validated"));

        // Each case leaves one required value empty or invalid, and the configuration step has to
        // throw the expected type.
        assertFails(ValidationException.class, M + "common.MappingConfiguration", "isEnabled=true", "commonIdentifier=");
        assertFails(ValidationException.class, M + "sql.SQLConfiguration", "url=", "port=3306", "database=d", "isEnabled=true");
        assertFails(ValidationException.class, M + "sql.SQLConfiguration", "dbType=Oracle", "url=h", "port=1521",
                "database=d", "isEnabled=true");
        assertFails(ValidationException.class, M + "ldap.LDAPConfiguration", "url=ldap://localhost:1", "baseDN=", "isEnabled=true");
        assertFails(ValidationException.class, M + "groupwise.GroupWiseConfiguration", "host=", "username=u", "password=p",
                "selectedAddressBooks=a", "isEnabled=true");
        assertFails(ValidationException.class, M + "exchange.ExchangeConfiguration", "server=", "username=u", "password=p",
                "isEnabled=true");
        // An empty table name is only required to throw some Exception, not a ValidationException.
        assertFails(Exception.class, M + "sql.SQLColumnConfiguration", "tableName=", "isEnabled=true");
        // A column name containing a space is refused with IllegalArgumentException instead.
        assertFails(IllegalArgumentException.class, M + "sql.SQLColumnConfiguration", "tableName=contacts",
                "firstNameColumnName=vor name", "isEnabled=true");
    }

    @Test
    public void ldapSync() throws Exception {
        // The two inetOrgPerson entries under ou=contacts are expected. Their numbers come back in
        // E.164 form.
        Map<String, Map<String, String>> contacts = sync("LDAPSync", 2, M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "ldap.LDAPConfiguration", "url=ldap://localhost:" + ldap.getListenPort(),
                "baseDN=ou=contacts,dc=example,dc=com", "ldapSearchString=(objectClass=inetOrgPerson)", "isEnabled=true",
                "+", M + "ldap.LDAPSync", "localConfiguration=$localConfiguration", "ldapConfiguration=$ldapConfiguration");
        assertContact(contacts.get("Anna Muster"), "phone", "+49301234567", "city", "Berlin");
        assertContact(contacts.get("Carl Meier"), "mobile", "+491712345678");

        // through the address book API the same contacts are written once
        run(M + "common.MappingConfiguration", "isEnabled=true", "useLegacyAPI=true", "targetFolder=7",
                "+", M + "ldap.LDAPConfiguration", "url=ldap://localhost:" + ldap.getListenPort(),
                "baseDN=ou=contacts,dc=example,dc=com", "ldapSearchString=(objectClass=inetOrgPerson)", "isEnabled=true",
                "+", M + "ldap.LDAPSync", "localConfiguration=$localConfiguration", "ldapConfiguration=$ldapConfiguration");
        // The legacy API run must produce the same field values as the first run, and the counts
        // below check that folder 7 holds each person only once.
        assertEquals(contacts, contacts("LDAPSync"));
        assertEquals(2, count("SELECT count(*) FROM person WHERE folder = 7 AND familyname IN ('Muster', 'Meier')"));
        assertEquals(2, count("SELECT count(*) FROM persondata pd JOIN datadefault d ON d.id = pd.datadefaultid"
                + " JOIN person p ON p.id = pd.personid WHERE p.folder = 7 AND d.name = 'source_id'"));
    }

    @Test
    public void ldapNameWithoutFirstName() throws Exception {
        String dn = "uid=dora,ou=contacts,dc=example,dc=com";
        // An entry with a surname but no given name, and a name attribute that ends in a comma.
        ldap.add("dn: " + dn, "objectClass: top", "objectClass: person", "objectClass: organizationalPerson",
                "objectClass: inetOrgPerson", "objectClass: extensibleObject", "uid: dora", "cn: Dora Komma",
                "sn: Komma", "name: Komma,", "telephoneNumber: 030 7654321");
        try {
            // Three contacts are expected here: the two from the LDIF plus the entry added above.
            Map<String, Map<String, String>> contacts = sync("LDAPSync", 3, M + "common.MappingConfiguration", "isEnabled=true",
                    "+", M + "ldap.LDAPConfiguration", "url=ldap://localhost:" + ldap.getListenPort(),
                    "baseDN=ou=contacts,dc=example,dc=com", "ldapSearchString=(objectClass=inetOrgPerson)", "isEnabled=true",
                    "+", M + "ldap.LDAPSync", "localConfiguration=$localConfiguration", "ldapConfiguration=$ldapConfiguration");
            // The key " Komma" shows the first name was stored as an empty string. A null first
            // name would give the key "null Komma".
            assertContact(contacts.get(" Komma"), "phone", "+49307654321");
        } finally {
            // Deleting the entry in finally keeps the directory at two contacts for the other
            // tests, even when an assertion fails.
            ldap.delete(dn);
        }
    }

    private static void loadMariaDb() throws Exception {
        // allowMultiQueries=true lets the whole script run in one execute call. The script itself
        // creates and fills addressbook_contacts.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/?allowMultiQueries=true&useSSL=false", "root", "");
             Statement st = c.createStatement()) {
            st.execute(IOUtils.toString(new java.io.FileInputStream(resource("contacts-mariadb.sql")), StandardCharsets.UTF_8));
        }
    }

    /**
     * Builds one chain from three parts: the mapping, SQL connection and column configuration
     * steps, then any extra column arguments, then the sync step.
     */
    private static String[] sqlSync(String function, String... columns) {
        String[] head = { M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "sql.SQLConfiguration", "dbType=MySQL", "url=localhost", "port=3306", "database=addressbook_contacts",
                "username=root", "isEnabled=true",
                "+", M + "sql.SQLColumnConfiguration", "tableName=contacts", "uuidColumnName=id", "firstNameColumnName=vorname",
                "familyNameColumnName=nachname", "companyColumnName=firma", "phoneColumnName=telefon", "mobile=mobil",
                "emailColumnName=email", "isEnabled=true" };
        String[] tail = { "+", M + "sql." + function, "localConfiguration=$localConfiguration",
                "sqlConfiguration=$sqlConfiguration", "columnConfiguration=$columnConfiguration" };
        // Because the extra columns come right after the column configuration's arguments, they
        // belong to that step. For example, "deletedAtColumnName=geloescht_am" adds the deleted-at
        // column.
        String[] args = new String[head.length + columns.length + tail.length];
        System.arraycopy(head, 0, args, 0, head.length);
        System.arraycopy(columns, 0, args, head.length, columns.length);
        System.arraycopy(tail, 0, args, head.length + columns.length, tail.length);
        return args;
    }

    @Test
    public void fullSqlSync() throws Exception {
        loadMariaDb();
        // all rows with a phone number, the deleted one too: a full sync knows no deleted column
        Map<String, Map<String, String>> contacts = sync("SQLSync", 3, sqlSync("SQLSyncFull"));
        assertContact(contacts.get("Dora Datenbank"), "phone", "+4989123456", "company", "Beispiel GmbH");
        assertContact(contacts.get("Gustav Mobil"), "mobile", "+491601112223");
        // The row with a deletion date is kept by a full sync.
        assertTrue(contacts.containsKey("Frida Geloescht"));

        // a second full sync replaces the contacts instead of adding them again
        run(sqlSync("SQLSyncFull"));
        assertEquals(3, contacts("SQLSync").size());

        // a custom filter keeps only the contacts one of its patterns matches
        String[] filtered = sqlSync("SQLSyncFull");
        // Index 1 is the mapping step's first argument, "isEnabled=true", and the filter argument
        // takes its place.
        filtered[1] = "filters=familyname=D.*";
        run(filtered);
        assertEquals(java.util.Collections.singleton("Dora Datenbank"), contacts("SQLSync").keySet());
    }

    @Test
    public void sqlSyncReadsASchemaQualifiedTable() throws Exception {
        loadMariaDb();
        String[] args = sqlSync("SQLSyncFull");
        // Only the table name argument changes, to a schema-qualified name. The same three
        // contacts are expected.
        args[java.util.Arrays.asList(args).indexOf("tableName=contacts")] = "tableName=addressbook_contacts.contacts";
        sync("SQLSync", 3, args);
    }

    @Test
    public void sqlSyncStepsByTheRowsItReads() throws Exception {
        loadMariaDb();
        // the mapping saves 2 contacts at once, the SQL source is read 1 row at a time
        java.util.List<String> args = new java.util.ArrayList<>(java.util.Arrays.asList(sqlSync("SQLSyncFull")));
        // Inserted right after the SQL configuration's class name, so partitionSize=1 belongs to
        // that step.
        args.add(args.indexOf(M + "sql.SQLConfiguration") + 1, "partitionSize=1");
        // Index 1 is right after the mapping class name, so partitionSize=2 belongs to the mapping
        // step. indexOf is recomputed after the first insert, so the two inserts can run in either
        // order.
        args.add(1, "partitionSize=2");
        sync("SQLSync", 3, args.toArray(new String[0]));
    }

    @Test
    public void partialSqlSync() throws Exception {
        loadMariaDb();
        // With a deleted-at column the partial sync leaves out the deleted row, so two contacts
        // remain.
        Map<String, Map<String, String>> contacts = sync("SQLSync", 2, sqlSync("SQLSyncPartial", "deletedAtColumnName=geloescht_am"));
        assertFalse(contacts.containsKey("Frida Geloescht"));
        assertContact(contacts.get("Dora Datenbank"), "uuid", "sql-1");

        // a changed row replaces the earlier entry with the same uuid
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/addressbook_contacts?useSSL=false", "root", "");
             Statement st = c.createStatement()) {
            // The changed phone number must replace the stored entry with uuid sql-1, keeping the
            // count at two.
            st.executeUpdate("UPDATE contacts SET telefon = '089 654321' WHERE id = 'sql-1'");
        }
        run(sqlSync("SQLSyncPartial", "deletedAtColumnName=geloescht_am"));
        contacts = contacts("SQLSync");
        assertEquals(2, contacts.size());
        assertContact(contacts.get("Dora Datenbank"), "phone", "+4989654321");
    }

    @Test
    public void maintenanceFunctions() throws Exception {
        // DeleteAllContacts runs in the same chain as the sync, so it has to remove the contacts
        // that sync just wrote.
        run(M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "ldap.LDAPConfiguration", "url=ldap://localhost:" + ldap.getListenPort(),
                "baseDN=ou=contacts,dc=example,dc=com", "ldapSearchString=(objectClass=inetOrgPerson)", "isEnabled=true",
                "+", M + "ldap.LDAPSync", "localConfiguration=$localConfiguration", "ldapConfiguration=$ldapConfiguration",
                "+", M + "common.DeleteAllContacts", "localConfiguration=$localConfiguration");
        assertTrue(contacts("LDAPSync").isEmpty());

        run(M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "common.DeleteCustomDataDefaults", "localConfiguration=$localConfiguration");
        assertEquals(0, count("SELECT count(*) FROM datadefault WHERE name = ?", "source_id"));
        // Creating the defaults twice must still leave exactly one data default per name.
        run(M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "common.CreateCustomDataDefaults", "localConfiguration=$localConfiguration",
                "+", M + "common.CreateCustomDataDefaults", "localConfiguration=$localConfiguration");
        assertEquals(1, count("SELECT count(*) FROM datadefault WHERE name = ?", "source_id"));
        assertEquals(1, count("SELECT count(*) FROM datadefault WHERE name = ?", "module_instance_id"));

        // Holds the file that DeployJAR reads, found through the resources.dir property set below.
        java.io.File dir = new java.io.File("target/addressbook-resources");
        dir.mkdirs();
        // a name of this run only: the folder is the machine's
        String jar = "addressbook-connector-" + ProcessHandle.current().pid() + ".jar";
        java.nio.file.Files.write(new java.io.File(dir, jar).toPath(), new byte[] { 'P', 'K' });
        // DeployJAR is expected to place the file at this path under the web application's library
        // directory, and UndeployJAR to remove it.
        java.io.File deployed = new java.io.File("/var/lib/tomcat6/webapps/localhost/starface/WEB-INF/lib/" + jar);
        System.setProperty("resources.dir", dir.getAbsolutePath());
        try {
            assertEquals(true, run(M + "common.DeployJAR", "file=" + jar).get("success"));
            assertTrue(deployed.isFile());
            assertEquals(true, run(M + "common.UndeployJAR", "file=" + jar).get("success"));
            assertFalse(deployed.exists());
            // nothing left to undeploy
            assertEquals(false, run(M + "common.UndeployJAR", "file=" + jar).get("success"));
        } finally {
            // Clearing the property in finally keeps it from reaching later tests, even when an
            // assertion fails.
            System.clearProperty("resources.dir");
        }
    }

    @Test
    public void exchangeSync() throws Exception {
        // Port 0 lets the test server pick a free port, which is then read back with getPort.
        host.ews.EwsServer ews = new host.ews.EwsServer(new host.ews.EwsStore(new java.io.File(resource("exchange.xml"))), 0);
        ews.start();
        try {
            // Clears rows left over from an interrupted run, since the inserts below use fixed
            // ids.
            deleteGroup();
            // Group 5001 gets one member, account 5002, whose person has an email address. The
            // sync is pointed at this group through groupId and copyGroup.
            sql("INSERT INTO logicalgroup (id, accountid) VALUES (5001, 5001)");
            sql("INSERT INTO account2parent (accountid, parentid) VALUES (5002, 5001)");
            sql("INSERT INTO person (id, accountid, firstname, familyname) VALUES (5002, 5002, 'Kai', 'Konto')");
            sql("INSERT INTO persondata (personid, value, datadefaultid) SELECT 5002, 'kai@example.com', id FROM datadefault WHERE name = 'email'");
            String server = "server=http://localhost:" + ews.getPort() + "/EWS/Exchange.asmx";
            String[] sync = { M + "common.MappingConfiguration", "isEnabled=true",
                    "+", M + "exchange.ExchangeConfiguration", server, "username=sync@example.com", "password=geheim",
                    "folderName=Firma\\Kontakte", "recursive=true", "groupId=5001", "copyGroup=5001", "isEnabled=true",
                    "copyToPublicFolder=false",
                    "+", M + "exchange.ExchangeSync", "localConfiguration=$localConfiguration", "exchangeConfiguration=$instance" };
            // the public folder recursively (Ingo has no number) and Kai's personal folder
            Map<String, Map<String, String>> contacts = sync("ExchangeSync", 3, sync);
            assertContact(contacts.get("Hanna Oeffentlich"), "phone", "+49711555123", "city", "Stuttgart");
            assertContact(contacts.get("Jana Unterordner"), "mobile", "+491517654321");
            assertContact(contacts.get("Lena Privat"), "homephone", "+49221998877");
            // The contact from the member's personal folder gets an ACL entry for the member's
            // account 5002.
            assertEquals(1, count("SELECT count(*) FROM personacl a JOIN person p ON p.id = a.personid"
                    + " WHERE p.firstname = 'Lena' AND a.acaccountid = 5002"));

            // copied to the public address book: Lena's entry loses its owner
            sync[12] = "copyToPublicFolder=true";
            run(sync);
            assertEquals(0, count("SELECT count(*) FROM personacl a JOIN person p ON p.id = a.personid WHERE p.firstname = 'Lena'"));

            // from Exchange 2010 on the configuration probes the server and so finds a wrong password
            assertEquals(true, run(M + "exchange.ExchangeConfiguration", server, "username=sync@example.com",
                    "password=geheim", "exchangeVersion=Exchange Server 2010 SP2", "isEnabled=true").get("validated"));
            assertEquals(false, run(M + "exchange.ExchangeConfiguration", server, "username=sync@example.com",
                    "password=falsch", "exchangeVersion=Exchange Server 2010 SP2", "isEnabled=true").get("validated"));

            // a wrong password is refused: the sync fails and the earlier contacts stay
            sync[6] = "password=falsch";
            assertFails(Exception.class, sync);
            // The failed run must not delete or replace the three contacts that the earlier sync
            // wrote.
            assertEquals(3, contacts("ExchangeSync").size());
        } finally {
            ews.stop();
            // Runs in finally so the group and its member leave the shared database even when the
            // test fails.
            deleteGroup();
        }
    }

    /**
     * Reads the first column of the first row. A count(*) query always returns exactly one row.
     */
    private static int count(String query, Object... params) throws Exception {
        try (Connection c = DriverManager.getConnection(DB, "asterisk", "asterisk");
             PreparedStatement ps = c.prepareStatement(query)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    @Test
    public void groupWiseSync() throws Exception {
        // The test server reads its address books from groupwise.xml and listens on a free port.
        host.groupwise.GroupWiseServer groupWise = new host.groupwise.GroupWiseServer(new java.io.File(resource("groupwise.xml")), 0);
        groupWise.start();
        try {
            String[] sync = { M + "common.MappingConfiguration", "isEnabled=true",
                    "+", M + "groupwise.GroupWiseConfiguration", "host=localhost", "port=" + groupWise.getPort(),
                    "username=sync", "password=geheim", "selectedAddressBooks=", "chunkSize=1", "isEnabled=true",
                    "+", M + "groupwise.GroupWiseSync", "localConfiguration=$localConfiguration", "groupWiseConfiguration=$instance" };
            // both address books, read one contact per cursor step; Nils has no number
            Map<String, Map<String, String>> contacts = sync("GroupWiseSync", 2, sync);
            assertContact(contacts.get("Mia Gruppe"), "phone", "+49341112233", "city", "Leipzig");
            assertContact(contacts.get("Olga Partner"), "mobile", "+491765550001");

            // Index 7 of the chain is the GroupWise configuration's password. A refused login has
            // to surface as an IOException and leave the two stored contacts in place.
            sync[7] = "password=falsch";
            assertFails(java.io.IOException.class, sync);
            assertEquals(2, contacts("GroupWiseSync").size());
        } finally {
            groupWise.stop();
        }
    }

    @Test
    public void phoneNumbersAreNormalised() throws Exception {
        com.obmelix.starface.addressbookconnector.core.util.PhoneNumberUtils utils =
                com.obmelix.starface.addressbookconnector.core.util.PhoneNumberUtils.getInstance();
        java.util.List<java.util.regex.Pattern> none = java.util.Collections.emptyList();
        // Separators and the national trunk prefix are stripped, and the region DE gives the
        // country code. For example, "030 / 123 45-67" becomes "+49301234567".
        assertEquals("+49301234567", utils.sanitizeNumberE164("0049", "030 / 123 45-67", false, none, "DE"));
        assertEquals("+49301234567", utils.sanitizeNumberE164("0049", "0049 30 1234567", false, none, "DE"));
        // With the fourth argument true, the result keeps the international prefix passed first,
        // "0049", in place of "+".
        assertEquals("0049301234567", utils.sanitizeNumberE164("0049", "+49 (30) 1234567", true, none, "DE"));
        // short and service numbers stay bare digits
        assertEquals("112", utils.sanitizeNumberE164("0049", "112", false, none, "DE"));
        assertEquals("08001234567", utils.sanitizeNumberE164("0049", "0800 123 45 67", false, none, "DE"));
        // A number that is only blank yields an empty string.
        assertEquals("", utils.sanitizeNumberE164("0049", " ", false, none, "DE"));
        // a number that does not parse marks the person as failed
        com.obmelix.starface.addressbookconnector.core.persistence.Person person =
                new com.obmelix.starface.addressbookconnector.core.persistence.Person();
        person.setPhone("+999 123456");
        // The same Person instance is returned, not a copy.
        assertSame(person, utils.sanitizePhoneNumbers("0049", person, false, none, "DE"));
        // The address inside angle brackets is extracted, and text without an address gives an
        // empty string.
        assertEquals("anna@example.com", com.obmelix.starface.addressbookconnector.core.util.EmailUtils.parseEmail("Anna <anna@example.com>"));
        assertEquals("", com.obmelix.starface.addressbookconnector.core.util.EmailUtils.parseEmail("keine Adresse"));
    }

    @Test
    public void dialectsBuildTheirPagedQueries() throws Exception {
        // The column configuration is taken from the Runner output under the key
        // columnConfiguration.
        com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration columns =
                (com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration) run(M + "sql.SQLColumnConfiguration",
                        "tableName=dbo.contacts", "firstNameColumnName=vorname", "deletedAtColumnName=geloescht",
                        "uuidColumnName=id", "syncedAtColumnName=synced",
                        "isEnabled=true").get("columnConfiguration");
        org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog(getClass());
        String q = "com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.";
        Map<String, String> expected = new TreeMap<>();
        // MySQL's LIMIT ?,? takes offset then count. HANA's LIMIT ? OFFSET ? takes count then
        // offset, and PostgreSQL's OFFSET ? LIMIT ? takes offset then count.
        expected.put("MySqlQueryBuilder", "FROM `dbo`.`contacts` WHERE `geloescht` IS NULL LIMIT ?,?");
        // This dialect quotes the qualified name as one identifier, while MySQL and HANA quote
        // each part separately.
        expected.put("PervasiveSqlQueryBuilder", "FROM \"dbo.contacts\" WHERE \"geloescht\" IS NULL LIMIT ?,?");
        expected.put("SapHanaQueryBuilder", "FROM \"dbo\".\"contacts\" WHERE geloescht IS NULL LIMIT ? OFFSET ?");
        expected.put("PostgreSqlQueryBuilder", "FROM dbo.contacts WHERE geloescht IS NULL OFFSET ? LIMIT ?");
        // MS SQL and Oracle page over a row-number window. Bounds 4 and 6, for example, select
        // rows 5 and 6.
        expected.put("MsSqlQueryBuilder", "WHERE RowNum > ? AND RowNum <= ? AND geloescht IS NULL");
        expected.put("OracleDbQueryBuilder", "WHERE rn > ? AND rn <= ? AND geloescht IS NULL");
        for (Map.Entry<String, String> dialect : expected.entrySet()) {
            // Each builder is loaded by name and built through its (column configuration, Log)
            // constructor, so every dialect has to offer that constructor.
            com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.QueryBuilder builder =
                    (com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.QueryBuilder) Class.forName(q + dialect.getKey())
                            .getConstructor(columns.getClass(), org.apache.commons.logging.Log.class).newInstance(columns, log);
            assertTrue(dialect.getKey() + ": " + builder.getAllWhereDeletedIsNull(),
                    builder.getAllWhereDeletedIsNull().contains(dialect.getValue()));
            assertTrue(builder.getAllWhereDeletedIsNull().contains("geloescht"));
        }
        assertEquals("UPDATE `dbo`.`contacts` SET `synced` = ? WHERE `id` = ?",
                new com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.MySqlQueryBuilder(columns, log).getUpdateStatement());
    }
}
