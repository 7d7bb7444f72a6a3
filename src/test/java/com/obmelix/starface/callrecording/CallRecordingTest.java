/*
 * Tests the call recording module end to end by replaying call state events through Runner into
 * StartComponent and checking what the export writes. Each test builds an event script of one
 * call, passes the module settings as key=value arguments, and then lists the files under the
 * temporary folder that the smb.root property points the share at. setUp seeds one user account
 * with an internal number and one address book person with a phone number and a company, and
 * tearDown deletes every row in the 8200–8299 id range. The last test instead drives PathNameBean
 * directly to trace how export folders and file names are built.
 */
package com.obmelix.starface.callrecording;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import javax.mail.internet.MimeMultipart;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.obmelix.starface.callrecording.exceptions.UnknownPathElementException;
import com.obmelix.starface.callrecording.module.StartComponent;
import com.obmelix.starface.callrecording.service.PathNameBean;

import host.Db;
import host.HostProvider;
import host.Runner;

public class CallRecordingTest {
    /**
     * Used as account id, phone number id and internal number at once; all ids seeded here lie in
     * 8200–8299, so tearDown's range deletes remove them.
     */
    private static final int RITA = 8201;
    private static final int CUSTOMER = 8202;
    /**
     * Every event line is this class name followed by space-separated key=value fields.
     */
    private static final String EVENT = "de.starface.integration.uci.bo.events.NewCallStateEvent";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Clearing first lets the inserts succeed even when an interrupted earlier run left rows
        // with the same ids behind.
        tearDown();
        // exported() reads below this root under nas/aufnahmen/calls, matching the host, share and
        // targetFolder arguments given to the runner.
        System.setProperty("smb.root", tmp.getRoot().getPath());
        Db.update("INSERT INTO account (id, accounttypeid) VALUES (?, 1)", RITA);
        Db.update("INSERT INTO accountlogin (accountid, login) VALUES (?, 'rita82')", RITA);
        Db.update("INSERT INTO phonenumber (id, accountid, number, internal) VALUES (?, ?, '8201', true)", RITA, RITA);
        // an address book entry for the caller
        Db.update("INSERT INTO person (id, accountid, firstname, familyname, folder) VALUES (?, 0, 'Karl', 'Kunde', 0)", CUSTOMER);
        // The datadefault id is looked up by name, and LIMIT 1 keeps this to a single inserted row
        // even if several definitions share that name.
        Db.update("INSERT INTO persondata (personid, datadefaultid, value) SELECT ?, id, '030 / 1234567' FROM datadefault"
                + " WHERE name = 'phone' ORDER BY id LIMIT 1", CUSTOMER);
        Db.update("INSERT INTO persondata (personid, datadefaultid, value) SELECT ?, id, 'Beispiel GmbH' FROM datadefault"
                + " WHERE name = 'company' ORDER BY id LIMIT 1", CUSTOMER);
    }

    @After
    public void tearDown() {
        System.clearProperty("smb.root");
        // Deletes run in the reverse order of setUp's inserts, dependent rows before the person
        // and account rows.
        Db.update("DELETE FROM persondata WHERE personid BETWEEN 8200 AND 8299");
        Db.update("DELETE FROM person WHERE id BETWEEN 8200 AND 8299");
        Db.update("DELETE FROM phonenumber WHERE id BETWEEN 8200 AND 8299");
        Db.update("DELETE FROM accountlogin WHERE accountid BETWEEN 8200 AND 8299");
        Db.update("DELETE FROM account WHERE id BETWEEN 8200 AND 8299");
    }

    /** Starts the recording, feeds an answered call from the caller to Rita, and ends when the export is done. */
    private Map<String, Object> call(String caller, String options, String triggers) throws Exception {
        // An incoming call to Rita's number 8201 that starts in the RINGING state.
        return callWith("caller=" + caller + " called=8201", "RINGING", options, triggers);
    }

    /** The same for a call with these sides and first state (RINGBACK for Rita's outgoing call). */
    private Map<String, Object> callWith(String sides, String ringing, String options, String triggers) throws Exception {
        // A fresh callId per run keeps each test's call separate; all three events share this
        // prefix and differ only in the state.
        String call = EVENT + " accountId=" + RITA + " callId=" + UUID.randomUUID() + " " + sides + " state=";
        File events = tmp.newFile();
        // The script rings for 200 ms, stays CONNECTED for 500 ms and then hangs up, followed by a
        // 1500 ms wait.
        Files.writeString(events.toPath(), call + ringing + "\nwait 200\n" + call + "CONNECTED\nwait 500\n" + call + "HANGUP\nwait 1500\n");
        // The runner's console output goes to an in-memory stream and is dropped;
        // incomingTriggerNumbers is left empty, so only triggerNumbers decides which calls are
        // recorded.
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run("--events", events.getPath(),
                StartComponent.class.getName(), "triggerNumbers=" + triggers, "incomingTriggerNumbers=", "host=nas",
                "share=aufnahmen", "targetFolder=calls", "exportPathOptions=" + options, "recipients=admin@example.com");
    }

    /**
     * listFiles returns null when the folder was never created, such as when nothing was exported,
     * so callers get an empty array and can assert a length of 0.
     */
    private File[] exported(String folder) {
        File[] files = new File(tmp.getRoot(), "nas/aufnahmen/calls/" + folder).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void recordsCallsToTriggerNumbersAndExportsThem() throws Exception {
        // The trigger is written in 00 form while the caller arrives in + form, and COMPANY,YEAR
        // places the export under the company name and then the current year.
        call("+49301234567", "COMPANY,YEAR", "0049301234567");
        File[] files = exported("Beispiel GmbH/" + DateTime.now().getYear());
        // One recording and one text file with the call details.
        assertEquals(2, files.length);
        // listFiles gives no fixed order, so the two files are told apart by their extension.
        File wav = files[0].getName().endsWith(".wav") ? files[0] : files[1];
        File txt = files[0].getName().endsWith(".txt") ? files[0] : files[1];
        // Date and time as eight and six digits, then the contact's name, the partner number in 00
        // form and the user's own number.
        assertTrue(wav.getName(), wav.getName().matches("\\d{8}_\\d{6}_Karl Kunde_0049301234567_8201\\.wav"));
        // A WAV file starts with the four bytes RIFF.
        assertEquals("RIFF", new String(Files.readAllBytes(wav.toPath()), 0, 4));
        String info = Files.readString(txt.toPath());
        assertTrue(info, info.contains("Richtung: eingehend\n") && info.contains("Name: Karl Kunde\n")
                && info.contains("Gesprächspartner: 0049301234567\n"));
        // nothing is left behind in the record or temporary folder
        assertFalse(new File("/tmp", wav.getName()).exists());
    }

    @Test
    public void recordingStartedByTheUserIsExportedToo() throws Exception {
        // The leg joins the call events to the monitor event through its callerLeg field.
        UUID leg = UUID.randomUUID();
        String call = EVENT + " accountId=" + RITA + " callId=" + UUID.randomUUID() + " caller=+49301234567 called=8201 leg=" + leg
                + " state=";
        File events = tmp.newFile();
        // The monitor event arrives while the call is connected; with triggerNumbers empty, this
        // manual start is the only thing that can cause a recording.
        Files.writeString(events.toPath(), call + "RINGING\nwait 200\n" + call + "CONNECTED\nwait 300\n"
                + "de.starface.ch.processing.routing.impl.commands.MonitorCommandHandler$MonitorStartedCdrEvent file=manual-" + leg
                + " recorderAccount=" + RITA + " callerLeg=" + leg + "\nwait 300\n" + call + "HANGUP\nwait 1500\n");
        new Runner(new PrintStream(new ByteArrayOutputStream())).run("--events", events.getPath(), StartComponent.class.getName(),
                "triggerNumbers=", "incomingTriggerNumbers=", "host=nas", "share=aufnahmen", "targetFolder=calls",
                "exportPathOptions=COMPANY", "recipients=");
        File[] files = exported("Beispiel GmbH");
        assertEquals(2, files.length);
        // Here the partner number keeps its + form in the file name.
        assertTrue(files[0].getName(), files[0].getName().contains("_Karl Kunde_+49301234567_8201."));
    }

    @Test
    public void outgoingCallsGiveTheUsersOwnNumber() throws Exception {
        // isCaller=true with a RINGBACK first state makes this an outgoing call; the name then
        // lists the own number before the partner, and 00301234567 appears as 0049301234567.
        callWith("caller=8201 called=00301234567 isCaller=true", "RINGBACK", "COMPANY", "0049301234567");
        File[] files = exported("Beispiel GmbH");
        assertEquals(2, files.length);
        File txt = files[0].getName().endsWith(".txt") ? files[0] : files[1];
        assertTrue(txt.getName(), txt.getName().endsWith("_Karl Kunde_8201_0049301234567.txt"));
        assertTrue(Files.readString(txt.toPath()).contains("Eigene Rufnummer: 8201\n"));
    }

    @Test
    public void unknownCallersGoToTheAnonymousFolder() throws Exception {
        // This number has no address book entry, so the COMPANY element becomes the Anonym folder.
        call("+49309999999", "COMPANY", "0049309999999");
        assertEquals(2, exported("Anonym").length);
    }

    @Test
    public void callsToOtherNumbersAreNotRecorded() throws Exception {
        // The trigger differs from the caller's number, so no company folder is created.
        call("+49301234567", "COMPANY", "0049309999999");
        assertEquals(0, exported("Beispiel GmbH").length);
    }

    @Test
    public void failedExportMailsTheModuleLog() throws Exception {
        // GreenMail runs an SMTP server on a free port; the smtp.port property passes that port to
        // the module.
        GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        mail.start();
        System.setProperty("smtp.port", String.valueOf(mail.getSmtp().getPort()));
        // a file where the share's folder would be: the copy to the share fails
        System.setProperty("smb.root", tmp.newFile().getPath());
        try {
            call("+49301234567", "COMPANY", "0049301234567");
            assertTrue(mail.waitForIncomingEmail(5000, 1));
            MimeMultipart content = (MimeMultipart) mail.getReceivedMessages()[0].getContent();
            // The second body part holds the module log.
            String log = new String(content.getBodyPart(1).getInputStream().readAllBytes());
            assertTrue(log, log.contains("could not be exported to smb share"));
            // the files the export left in the temporary folder, named in the subject
            String name = mail.getReceivedMessages()[0].getSubject().split("\"")[1];
            new File("/tmp", name + ".wav").delete();
            new File("/tmp", name + ".txt").delete();
        } finally {
            // Runs even when an assertion fails, so later tests neither see the port nor find the
            // server still running.
            System.clearProperty("smtp.port");
            mail.stop();
        }
    }

    @Test
    public void unknownPathElementDoesNotStart() throws Exception {
        // WEEK is not an accepted path element, so the component is not left running and nothing
        // is exported.
        call("+49301234567", "COMPANY,WEEK", "0049301234567");
        assertFalse(HostProvider.INSTANCE.fetch(CallRecordingComponent.class).isRunning());
        assertEquals(0, exported("Beispiel GmbH").length);
    }

    @Test
    public void exportPathAndFileNameFollowTheOptions() throws Exception {
        PathNameBean names = new PathNameBean("/tmp/", "/rec/");
        DateTime time = new DateTime(2026, 3, 4, 5, 6, 7);
        names.setExportPathOptions("YEAR,MONTH,DAY,COMPANY");
        // YEAR, MONTH and DAY give 2026/03/04, and the slash inside the company "a/b" becomes an
        // underscore so it adds no extra folder level.
        assertEquals("calls/2026/03/04/a_b/", names.getExportPath(time, "a/b", "calls"));
        // The result is the timestamp, "_", ".." turned into "__", "_", "a_b", "_", "030", so both
        // dots and slashes become underscores.
        assertEquals("20260304_050607____a_b_030", names.getFilename(time, "..", "a/b", "030"));
        try {
            // The space is not trimmed, and the exception message quotes the element exactly as
            // given.
            names.setExportPathOptions("YEAR ,DAY");
            fail();
        } catch (UnknownPathElementException e) {
            assertTrue(e.getMessage().contains("'YEAR '"));
        }
    }
}
