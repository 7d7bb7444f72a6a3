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

import host.Runner;

public class AddressBookConnectorTest {
    private static final String M = "com.obmelix.starface.addressbookconnector.module.";
    private static final String DB = "jdbc:postgresql://localhost/asterisk";
    private static InMemoryDirectoryServer ldap;

    @BeforeClass
    public static void startSources() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        ldap = new InMemoryDirectoryServer(config);
        ldap.importFromLDIF(true, resource("contacts.ldif"));
        ldap.startListening();
    }

    @AfterClass
    public static void stopSources() {
        ldap.shutDown(true);
    }

    /** Starts from an address book without this instance's contacts and with its data defaults. */
    @Before
    public void clearContacts() throws Exception {
        sql("DELETE FROM person WHERE id IN (SELECT pd.personid FROM persondata pd JOIN datadefault d ON d.id = pd.datadefaultid"
                + " WHERE d.name = 'module_instance_id' AND pd.value = 'instance-1')");
        run(M + "common.MappingConfiguration", "isEnabled=true", "+", M + "common.CreateCustomDataDefaults",
                "localConfiguration=$localConfiguration");
    }

    static String resource(String name) {
        return "src/test/resources/addressbookconnector/" + name;
    }

    static Map<String, Object> run(String... args) throws Exception {
        return new Runner(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8")).run(args);
    }

    static void sql(String statement, Object... params) throws Exception {
        try (Connection c = DriverManager.getConnection(DB, "asterisk", "asterisk");
             PreparedStatement ps = c.prepareStatement(statement)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.execute();
        }
    }

    /** The contacts of this instance from the given source: "first family" to field name to value. */
    static Map<String, Map<String, String>> contacts(String sourceId) throws Exception {
        Map<String, Map<String, String>> contacts = new TreeMap<>();
        try (Connection c = DriverManager.getConnection(DB, "asterisk", "asterisk");
             PreparedStatement ps = c.prepareStatement("SELECT p.firstname, p.familyname, d.name, pd.value FROM person p"
                     + " JOIN persondata pd ON pd.personid = p.id JOIN datadefault d ON d.id = pd.datadefaultid"
                     + " WHERE p.id IN (SELECT s.personid FROM persondata s JOIN datadefault sd ON sd.id = s.datadefaultid"
                     + " WHERE sd.name = 'source_id' AND s.value = ?)"
                     + " AND p.id IN (SELECT s.personid FROM persondata s JOIN datadefault sd ON sd.id = s.datadefaultid"
                     + " WHERE sd.name = 'module_instance_id' AND s.value = 'instance-1')")) {
            ps.setString(1, sourceId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    contacts.computeIfAbsent(rs.getString(1) + " " + rs.getString(2), k -> new TreeMap<>())
                            .put(rs.getString(3), rs.getString(4));
                }
            }
        }
        return contacts;
    }

    private static void assertFails(Class<? extends Throwable> expected, String... args) {
        try {
            run(args);
            fail("expected " + expected.getSimpleName());
        } catch (Exception e) {
            assertTrue(e.toString(), expected.isInstance(e));
        }
    }

    @Test
    public void configurationsValidateTheirInputs() throws Exception {
        Map<String, Object> out = run(M + "common.MappingConfiguration", "isEnabled=true", "filters=email=.*@example\\.com",
                "+", M + "sql.SQLConfiguration", "dbType=MySQL", "url=localhost", "port=3306", "database=issue5_contacts",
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

        assertFails(ValidationException.class, M + "common.MappingConfiguration", "isEnabled=true", "commonIdentifier=");
        assertFails(ValidationException.class, M + "sql.SQLConfiguration", "url=", "port=3306", "database=d", "isEnabled=true");
        assertFails(ValidationException.class, M + "sql.SQLConfiguration", "dbType=Oracle", "url=h", "port=1521",
                "database=d", "isEnabled=true");
        assertFails(ValidationException.class, M + "ldap.LDAPConfiguration", "url=ldap://localhost:1", "baseDN=", "isEnabled=true");
        assertFails(ValidationException.class, M + "groupwise.GroupWiseConfiguration", "host=", "username=u", "password=p",
                "selectedAddressBooks=a", "isEnabled=true");
        assertFails(ValidationException.class, M + "exchange.ExchangeConfiguration", "server=", "username=u", "password=p",
                "isEnabled=true");
        assertFails(Exception.class, M + "sql.SQLColumnConfiguration", "tableName=", "isEnabled=true");
        assertFails(IllegalArgumentException.class, M + "sql.SQLColumnConfiguration", "tableName=contacts",
                "firstNameColumnName=vor name", "isEnabled=true");
    }

    @Test
    public void ldapSync() throws Exception {
        run(M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "ldap.LDAPConfiguration", "url=ldap://localhost:" + ldap.getListenPort(),
                "baseDN=ou=contacts,dc=example,dc=com", "ldapSearchString=(objectClass=inetOrgPerson)", "isEnabled=true",
                "+", M + "ldap.LDAPSync", "localConfiguration=$localConfiguration", "ldapConfiguration=$ldapConfiguration");
        Map<String, Map<String, String>> contacts = contacts("LDAPSync");
        assertEquals(contacts.toString(), 2, contacts.size());
        assertEquals("+49301234567", contacts.get("Anna Muster").get("phone"));
        assertEquals("Berlin", contacts.get("Anna Muster").get("city"));
        assertEquals("+491712345678", contacts.get("Carl Meier").get("mobile"));
    }

    private static void loadMariaDb() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/?allowMultiQueries=true&useSSL=false", "root", "");
             Statement st = c.createStatement()) {
            st.execute(IOUtils.toString(new java.io.FileInputStream(resource("contacts-mariadb.sql")), StandardCharsets.UTF_8));
        }
    }

    private static String[] sqlSync(String function, String... columns) {
        String[] head = { M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "sql.SQLConfiguration", "dbType=MySQL", "url=localhost", "port=3306", "database=issue5_contacts",
                "username=root", "isEnabled=true",
                "+", M + "sql.SQLColumnConfiguration", "tableName=contacts", "uuidColumnName=id", "firstNameColumnName=vorname",
                "familyNameColumnName=nachname", "companyColumnName=firma", "phoneColumnName=telefon", "mobile=mobil",
                "emailColumnName=email", "isEnabled=true" };
        String[] tail = { "+", M + "sql." + function, "localConfiguration=$localConfiguration",
                "sqlConfiguration=$sqlConfiguration", "columnConfiguration=$columnConfiguration" };
        String[] args = new String[head.length + columns.length + tail.length];
        System.arraycopy(head, 0, args, 0, head.length);
        System.arraycopy(columns, 0, args, head.length, columns.length);
        System.arraycopy(tail, 0, args, head.length + columns.length, tail.length);
        return args;
    }

    @Test
    public void fullSqlSync() throws Exception {
        loadMariaDb();
        run(sqlSync("SQLSyncFull"));
        Map<String, Map<String, String>> contacts = contacts("SQLSync");
        // all rows with a phone number, the deleted one too: a full sync knows no deleted column
        assertEquals(contacts.toString(), 3, contacts.keySet().size());
        assertEquals("+4989123456", contacts.get("Dora Datenbank").get("phone"));
        assertEquals("Beispiel GmbH", contacts.get("Dora Datenbank").get("company"));
        assertEquals("+491601112223", contacts.get("Gustav Mobil").get("mobile"));
        assertTrue(contacts.containsKey("Frida Geloescht"));

        // a second full sync replaces the contacts instead of adding them again
        run(sqlSync("SQLSyncFull"));
        assertEquals(3, contacts("SQLSync").size());
    }

    @Test
    public void partialSqlSync() throws Exception {
        loadMariaDb();
        run(sqlSync("SQLSyncPartial", "deletedAtColumnName=geloescht_am"));
        Map<String, Map<String, String>> contacts = contacts("SQLSync");
        assertEquals(contacts.toString(), 2, contacts.size());
        assertFalse(contacts.containsKey("Frida Geloescht"));
        assertEquals("sql-1", contacts.get("Dora Datenbank").get("uuid"));

        // a changed row replaces the earlier entry with the same uuid
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/issue5_contacts?useSSL=false", "root", "");
             Statement st = c.createStatement()) {
            st.executeUpdate("UPDATE contacts SET telefon = '089 654321' WHERE id = 'sql-1'");
        }
        run(sqlSync("SQLSyncPartial", "deletedAtColumnName=geloescht_am"));
        contacts = contacts("SQLSync");
        assertEquals(2, contacts.size());
        assertEquals("+4989654321", contacts.get("Dora Datenbank").get("phone"));
    }

    @Test
    public void maintenanceFunctions() throws Exception {
        run(M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "ldap.LDAPConfiguration", "url=ldap://localhost:" + ldap.getListenPort(),
                "baseDN=ou=contacts,dc=example,dc=com", "ldapSearchString=(objectClass=inetOrgPerson)", "isEnabled=true",
                "+", M + "ldap.LDAPSync", "localConfiguration=$localConfiguration", "ldapConfiguration=$ldapConfiguration",
                "+", M + "common.DeleteAllContacts", "localConfiguration=$localConfiguration");
        assertTrue(contacts("LDAPSync").isEmpty());

        run(M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "common.DeleteCustomDataDefaults", "localConfiguration=$localConfiguration");
        assertEquals(0, dataDefaults("source_id"));
        run(M + "common.MappingConfiguration", "isEnabled=true",
                "+", M + "common.CreateCustomDataDefaults", "localConfiguration=$localConfiguration",
                "+", M + "common.CreateCustomDataDefaults", "localConfiguration=$localConfiguration");
        assertEquals(1, dataDefaults("source_id"));
        assertEquals(1, dataDefaults("module_instance_id"));

        java.io.File dir = new java.io.File("target/issue5-resources");
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "issue5-connector.jar").toPath(), new byte[] { 'P', 'K' });
        java.io.File deployed = new java.io.File("/var/lib/tomcat6/webapps/localhost/starface/WEB-INF/lib/issue5-connector.jar");
        System.setProperty("resources.dir", dir.getAbsolutePath());
        try {
            assertEquals(true, run(M + "common.DeployJAR", "file=issue5-connector.jar").get("success"));
            assertTrue(deployed.isFile());
            assertEquals(true, run(M + "common.UndeployJAR", "file=issue5-connector.jar").get("success"));
            assertFalse(deployed.exists());
            // nothing left to undeploy
            assertEquals(false, run(M + "common.UndeployJAR", "file=issue5-connector.jar").get("success"));
        } finally {
            System.clearProperty("resources.dir");
        }
    }

    private static int dataDefaults(String name) throws Exception {
        try (Connection c = DriverManager.getConnection(DB, "asterisk", "asterisk");
             PreparedStatement ps = c.prepareStatement("SELECT count(*) FROM datadefault WHERE name = ?")) {
            ps.setString(1, name);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
