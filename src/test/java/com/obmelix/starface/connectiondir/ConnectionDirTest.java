/*
 * Tests a component that keeps one text file per connected call in a mount directory, driven by
 * scripted call-event files passed to Runner with "--events". Before each test, OciTest loads the
 * accounts and a fresh temporary mount directory is made; after it, the accounts are removed
 * again. start runs StartComponent on another thread so the test can poll the mount directory with
 * awaitFile while the events are replayed.
 */
package com.obmelix.starface.connectiondir;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obmelix.starface.connectiondir.module.IsComponentRunning;
import com.obmelix.starface.connectiondir.module.StartComponent;
import com.obmelix.starface.connectiondir.module.StopComponent;
import com.obmelix.starface.oci.OciTest;

import host.Runner;

public class ConnectionDirTest {
    private Path mountDir;

    @Before
    public void accounts() throws Exception {
        OciTest.loadAccounts();
        mountDir = Files.createTempDirectory("connectiondir");
    }

    @After
    public void noAccounts() throws Exception {
        OciTest.deleteAccounts();
    }

    private CompletableFuture<Map<String, Object>> start(Path events, String... more) {
        // The argument layout is the events option, then the StartComponent call with its
        // mountDir, then any extra arguments, such as "+" and a further function to chain.
        String[] args = new String[] { "--events", events.toString(), StartComponent.class.getName(), "mountDir=" + mountDir };
        String[] all = new String[args.length + more.length];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(more, 0, all, args.length, more.length);
        // Runs on the common fork-join pool. A checked exception from Runner is wrapped in
        // IllegalStateException, so get() reports it as an ExecutionException.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return new Runner(new PrintStream(new ByteArrayOutputStream())).run(all);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private String awaitFile(String name) throws Exception {
        Path file = mountDir.resolve(name);
        // Polls up to 50 times at 100 ms, about five seconds. It then reads the file anyway, so a
        // file that never appears fails the test with a NoSuchFileException.
        for (int i = 0; i < 50 && !Files.exists(file); i++) {
            Thread.sleep(100);
        }
        return Files.readString(file);
    }

    @Test
    public void keepsAFilePerConnectedCall() throws Exception {
        CompletableFuture<Map<String, Object>> run = start(Paths.get(getClass().getResource("/oci/connect.events").toURI()));
        // The file is named after the called extension and holds the caller in 00 form:
        // +49301234567 becomes 0049301234567.
        assertEquals("0049301234567", awaitFile("3201.txt"));
        run.get();
        // Once the runner has returned, the call's file must be gone.
        assertFalse(Files.exists(mountDir.resolve("3201.txt")));
    }

    @Test
    public void transferWritesBothFiles() throws Exception {
        String call = "de.starface.integration.uci.bo.events.NewCallStateEvent callId=00000000-0000-0000-0000-000000003201 "
                + "caller=+49301234567 ";
        Path events = Files.createTempFile("transfer", ".events");
        // The script has ringing and connected states at 3201, then a blind transfer that rings
        // 3202 with 3201 as forwarder; each wait gives the component time to react.
        Files.writeString(events, call + "accountId=3001 state=RINGING called=3201\nwait 150\n"
                + call + "accountId=3001 state=CONNECTED called=3201\nwait 150\n"
                + call + "accountId=3002 state=RINGING called=3202 forward=BLINDTRANSFER forwarder=3201\nwait 800\n");
        start(events).get();
        assertEquals("0049301234567", awaitFile("3202.txt"));
        // After the transfer there is also a file named after the caller number that holds the new
        // extension.
        assertEquals("3202", awaitFile("0049301234567.txt"));
        Files.delete(events);
    }

    @Test
    public void tellsWhetherItRuns() throws Exception {
        Path none = Files.createTempFile("none", ".events");
        // An empty events file keeps the run short; "+" chains IsComponentRunning after the start
        // in the same run.
        assertEquals(true, start(none, "+", IsComponentRunning.class.getName()).get().get("isComponentRunning"));
        // Without an events file, start, stop and check run in one chain, and the check must then
        // report false.
        Map<String, Object> stopped = new Runner(new PrintStream(new ByteArrayOutputStream()))
                .run(StartComponent.class.getName(), "mountDir=" + mountDir, "+", StopComponent.class.getName(), "+",
                        IsComponentRunning.class.getName());
        assertEquals(false, stopped.get("isComponentRunning"));
        Files.delete(none);
    }
}
