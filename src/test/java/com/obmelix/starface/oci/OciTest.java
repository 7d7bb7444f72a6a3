/*
 * Drives the call-event library through the host runner. Each test writes a script of event lines
 * and wait lines to a temporary file and has the runner replay it. A Recorder component fetched
 * from the host collects every call, group and queue event the library reports. Events are reduced
 * to short strings of event type, account, call type, state and remote number, which the tests
 * compare per account. Test accounts from an SQL resource are loaded before and deleted after each
 * test, and these static helpers are also used by the missed-call mailer test.
 */
package com.obmelix.starface.oci;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obmelix.starface.oci.events.AnsweredGroupCallEvent;
import com.obmelix.starface.oci.events.AnsweredQueueCallEvent;
import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.GenrericCallEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.PickupEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.exceptions.WaitTimeExeededException;
import com.obmelix.starface.oci.models.IncomingCall;
import com.obmelix.starface.oci.processing.parser.Waitable;

import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;
import host.HostRuntime;
import host.Runner;

/** The library's rules, through host events published by the runner and the real parsers. */
public class OciTest {
    static final String NEW_CALL_STATE = "de.starface.integration.uci.bo.events.NewCallStateEvent";
    /**
     * An external caller; the library reports this number as 0049301234567, with 00 in place of
     * the plus.
     */
    static final String EXTERN = "caller=+49301234567 callerName=Max";

    /** Collects the library's results. */
    public static class Recorder extends OciComponent {
        /**
         * A copy-on-write list: readers see a snapshot, so the test can stream it while callbacks
         * still append.
         */
        final List<GenrericCallEvent<?, ?>> events = new CopyOnWriteArrayList<>();

        /**
         * All three callbacks append to the same list, so group and queue events interleave with
         * single-account events in delivery order.
         */
        @Override
        public void onCallEvent(CallEvent event) {
            events.add(event);
        }

        @Override
        public void onGroupCallEvent(GroupCallEvent event) {
            events.add(event);
        }

        @Override
        public void onQueueCallEvent(QueueCallEvent event) {
            events.add(event);
        }
    }

    /** The test accounts (ids from 3000 on), made anew. */
    public static void loadAccounts() throws Exception {
        // The whole file goes into one execute call, so the JDBC driver has to accept several
        // statements in one string.
        execute(new String(OciTest.class.getResourceAsStream("/oci/accounts.sql").readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Removes the test accounts again (the DELETE lines of accounts.sql). */
    public static void deleteAccounts() throws Exception {
        String sql = new String(OciTest.class.getResourceAsStream("/oci/accounts.sql").readAllBytes(), StandardCharsets.UTF_8);
        // Only lines starting with DELETE are kept, so the inserts are not run again.
        execute(Arrays.stream(sql.split("\n")).filter(line -> line.startsWith("DELETE")).collect(Collectors.joining("\n")));
    }

    private static void execute(String sql) throws Exception {
        // Connection and statement are closed by try-with-resources even when the SQL fails.
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                Statement statement = con.createStatement()) {
            statement.execute(sql);
        }
    }

    /**
     * Builds one call-state line followed by wait 150. For example, call(3001, 3101, "RINGING",
     * "called=3201") gives accountId=3001 callId=00000000-0000-0000-0000-000000003101
     * state=RINGING called=3201.
     */
    static String call(long account, int call, String state, String more) {
        return NEW_CALL_STATE + " accountId=" + account + " callId=" + id(call) + " state=" + state + " " + more + "\nwait 150\n";
    }

    static String id(int call) {
        // Zero-pads the number to the twelve digits of the last UUID group, so the same number
        // always gives the same call id across lines.
        return String.format("00000000-0000-0000-0000-%012d", call);
    }

    @Before
    public void accounts() throws Exception {
        loadAccounts();
    }

    @After
    public void noAccounts() throws Exception {
        deleteAccounts();
    }

    /**
     * Clears old results, then initializes and starts the recorder before replaying, so only this
     * script's events come back. A closing wait 800 follows the script, and the file is deleted
     * after the run.
     */
    private List<String> run(String events) throws Exception {
        Recorder recorder = HostProvider.INSTANCE.fetch(Recorder.class);
        recorder.events.clear();
        recorder.initComponent(new HostRuntime(OciTest.class));
        recorder.startup();
        Path file = Files.createTempFile("oci", ".events");
        Files.writeString(file, events + "wait 800\n");
        new Runner(new PrintStream(new ByteArrayOutputStream())).run("--events", file.toString());
        Files.delete(file);
        return recorder.events.stream().map(OciTest::describe).collect(Collectors.toList());
    }

    /**
     * Format is event class, account id, call class, state and remote number, for example
     * RingingEvent 3001 IncomingCall RINGING 0049301234567. Transfers append an arrow, the target
     * number and the type; answered-group and answered-queue events append answered or missed.
     */
    private static String describe(GenrericCallEvent<?, ?> event) {
        String text = event.getClass().getSimpleName() + " " + event.getAccount().getId() + " " + event.getCall().getClass().getSimpleName()
                + " " + event.getCall().getState() + " " + event.getCall().getRemote().getNumber();
        if (event instanceof TransferEvent) {
            text += " -> " + ((TransferEvent) event).getTarget().getNumber() + " " + ((TransferEvent) event).getType();
        }
        if (event instanceof AnsweredGroupCallEvent || event instanceof AnsweredQueueCallEvent) {
            text += event.getCall().isAnswered() ? " answered" : " missed";
        }
        return text;
    }

    private static List<String> of(List<String> events, String account) {
        // Filters on the second space-separated field, the account id, so a group and its member
        // accounts are checked separately.
        return events.stream().filter(e -> e.split(" ")[1].equals(account)).collect(Collectors.toList());
    }

    @Test
    public void callStatesGiveOneEventEachAndUnknownAccountsAreFiltered() throws Exception {
        // The repeated RINGING yields one event, and 3999, absent from the loaded accounts, yields
        // none. That leaves three events for 3001 and two for 3002, five in all.
        List<String> events = run(call(3001, 3101, "RINGING", EXTERN + " called=3201")
                + call(3001, 3101, "RINGING", EXTERN + " called=3201")
                + call(3999, 3101, "RINGING", EXTERN + " called=3299")
                + call(3001, 3101, "CONNECTED", EXTERN + " called=3201")
                + call(3001, 3101, "HANGUP", EXTERN + " called=3201")
                + call(3002, 3102, "RINGBACK", "caller=3202 called=00301234567 isCaller=true")
                + call(3002, 3102, "CONNECTED", "caller=3202 called=00301234567 isCaller=true"));
        assertEquals(List.of("RingingEvent 3001 IncomingCall RINGING 0049301234567",
                "ConnectEvent 3001 IncomingCall CONNECTED 0049301234567",
                "HangupEvent 3001 IncomingCall HANGUP 0049301234567"), of(events, "3001"));
        // isCaller=true makes the call outgoing, and its remote is the called number, 00301234567,
        // reported as 0049301234567.
        assertEquals(List.of("RingbackEvent 3002 OutgoingCall RINGBACK 0049301234567",
                "ConnectEvent 3002 OutgoingCall CONNECTED 0049301234567"), of(events, "3002"));
        assertEquals(5, events.size());
    }

    @Test
    public void dialedNumberAndDurationsOfAnAnsweredCall() throws Exception {
        Recorder recorder = HostProvider.INSTANCE.fetch(Recorder.class);
        run(call(3001, 3111, "RINGING", EXTERN + " called=3201") + call(3001, 3111, "CONNECTED", EXTERN + " called=3201")
                + call(3001, 3111, "HANGUP", EXTERN + " called=3201"));
        // The third recorded event is the hangup. By then the call carries the dialed number and
        // the answered flag, and both durations are above zero because wait lines separate the
        // states.
        IncomingCall hungUp = (IncomingCall) recorder.events.get(2).getCall();
        assertEquals("3201", hungUp.getDialedNumber());
        assertTrue(hungUp.isAnswered());
        assertTrue(hungUp.getWaitDurationMillis() > 0 && hungUp.getCallDurationMillis() > 0);
    }

    @Test
    public void blindAndAttendedTransfers() throws Exception {
        List<String> events = run(call(3001, 3103, "RINGING", EXTERN + " called=3201")
                + call(3001, 3103, "CONNECTED", EXTERN + " called=3201")
                + call(3002, 3103, "RINGING", EXTERN + " called=3202 forward=BLINDTRANSFER forwarder=3201"));
        // forward=BLINDTRANSFER with forwarder=3201 gives 3001, the account first called as 3201,
        // a transfer to 3202 of type BLIND.
        assertEquals(List.of("RingingEvent 3001 IncomingCall RINGING 0049301234567",
                "ConnectEvent 3001 IncomingCall CONNECTED 0049301234567",
                "TransferEvent 3001 IncomingCall RINGING 0049301234567 -> 3202 BLIND"), of(events, "3001"));
        // For the transfer target the forwarded call is an ordinary ringing call.
        assertEquals(List.of("RingingEvent 3002 IncomingCall RINGING 0049301234567"), of(events, "3002"));

        // 3201 parks the caller, consults 3202 and hands the call over: the consultation call of
        // 3202 takes the parked call's id, and the transferred call's connects are not reported.
        events = run(call(3001, 3104, "RINGING", EXTERN + " called=3201") + call(3001, 3104, "CONNECTED", EXTERN + " called=3201")
                + call(3002, 3105, "RINGING", "caller=3201 called=3202 internal=true")
                + "de.starface.ch.processing.model.data.Call$CdrForwarderEvent callId=" + id(3104)
                + " state=PARKED forwarderAccountId=3001 target=3202\nwait 150\n"
                + "de.starface.ch.processing.model.data.Call$CallChangesUuidEvent accountId=3002 oldCallId=" + id(3105)
                + " newCallId=" + id(3104) + "\nwait 150\n"
                + call(3002, 3104, "CONNECTED", EXTERN + " called=3202"));
        // The first two events of 3001 are its ringing and connect, so the transfer is the third.
        assertEquals("TransferEvent 3001 IncomingCall CONNECTED 0049301234567 -> 3202 ATTENDED", of(events, "3001").get(2));
        // The consultation call's remote is the internal caller 3201; nothing else is recorded for
        // 3002.
        assertEquals(List.of("RingingEvent 3002 IncomingCall RINGING 3201"), of(events, "3002"));

        // an external caller handed on blind while 3202's phone is announced as outgoing: the call
        // stays incoming for 3202
        events = run(call(3002, 3120, "OUTGOING", EXTERN + " called=3202 forward=BLINDTRANSFER forwarder=3201")
                + call(3002, 3120, "HANGUP", EXTERN + " called=3202"));
        // The forwarder 3201 again maps to 3001, which gets the blind transfer of an OutgoingCall
        // in state CONNECTED.
        assertEquals(List.of("TransferEvent 3001 OutgoingCall CONNECTED 0049301234567 -> 3202 BLIND"), of(events, "3001"));
        // For 3002 the call keeps the IncomingCall type up to its hangup.
        assertEquals(List.of("HangupEvent 3002 IncomingCall HANGUP 0049301234567"), of(events, "3002"));
    }

    @Test
    public void aWaitLastsUntilItsDeadline() throws Exception {
        List<Boolean> exceeded = new ArrayList<>();
        Waitable waitable = new Waitable() {
            @Override
            public void run() {
                try {
                    // The first call starts a 300 wait. Calls before the deadline return normally,
                    // and a call after it throws WaitTimeExeededException.
                    setWaiting(300);
                    exceeded.add(false);
                } catch (WaitTimeExeededException e) {
                    exceeded.add(true);
                }
            }
        };
        waitable.run();
        // before the deadline it still waits, after it the wait is exceeded
        waitable.run();
        assertTrue(waitable.isWaiting());
        // Sleeping 400 ms passes the 300 deadline set on the first run, so the third run throws.
        Thread.sleep(400);
        waitable.run();
        assertEquals(List.of(false, false, true), exceeded);
    }

    @Test
    public void pickupNamesTheAccountTheCallWasTakenFrom() throws Exception {
        // the same grab delivered twice is reported once
        String grab = "de.starface.ch.processing.model.data.CallLeg$CallLegGrabbedEvent callId=" + id(3110) + " grabbedLeg=" + id(3112)
                + " grabberLeg=" + id(3113) + " grabberAccountId=3002\nwait 150\n";
        // Leg 3111 is 3001's ringing leg of call 3110, which the grab line takes over for account
        // 3002.
        List<String> events = run(call(3001, 3110, "RINGING", EXTERN + " called=3201 leg=" + id(3111)) + grab + grab);
        Recorder recorder = HostProvider.INSTANCE.fetch(Recorder.class);
        assertEquals(List.of("PickupEvent 3002 IncomingCall GRABBED 0049301234567", "ConnectEvent 3002 IncomingCall CONNECTED 0049301234567"),
                of(events, "3002"));
        // getSource names 3001, whose ringing call carried the id the grab refers to.
        assertEquals(3001, ((PickupEvent) recorder.events.stream().filter(e -> e instanceof PickupEvent).findFirst().get()).getSource().getId());
    }

    @Test
    public void groupCallsRingOnceAndEndWithTheLastMember() throws Exception {
        // called=3300 with groupId=3010 marks each member's leg as part of group 3010.
        String group = EXTERN + " called=3300 groupId=3010";
        List<String> events = run(call(3001, 3106, "RINGING", group) + call(3002, 3106, "RINGING", group)
                + call(3001, 3106, "HANGUP", group) + call(3002, 3106, "HANGUP", group)
                + call(3001, 3107, "RINGING", group) + call(3002, 3107, "RINGING", group)
                + call(3002, 3107, "CONNECTED", group) + call(3002, 3107, "CONNECTED", group)
                + call(3001, 3107, "HANGUP", group) + call(3002, 3107, "HANGUP", group));
        // Call 3106 rings both members, and both hang up: one group ringing, then one hangup
        // marked missed. Call 3107 connects at 3002 twice, yet the group reports one connect and a
        // single hangup marked answered.
        assertEquals(List.of("GroupRingingEvent 3010 GroupCall RINGING 0049301234567",
                "GroupHangupEvent 3010 GroupCall HANGUP 0049301234567 missed",
                "GroupRingingEvent 3010 GroupCall RINGING 0049301234567",
                "GroupConnectEvent 3010 GroupCall CONNECTED 0049301234567 answered",
                "GroupHangupEvent 3010 GroupCall HANGUP 0049301234567 answered"), of(events, "3010"));
        // The member sees its own events with the call typed as GroupCall, and the duplicate
        // CONNECTED gives one ConnectEvent.
        assertEquals(List.of("RingingEvent 3002 GroupCall RINGING 0049301234567", "HangupEvent 3002 GroupCall HANGUP 0049301234567",
                "RingingEvent 3002 GroupCall RINGING 0049301234567", "ConnectEvent 3002 GroupCall CONNECTED 0049301234567",
                "HangupEvent 3002 GroupCall HANGUP 0049301234567"), of(events, "3002"));
    }

    @Test
    public void queueCallsMissedAndAnswered() throws Exception {
        List<String> events = new ArrayList<>();
        for (boolean answer : new boolean[] { false, true }) {
            // Missed run uses queue call 3108 and answered run 3109; each agent call id is the
            // queue call id plus 10, for example 3118.
            int queueCall = answer ? 3109 : 3108;
            int agentCall = queueCall + 10;
            String agent = EXTERN + " called=3310 groupId=3020";
            // When answered, the agent's leg connects twice and a queue-connected line names agent
            // 3001; when missed, the agent's leg hangs up instead.
            String connect = answer ? call(3001, agentCall, "CONNECTED", agent) + call(3001, agentCall, "CONNECTED", agent)
                    + "de.starface.bo.events.QueueCallConnectedEvent callId=" + id(queueCall) + " agentAccountId=3001\nwait 150\n" : "";
            events = run("de.starface.bo.events.NewQueueCallEvent queueAccountId=3020 callId=" + id(queueCall) + " " + EXTERN
                    + " called=3310\nwait 150\n"
                    + "de.starface.bo.events.QueueCallRingingEvent callId=" + id(queueCall) + " agents=3001\nwait 150\n"
                    + call(3001, agentCall, "RINGING", agent) + connect
                    + (answer ? "" : call(3001, agentCall, "HANGUP", agent))
                    + "de.starface.bo.events.QueueCallDisconnectedEvent callId=" + id(queueCall) + "\nwait 150\n");
            // Keeps only queue-level events, whose class names start with Queue.
            List<String> queue = events.stream().filter(e -> e.startsWith("Queue")).collect(Collectors.toList());
            assertEquals(answer ? List.of("QueueEntryEvent 3020 QueueCall QUEUED 0049301234567",
                    "QueueRingingEvent 3020 QueueCall RINGING 0049301234567",
                    "QueueConnectEvent 3020 QueueCall CONNECTED 0049301234567 answered",
                    "QueueHangupEvent 3020 QueueCall HANGUP 0049301234567 answered")
                    : List.of("QueueEntryEvent 3020 QueueCall QUEUED 0049301234567", "QueueRingingEvent 3020 QueueCall RINGING 0049301234567",
                            "QueueHangupEvent 3020 QueueCall HANGUP 0049301234567 missed"), queue);
        }
        // the agent's call ends with the queue call
        assertEquals("HangupEvent 3001 QueueCall HANGUP 0049301234567", of(events, "3001").get(of(events, "3001").size() - 1));
    }
}
