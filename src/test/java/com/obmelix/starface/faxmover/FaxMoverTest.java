/*
 * Tests the fax mover through its module functions. CreateFileCopier defines a target share,
 * StartFaxMover binds a fax-number pattern to the copier given as "$fileCopier", SetDelay sets the
 * wait, and StopFaxMover removes a pattern. The functions are chained with "+" in one Runner call
 * that replays NewFaxListEntryEvent lines from a temporary events file. Before each test, the
 * share tree under target/host/smb/fax9host is wiped and five small PDF faxes, 9001 to 9005, are
 * written into the fax storage. copied lists what reached a share's eingang folder.
 */
package com.obmelix.starface.faxmover;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;

import de.vertico.starface.Defaults;
import host.HostProvider;
import host.Runner;

public class FaxMoverTest {
    private static final String CREATE = "com.obmelix.starface.faxmover.module.CreateFileCopier";
    private static final String START = "com.obmelix.starface.faxmover.module.StartFaxMover";
    private static final String STOP = "com.obmelix.starface.faxmover.module.StopFaxMover";
    private static final String DELAY = "com.obmelix.starface.faxmover.module.SetDelay";
    private static final File SMB = new File("target/host/smb/fax9host");

    @Before
    public void faxes() throws Exception {
        // The event lines name NewFaxListEntryEvent without a package, and this property supplies
        // de.starface.bo.events.
        System.setProperty("events.packages", "de.starface.bo.events");
        // Wiping the share stops files copied by an earlier test from being counted.
        FileUtils.deleteDirectory(SMB);
        for (int id = 9001; id <= 9005; id++) {
            File fax = new File(Defaults.Asterisk.FAX_STORAGE + id + ".pdf");
            fax.getParentFile().mkdirs();
            // Each fax holds its own id, so a test can check that the right content was copied.
            Files.writeString(fax.toPath(), "%PDF-1.4 fax " + id);
        }
    }

    private Map<String, Object> run(String events, String... args) throws Exception {
        // The events file is removed when the JVM exits; it is passed as "--events <path>" ahead
        // of the function arguments.
        File file = File.createTempFile("faxevents", ".txt");
        file.deleteOnExit();
        Files.writeString(file.toPath(), events);
        String[] all = new String[args.length + 2];
        all[0] = "--events";
        all[1] = file.getPath();
        System.arraycopy(args, 0, all, 2, args.length);
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(all);
    }

    private static String[] copied(String share) {
        String[] names = new File(SMB, share + "/eingang").list();
        // File.list returns null for a missing folder; an empty array lets the test report a count
        // of 0 instead of a NullPointerException.
        return names == null ? new String[0] : names;
    }

    @Test
    public void copiesMatchingFaxesToTheShare() throws Exception {
        // Traced against 0309*: 9001 is NEW with called number 0309001 and matches. 9002 is called
        // 0407777 and does not. 9003 is SENT with quoted caller "0309003" and matches. 9004 has no
        // folder and is dropped. 9005 is SENT with caller 0309005 and matches. The second copier's
        // 03090?5 pattern fits only 9005, which is outgoing and therefore ignored.
        run("NewFaxListEntryEvent id=9001 callerNumber=0301111 calledNumber=0309001 folder=NEW\n"
                + "NewFaxListEntryEvent id=9002 callerNumber=0301111 calledNumber=0407777 folder=NEW\n"
                + "NewFaxListEntryEvent id=9003 callerNumber=\"0309003\" calledNumber=0407777 folder=SENT\n"
                + "NewFaxListEntryEvent id=9004 callerNumber=0301111 calledNumber=0309004\n"
                + "NewFaxListEntryEvent id=9005 callerNumber=0309005 calledNumber=0407777 folder=SENT\n"
                + "wait 2500\n",
                CREATE, "host=fax9host", "share=all", "destDir=eingang", "user=fax", "password=geheim",
                "+", START, "faxNumberPattern=0309*", "fileCopier=$fileCopier",
                "+", CREATE, "host=fax9host", "share=incoming", "destDir=eingang", "ignoreOutgoing=true",
                "+", START, "faxNumberPattern=03090?5", "fileCopier=$fileCopier",
                "+", DELAY, "delaySeconds=1");
        // incoming faxes match on the called number, sent ones on the caller number (quotes removed);
        // a fax in no handled folder is dropped
        assertArrayEquals(new String[] { "9001.pdf", "9003.pdf", "9005.pdf" },
                java.util.Arrays.stream(copied("all")).sorted().toArray());
        // the second copier ignores outgoing faxes
        assertEquals(0, copied("incoming").length);
        assertEquals("%PDF-1.4 fax 9001", Files.readString(new File(SMB, "all/eingang/9001.pdf").toPath()));
    }

    @Test
    public void stopsOnceNoPatternIsLeft() throws Exception {
        run("NewFaxListEntryEvent id=9001 callerNumber=0301111 calledNumber=0309001 folder=NEW\n"
                + "NewFaxListEntryEvent id=9002 callerNumber=0301111 calledNumber=0407777 folder=NEW\n"
                + "wait 1500\n",
                CREATE, "host=fax9host", "share=stop", "destDir=eingang",
                "+", START, "faxNumberPattern=0309*", "fileCopier=$fileCopier",
                "+", START, "faxNumberPattern=0407777", "fileCopier=$fileCopier",
                "+", DELAY, "delaySeconds=0",
                "+", STOP, "faxNumberPattern=0309*");
        // With 0309* stopped, only 9002, which matches 0407777, is copied.
        assertArrayEquals(new String[] { "9002.pdf" }, copied("stop"));

        // Starting and then stopping the only pattern must leave the component not running.
        run("", CREATE, "host=fax9host", "share=stop", "+", START, "faxNumberPattern=0309*", "fileCopier=$fileCopier",
                "+", STOP, "faxNumberPattern=0309*");
        assertFalse(HostProvider.INSTANCE.fetch(FaxMoverComponent.class).isRunning());
    }

    @Test
    public void copiesIntoTheShareRootWithoutDestDir() throws Exception {
        run("NewFaxListEntryEvent id=9001 callerNumber=0301111 calledNumber=0309001 folder=NEW\n" + "wait 1500\n",
                CREATE, "host=fax9host", "share=root", "destDir=",
                "+", START, "faxNumberPattern=0309*", "fileCopier=$fileCopier",
                "+", DELAY, "delaySeconds=0");
        // An empty destDir puts the fax at the root of the share.
        assertEquals("%PDF-1.4 fax 9001", Files.readString(new File(SMB, "root/9001.pdf").toPath()));
    }

    @Test
    public void blankHostIsRefused() throws Exception {
        try {
            run("", CREATE, "host=", "share=faxe");
            fail("a blank host must be refused");
        } catch (NullPointerException e) {
            // A blank host is refused with a NullPointerException that carries this exact message.
            assertEquals("Host name must be provided!", e.getMessage());
        }
    }
}
