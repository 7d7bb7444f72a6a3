/*
 * Runs StartComponent in the background with a prepared file of call events and watches the
 * do-not-disturb flag of account 3001 in the database while it runs. Accounts are loaded before
 * each test and deleted after it, so rows changed by one test do not reach the next. The wrap-up
 * time is 2 seconds, so the polling loops and the final get bound how long each test waits.
 */
package com.obmelix.starface.wrapuptime;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obmelix.starface.oci.OciTest;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;
import host.Runner;

public class WrapUpTimeTest {

    @Before
    public void accounts() throws Exception {
        OciTest.loadAccounts();
    }

    @After
    public void noAccounts() throws Exception {
        OciTest.deleteAccounts();
    }

    private static boolean dnd(int accountId) throws Exception {
        // A fresh connection per check, so each poll sees the latest committed value.
        try (var con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                var ps = con.prepareStatement("SELECT dnd FROM account WHERE id = ?")) {
            ps.setInt(1, accountId);
            try (var rs = ps.executeQuery()) {
                rs.next();
                return rs.getBoolean(1);
            }
        }
    }

    private static CompletableFuture<Void> start(String groupId) throws Exception {
        // The event file is turned into a file system path, since Runner takes it as a path
        // argument.
        String events = Paths.get(WrapUpTimeTest.class.getResource("/oci/wrapup.events").toURI()).toString();
        return CompletableFuture.runAsync(() -> {
            try {
                new Runner(new PrintStream(new ByteArrayOutputStream())).run("--events", events, StartComponent.class.getName(),
                        "groupId=" + groupId, "wrapUpTimeInSeconds=2");
            } catch (Exception e) {
                // Checked exceptions are wrapped, so get in the test rethrows them as an
                // ExecutionException and the test fails.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void doNotDisturbForTheWrapUpTimeAfterAnOutgoingCall() throws Exception {
        CompletableFuture<Void> run = start("3010");
        boolean on = false;
        // Polls up to 40 times every 100 ms, about 4 seconds, for do-not-disturb to turn on.
        for (int i = 0; i < 40 && !on; i++) {
            Thread.sleep(100);
            on = dnd(3001);
        }
        assertTrue(on);
        // Waits until the run ends, which is after the 2-second wrap-up time, before checking that
        // do-not-disturb is off again.
        run.get();
        assertFalse(dnd(3001));
    }

    @Test
    public void callerOutsideTheGroupStaysReachable() throws Exception {
        try (var con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection(); var statement = con.createStatement()) {
            // Removing the account from group 3010 makes the caller an outsider to the group.
            statement.execute("DELETE FROM account2parent WHERE accountid = 3001 AND parentid = 3010");
        }
        CompletableFuture<Void> run = start("3010");
        // Checks for about 1.5 seconds that do-not-disturb never turns on.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            assertFalse(dnd(3001));
        }
        run.get();
    }

    @Test
    public void zeroInputsOnlyLog() throws Exception {
        // With group 0 the component does not start, so nothing is left running and nobody gets
        // do-not-disturb.
        start("0").get();
        assertFalse(HostProvider.INSTANCE.fetch(WrapUpTimeComponent.class).isRunning());
        assertTrue(StarfaceComponent.running().isEmpty());
        assertFalse(dnd(3001));
    }
}
