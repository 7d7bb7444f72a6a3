/*
 * Integration tests that run module functions by class name through Runner, passing inputs as
 * "name=value" strings, then check the returned output map or database rows. Each test starts from
 * fixed rows whose ids lie in a reserved range. setUp first calls cleanUp, so rows left by an
 * aborted run cannot clash with the inserts. cleanUp deletes child rows before their parents and
 * activates this module instance again, because one function disables it. The public static sql
 * and query helpers are shared with other test classes.
 */
package com.obmelix.common.starface;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import host.HostProvider;
import host.HostRuntime;
import host.Runner;

/** The common functions (com.obmelix.common.*) on the asterisk database; ids 4000 to 4199. */
public class CommonFunctionsTest {
    /**
     * Tests append the subpackage and class name, e.g. "user.GetAccountForLogin".
     */
    private static final String PKG = "com.obmelix.common.starface.module.";
    /**
     * A new temporary directory for each test, used by the file copy and move tests.
     */
    private Path dir;

    @Before
    public void setUp() throws Exception {
        // Removes rows from a run that died before @After; otherwise the INSERTs would fail on
        // duplicate ids.
        cleanUp();
        // Account 4001 has login '4001', an external number 4001 and an internal number 4002;
        // account 4002 owns only number 4003; account 4010 has a different account type and
        // becomes a group in the queue test; every forward starts disabled.
        sql("INSERT INTO account (id, accounttypeid) VALUES (4001, 1), (4002, 1), (4010, 5)",
                "INSERT INTO accountlogin (accountid, login) VALUES (4001, '4001')",
                "INSERT INTO phonenumber (id, accountid, number, internal) VALUES "
                        + "(4001, 4001, '+49301234', false), (4002, 4001, '4001', true), (4003, 4002, '4002', true)",
                "INSERT INTO forward (phonenumberid, forwardcase, destination, enabled) VALUES "
                        + "(4001, 'Always', '0170', false), (4002, 'Always', '0170', false), "
                        + "(4002, 'Busy', '0171', false), (4003, 'Always', '0172', false)");
        dir = Files.createTempDirectory("common4");
    }

    @After
    public void cleanUp() throws Exception {
        // Forwards go before phone numbers, and memberships and groups before accounts; firewall
        // rules carry no account, so they are matched by start port.
        sql("DELETE FROM forward WHERE phonenumberid BETWEEN 4000 AND 4199",
                "DELETE FROM phonenumber WHERE id BETWEEN 4000 AND 4199",
                "DELETE FROM accountlogin WHERE accountid BETWEEN 4000 AND 4199",
                "DELETE FROM account2parent WHERE parentid BETWEEN 4000 AND 4199",
                "DELETE FROM logicalgroup WHERE id BETWEEN 4000 AND 4199",
                "DELETE FROM account WHERE id BETWEEN 4000 AND 4199",
                "DELETE FROM iptablesrule WHERE startportnumber BETWEEN 4000 AND 4199");
        // Undoes DeactivateThisInstance, so that later tests, including those in other classes,
        // see an active instance.
        ModuleRegistry registry = HostProvider.INSTANCE.fetch(ModuleRegistry.class);
        ModuleInstanceProject self = registry.getInstance4Edit(HostRuntime.invocation().getModuleInstance().getId());
        registry.activateModuleInstance(self, true);
    }

    /** Runs statements on the asterisk database (also used by the other tests). */
    public static void sql(String... statements) throws Exception {
        // Opens a new connection on each call; the statements run in order, and the first one that
        // fails throws and skips the rest.
        try (Connection con = new StarfaceDataSource().getConnection(); Statement st = con.createStatement()) {
            for (String statement : statements) {
                st.execute(statement);
            }
        }
    }

    /**
     * Collects only the first column as a string, in result order; callers concatenate columns in
     * SQL so that a whole row compares as one string.
     */
    public static List<String> query(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection con = new StarfaceDataSource().getConnection(); Statement st = con.createStatement();
                ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                rows.add(rs.getString(1));
            }
        }
        return rows;
    }

    /**
     * The function's class name comes first in the argument array, then its inputs; Runner's
     * printed output goes to a discarded buffer.
     */
    static Map<String, Object> run(String function, String... inputs) throws Exception {
        List<String> args = new ArrayList<>();
        args.add(function);
        args.addAll(Arrays.asList(inputs));
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args.toArray(new String[0]));
    }

    @Test
    public void accountForLogin() throws Exception {
        // Login '4001' exists in accountlogin, so the function resolves it to account 4001 and
        // reports "OK".
        Map<String, Object> out = run(PKG + "user.GetAccountForLogin", "accountIdentifier=4001");
        assertEquals(4001, out.get("accountId"));
        assertEquals("OK", out.get("errorMsg"));
        assertEquals(true, out.get("exists"));
    }

    @Test
    public void unknownOrNonNumericLoginIsUnknownAccount() throws Exception {
        // Covers a login missing from the fixture, a negative one and a non-numeric one, passed
        // under the input name "Login-ID".
        for (String login : new String[] { "4999", "-5", "abc" }) {
            Map<String, Object> out = run(PKG + "user.GetAccountForLogin", "Login-ID=" + login);
            assertEquals("UNKNOWN_ACCOUNT", out.get("errorMsg"));
            assertEquals(false, out.get("exists"));
        }
    }

    @Test
    public void switchesRedirectionOfAllNumbersOfTheAccount() throws Exception {
        // Both numbers of account 4001 (4001 and 4002) get Always enabled, while its Busy forward
        // and number 4003 of account 4002 keep their state.
        run(PKG + "user.SetRedirection", "accountId=4001", "forwardCase=Always", "active=true");
        assertEquals(List.of("4001 Always true", "4002 Always true", "4002 Busy false", "4003 Always false"), forwards());
        // Enabling Busy and then disabling Always shows that each forward case is switched on its
        // own.
        run(PKG + "user.SetRedirection", "accountId=4001", "forwardCase=Busy", "active=true");
        run(PKG + "user.SetRedirection", "accountId=4001", "forwardCase=Always", "active=false");
        assertEquals(List.of("4001 Always false", "4002 Always false", "4002 Busy true", "4003 Always false"), forwards());
        // no Timeout forward: nothing is created
        run(PKG + "user.SetRedirection", "accountId=4001", "forwardCase=Timeout", "active=true");
        // Still the four fixture rows, so the call neither adds nor removes forwards.
        assertEquals(4, forwards().size());
    }

    private static List<String> forwards() throws Exception {
        // Each row becomes one string such as "4002 Busy false", ordered by number and then case,
        // so the whole table is compared as one list.
        return query("SELECT phonenumberid || ' ' || forwardcase || ' ' || enabled FROM forward "
                + "WHERE phonenumberid BETWEEN 4000 AND 4199 ORDER BY phonenumberid, forwardcase");
    }

    @Test
    public void copiesAFileAndKeepsExistingUnlessForced() throws Exception {
        Path src = Files.writeString(dir.resolve("a.txt"), "new");
        // The subdirectories "out/sub" do not exist yet, so a successful first copy has to create
        // them.
        Path dst = dir.resolve("out/sub/a.txt");
        Map<String, Object> out = run(PKG + "io.OCopyFile", "source=" + src, "destination=" + dst,
                "forceOverwrite=false");
        assertEquals(true, out.get("successful"));
        assertEquals("new", Files.readString(dst));
        // After the source changes to "newer", a copy without force leaves "new" in place, a
        // forced copy replaces it, and the source survives both.
        Files.writeString(src, "newer");
        run(PKG + "io.OCopyFile", "source=" + src, "destination=" + dst, "forceOverwrite=false");
        assertEquals("new", Files.readString(dst));
        run(PKG + "io.OCopyFile", "source=" + src, "destination=" + dst, "forceOverwrite=true");
        assertEquals("newer", Files.readString(dst));
        assertTrue(Files.exists(src));
    }

    @Test
    public void missingSourceIsNoCopy() throws Exception {
        // A missing source gives successful=false even with forceOverwrite=true.
        Map<String, Object> out = run(PKG + "io.OCopyFile", "source=" + dir.resolve("none"),
                "destination=" + dir.resolve("x/"), "forceOverwrite=true");
        assertEquals(false, out.get("successful"));
    }

    @Test
    public void movesAFileToANewPath() throws Exception {
        // The apostrophe in the file name checks that names with quotes are handled; this function
        // uses capitalized input names and returns "Success".
        Path src = Files.writeString(dir.resolve("it's.txt"), "data");
        Path dst = dir.resolve("moved");
        Map<String, Object> out = run(PKG + "io.OMoveFile", "Source=" + src, "Destination=" + dst,
                "Overwrite=true");
        assertEquals(true, out.get("Success"));
        assertFalse(Files.exists(src));
        assertEquals("data", Files.readString(dst));
    }

    @Test
    public void queuesUsersAndGroupMembers() throws Exception {
        // Group 4010 is not a queue and group 4011 is; 4002 is a member at position 0 and 4001 at
        // position 1.
        sql("INSERT INTO logicalgroup (id, accountid, description, queue) VALUES "
                + "(4010, 4010, 'Gruppe', false), (4011, 4011, 'Warteschlange', true)",
                "INSERT INTO account2parent (accountid, parentid, position) VALUES (4002, 4010, 0), (4001, 4010, 1)");
        assertEquals(true, run(PKG + "queue.IsQueue", "account=4011").get("isQueue"));
        assertEquals(false, run(PKG + "queue.IsQueue", "account=4010").get("isQueue"));
        @SuppressWarnings("unchecked")
        List<Long> users = (List<Long>) run(PKG + "user.GetAllUsers").get("users");
        assertTrue(users.containsAll(List.of(4001L, 4002L)));
        assertFalse(users.contains(4010L));
        // Members come back in position order, so 4002 comes before 4001; group 0 gives an empty
        // list rather than an error.
        assertEquals(List.of(4002L, 4001L), run(PKG + "user.GetUseraccountsOfGroup", "group=4010").get("users"));
        assertEquals(List.of(), run(PKG + "user.GetUseraccountsOfGroup", "group=0").get("users"));
    }

    @Test
    public void newRandomUuid() throws Exception {
        Object first = run(PKG + "other.CreateRandomUUID").get("uuid");
        // Expects the canonical lower-case 8-4-4-4-12 hex form, and a second call must yield a
        // different value.
        assertTrue(first.toString().matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        assertNotEquals(first, run(PKG + "other.CreateRandomUUID").get("uuid"));
    }

    @Test
    public void closeFirewallDeletesOnlyTheSinglePortRule() throws Exception {
        // Four rules share start port 4001: a tcp single-port rule for all clients, the same for
        // udp, a tcp range up to 4005, and a tcp single-port rule for one client address.
        sql("INSERT INTO iptablesrule (iptableschainid, protocoltype, startportnumber, endportnumber, target, clientip) "
                + "VALUES (1, 'tcp', 4001, 0, 'ACCEPT', 'ALL'), (1, 'udp', 4001, 0, 'ACCEPT', 'ALL'), "
                + "(1, 'tcp', 4001, 4005, 'ACCEPT', 'ALL'), (1, 'tcp', 4001, 0, 'ACCEPT', '10.0.0.1')");
        // Only the tcp single-port rule for ALL clients goes; the icmp call and the port 0 call
        // match none of these rows.
        run(PKG + "other.CloseFirewall", "port=4001", "protocol=tcp");
        run(PKG + "other.CloseFirewall", "port=4001", "protocol=icmp");
        run(PKG + "other.CloseFirewall", "port=0", "protocol=udp");
        // Ordering by id keeps the remaining rows in insertion order.
        assertEquals(List.of("udp 0 ALL", "tcp 4005 ALL", "tcp 0 10.0.0.1"), query("SELECT protocoltype || ' ' "
                + "|| endportnumber || ' ' || clientip FROM iptablesrule WHERE startportnumber = 4001 ORDER BY id"));
    }

    @Test
    public void deactivatesThisInstance() throws Exception {
        // The function takes no inputs; cleanUp activates the instance again after this test.
        run("com.obmelix.common.starface.module.instance.DeactivateThisInstance");
        String id = HostRuntime.invocation().getModuleInstance().getId();
        assertTrue(HostRuntime.invocation().getModuleInstance().getDisabled());
        // Checks the stored column as well as the in-memory flag; the PostgreSQL JDBC driver
        // returns a boolean as "t" through getString.
        assertEquals(List.of("t"), query("SELECT disabled FROM moduleinstance WHERE id = '" + id + "'"));
    }
}
