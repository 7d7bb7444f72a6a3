/*
 * Tests the call reports module against the database, loading accounts and groups from a SQL
 * script before each test. Some tests replay an event file through StartComponent and compare the
 * rows written to ocicdr; others insert ocicdr rows directly and run CreateCsvReport into a
 * temporary file, once with a fixed zone and once across the clock changes. The rest check
 * ResolveAccount and DeactivateAllOtherInstances. cleanUp removes every row in the 41200–41299
 * range and the module instances whose ids start with test4-.
 */
package com.obmelix.starface.callreports;

import static com.obmelix.common.starface.CommonFunctionsTest.query;
import static com.obmelix.common.starface.CommonFunctionsTest.sql;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.HostProvider;
import host.HostRuntime;
import host.Runner;

/** The call reports (com.obmelix.starface.callreports) on the asterisk database; ids from 41200 on. */
public class CallReportsTest {
    /**
     * Prefix for the module class names the runner is asked to start.
     */
    private static final String MODULE = "com.obmelix.starface.callreports.module.";
    private static final String EVENTS = "src/test/resources/callreports/calls.events";

    @Before
    public void setUp() throws Exception {
        // The script is read from the classpath as UTF-8 and supplies the accounts, logins and
        // groups the tests refer to.
        sql(new String(getClass().getResourceAsStream("/callreports/accounts.sql").readAllBytes(), StandardCharsets.UTF_8));
    }

    @After
    public void cleanUp() throws Exception {
        // ocicdr rows go first and account rows last; the moduleinstance rows come from the
        // deactivation test.
        sql("DELETE FROM ocicdr WHERE account BETWEEN 41200 AND 41299",
                "DELETE FROM phonenumber WHERE id BETWEEN 41200 AND 41299",
                "DELETE FROM account2parent WHERE parentid BETWEEN 41200 AND 41299",
                "DELETE FROM logicalgroup WHERE id BETWEEN 41200 AND 41299",
                "DELETE FROM accountlogin WHERE accountid BETWEEN 41200 AND 41299",
                "DELETE FROM person WHERE id BETWEEN 41200 AND 41299",
                "DELETE FROM account WHERE id BETWEEN 41200 AND 41299",
                "DELETE FROM moduleinstance WHERE id LIKE 'test4-%'");
    }

    /**
     * Console output is dropped; the returned map holds the module's results, such as accountId.
     */
    static Map<String, Object> run(String... args) throws Exception {
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    private static List<String> rows() throws Exception {
        // Each row becomes "account group last-four-of-callid dialed answeredby" with '-' for
        // nulls, ordered by callid and then account so the list comes out in a fixed order.
        return query("SELECT account || ' ' || coalesce(groupaccount::text, '-') || ' ' || right(callid::text, 4) || ' '"
                + " || dialed || ' ' || coalesce(answeredby, '-') FROM ocicdr WHERE account BETWEEN 41200 AND 41299"
                + " ORDER BY callid, account");
    }

    @Test
    public void recordsUserGroupAndQueueCalls() throws Exception {
        // The "+" runs a second module after GetUseraccountsOfGroup, and userAccounts=[$users]
        // refers to a value named users.
        run("--events", EVENTS, "com.obmelix.common.starface.module.user.GetUseraccountsOfGroup", "group=41210", "+",
                MODULE + "StartComponent", "userAccounts=[$users]", "groupLoginIds=[vertrieb4,hotline4]");
        // One row per account involved: call 4002 to group 41210 gives rows for both members and
        // the group, none answered, while 4003 is answered by 4601.
        assertEquals(List.of("41201 - 4001 4601 4601", "41201 41210 4002 4601 -", "41202 41210 4002 4602 -",
                "41210 41210 4002 4700 -", "41201 41211 4003 4601 4601", "41211 41211 4003 4710 4601"), rows());
        // The persister is no longer running once the run has returned.
        assertFalse(HostProvider.INSTANCE.fetch(OciCdrPersister.class).isRunning());
    }

    @Test
    public void stopsRecording() throws Exception {
        run("--events", EVENTS, MODULE + "StartComponent", "userAccounts=[41201]", "groupLoginIds=[vertrieb4]", "+",
                MODULE + "StopComponent");
        // StopComponent runs right after the start, so not a single call is recorded.
        assertFalse(HostProvider.INSTANCE.fetch(OciCdrPersister.class).isRunning());
        assertEquals(List.of(), rows());
    }

    /**
     * A fixed day in the default zone keeps the report times independent of today's date.
     */
    private static final DateTime DAY = new DateTime(2026, 12, 1, 0, 0);

    private static long at(int hour, int minute, int second) {
        return DAY.withTime(hour, minute, second, 0).getMillis();
    }

    /**
     * A null waitSeconds makes the call unanswered, with answeredby and connecttime left null; for
     * example cdr("4101", null, 8, 10, 5, 50) starts at 08:10:00, connects at 08:10:05 and hangs
     * up at 08:10:50.
     */
    private void cdr(String callId, Long group, int hour, int minute, Integer waitSeconds, int endSecond) throws Exception {
        long start = at(hour, minute, 0);
        sql("INSERT INTO ocicdr (account, groupaccount, callid, incoming, caller, dialed, answeredby, starttime, "
                + "connecttime, hanguptime) VALUES (41201, " + group + ", '00000000-0000-0000-0000-00000000" + callId
                + "', true, '0049301234567', '4601', " + (waitSeconds == null ? "null" : "'4601'") + ", " + start + ", "
                + (waitSeconds == null ? "null" : start + waitSeconds * 1000L) + ", " + at(hour, minute, endSecond) + ")");
    }

    private List<String> csv(String... inputs) throws Exception {
        Path file = Files.createTempFile("report4", ".csv");
        // The window runs from 08:00 to 10:00 on DAY; extra inputs are appended after these
        // defaults, which is how the clock change test passes its own from and to.
        List<String> args = new ArrayList<>(List.of(MODULE + "CreateCsvReport", "account=41201", "from=" + at(8, 0, 0),
                "to=" + at(10, 0, 0), "formatString=HH:mm", "workingTimeFrom=8:30", "workingTimeTo=17:00",
                "csvFile=" + file));
        args.addAll(Arrays.asList(inputs));
        run(args.toArray(new String[0]));
        List<String> lines = Files.readAllLines(file);
        Files.delete(file);
        return lines;
    }

    @Test
    public void csvReportAndCallList() throws Exception {
        // Two answered calls, one through each group, and three direct ones; 4105 starts exactly
        // at the window's end of 10:00.
        cdr("4101", null, 8, 10, 5, 50);
        cdr("4102", 41210L, 8, 40, 30, 50);
        cdr("4103", 41211L, 8, 50, null, 1);
        cdr("4104", null, 9, 5, null, 20);
        cdr("4105", null, 10, 0, 1, 9);

        List<String> report = csv("mode=REPORT", "interval=HOURS_1", "sla=SLA20");
        // A header and two hourly rows, 08:00 and 09:00; the 10:00 call opens no row.
        assertEquals(3, report.size());
        assertTrue(report.get(0).startsWith("Zeit;Ganztägig Summe angenommen;"));
        assertEquals("08:00;2;1;1;1;1;1;33;1;0;1;1;1;1;0;1;1;0;0;0;0;100", report.get(1));
        assertEquals("09:00;0;0;0;1;0;0;0;0;0;0;1;0;0;0;0;0;0;0;0;0;100", report.get(2));

        // With group calls ignored, 4102 and 4103 drop out of the 08:00 counts while the 09:00 row
        // stays the same.
        assertEquals(List.of("08:00;1;1;0;0;0;0;100;0;0;0;0;0;0;100;1;1;0;0;0;0;100",
                "09:00;0;0;0;1;0;0;0;0;0;0;1;0;0;0;0;0;0;0;0;0;100"),
                csv("mode=REPORT", "interval=HOURS_1", "sla=SLA20", "ignoreGroupCalls=true").subList(1, 3));

        List<String> calls = csv("mode=CALL_LIST");
        assertEquals("Login;Gruppe;Call-UUID;Eingehend;Beantwortet;Gruppenanruf;Anrufer;Angerufene Nummer;Beantwortet von;"
                + "Startzeit;Verbindungszeit;Endzeit;Wartezeit in Sekunden;Gesprächszeit in Sekunden", calls.get(0));
        // Call 4105 at 10:00 is not listed; unanswered calls have an empty connect time, count
        // their whole duration as waiting time (1 and 20) and have a talk time of 0.
        assertEquals(List.of("anna4;null;00000000-0000-0000-0000-000000004101;true;true;false;0049301234567;4601;4601;"
                + "08:10;08:10;08:10;5;45",
                "anna4;vertrieb4;00000000-0000-0000-0000-000000004102;true;true;true;0049301234567;4601;4601;"
                        + "08:40;08:40;08:40;30;20",
                "anna4;hotline4;00000000-0000-0000-0000-000000004103;true;false;true;0049301234567;4601;null;"
                        + "08:50;;08:50;1;0",
                "anna4;null;00000000-0000-0000-0000-000000004104;true;false;false;0049301234567;4601;null;"
                        + "09:05;;09:05;20;0"), calls.subList(1, calls.size()));
    }

    @Test(timeout = 60000)
    public void reportIntervalsAcrossTheClockChanges() throws Exception {
        // The default zone is restored in finally, so the other tests keep their own zone.
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
        try {
            // the clocks go back on 25 October 2026 and forward on 29 March 2026; a call answered at
            // 02:00 (summer time) and one at 03:30 (summer time)
            DateTime autumn = new DateTime(2026, 10, 25, 0, 0);
            DateTime spring = new DateTime(2026, 3, 29, 0, 0);
            // 150 minutes after midnight on the spring day pass the skipped hour, which is why the
            // second call is at 03:30 summer time.
            long[] starts = { autumn.plusHours(2).getMillis(), spring.plusMinutes(150).getMillis() };
            for (int i = 0; i < starts.length; i++) {
                sql("INSERT INTO ocicdr (account, callid, incoming, caller, dialed, answeredby, starttime, connecttime, hanguptime)"
                        + " VALUES (41201, '00000000-0000-0000-0000-00000000420" + i + "', true, '0049301234567', '4601', '4601', "
                        + starts[i] + ", " + (starts[i] + 5000) + ", " + (starts[i] + 60000) + ")");
            }
            List<String> report = csv("mode=REPORT", "interval=HOURS_4", "sla=SLA20", "from=" + autumn.getMillis(),
                    "to=" + autumn.plusDays(1).getMillis());
            // The autumn day has 25 hours; the header plus six rows is expected, and the 02:00
            // call is counted in the row that starts at 00:00.
            assertEquals(7, report.size());
            assertTrue(report.get(1).startsWith("00:00;1;"));
            report = csv("mode=REPORT", "interval=HOURS_2", "sla=SLA20", "from=" + spring.getMillis(),
                    "to=" + spring.plusDays(1).getMillis());
            assertEquals(12, report.size());
            assertTrue(report.get(1).startsWith("00:00;1;"));
            assertTrue(report.get(2).startsWith("04:00;0;"));
        } finally {
            DateTimeZone.setDefault(zone);
        }
    }

    @Test(expected = NullPointerException.class)
    public void reportWithoutIntervalFails() throws Exception {
        // Without an interval argument the report fails with a NullPointerException, which this
        // test expects.
        csv("mode=REPORT", "sla=SLA20");
    }

    @Test
    public void resolvesAnAccount() throws Exception {
        // A known login returns its account id, and an unknown one returns -1.
        assertEquals(41210, run(MODULE + "ResolveAccount", "loginId=vertrieb4").get("accountId"));
        assertEquals(-1, run(MODULE + "ResolveAccount", "loginId=unbekannt4").get("accountId"));
    }

    @Test
    public void deactivatesAllOtherInstancesOfTheModule() throws Exception {
        // test4-a and test4-b belong to the running module, one enabled and one disabled, while
        // test4-c belongs to another module.
        String module = HostRuntime.invocation().getModule().getId();
        sql("INSERT INTO moduleinstance (id, moduleid, name, disabled) VALUES ('test4-a', '" + module
                + "', 'a', false), ('test4-b', '" + module + "', 'b', true), ('test4-c', 'test4-other', 'c', false)");
        run(MODULE + "DeactivateAllOtherInstances");
        // Only instances of the same module are disabled, and the instance that made the call
        // stays enabled.
        assertEquals(List.of("test4-a true", "test4-b true", "test4-c false"),
                query("SELECT id || ' ' || disabled FROM moduleinstance WHERE id LIKE 'test4-%' ORDER BY id"));
        assertFalse(HostRuntime.invocation().getModuleInstance().getDisabled());
    }
}
