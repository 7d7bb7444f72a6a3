/*
 * Integration tests that drive license functions through Runner against a local LicenseServer,
 * asserting which requests reached the server and whether this module instance ends up disabled.
 * Class setup starts the server once, retrying while its port is busy, and points the JVM's SSL
 * trust store at the server's store. Before each test the instance is activated, the persisted
 * ___DEACTIVATION_ENFORCED and ___NEXT_REQUEST_TIME values are deleted, and the server's list of
 * received requests is cleared. Each test therefore starts active with nothing scheduled.
 * withRequestData runs CreateRequestData with fixed inputs and then one further step.
 */
package com.obmelix.license;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeNotNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.obmelix.common.starface.CommonFunctionsTest;
import com.obmelix.license.starface.bo.PersistanceBean;
import com.obmelix.starface.callreports.CallReportsTest;
import com.obmelix.starface.callreports.OciCdrPersister;

import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.runtime.ExitException;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import host.HostProvider;
import host.HostRuntime;
import host.LicenseServer;
import host.Runner;

/**
 * The licence checks stay in force: the licence file and the licence server (the stand-in always
 * refuses) both end with the instance deactivated. Runs in a JVM whose jdk.net.hosts.file points
 * the licence server's host name at this machine (pom.xml, execution license-server).
 */
public class LicenseChecksTest {
    /**
     * Prefix of the call-report functions used as the step after CreateRequestData.
     */
    private static final String CALLREPORTS = "com.obmelix.starface.callreports.module.";
    /**
     * Shared by all tests, so its received list must be cleared before each one.
     */
    private static LicenseServer server;
    private final IRuntimeEnvironment context = new HostRuntime(LicenseChecksTest.class);
    /**
     * The same module instance object whose disabled flag every test asserts.
     */
    private final ModuleInstance instance = HostRuntime.invocation().getModuleInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        // Without the hosts-file property JUnit skips the whole class instead of failing it.
        assumeNotNull(System.getProperty("jdk.net.hosts.file"));
        // another checkout's test run may hold the port for a few seconds
        for (int tries = 0; server == null; tries++) {
            // Up to 121 attempts one second apart, about two minutes in all, before the last
            // BindException is rethrown.
            try {
                server = LicenseServer.start();
            } catch (BindException e) {
                if (tries == 120) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        // Set only after the server has started, so that connections made later by the functions
        // trust its certificate.
        System.setProperty("javax.net.ssl.trustStore", LicenseServer.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @AfterClass
    public static void stopServer() {
        // server is null when the assumption skipped the class.
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void activeInstance() throws Exception {
        // Activates first in case the previous test left the instance disabled, then removes the
        // stored enforcement flag and next request time.
        activateAgain();
        String scope = "Instance:" + instance.getId();
        context.getPersister().deleteValues(scope, "___DEACTIVATION_ENFORCED");
        context.getPersister().deleteValues("Module:" + HostRuntime.invocation().getModule().getId(),
                "___NEXT_REQUEST_TIME");
        server.received().clear();
        // Every test relies on starting from an active instance.
        assertFalse(instance.getDisabled());
    }

    /** As an administrator activates the instance again after a test deactivated it. */
    @After
    public void activateAgain() {
        ModuleRegistry registry = HostProvider.INSTANCE.fetch(ModuleRegistry.class);
        // Reactivates the same way CommonFunctionsTest.cleanUp does.
        registry.activateModuleInstance(registry.getInstance4Edit(instance.getId()), true);
    }

    private static Map<String, Object> run(String... args) throws Exception {
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    private static Map<String, Object> withRequestData(String licenseKey, String... step) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList("com.obmelix.license.starface.CreateRequestData",
                "licenseKey=" + licenseKey, "productNumber=4711", "majorVersion=1", "minorVersion=2", "+"));
        args.addAll(Arrays.asList(step));
        args.add("data=$data");
        return run(args.toArray(new String[0]));
    }

    @Test
    public void missingLicenceFileDeactivates() throws Exception {
        Map<String, Object> out = run("de.o33.license.module.Determine", "license=src/test/resources/license/none.lic",
                "productNumberVarName=product");
        assertEquals(false, out.get("success"));
        assertTrue(instance.getDisabled());
    }

    @Test
    public void madeUpLicenceFileDeactivates() throws Exception {
        // LicenseFileBO accepts no license file here, so both file tests expect success=false and
        // a disabled instance.
        Map<String, Object> out = run("de.o33.license.module.Determine",
                "license=src/test/resources/license/made-up.lic", "productNumberVarName=product");
        assertEquals(false, out.get("success"));
        assertTrue(instance.getDisabled());
    }

    @Test
    public void activateIsRefused() throws Exception {
        // Exactly one ActivationRequest reaches the server, and its refusal disables the instance.
        withRequestData("ABCD-1234", CALLREPORTS + "Activate");
        assertEquals(List.of("com.obmelix.license.v1.protocol.requests.ActivationRequest"), server.received());
        assertTrue(instance.getDisabled());
    }

    @Test
    public void emptyKeyIsRefusedWithoutAsking() throws Exception {
        // An empty key sends no request but still disables the instance.
        withRequestData("", CALLREPORTS + "Activate");
        assertTrue(server.received().isEmpty());
        assertTrue(instance.getDisabled());
    }

    @Test
    public void determineIsRefusedOnceDue() throws Exception {
        PersistanceBean persistance = new PersistanceBean(context);
        // With the next request five minutes ahead, Determine sends nothing and the instance stays
        // active.
        persistance.setNextRequestTime(DateTime.now().plusMinutes(5));
        withRequestData("ABCD-1234", CALLREPORTS + "Determine");
        assertTrue(server.received().isEmpty());
        assertFalse(instance.getDisabled());

        // Once the time has passed, one DeterminedRequest is sent, the refusal disables the
        // instance, and the next request time moves more than 50 minutes ahead.
        persistance.setNextRequestTime(DateTime.now().minusMinutes(1));
        withRequestData("ABCD-1234", CALLREPORTS + "Determine");
        assertEquals(List.of("com.obmelix.license.v1.protocol.requests.DeterminedRequest"), server.received());
        assertTrue(instance.getDisabled());
        assertTrue(persistance.getNextRequestTime().isAfter(DateTime.now().plusMinutes(50)));
    }

    @Test
    public void deactivateAsksTheServerUnlessEnforced() throws Exception {
        // A plain Deactivate asks the server and does not disable the instance itself.
        withRequestData("ABCD-1234", CALLREPORTS + "Deactivate");
        assertEquals(List.of("com.obmelix.license.v1.protocol.requests.DeactivationRequest"), server.received());
        assertFalse(instance.getDisabled());

        // The refused Activate leaves the enforced deactivation stored, and activateAgain does not
        // remove it.
        withRequestData("ABCD-1234", CALLREPORTS + "Activate");
        server.received().clear();
        // activated again by an administrator: the enforced deactivation is still known
        activateAgain();
        try {
            // With the enforcement stored, Deactivate ends the flow with ExitException before any
            // request is sent.
            withRequestData("ABCD-1234", CALLREPORTS + "Deactivate");
            fail("enforced deactivation must end the flow");
        } catch (ExitException e) {
            assertTrue(server.received().isEmpty());
        }
    }

    @Test
    public void noStepOfADisabledInstanceRuns() throws Exception {
        // Loads the call-report accounts, including account 41201 used by StartComponent below.
        CommonFunctionsTest.sql(new String(getClass().getResourceAsStream("/callreports/accounts.sql").readAllBytes(),
                StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Chains Activate and StartComponent in one run with recorded events, so the refused
            // activation must stop the following step.
            new Runner(new PrintStream(out)).run("--events", "src/test/resources/callreports/calls.events",
                    "com.obmelix.license.starface.CreateRequestData", "licenseKey=ABCD-1234", "productNumber=4711",
                    "majorVersion=1", "minorVersion=2", "+", CALLREPORTS + "Activate", "data=$data", "+",
                    CALLREPORTS + "StartComponent", "userAccounts=[41201]", "groupLoginIds=[vertrieb4]");
            // The assertion message prints the whole captured output when the text is missing.
            assertTrue(out.toString(), out.toString().contains("(" + instance.getId() + ") is disabled: the flow stops."));
            // Neither the persister component runs nor are any call records written for accounts
            // 41200 to 41299.
            assertFalse(HostProvider.INSTANCE.fetch(OciCdrPersister.class).isRunning());
            assertEquals(List.of(), CommonFunctionsTest.query("SELECT callid::text FROM ocicdr WHERE account BETWEEN 41200 AND 41299"));

            // a new host process finds the instance as it was left, and runs no step of it
            instance.setActive(true);
            // The in-memory instance is marked active before the registry is built anew, so the
            // disabled flag checked next has to come from the stored state.
            new ModuleRegistry();
            assertTrue(instance.getDisabled());
            // An empty output map shows that no step of the flow ran.
            assertTrue(withRequestData("ABCD-1234", CALLREPORTS + "Activate").isEmpty());
        } finally {
            // Removes the call-report data even when an assertion above fails.
            new CallReportsTest().cleanUp();
        }
    }
}
