/*
 * Runs the web app and its schedulers against the XML-RPC endpoint and the data of
 * callboardweb.sql, once with the queue's agents and once without them. start() runs once per
 * class: it needs a clock past 00:16, makes sure the configuration file exists, loads the SQL,
 * optionally drops the queue's memberships, starts the endpoint, copies the compiled classes into
 * a web folder and starts Jetty on a free port. Every test begins with assumeFalse or assumeTrue
 * on WITHOUT_AGENTS, so each JVM runs only its half. The browser helpers find faces elements by
 * the last part of their generated ids, the database helpers read single values by plain JDBC, and
 * export() retries until a job runs within the minute it was configured for.
 */
package com.obmelix.starface.callboard.backend;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeFalse;
import static org.junit.Assume.assumeTrue;

import com.obmelix.starface.callboard.backend.application.quartz.AgentHistoryExportJob;
import com.obmelix.starface.callboard.backend.application.quartz.QueueHistoryExportJob;
import com.obmelix.starface.callboard.backend.bo.IntervalCalculator;
import com.obmelix.starface.callboard.backend.bo.SurveyCodesCsvCreator;
import com.obmelix.starface.callboard.backend.exceptions.LicenseException;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateState;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.model.UserDevice;
import com.obmelix.starface.callboard.frontend.beans.LicenseChecker;
import com.obmelix.starface.callboard.frontend.beans.UserController;
import com.obmelix.starface.gmw.liveview.AppController;
import com.obmelix.starface.gmw.liveview.LiveData;
import com.obmelix.starface.gmw.liveview.gmw.Agent;
import com.obmelix.starface.gmw.liveview.gmw.BackupQueue;
import com.obmelix.starface.gmw.liveview.gmw.Group;
import com.obmelix.starface.gmw.liveview.gmw.GroupAgentLoginState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.javascript.SilentJavaScriptErrorListener;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Job;

import host.Settings;
import host.XmlRpcEndpoint;

/**
 * The call board web app in Jetty against the PBX stand-in's XML-RPC endpoint, driven by a headless
 * browser (HtmlUnit), on the data of callboardweb.sql (ids 7000-7999). No licence (0 licensed users):
 * with the queue's two agents, as in the sample, the web app refuses its apps, and what needs the agents
 * is tested through the classes behind the licence check. Run again in a JVM of its own with
 * -Dcallboardweb.withoutAgents=true (pom.xml, execution callboard-web-without-agents), the queue has no
 * agents when the web app starts: the licence holds and the apps are driven in the browser.
 */
public class CallBoardWebTest {
    /**
     * Absolute path; start() copies the default file here only when it is missing, which needs
     * write access to /etc.
     */
    private static final String CONF = "/etc/callboardpro.conf";
    /**
     * The group key of the queue under test, used for LiveData lookups, memberships and history
     * rows.
     */
    private static final String KEY = "7100";
    /**
     * Boolean.getBoolean is true only when the system property is set to "true", ignoring case.
     */
    private static final boolean WITHOUT_AGENTS = Boolean.getBoolean("callboardweb.withoutAgents");

    /**
     * Set by start() and read by the tests and stop(); they stay null when start() is skipped
     * early.
     */
    private static XmlRpcEndpoint endpoint;
    private static Server jetty;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // The history comes from calls a few minutes after midnight, which the schedulers see from 00:15 on.
        Assume.assumeTrue(LocalTime.now().isAfter(LocalTime.of(0, 16)));
        // An existing file is left as it is.
        if (!Files.exists(Paths.get(CONF))) {
            Files.copy(Paths.get("src/main/resources/callboardpro.conf"), Paths.get(CONF));
        }
        sql(new String(Files.readAllBytes(Paths.get("src/test/resources/callboardweb/callboardweb.sql")), StandardCharsets.UTF_8));
        if (WITHOUT_AGENTS) {
            // Removing the memberships before the web app starts leaves the queue with no agents
            // to count against the licence of zero users.
            sql("DELETE FROM account2parent WHERE parentid = 7100");
        }
        // Unlike the callboard tests, the endpoint uses the fixed port from the setting
        // xmlrpc.port.
        endpoint = XmlRpcEndpoint.start(Integer.parseInt(Settings.get("xmlrpc.port")),
                Paths.get("src/main/resources/callboard.flows"),
                Paths.get("src/test/resources/callboardweb/callboard.properties"),
                new PrintStream(new ByteArrayOutputStream()));

        // The app's classes as WEB-INF/classes, where the faces runtime looks for its beans.
        Path web = Paths.get("target/callboard-web");
        Path classes = web.resolve("WEB-INF/classes");
        Path compiled = Paths.get("target/classes");
        // Files.walk visits each directory before its contents, so the target folders exist before
        // files are copied into them.
        try (Stream<Path> files = Files.walk(compiled.resolve("com/obmelix/starface"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Relativizing against target/classes keeps the package path, so classes land in
                // the same folders under WEB-INF/classes.
                Path target = classes.resolve(compiled.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    // REPLACE_EXISTING lets a later run overwrite classes copied by an earlier
                    // one.
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Port 0 picks a free port; the actual one is read back from getURI() below.
        jetty = new Server(0);
        WebAppContext app = new WebAppContext();
        app.setContextPath("/");
        // Pages and other resources are looked up in src/main/webapp first, then in the folder
        // holding WEB-INF/classes.
        app.setBaseResource(new ResourceCollection(Resource.newResource("src/main/webapp"), Resource.newResource(web.toFile())));
        // With parent-first loading the web app's classes come from the test's class loader, so
        // singletons such as LiveData, BackendManager and LicenseChecker are the same instances
        // the tests read directly.
        app.setParentLoaderPriority(true);
        // as the Maven plugin does: annotations, and the faces runtime's initializer from the classpath
        app.setConfigurations(new Configuration[] {new AnnotationConfiguration(), new WebInfConfiguration(),
                new WebXmlConfiguration(), new MetaInfConfiguration(), new FragmentConfiguration()});
        // Limits the container jars scanned for annotations and fragments to javax.faces jars.
        app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/javax\\.faces-[^/]*\\.jar$");
        jetty.setHandler(app);
        jetty.start();
        base = "http://localhost:" + jetty.getURI().getPort() + "/";
    }

    @AfterClass
    public static void stop() throws Exception {
        // JUnit runs this even when start() failed or was skipped by its assumption, before either
        // field was set.
        if (jetty != null) {
            jetty.stop();
        }
        if (endpoint != null) {
            endpoint.stop();
        }
    }

    // ---- the browser ----

    private static WebClient browser() {
        // CSS is off and script problems are swallowed, so only page content and navigation decide
        // the outcome.
        WebClient client = new WebClient(BrowserVersion.FIREFOX);
        client.getOptions().setCssEnabled(false);
        client.getOptions().setThrowExceptionOnScriptError(false);
        client.getOptions().setPrintContentOnFailingStatusCode(false);
        client.setIncorrectnessListener((message, origin) -> { });
        client.setJavaScriptErrorListener(new SilentJavaScriptErrorListener());
        // German is requested, which the asserted German texts depend on.
        client.addRequestHeader("Accept-Language", "de-DE");
        return client;
    }

    private static HtmlPage login(WebClient client, String login, String password) throws Exception {
        // Fills the login form found by id parts and returns the page that submitting it leads to.
        HtmlPage page = client.getPage(base + "login.xhtml");
        ((HtmlInput) element(page, "login")).setValue(login);
        ((HtmlInput) element(page, "password")).setValue(password);
        return click(page, "submit");
    }

    /** The elements whose id is idPart or ends in ":" + idPart, under the given node. */
    private static List<HtmlElement> elements(DomNode node, String idPart) {
        List<HtmlElement> found = new ArrayList<>();
        // Example: for idPart "save" (length 4), an id "form:save" (length 9) gives substring(@id,
        // 5), which is ":save" in XPath's 1-based indexing; idPart goes into the expression
        // unescaped, so it must not contain a single quote.
        for (Object o : node.getByXPath(".//*[@id='" + idPart + "' or substring(@id, string-length(@id) - "
                + idPart.length() + ") = ':" + idPart + "']")) {
            found.add((HtmlElement) o);
        }
        return found;
    }

    private static HtmlElement element(DomNode node, String idPart) {
        List<HtmlElement> found = elements(node, idPart);
        // The failure message includes the node's text to show what was there instead; of several
        // matches the first in document order is used.
        assertFalse("no element " + idPart + " in " + node.asNormalizedText(), found.isEmpty());
        return found.get(0);
    }

    private static HtmlPage click(DomNode node, String idPart) throws Exception {
        return element(node, idPart).click();
    }

    /** Sets the fields (id part, value, ...) of the app's form, then saves it. */
    private static HtmlPage save(HtmlPage page, String app, String... fields) throws Exception {
        HtmlElement form = element(page, app);
        for (int i = 0; i < fields.length; i += 2) {
            // Fields come in name/value pairs, so an odd count makes fields[i + 1] throw; a select
            // gets the option with that value chosen, any other element is treated as an input.
            HtmlElement e = element(form, fields[i]);
            if (e instanceof HtmlSelect) {
                ((HtmlSelect) e).setSelectedAttribute(fields[i + 1], true);
            } else {
                ((HtmlInput) e).setValue(fields[i + 1]);
            }
        }
        return click(form, "save");
    }

    /** Opens the app (its form) with the menu's button, unless the user has it open already. */
    private static HtmlPage open(HtmlPage dashboard, String button, String app) throws Exception {
        // The class attribute must equal "app " plus the app name exactly; any further class on
        // the div would make it look closed.
        return dashboard.getByXPath("//div[@class='app " + app + "']").isEmpty() ? click(dashboard, button) : dashboard;
    }

    /** The first data row of the app's table, blanks folded. */
    private static String firstRow(HtmlPage page, String app) {
        // The table is the element with id part "entries" inside the app's form, and only its
        // first tbody row is read.
        HtmlElement table = element(element(page, app), "entries");
        // Runs of whitespace collapse to one blank, so cells read like "dd.MM.yyyy 00:00 3 1 2 1
        // 23 60".
        return ((HtmlElement) table.getByXPath(".//tbody/tr").get(0)).asNormalizedText().replaceAll("\\s+", " ");
    }

    private static void awaitLiveData() throws Exception {
        // Polls at most 60 times 250 ms, 15 seconds, and returns silently if the group never
        // appears, leaving the caller's assertions to fail.
        for (int i = 0; i < 60 && !LiveData.getInstance().getGroupsByKey().containsKey(KEY); i++) {
            Thread.sleep(250);
        }
    }

    // ---- the database ----

    private static Connection db() throws Exception {
        // Connects through DriverManager with the url and credentials from Settings, independently
        // of the web app's own connections.
        return DriverManager.getConnection(Settings.get("db.url"), Settings.get("db.user"), Settings.get("db.password"));
    }

    private static void sql(String sql) throws Exception {
        try (Connection con = db(); Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    private static String value(String sql) throws Exception {
        try (Connection con = db(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // The first column of the first row, or null when the query matches nothing, which
            // assertNull relies on.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static String midnightQuarter() {
        // Today's local date at 00:00:00, in the text form compared with the starttime column; the
        // rows checked are the day's first quarter.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00";
    }

    /** Logs in as the web app's login page does. */
    private static UserController loggedIn(String login, String password) {
        // The bean is used outside the faces runtime; login() returns the navigation outcome,
        // which must be the dashboard redirect on success.
        UserController user = new UserController();
        user.setLogin(login);
        user.setPassword(password);
        assertEquals("dashboard?faces-redirect=true", user.login());
        return user;
    }

    /**
     * Unlike Runnable or Consumer, lets the lambdas throw the checked exceptions of saving
     * settings or forms.
     */
    private interface ExportSettings {
        void saveFor(String minute) throws Exception;
    }

    /**
     * Name/value pairs shared by both exports; each attempt adds exportTime, the agent export also
     * exportAgent.
     */
    private static final String[] EXPORT = {"exportType", "DAILY", "exportInterval", "DAY", "dayBeginsAt", "00:00",
            "exportHostname", "localhost", "exportShare", "callboard7", "exportDomain", "", "exportUsername", "cb", "exportPassword", "cb"};

    /**
     * Saves the export settings for the current minute and runs the export job; the lines of the file it
     * wrote to the share (again in the next minute if the minute turned meanwhile).
     */
    private static List<String> export(String name, ExportSettings settings, Job job) throws Exception {
        // The share folder is smb.root/localhost/callboard7, matching exportHostname and
        // exportShare.
        Path share = Paths.get(Settings.get("smb.root"), "localhost", "callboard7");
        for (int attempt = 0; attempt < 3; attempt++) {
            String minute = new SimpleDateFormat("HH:mm").format(new Date());
            settings.saveFor(minute);
            // For example name "Callboard_Hotline" and minute "14:05" give
            // "Callboard_Hotline-yyyy-MM-dd-14-05.csv" with today's date.
            String file = name + "-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "-" + minute.replace(':', '-') + ".csv";
            Files.deleteIfExists(share.resolve(file));
            // The job runs directly with a null execution context.
            job.execute(null);
            // the flow writes the file in the working folder first
            Files.deleteIfExists(Paths.get(file));
            // Only when the clock still shows the configured minute is the file trusted; otherwise
            // the job may have seen another minute, and the loop saves the next one and tries
            // again, three times at most.
            if (minute.equals(new SimpleDateFormat("HH:mm").format(new Date()))) {
                return Files.readAllLines(share.resolve(file));
            }
        }
        throw new AssertionError("no minute to export in");
    }

    // ---- the jobs, the queue with its agents (the sample): the licence of 0 users is exceeded ----

    @Test
    public void refusesTheAppsWhenTheAgentsExceedTheLicence() throws Exception {
        assumeFalse(WITHOUT_AGENTS);
        try (WebClient client = browser()) {
            // The refused page may come with an error status; it must still be returned so its
            // text can be read.
            client.getOptions().setThrowExceptionOnFailingStatusCode(false);
            HtmlPage page = login(client, "7002", "chef7");
            assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Die Lizenz reicht nicht für die Agenten der Warteschlangen."));
            // The refused dashboard offers no button for adding the history app.
            assertTrue(elements(page, "addHistoryData").isEmpty());
        }
        try {
            LicenseChecker.getInstance().checkLicense();
            fail("two agents, no licensed user");
        } catch (LicenseException e) {
            // The message counts the two agents of the queue.
            assertTrue(e.getMessage().contains("2 agents"));
        }
        // the live data hides the agents as well
        awaitLiveData();
        // Both agents are accounted for between the active count and the group's list.
        assertEquals(2, LiveData.getInstance().getNumberOfActiveAgents() + LiveData.getInstance().getAgentsForGroup(KEY).size());
    }

    @Test
    public void supervisorSwitchesAnAgentsGroupLoginAndBackup() throws Exception {
        assumeFalse(WITHOUT_AGENTS);
        // Wired by hand as the faces runtime would do, with the supervisor logged in.
        AppController controller = new AppController();
        controller.setBackendAccessor(new BackendAccessor());
        controller.setUserController(loggedIn("7002", "chef7"));
        // get() fails the test if agent 7001 is not among the backend's agents.
        Agent lena = BackendManager.getInstance().getAgents().stream().filter(a -> a.getAccount().equals("7001")).findFirst().get();
        Group hotline = new Group("Callboard Hotline", KEY);
        assertEquals(GroupAgentLoginState.ACTIVE, lena.getGroupLoginState(KEY));

        // Each call toggles the state: the first logs the agent off the group, the second back on,
        // as the stored loggedon value shows.
        controller.changeGroupLoginState(lena, hotline);
        assertEquals(GroupAgentLoginState.INACTIVE, lena.getGroupLoginState(KEY));
        assertEquals("f", value("SELECT loggedon FROM account2parent WHERE accountid = 7001 AND parentid = 7100"));
        controller.changeGroupLoginState(lena, hotline);
        assertEquals("t", value("SELECT loggedon FROM account2parent WHERE accountid = 7001 AND parentid = 7100"));

        controller.changeBackupAgentState(lena, hotline);
        assertTrue(controller.isBackupAgent(lena, hotline));
        // Turning the agent into a backup stores the group login state the agent had before.
        assertEquals("ACTIVE", value("SELECT previousstate FROM cb2agentbackupsettingsentry WHERE agentaccount = '7001' AND groupkey = '7100'"));
        controller.changeBackupAgentState(lena, hotline);
        assertFalse(controller.isBackupAgent(lena, hotline));

        controller.setBackupQueue(new BackupQueue(hotline, 10));
        assertEquals(10, controller.getBackupQueue(hotline).getWaitingCallersSettings());
        // Set back to 0 so the queue's backup setting does not carry into other tests.
        controller.setBackupQueue(new BackupQueue(hotline, 0));

        // an agent may not
        controller.setUserController(loggedIn("7001", "geheim7"));
        // Logged in as an agent, the same calls must change nothing: the login stays t and no
        // backup entry exists.
        controller.changeGroupLoginState(lena, hotline);
        controller.changeBackupAgentState(lena, hotline);
        assertEquals("t", value("SELECT loggedon FROM account2parent WHERE accountid = 7001 AND parentid = 7100"));
        assertNull(value("SELECT previousstate FROM cb2agentbackupsettingsentry WHERE agentaccount = '7001' AND groupkey = '7100'"));
    }

    @Test
    public void agentSetsTheirOwnState() throws Exception {
        assumeFalse(WITHOUT_AGENTS);
        // as the agent app does (AgentData.changeState)
        PersistenceAccessor persistence = BackendAccessor.getPersistenceAccessor();
        User lena = loggedIn("7001", "geheim7").getUser();
        // A break also logs the agent off the callboard groups, and ONCALL logs them back on.
        persistence.saveAgentDeliberateState(lena, AgentDeliberateState.ONBREAK);
        assertEquals(AgentDeliberateState.ONBREAK, persistence.getCurrentDeliberateState(lena).getAgentDeliberateState());
        // off the call board groups at the PBX
        assertEquals("f", value("SELECT loggedon FROM account2parent WHERE accountid = 7001 AND parentid = 7100"));
        persistence.saveAgentDeliberateState(lena, AgentDeliberateState.ONCALL);
        assertEquals("t", value("SELECT loggedon FROM account2parent WHERE accountid = 7001 AND parentid = 7100"));
    }

    @Test
    public void twoHourIntervalsOnTheDayOfTheSpringClockChange() {
        assumeFalse(WITHOUT_AGENTS);
        // The default zone is saved and restored in finally, since Joda's default is global to the
        // JVM.
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
        try {
            IntervalCalculator twoHours = new IntervalCalculator(QueueHistory.Interval.HOURS_2);
            // 29 March 2026 has no 02:00, so the quarter at 03:15 starts its interval at 03:00
            assertEquals(new DateTime(2026, 3, 29, 3, 0).toDate(), twoHours.getProperIntervalStart(new DateTime(2026, 3, 29, 3, 15).toDate()));
            assertEquals(new DateTime(2026, 3, 29, 12, 0).toDate(), twoHours.getProperIntervalStart(new DateTime(2026, 3, 29, 13, 45).toDate()));
        } finally {
            DateTimeZone.setDefault(zone);
        }
    }

    @Test
    public void schedulersFillTheHistoryFromThePbx() throws Exception {
        assumeFalse(WITHOUT_AGENTS);
        // the schedulers ran when the app started: calls, internal, missed, within 20 s, summed wait
        assertEquals("3 1 2 2 70", value("SELECT callcount || ' ' || interncount || ' ' || failedcount || ' ' || sla20count"
                + " || ' ' || summedwaitduration FROM cb2queuehistoryentry WHERE queueid = '7100' AND starttime = '" + midnightQuarter() + "'"));
        // per agent in the queue and in the agent's summary queue: calls, answered by the agent, missed
        assertEquals("3 1 2", value("SELECT callcount || ' ' || answeredcount || ' ' || failedcount FROM cb2agenthistoryentry"
                + " WHERE queueid = '7100' AND userid = '7001' AND starttime = '" + midnightQuarter() + "'"));
        // The agent's summary queue id is "0000-" followed by the user id; this agent answered
        // none of the three calls.
        assertEquals("3 0 2", value("SELECT callcount || ' ' || answeredcount || ' ' || failedcount FROM cb2agenthistoryentry"
                + " WHERE queueid = '0000-7002' AND userid = '7002' AND starttime = '" + midnightQuarter() + "'"));
    }

    @Test
    public void exportsTheAgentStatisticsAtTheConfiguredTime() throws Exception {
        assumeFalse(WITHOUT_AGENTS);
        // the settings as the agent statistics app saves them
        PersistenceAccessor persistence = BackendAccessor.getPersistenceAccessor();
        // The settings belong to a new agent statistics instance for the supervisor on a device
        // identified by a plain string.
        AppInstance app = persistence.createAppInstance(App.AGENTSTATISTIC, loggedIn("7002", "chef7").getUser());
        UserDevice device = persistence.getOrCreateUserDevice("fakeDevice");
        // Each attempt stores every pair as an app setting, with the attempt's minute as export
        // time.
        List<String> csv = export("Lena_Licht", minute -> {
            List<String> settings = new ArrayList<>(List.of(EXPORT));
            settings.addAll(List.of("exportTime", minute, "exportAgent", "Lena Licht"));
            for (int i = 0; i < settings.size(); i += 2) {
                persistence.saveAppSetting(app, device, settings.get(i), settings.get(i + 1));
            }
        }, new AgentHistoryExportJob());
        // waiting, talking; calls, internal, answered by the agent, missed, answered by the group
        assertTrue(csv.get(1), csv.get(1).startsWith("Zusammenfassung,,23,60,3,1,1,2,1,"));
    }

    // ---- the jobs, the queue without agents (-Dcallboardweb.withoutAgents=true): the licence holds ----

    @Test
    public void logsInAndRefusesAWrongPassword() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        try (WebClient client = browser()) {
            // A successful login lands on the dashboard, which shows the login and role.
            HtmlPage dashboard = login(client, "7001", "geheim7");
            assertTrue(dashboard.getUrl().toString().contains("dashboard.xhtml"));
            assertTrue(dashboard.asNormalizedText().contains("7001 (AGENT)"));
            HtmlPage out = click(dashboard, "logout");
            assertTrue(out.getUrl().toString().contains("login.xhtml"));
        }
        try (WebClient client = browser()) {
            HtmlPage refused = login(client, "7001", "falsch");
            assertTrue(refused.asNormalizedText().contains("Anmeldung fehlgeschlagen"));
            assertTrue(refused.getUrl().toString().contains("login.xhtml"));
            // and the dashboard stays closed
            assertTrue(((HtmlPage) client.getPage(base + "dashboard.xhtml")).asNormalizedText().contains("Nicht angemeldet."));
        }
    }

    @Test
    public void showsTheWaitingCallers() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        awaitLiveData();
        // Two callers wait in the queue in the loaded data.
        assertEquals(Integer.valueOf(2), LiveData.getInstance().getGroupsByKey().get(KEY).getWaitingCalls());
        try (WebClient client = browser()) {
            HtmlPage page = open(login(client, "7001", "geheim7"), "addLiveMatrix", "livematrix");
            HtmlElement form = element(page, "livematrix");
            ((org.htmlunit.html.HtmlCheckBoxInput) form.getFirstByXPath(".//input[@type='checkbox' and @value='" + KEY + "']")).setChecked(true);
            page = click(form, "save");
            String matrix = element(page, "livematrix").asNormalizedText();
            assertTrue(matrix, matrix.contains("Callboard Hotline") && matrix.contains("wartend: 2"));
            page = open(page, "addWaitingCallers", "waitingcallers");
            HtmlElement app = element(page, "waitingcallers");
            assertTrue(app.asNormalizedText().contains("Callboard Hotline"));
            assertEquals("2", ((HtmlElement) app.getFirstByXPath(".//div[@class='count']")).asNormalizedText());
        }
    }

    @Test
    public void showsTheHistoryTableForAPeriodIntervalAndSla() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        // The date fields take the dd.MM.yyyy form shown in the table.
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        try (WebClient client = browser()) {
            HtmlPage page = open(login(client, "7001", "geheim7"), "addHistoryData", "historydata");
            page = save(page, "historydata", "period", "CUSTOM", "customFrom", today, "customTo", today,
                    "dayBeginsAt", "00:00", "dayEndsAt", "23:59", "interval", "DAY", "slaOption", "SLA10");
            // calls, internal, missed, within 10 s, average wait, average talk
            assertEquals(today + " 00:00 3 1 2 1 23 60", firstRow(page, "historydata"));
            // With a 20 s threshold the within-SLA count rises from 1 to 2; the other columns
            // stay.
            page = save(page, "historydata", "slaOption", "SLA20");
            assertEquals(today + " 00:00 3 1 2 2 23 60", firstRow(page, "historydata"));
            // the view requires the dates: an emptied one is refused, the stored one stays
            for (String field : new String[] {"customFrom", "customTo", "dayBeginsAt", "dayEndsAt"}) {
                // Each emptied field is refused on its own, and the next save starts from the page
                // the refusal returned.
                page = save(page, "historydata", field, "");
                assertTrue(field, page.asNormalizedText().contains("Wert ist erforderlich"));
            }
            // Reloading the dashboard shows the settings stored before the refused saves.
            page = client.getPage(base + "dashboard.xhtml");
            assertEquals(today + " 00:00 3 1 2 2 23 60", firstRow(page, "historydata"));
            // the calls after midnight lie outside the day from 08:00: no data before 08:00, after it the
            // empty quarters the schedulers stored since
            page = save(page, "historydata", "dayBeginsAt", "08:00");
            assertTrue(element(page, "historydata").asNormalizedText().contains("Es konnten keine Daten gesammelt werden.")
                    || firstRow(page, "historydata").equals(today + " 00:00 0 0 0 0 0 0"));
        }
    }

    @Test
    public void drawsTheHistoryChart() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        try (WebClient client = browser()) {
            HtmlPage page = open(login(client, "7001", "geheim7"), "addHistoryChart", "historychart");
            // The chart's series sit in the page's script, so the raw response is searched instead
            // of the rendered text.
            String html = page.getWebResponse().getContentAsString();
            assertTrue(html.contains("Durchschnittliche Wartezeit"));
            // the quarters of today from midnight: 23 s waiting, 60 s talking on average in the first
            assertTrue(html, html.contains("data:[[23,0,") && html.contains("],[60,0,") && html.contains("categories:['00:00','00:15',"));
        }
    }

    @Test
    public void showsTheSlaGauge() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        try (WebClient client = browser()) {
            HtmlPage page = open(login(client, "7001", "geheim7"), "addSla", "slagauge");
            page = save(page, "slagauge", "slaOption", "SLA20", "interval", "DAY");
            // two of three calls within 20 s
            assertTrue(element(page, "slagauge").asNormalizedText().contains("Anteil in SLA: 67 %"));
            page = save(page, "slagauge", "slaOption", "SLA10");
            assertTrue(element(page, "slagauge").asNormalizedText().contains("Anteil in SLA: 33 %"));
        }
    }

    @Test
    public void surveyCodesStayBehindTheLicence() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        try (WebClient client = browser()) {
            HtmlPage page = login(client, "7002", "chef7");
            // The supervisor is offered the SLA app but not the survey codes app.
            assertTrue(elements(page, "addSurveyCodes").isEmpty());
            assertFalse(elements(page, "addSla").isEmpty());
        }
        // the download's content, as the app makes it
        Date day = java.sql.Timestamp.valueOf(midnightQuarter());
        String csv = new SurveyCodesCsvCreator().getCsv(BackendManager.getInstance().getDaoManager().getSurveyCodesDao()
                .getSurveyCodes(new Queue(KEY, "Callboard Hotline"), day, new Date(day.getTime() + 86400000L)));
        String date = new SimpleDateFormat("dd.MM.yyyy").format(day);
        // An answered call lists its agent and codes, and an unanswered one reads "unbeantwortet".
        assertEquals(date + " 00:10,+4930711,7001,1,3,2\n" + date + " 00:20,+4930733,7001,unbeantwortet\n", csv);
    }

    @Test
    public void exportsTheQueueHistoryAtTheConfiguredTime() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        try (WebClient client = browser()) {
            HtmlPage page = open(login(client, "7002", "chef7"), "addHistoryData", "historydata");
            // The lambda captures the page opened above, so every attempt saves through that same
            // form.
            List<String> csv = export("Callboard_Hotline", minute -> {
                List<String> settings = new ArrayList<>(List.of(EXPORT));
                settings.addAll(List.of("exportTime", minute));
                save(page, "historydata", settings.toArray(new String[0]));
            }, new QueueHistoryExportJob());
            assertTrue(csv.get(0).startsWith("Datum,Zeit,Durchschnittliche Wartezeit"));
            // ... calls, internal and its percentage, answered and its percentage, missed and its percentage
            assertTrue(csv.get(1), csv.get(1).startsWith("Zusammenfassung,,23,60,") && csv.get(1).endsWith(",3,1,33%,1,33%,2,67%"));
        }
    }

    @Test
    public void switchesTheLanguage() throws Exception {
        assumeTrue(WITHOUT_AGENTS);
        try (WebClient client = browser()) {
            HtmlPage page = client.getPage(base + "login.xhtml");
            assertEquals("Anmelden", ((HtmlInput) element(page, "submit")).getValue());
            // Choosing a language returns a new page, whose button label must follow the chosen
            // language.
            page = (HtmlPage) ((HtmlSelect) element(page, "locale")).setSelectedAttribute("en", true);
            assertEquals("Log in", ((HtmlInput) element(page, "submit")).getValue());
            page = (HtmlPage) ((HtmlSelect) element(page, "locale")).setSelectedAttribute("fr", true);
            assertEquals("Connexion", ((HtmlInput) element(page, "submit")).getValue());
        }
    }
}
