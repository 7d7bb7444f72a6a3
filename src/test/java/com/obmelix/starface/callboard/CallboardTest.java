/*
 * Integration tests that run the callboard module's functions through Runner and check their
 * results and the rows they leave in the database fetched from HostProvider. Before each test
 * loadData runs the whole callboard.sql script, and after each test removeData runs only the part
 * of that script before its first INSERT. Most tests call one function by its full class name and
 * read one key of the returned map. The last test starts an XmlRpcEndpoint over the flows file and
 * a generated properties file, then calls the same functions as XML-RPC methods over HTTP.
 */
package com.obmelix.starface.callboard;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;
import host.Runner;
import host.XmlRpcEndpoint;

public class CallboardTest {
    /**
     * Class-name prefixes that run() receives as its first argument; the module functions and the
     * user-lookup function live in different packages.
     */
    private static final String PKG = "com.obmelix.starface.callboard.module.";
    private static final String USER = "com.obmelix.common.starface.module.user.";

    @Before
    public void loadData() throws Exception {
        // The path is relative, so the tests must run with the project folder as the working
        // directory.
        String sql = new String(Files.readAllBytes(Paths.get("src/test/resources/callboard/callboard.sql")), StandardCharsets.UTF_8);
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                Statement st = con.createStatement()) {
            // The whole multi-statement script goes to the driver in a single execute call.
            st.execute(sql);
        }
    }

    @After
    public void removeData() throws Exception {
        String sql = new String(Files.readAllBytes(Paths.get("src/test/resources/callboard/callboard.sql")), StandardCharsets.UTF_8);
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                Statement st = con.createStatement()) {
            // Without any INSERT in the script, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException, so the cleanup would fail.
            st.execute(sql.substring(0, sql.indexOf("INSERT")));
        }
    }

    private static Map<String, Object> run(String... args) throws Exception {
        // Output that Runner prints goes into a byte buffer that is thrown away; only the returned
        // result map is kept.
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    private static List<String> rows(String sql) throws Exception {
        List<String> rows = new java.util.ArrayList<>();
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                // Each row becomes its first two columns joined by one space; a SQL NULL turns
                // into the text "null" through string concatenation.
                rows.add(rs.getString(1) + " " + rs.getString(2));
            }
        }
        return rows;
    }

    private static String loggedOn() throws Exception {
        // Rows read like "6001>6100 t", and the ORDER BY keeps the list's toString stable for
        // exact comparisons; the expected strings show loggedon as t or f.
        return rows("SELECT accountid || '>' || parentid, loggedon FROM account2parent WHERE accountid BETWEEN 6000 AND 6999"
                + " ORDER BY accountid, parentid").toString();
    }

    @Test
    public void checksLoginAndPassword() throws Exception {
        assertEquals(true, run(PKG + "CheckCredentials", "login=6001", "passwd=geheim").get("valid"));
        assertEquals(false, run(PKG + "CheckCredentials", "login=6001", "passwd=anders").get("valid"));
        // a group account never logs in
        assertEquals(false, run(PKG + "CheckCredentials", "login=6100", "passwd=").get("valid"));
    }

    @Test
    public void groupsOfAUser() throws Exception {
        // Group ids arrive as Long values in ascending order, and a user with no groups gets an
        // empty list, not a missing key.
        assertEquals(List.of(6100L, 6200L), run(PKG + "GetGroupsOfUser", "user=6001").get("groupIds"));
        assertEquals(List.of(), run(PKG + "GetGroupsOfUser", "user=6003").get("groupIds"));
    }

    @Test
    public void historyOfAQueue() throws Exception {
        // The "+" argument separates two calls, and "$accountId" passes the accountId output of
        // the first call into the second; the period from..to spans 3,600,000 ms, one hour.
        Map<String, Object> out = run(USER + "GetAccountForLogin", "accountIdentifier=6100", "+",
                PKG + "GetHistoryData", "queueAccount=$accountId", "from=1700000000000", "to=1700003600000");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> calls = (List<Map<String, Object>>) out.get("historyData");
        assertEquals(3, calls.size());
        assertEquals(new TreeMap<>(Map.of("callId", "cb6-a", "callTime", "1700000100000", "callerNumber", "+4930111",
                "external", true, "answered", true, "callDurationSeconds", 60, "waitDurationSeconds", 20,
                "agentLoginId", "6001")), new TreeMap<>(calls.get(0)));
        // An unanswered call reports zero talk time and the agent login "0" instead of a missing
        // value.
        assertEquals(List.of(false, 0, 45, "0", true), List.of(calls.get(1).get("answered"),
                calls.get(1).get("callDurationSeconds"), calls.get(1).get("waitDurationSeconds"),
                calls.get(1).get("agentLoginId"), calls.get(1).get("external")));
        assertEquals(List.of("cb6-c", false, 5), List.of(calls.get(2).get("callId"), calls.get(2).get("external"),
                calls.get(2).get("waitDurationSeconds")));
        // the period's end is exclusive
        out = run(PKG + "GetHistoryData", "queueAccount=6100", "from=1700000000000", "to=1700000600000");
        // The period is now 600,000 ms long; the first call lies 100,000 ms after its start and is
        // the only one counted.
        assertEquals(1, ((List<?>) out.get("historyData")).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void liveDataOfAQueue() throws Exception {
        // The queue name is given in lower case here but in a different case through XML-RPC, and
        // both resolve to group 6100.
        Map<String, Object> out = run(PKG + "GetLiveData", "queueName=cb6000 hotline");
        assertEquals("6100", out.get("groupId"));
        Map<String, Map<String, String>> agents = (Map<String, Map<String, String>>) out.get("agentsLiveData");
        assertEquals(Map.of("AgentId", "6001", "AgentName", "Alt, Anna", "AgentUserState", "AVAILABLE",
                "AgentPhoneState", "ACTIVE", "AgentGroupState", "ACTIVE", "agentQueueLoginState", "ACTIVE"), agents.get("6001"));
        assertEquals(List.of("DO_NOT_DISTURB", "IDLE", "INACTIVE", "INACTIVE"), List.of(agents.get("6002").get("AgentUserState"),
                agents.get("6002").get("AgentPhoneState"), agents.get("6002").get("AgentGroupState"),
                agents.get("6002").get("agentQueueLoginState")));
        List<Map<String, Object>> callers = (List<Map<String, Object>>) out.get("callersLiveData");
        assertEquals(List.of("cb6000-1", "cb6000-2"), List.of(callers.get(0).get("CallerId"), callers.get(1).get("CallerId")));
        assertEquals("6001", callers.get(1).get("AgentId"));
        // The timestamp is the time of the call, accepted within one minute of the clock.
        assertTrue(Math.abs((Long) out.get("timestamp") - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void groupForAName() throws Exception {
        // Surrounding blanks and letter case are ignored; an unknown name yields -1 rather than an
        // error.
        assertEquals(6200, run(PKG + "GetGroupForName", "groupname= CB6000 technik ").get("accountId"));
        assertEquals(-1, run(PKG + "GetGroupForName", "groupname=CB6000 Nirgends").get("accountId"));
    }

    @Test
    public void setsUpCallboardUsers() throws Exception {
        String[] initUsers = { PKG + "InitUsers", "callboardGroups=CB6000 Hotline,CB6000 Technik", "supervisors=6002" };
        // Running the setup twice still gives one row per user, so repeated runs must not
        // duplicate rows; user 6003 gets none.
        run(initUsers);
        run(initUsers);
        assertEquals(List.of("6001 7331a80d-7ac0-40f5-aff4-e2b89f83e384", "6002 723e6865-0464-46b7-a0a4-262308fce4f1"),
                rows("SELECT mappedstarfacelogin, role FROM cb2user WHERE mappedstarfacelogin IN ('6001', '6002', '6003')"
                        + " ORDER BY 1"));
    }

    @Test
    public void logsAUserIntoAndOffTheCallboardGroups() throws Exception {
        // The blank after "=" is trimmed before the group names are looked up.
        Map<String, Object> out = run(PKG + "LogOffUserFromCallboardGroups", "user=6001", "callboardGroups= CB6000 Hotline,CB6000 Technik");
        assertEquals(true, out.get("success"));
        // Only the rows of user 6001 change; the 6002 row is already f in the loaded data.
        assertEquals("[6001>6100 f, 6001>6200 f, 6002>6100 f]", loggedOn());
        // only the groups named: Technik stays off
        assertEquals(true, run(PKG + "LogUserIntoCallboardGroups", "user=6001", "callboardGroups=CB6000 Hotline").get("success"));
        assertEquals("[6001>6100 t, 6001>6200 f, 6002>6100 f]", loggedOn());
        // a configured group that does not exist changes nothing
        assertEquals(true, run(PKG + "LogOffUserFromCallboardGroups", "user=6001", "callboardGroups=CB6000 Nirgends").get("success"));
        assertEquals("[6001>6100 t, 6001>6200 f, 6002>6100 f]", loggedOn());
        // no user given: nothing changes
        assertEquals(false, run(PKG + "LogUserIntoCallboardGroups", "callboardGroups=CB6000 Technik").get("success"));
        assertEquals("[6001>6100 t, 6001>6200 f, 6002>6100 f]", loggedOn());
    }

    /**
     * Builds the argument array with three fixed entries followed by the extras; for example one
     * extra "requestState=ACTIVE" gives an array of four.
     */
    private static Object state(String function, String agent, String group, String... more) throws Exception {
        String[] args = new String[3 + more.length];
        args[0] = PKG + function;
        args[1] = "agentLoginId=" + agent;
        args[2] = "groupLoginId=" + group;
        System.arraycopy(more, 0, args, 3, more.length);
        return run(args).get("state");
    }

    @Test
    public void agentsQueueLoginState() throws Exception {
        assertEquals("ACTIVE", state("GetAgentQueueLoginState", "6001", "6100"));
        assertEquals("INACTIVE", state("GetAgentQueueLoginState", "6001", "6200"));
        // 6003 has no membership in 6100, which reads as DISABLED rather than INACTIVE.
        assertEquals("DISABLED", state("GetAgentQueueLoginState", "6003", "6100"));
    }

    @Test
    public void changesAgentsQueueLoginState() throws Exception {
        assertEquals("ACTIVE", state("UpdateAgentQueueLoginState", "6002", "6100", "requestState=ACTIVE"));
        assertEquals("[6001>6100 t, 6001>6200 f, 6002>6100 t]", loggedOn());
        assertEquals("INACTIVE", state("UpdateAgentQueueLoginState", "6001", "6100", "requestState=INACTIVE"));
        assertEquals("[6001>6100 f, 6001>6200 f, 6002>6100 t]", loggedOn());
        // not a member: stays DISABLED, nothing stored
        assertEquals("DISABLED", state("UpdateAgentQueueLoginState", "6003", "6100", "requestState=ACTIVE"));
        assertEquals("[6001>6100 f, 6001>6200 f, 6002>6100 t]", loggedOn());
        try {
            // DISABLED cannot be requested; fail() throws AssertionError, which the
            // IllegalArgumentException handler does not catch, so the test fails if no exception
            // is thrown.
            state("UpdateAgentQueueLoginState", "6001", "6100", "requestState=DISABLED");
            fail();
        } catch (IllegalArgumentException e) {
            // The rejected request must leave every row as it was.
            assertEquals("[6001>6100 f, 6001>6200 f, 6002>6100 t]", loggedOn());
        }
    }

    @Test
    public void deviceIdWithoutServerLicence() throws Exception {
        // Without a server licence, the device id equals the trimmed content of /etc/machine-id,
        // read as ASCII.
        String machineId = new String(Files.readAllBytes(Paths.get("/etc/machine-id")), StandardCharsets.US_ASCII).trim();
        assertEquals(machineId, run(PKG + "CreateDeviceHash").get("deviceId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void callsThroughTheXmlRpcEndpoint() throws Exception {
        // The endpoint reads the callboard groups and supervisors from this file; methods without
        // a group list below take their groups from it.
        Path config = Files.createDirectories(Paths.get("target/callboard")).resolve("instance.properties");
        Files.write(config, List.of("callboardGroups=CB6000 Hotline,CB6000 Technik", "supervisors=6002"));
        // Port 0 lets the endpoint choose a free port, which endpoint.port() reports.
        XmlRpcEndpoint endpoint = XmlRpcEndpoint.start(0, Paths.get("src/main/resources/callboard.flows"),
                config, new PrintStream(new ByteArrayOutputStream()));
        try {
            XmlRpcClientConfigImpl clientConfig = new XmlRpcClientConfigImpl();
            clientConfig.setServerURL(new URL("http://localhost:" + endpoint.port() + "/xml-rpc"));
            XmlRpcClient client = new XmlRpcClient();
            client.setConfig(clientConfig);

            // Each method name carries the "instance." prefix and takes a single struct argument;
            // extra keys such as newAuth are sent along.
            Map<String, Object> out = (Map<String, Object>) client.execute("instance.CheckCredentials",
                    new Object[] { Map.of("login", "6001", "passwd", "geheim", "newAuth", true) });
            assertEquals(Boolean.TRUE, out.get("valid"));

            out = (Map<String, Object>) client.execute("instance.GetLiveData", new Object[] { Map.of("queueName", "CB6000 Hotline") });
            assertEquals("6100", out.get("groupId"));
            // Over XML-RPC the timestamp arrives as a Double, while the direct call returns a
            // Long.
            assertTrue(out.get("timestamp") instanceof Double);
            assertEquals("ACTIVE", ((Map<String, Object>) ((Map<String, Object>) out.get("agentsLiveData")).get("6001"))
                    .get("agentQueueLoginState"));
            // The Apache XML-RPC client decodes arrays as Object[] instead of List.
            Object[] callers = (Object[]) out.get("callersLiveData");
            assertEquals(2, callers.length);
            // The first waiting caller has no AgentId key at all, while the second has one.
            assertFalse(((Map<String, Object>) callers[0]).containsKey("AgentId"));

            // Here the period travels as XML-RPC dateTime values and the queue is named by its id.
            out = (Map<String, Object>) client.execute("instance.GetHistoryData", new Object[] { Map.of("queueName", "6100",
                    "from", new Date(1700000000000L), "to", new Date(1700003600000L)) });
            Object[] calls = (Object[]) out.get("historyData");
            assertEquals(3, calls.length);
            assertEquals(60, ((Map<String, Object>) calls[0]).get("callDurationSeconds"));

            out = (Map<String, Object>) client.execute("instance.UpdateAgentQueueLoginState", new Object[] {
                    Map.of("agentLoginId", "6002", "groupLoginId", "6100", "requestState", "ACTIVE") });
            assertEquals("ACTIVE", out.get("state"));

            // No groups are passed, so both configured groups are switched for 6001.
            client.execute("instance.logOffAgentFromGroups", new Object[] { Map.of("agentLoginId", "6001") });
            assertEquals("[6001>6100 f, 6001>6200 f, 6002>6100 t]", loggedOn());
            client.execute("instance.logAgentIntoGroups", new Object[] { Map.of("agentLoginId", "6001") });
            assertEquals("[6001>6100 t, 6001>6200 t, 6002>6100 t]", loggedOn());

            client.execute("instance.activeRedirection", new Object[] { Map.of("groupIds", new Object[] { "6100", "6200" }) });
            // Only 6100 has a forward row in the queried range after the call.
            assertEquals("[6100 Always true]", rows("SELECT phonenumberid, forwardcase || ' ' || enabled FROM forward"
                    + " WHERE phonenumberid BETWEEN 6000 AND 6999").toString());
            client.execute("instance.inactiveRedirection", new Object[] { Map.of("groupIds", new Object[] { "6100" }) });
            assertEquals("[6100 Always false]", rows("SELECT phonenumberid, forwardcase || ' ' || enabled FROM forward"
                    + " WHERE phonenumberid BETWEEN 6000 AND 6999").toString());

            // The old file is removed first so the assertion reads only this call's output; only
            // the file name of "filename" decides where it lands on the share.
            Files.deleteIfExists(Paths.get("target/host/smb/nas6000/export/cb6000.csv"));
            client.execute("instance.exportCsvDataToSmb", new Object[] { Map.of("host", "nas6000", "domain", "WG",
                    "share", "export", "username", "u", "password", "p", "filename", "target/callboard/cb6000.csv",
                    "data", "Name;Zeit\nO'Neil;1") });
            // The written content gains a trailing line break.
            assertEquals("Name;Zeit\nO'Neil;1\n", new String(Files.readAllBytes(Paths.get("target/host/smb/nas6000/export/cb6000.csv")),
                    StandardCharsets.UTF_8));

            try {
                client.execute("instance.NoSuchFlow", new Object[0]);
                fail();
            } catch (XmlRpcException e) {
                // An unknown method is rejected with an XmlRpcException whose message names it.
                assertTrue(e.getMessage().contains("NoSuchFlow"));
            }
        } finally {
            // Stopping in finally frees the endpoint even when an assertion fails.
            endpoint.stop();
        }
    }
}
