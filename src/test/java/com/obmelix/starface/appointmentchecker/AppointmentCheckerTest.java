/*
 * Tests the appointment checker at two levels. It runs AppointmentUser's mapping of appointment
 * statuses to DND, redirection, status and status message actions directly, and runs whole check
 * runs through Runner against an EWS test server, a GreenMail SMTP server and the host database.
 * The ActionFactory singleton holds the default actions and status settings that setUp resets
 * before each test. setUp inserts three member accounts and a group, and tearDown deletes every
 * row in the 8000–8099 id range and the instance scope entries a run may leave. The calendar
 * helper writes the CSV file that the EWS server is pointed at through a system property.
 */
package com.obmelix.starface.appointmentchecker;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.obmelix.starface.appointmentchecker.module.CheckAppointments;
import com.obmelix.starface.appointmentchecker.module.CreateExchangeAppointmentChecker;

import de.vertico.starface.module.core.runtime.VariableScope;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import host.Db;
import host.HostRuntime;
import host.Runner;
import host.ews.EwsServer;

public class AppointmentCheckerTest {
    /**
     * Account ids, also used as person ids. They lie in the 8000–8099 range that tearDown deletes.
     */
    private static final int ANNA = 8001;
    private static final int BERT = 8002;
    private static final int CARL = 8003;
    private static final int GROUP = 8010;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ActionFactory factory = ActionFactory.getInstance();
    /**
     * Instance-scope variables of the host runtime. tearDown removes the run state kept there so
     * each test starts without it.
     */
    private final Map<String, Object> scope = new HostRuntime(getClass()).getScope(VariableScope.Instance);
    private GreenMail mail;
    private EwsServer ews;
    private File calendar;

    @Before
    public void setUp() throws Exception {
        // Deletes rows left by an interrupted run before the inserts below, which use fixed ids.
        tearDown();
        calendar = tmp.newFile("calendar.csv");
        // The property is set before the EWS server is built so that it points at this test's
        // calendar file.
        System.setProperty("ews.calendar.file", calendar.getPath());
        ews = new EwsServer(0);
        mail = new GreenMail(ServerSetupTest.SMTP);
        mail.start();
        // Free, busy, out of office and tentative, in the order check passes them. Busy maps to
        // DND and out of office to redirection.
        factory.setDefaultActions("NONE", "DND", "REDIRECTION", null);
        factory.setStatusNeeded(true);
        factory.setStatusMessageNeeded(true);
        factory.setDefaultStatustext("Im Büro");
        for (int account : new int[] { ANNA, BERT, CARL }) {
            Db.update("INSERT INTO account (id, accounttypeid) VALUES (?, 1)", account);
            Db.update("INSERT INTO person (id, accountid, firstname, familyname) VALUES (?, ?, 'P', ?)", account, account, "U" + account);
            // Each member's mail address is its account id at example.com, which is also the
            // mailbox name calendar writes.
            Db.update("INSERT INTO persondata (personid, datadefaultid, value) VALUES (?, 12, ?)", account, account + "@example.com");
            Db.update("INSERT INTO account2parent (accountid, parentid, position) VALUES (?, ?, ?)", account, GROUP, account);
        }
        Db.update("INSERT INTO account (id, accounttypeid) VALUES (?, 2)", GROUP);
        Db.update("INSERT INTO logicalgroup (id, accountid, description) VALUES (?, ?, 'Termine')", GROUP, GROUP);
        // Bert's external numbers: the first has an 'always' redirect to his mobile
        Db.update("INSERT INTO phonenumber (id, accountid, number) VALUES (8001, ?, '+4930800001'), (8002, ?, '+4930800002')", BERT, BERT);
        Db.update("INSERT INTO forward (phonenumberid, forwardcase, destination) VALUES (8001, 'Busy', '0170'), (8001, 'Always', '0171'),"
                + " (8002, 'Always', '0172')");
    }

    @After
    public void tearDown() {
        if (ews != null) {
            ews.stop();
            mail.stop();
        }
        System.clearProperty("ews.calendar.file");
        scope.remove("UserStateRepository");
        scope.remove("AppointmentCheckerRunning");
        // Child rows are deleted before the rows they refer to: forwards, numbers, memberships,
        // the group, then person data, persons and accounts.
        Db.update("DELETE FROM forward WHERE phonenumberid BETWEEN 8000 AND 8099");
        Db.update("DELETE FROM phonenumber WHERE id BETWEEN 8000 AND 8099");
        Db.update("DELETE FROM account2parent WHERE parentid BETWEEN 8000 AND 8099");
        Db.update("DELETE FROM logicalgroup WHERE id BETWEEN 8000 AND 8099");
        Db.update("DELETE FROM persondata WHERE personid BETWEEN 8000 AND 8099");
        Db.update("DELETE FROM person WHERE id BETWEEN 8000 AND 8099");
        Db.update("DELETE FROM account WHERE id BETWEEN 8000 AND 8099");
    }

    private static Appointment appointment(String id, AppointmentStatus status) {
        // The subject "Termin <id>" is what shows up in status messages and conflict texts, for
        // example "Termin 1".
        return new Appointment(id, "Termin " + id, status);
    }

    private static Action action(Action.Type type) {
        return new Action(type, null);
    }

    @Test
    public void actionsFollowTheChangesOfStatus() throws Exception {
        AppointmentUser user = new AppointmentUser("Anna", ANNA, "a@example.com");
        // A null appointment list produces no actions for a user with no state yet.
        assertEquals(List.of(), user.digestNewAppointments(null, false));

        List<Appointment> busy = List.of(appointment("1", AppointmentStatus.BUSY));
        assertEquals(List.of(action(Action.Type.DND_ON), new Action(Action.Type.STATUS, "BUSY"),
                new Action(Action.Type.STATUS_MESSAGE, "Termin 1")), user.digestNewAppointments(busy, false));
        // Repeating the same appointments yields nothing, because actions follow only changes.
        // Passing true as the second argument forces all three actions again.
        assertEquals(List.of(), user.digestNewAppointments(busy, false));
        assertEquals(3, user.digestNewAppointments(busy, true).size());

        // out of office takes over: DND off, redirection on
        assertEquals(List.of(action(Action.Type.DND_OFF), action(Action.Type.REDIRECTION_ON), new Action(Action.Type.STATUS, "UNAVAILABLE"),
                new Action(Action.Type.STATUS_MESSAGE, "Termin 2")),
                user.digestNewAppointments(List.of(appointment("2", AppointmentStatus.UNAVAILABLE)), false));
        assertEquals(List.of(action(Action.Type.REDIRECTION_OFF), new Action(Action.Type.STATUS, "FREE"),
                new Action(Action.Type.STATUS_MESSAGE, "Im Büro")), user.digestNewAppointments(List.of(), false));
    }

    @Test
    public void strongestStatusGivesStatusAndMessage() throws Exception {
        factory.setDefaultActions("NONE", "DND", "DND", "NONE");
        factory.setStatusNeeded(false);
        AppointmentUser user = new AppointmentUser("Anna", ANNA, "a@example.com");
        // With status disabled no STATUS action appears. Out of office beats busy and tentative,
        // so the message comes from appointment 2, and it maps to DND here.
        assertEquals(List.of(action(Action.Type.DND_ON), new Action(Action.Type.STATUS_MESSAGE, "Termin 2")),
                user.digestNewAppointments(Arrays.asList(appointment("1", AppointmentStatus.TENTATIVE),
                        appointment("2", AppointmentStatus.UNAVAILABLE), appointment("3", AppointmentStatus.BUSY)), false));
    }

    @Test
    public void differentActionsConflictAndKeepTheState() throws Exception {
        AppointmentUser user = new AppointmentUser("Anna", ANNA, "a@example.com");
        user.digestNewAppointments(List.of(appointment("1", AppointmentStatus.BUSY)), false);
        try {
            user.digestNewAppointments(List.of(appointment("1", AppointmentStatus.BUSY), appointment("2", AppointmentStatus.UNAVAILABLE)), false);
            fail();
        } catch (AppointmentUser.AppointmentConflictException e) {
            // One user cannot have both DND and redirection. The exception names both appointments
            // and what each one requires.
            assertEquals("Termin \"Termin 1\" verlangt Nicht stören, Termin \"Termin 2\" verlangt Umleitung", e.getMessage());
        }
        // The conflicting call left the state unchanged, so DND from the first call is still on
        // and is now switched off.
        assertEquals(List.of(action(Action.Type.DND_OFF), new Action(Action.Type.STATUS, "FREE"), new Action(Action.Type.STATUS_MESSAGE, "Im Büro")),
                user.digestNewAppointments(null, false));
    }

    @Test
    public void stateSurvivesRunsInTheRepository() throws Exception {
        AppointmentUser anna = new AppointmentUser("Anna", ANNA, "a@example.com");
        anna.digestNewAppointments(List.of(appointment("1", AppointmentStatus.BUSY)), false);
        anna.setConflict(new ActionConflict(anna, "x"));
        Map<Integer, AppointmentUser.Memento> kept = new HashMap<>();
        AppointmentUserMementoRepository first = new AppointmentUserMementoRepository(kept);
        first.setCurrentAppointmentUserMemento(anna, anna.saveToMemento());

        // A new repository built from the first one's states stands in for the next check run.
        AppointmentUserMementoRepository next = new AppointmentUserMementoRepository(first.getAllCurrentStates());
        AppointmentUser again = new AppointmentUser("Anna", ANNA, "a@example.com");
        again.restoreFromMemento(next.getAppointmentUserMemento(again));
        assertEquals(new ActionConflict(anna, "x"), again.getConflict());
        // The restored busy state makes the same appointment produce no actions.
        assertEquals(List.of(), again.digestNewAppointments(List.of(appointment("1", AppointmentStatus.BUSY)), false));
        assertNull(next.getAppointmentUserMemento(new AppointmentUser("Bert", BERT, "b@example.com")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownDefaultActionIsRefused() {
        factory.setDefaultActions("NONE", "HOLD", "NONE", "NONE");
    }

    private void calendar(String... lines) throws Exception {
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            // account;freebusy;sensitivity;uid;subject, current for the next hour
            String[] f = line.split(";", 2);
            text.append(f[0]).append("@example.com;").append(now.minus(1, ChronoUnit.HOURS)).append(';')
                    .append(now.plus(1, ChronoUnit.HOURS)).append(';').append(f[1]).append('\n');
        }
        for (int account : new int[] { ANNA, BERT, CARL }) {
            // Each member also gets an appointment that ended long ago and must not count as
            // current.
            text.append(account).append("@example.com;2020-01-01T00:00:00Z;2020-01-01T01:00:00Z;Busy;Normal;old;vorbei\n");
        }
        Files.writeString(calendar.toPath(), text);
    }

    private Map<String, Object> check(int group, String password) throws Exception {
        // Chains the checker factory with CheckAppointments through "$checker". The password
        // "exchange" is accepted by the test server, while "wrong" in
        // unreadableCalendarsChangeNothing is not.
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(CreateExchangeAppointmentChecker.class.getName(),
                "server=http://127.0.0.1:" + ews.getPort() + "/EWS/Exchange.asmx", "user=exchange", "password=" + password,
                "+", CheckAppointments.class.getName(), "checker=$checker", "group=" + group, "defaultStatus=Im Büro",
                "setStatus=true", "setStatusMessage=true", "defaultActionFree=NONE", "defaultActionBusy=DND",
                "defaultActionOof=REDIRECTION", "defaultActionTentative=NONE", "forceChange=false");
    }

    private static Object account(String column, int account) {
        return Db.value("SELECT " + column + " FROM account WHERE id = ?", account);
    }

    private static List<Object> forwards() {
        List<Object> enabled = new java.util.ArrayList<>();
        Db.rows("SELECT enabled FROM forward WHERE phonenumberid BETWEEN 8000 AND 8099 ORDER BY id").forEach(r -> enabled.add(r.get("enabled")));
        return enabled;
    }

    @Test
    public void setsMembersStatusFromTheirCalendars() throws Exception {
        calendar("8001;Busy;Normal;a1;Kundentermin", "8002;OOF;Private;b1;Arzt", "8003;Free;Normal;c1;Mittag");
        check(GROUP, "exchange");
        assertEquals(true, account("dnd", ANNA));
        assertEquals("BUSY", account("status", ANNA));
        assertEquals("Kundentermin", account("statusmessage", ANNA));
        assertEquals(false, account("dnd", BERT));
        // only the 'always' redirect of Bert's first number goes on
        assertEquals(List.of(false, true, false), forwards());
        // A private appointment sets a generic message instead of its subject.
        assertEquals("Privat", account("statusmessage", BERT));
        // Free sets no status, but the subject still becomes the status message.
        assertNull(account("status", CARL));
        assertEquals("Mittag", account("statusmessage", CARL));

        // the appointments end: everything goes back
        calendar();
        check(GROUP, "exchange");
        assertEquals(false, account("dnd", ANNA));
        assertEquals(List.of(false, false, false), forwards());
        assertEquals("Im Büro", account("statusmessage", BERT));
        assertEquals("FREE", account("status", BERT));
        // No conflict arose, so no mail was sent.
        assertEquals(0, mail.getReceivedMessages().length);
    }

    @Test
    public void conflictMailsTheUserOnce() throws Exception {
        calendar("8001;Busy;Normal;a1;Kundentermin", "8001;OOF;Normal;a2;Messe");
        check(GROUP, "exchange");
        check(GROUP, "exchange");
        // Two runs but a single mail, because the conflict is remembered between runs.
        assertEquals(1, mail.getReceivedMessages().length);
        MimeMessage message = mail.getReceivedMessages()[0];
        assertEquals("8001@example.com", message.getAllRecipients()[0].toString());
        assertTrue(message.getSubject().endsWith("Konflikt festgestellt"));
        assertTrue(((String) ((MimeMultipart) message.getContent()).getBodyPart(0).getContent())
                .contains("Termin \"Kundentermin\" verlangt Nicht stören, Termin \"Messe\" verlangt Umleitung"));
        // The conflicting appointments leave the account's DND and status unchanged.
        assertEquals(false, account("dnd", ANNA));
        assertEquals(null, account("status", ANNA));
    }

    @Test
    public void unreadableCalendarsChangeNothing() throws Exception {
        calendar("8001;Busy;Normal;a1;Kundentermin");
        check(GROUP, "wrong");
        assertEquals(false, account("dnd", ANNA));
        // a calendar without mailbox (Carl's) is skipped, the others go on
        calendar("8001;Busy;Normal;a1;Kundentermin");
        // Replacing the mailbox of account 8003 means the calendar has no appointments for that
        // member.
        Files.writeString(calendar.toPath(), Files.readString(calendar.toPath()).replace("8003@", "x@"));
        check(GROUP, "exchange");
        assertEquals(true, account("dnd", ANNA));
    }

    @Test
    public void aFailedRunDoesNotStopTheNextOne() throws Exception {
        calendar("8001;Busy;Normal;a1;Kundentermin");
        // a member without a person fails the run
        Db.update("INSERT INTO account (id, accounttypeid) VALUES (8004, 1)");
        Db.update("INSERT INTO account2parent (accountid, parentid, position) VALUES (8004, ?, 0)", GROUP);
        try {
            check(GROUP, "exchange");
            fail();
        } catch (NullPointerException expected) {
        }
        Db.update("DELETE FROM account2parent WHERE accountid = 8004");
        // After the member is removed, the next run works, so the failed run does not block later
        // ones.
        check(GROUP, "exchange");
        assertEquals(true, account("dnd", ANNA));
    }

    @Test
    public void groupIdThatIsNoGroupChangesNothing() throws Exception {
        calendar("8001;Busy;Normal;a1;Kundentermin");
        // An account id that is not a group changes nothing and leaves no running flag in the
        // scope.
        check(ANNA, "exchange");
        assertEquals(false, account("dnd", ANNA));
        assertNull(scope.get("AppointmentCheckerRunning"));
    }
}
