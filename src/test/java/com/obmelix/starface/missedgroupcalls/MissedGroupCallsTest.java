/*
 * Tests the missed-call mailer module from start to finish. Test accounts are loaded into the
 * database, and a GreenMail SMTP server is started on a dynamic port passed through `smtp.port`.
 * The runner then replays an event script, from a resource or a temporary file, while the mailer
 * watches one group. A missed group or queue call must send one mail to both recipients, with a
 * fixed German subject and body. An answered call, a call of another group or an unknown group id
 * must send nothing.
 */
package com.obmelix.starface.missedgroupcalls;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.obmelix.starface.missedgroupcalls.module.StartMissedCallsMailer;
import com.obmelix.starface.oci.OciTest;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import host.Runner;

public class MissedGroupCallsTest {
    /**
     * Common start of a call-state line for agent account 3001 and an external caller; callers
     * append callId, state, called number and groupId.
     */
    private static final String CALL = "de.starface.integration.uci.bo.events.NewCallStateEvent accountId=3001 "
            + "caller=+49301234567 callerName=Max ";
    private GreenMail mailServer;

    @Before
    public void start() throws Exception {
        OciTest.loadAccounts();
        mailServer = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        mailServer.start();
        // The mailer reaches the test server through this property, since the port changes on
        // every run.
        System.setProperty("smtp.port", String.valueOf(mailServer.getSmtp().getPort()));
    }

    @After
    public void stop() throws Exception {
        // Cleared so the property does not point later tests at a stopped server.
        System.clearProperty("smtp.port");
        mailServer.stop();
        OciTest.deleteAccounts();
    }

    /**
     * The --events option and the script path precede the module name. The mailer is started for
     * the group's account id with its display name, two comma-separated recipients and a sender
     * name.
     */
    private void run(Path events, String group, String name) throws Exception {
        new Runner(new PrintStream(new ByteArrayOutputStream())).run("--events", events.toString(),
                StartMissedCallsMailer.class.getName(), "accountId=" + group, "groupName=" + name,
                "recipients=team@example.org,chef@example.org", "fromName=Telefonanlage");
    }

    /**
     * Appends a closing wait 800 after the given script, so the mailer still runs briefly after
     * the last event; the file is removed when the JVM exits.
     */
    private static Path events(String text) throws Exception {
        Path file = Files.createTempFile("missed", ".events");
        Files.writeString(file, text + "wait 800\n");
        file.toFile().deleteOnExit();
        return file;
    }

    @Test
    public void mailsTheRecipientsOnAMissedGroupCall() throws Exception {
        run(Paths.get(getClass().getResource("/oci/missed-group-call.events").toURI()), "3010", "Vertrieb");
        // Waits up to five seconds for two deliveries, one per address in recipients.
        assertTrue(mailServer.waitForIncomingEmail(5000, 2));
        MimeMessage mail = mailServer.getReceivedMessages()[0];
        // The caller +49301234567 appears as 0049301234567: the plus becomes 00.
        assertEquals("Bitte um Rückruf: 'Max / 0049301234567' via Gruppe 'Vertrieb'", mail.getSubject());
        assertEquals("Telefonanlage", ((InternetAddress) mail.getFrom()[0]).getPersonal());
        assertTrue(GreenMailUtil.getBody(mail).contains("verpassten Anruf von Max / 0049301234567"));
        assertEquals(2, mail.getAllRecipients().length);
    }

    @Test
    public void mailsOnAMissedQueueCall() throws Exception {
        String queueCall = "callId=00000000-0000-0000-0000-000000003301";
        // The call enters queue 3020 and rings agent 3001, whose own leg rings and hangs up. The
        // queue call then disconnects without any connect, so it counts as missed.
        run(events("de.starface.bo.events.NewQueueCallEvent queueAccountId=3020 " + queueCall + " caller=+49301234567 callerName=Max"
                + " called=3310\nwait 150\nde.starface.bo.events.QueueCallRingingEvent " + queueCall + " agents=3001\nwait 150\n"
                + CALL + "callId=00000000-0000-0000-0000-000000003302 state=RINGING called=3310 groupId=3020\nwait 150\n"
                + CALL + "callId=00000000-0000-0000-0000-000000003302 state=HANGUP called=3310 groupId=3020\nwait 150\n"
                + "de.starface.bo.events.QueueCallDisconnectedEvent " + queueCall + "\n"), "3020", "Hotline");
        assertTrue(mailServer.waitForIncomingEmail(5000, 2));
        assertEquals("Bitte um Rückruf: 'Max / 0049301234567' via Gruppe 'Hotline'", mailServer.getReceivedMessages()[0].getSubject());
    }

    @Test
    public void noMailForAnsweredCallsOrOtherGroups() throws Exception {
        // Each use of this prefix only appends the state, so all four lines share call id and
        // group 3010.
        String call = CALL + "callId=00000000-0000-0000-0000-000000003303 called=3300 groupId=3010 state=";
        // The call is answered before it hangs up, so no mail must go out for it.
        run(events(call + "RINGING\nwait 150\n" + call + "CONNECTED\nwait 150\n" + call + "CONNECTED\nwait 150\n" + call + "HANGUP\n"),
                "3010", "Vertrieb");
        // The resource call produced a mail for group 3010 above, but here the mailer watches
        // 3020, so the call is not its concern.
        run(Paths.get(getClass().getResource("/oci/missed-group-call.events").toURI()), "3020", "Hotline");
        // Group id -1 matches no account.
        run(Paths.get(getClass().getResource("/oci/missed-group-call.events").toURI()), "-1", "Keine");
        // All three runs together must leave the server without a single mail for one second.
        assertFalse(mailServer.waitForIncomingEmail(1000, 1));
    }
}
