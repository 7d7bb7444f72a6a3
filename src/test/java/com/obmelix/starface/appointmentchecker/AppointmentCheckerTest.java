package com.obmelix.starface.appointmentchecker;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obmelix.starface.appointmentchecker.module.CheckAppointments;

import host.Db;
import host.Runner;

public class AppointmentCheckerTest {
    private static final int ANNA = 8001;
    private static final int BERT = 8002;
    private static final int GROUP = 8010;

    private final ActionFactory factory = ActionFactory.getInstance();

    @Before
    public void setUp() {
        tearDown();
        factory.setDefaultActions("NONE", "DND", "REDIRECTION", null);
        factory.setStatusNeeded(true);
        factory.setStatusMessageNeeded(true);
        factory.setDefaultStatustext("Im Büro");
        for (int account : new int[] { ANNA, BERT }) {
            Db.update("INSERT INTO account (id, accounttypeid) VALUES (?, 1)", account);
            Db.update("INSERT INTO person (id, accountid, firstname, lastname) VALUES (?, ?, 'P', ?)", account, account, "U" + account);
            Db.update("INSERT INTO persondata (personid, datadefaultid, value) VALUES (?, 1, ?)", account, account + "@example.com");
            Db.update("INSERT INTO account2parent (accountid, parentid, position) VALUES (?, ?, ?)", account, GROUP, account);
        }
        Db.update("INSERT INTO account (id, accounttypeid) VALUES (?, 2)", GROUP);
        Db.update("INSERT INTO logicalgroup (id, accountid, description) VALUES (?, ?, 'Termine')", GROUP, GROUP);
        // Anna's external numbers: the first has an 'always' redirect to her mobile
        Db.update("INSERT INTO phonenumber (id, accountid, number) VALUES (8001, ?, '+4930800001'), (8002, ?, '+4930800002')", ANNA, ANNA);
        Db.update("INSERT INTO forward (phonenumberid, forwardcase, destination) VALUES (8001, 'Busy', '0170'), (8001, 'Always', '0171'),"
                + " (8002, 'Always', '0172')");
    }

    @After
    public void tearDown() {
        Db.update("DELETE FROM forward WHERE phonenumberid BETWEEN 8000 AND 8999");
        Db.update("DELETE FROM phonenumber WHERE id BETWEEN 8000 AND 8999");
        Db.update("DELETE FROM account2parent WHERE parentid BETWEEN 8000 AND 8999");
        Db.update("DELETE FROM logicalgroup WHERE id BETWEEN 8000 AND 8999");
        Db.update("DELETE FROM persondata WHERE personid BETWEEN 8000 AND 8999");
        Db.update("DELETE FROM person WHERE id BETWEEN 8000 AND 8999");
        Db.update("DELETE FROM account WHERE id BETWEEN 8000 AND 8999");
    }

    private static Appointment appointment(String id, AppointmentStatus status) {
        return new Appointment(id, "Termin " + id, status);
    }

    private static Action action(Action.Type type) {
        return new Action(type, null);
    }

    @Test
    public void actionsFollowTheChangesOfStatus() throws Exception {
        AppointmentUser user = new AppointmentUser("Anna", ANNA, "a@example.com");
        assertEquals(List.of(), user.digestNewAppointments(null, false));

        List<Appointment> busy = List.of(appointment("1", AppointmentStatus.BUSY));
        assertEquals(List.of(action(Action.Type.DND_ON), new Action(Action.Type.STATUS, "BUSY"),
                new Action(Action.Type.STATUS_MESSAGE, "Termin 1")), user.digestNewAppointments(busy, false));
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
            assertEquals("Termin \"Termin 1\" verlangt Nicht stören, Termin \"Termin 2\" verlangt Umleitung", e.getMessage());
        }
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

        AppointmentUserMementoRepository next = new AppointmentUserMementoRepository(first.getAllCurrentStates());
        AppointmentUser again = new AppointmentUser("Anna", ANNA, "a@example.com");
        again.restoreFromMemento(next.getAppointmentUserMemento(again));
        assertEquals(new ActionConflict(anna, "x"), again.getConflict());
        assertEquals(List.of(), again.digestNewAppointments(List.of(appointment("1", AppointmentStatus.BUSY)), false));
        assertNull(next.getAppointmentUserMemento(new AppointmentUser("Bert", BERT, "b@example.com")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownDefaultActionIsRefused() {
        factory.setDefaultActions("NONE", "HOLD", "NONE", "NONE");
    }

    @Test
    public void checksOnlyAGroup() throws Exception {
        Map<String, Object> out = new Runner(new PrintStream(new ByteArrayOutputStream())).run(CheckAppointments.class.getName(),
                "group=" + ANNA, "defaultActionBusy=DND");
        assertTrue(out.isEmpty());
        assertEquals(false, Db.value("SELECT dnd FROM account WHERE id = ?", ANNA));
    }
}
