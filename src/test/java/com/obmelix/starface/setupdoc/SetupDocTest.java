/*
 * Integration tests that run the setup documentation module functions through the host Runner
 * against a prepared PBX database and a scratch folder, then check their outputs, files and table
 * rows. The class setup loads the PBX rows once for all tests and removes them at the end, while
 * each test starts from an empty TMP folder and the default resources folder. Function class names
 * are given as P plus a name, followed by key=value inputs; "+" chains further functions in one
 * run, and the results come back as one map of output names to values.
 */
package com.obmelix.starface.setupdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.naming.AuthenticationException;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.obmelix.starface.setupdoc.model.Group;
import com.obmelix.starface.setupdoc.model.User;
import com.obmelix.starface.setupdoc.module.DeactivateThisInstance;
import com.obmelix.starface.setupdoc.module.MyModuleFunction;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.runtime.InvocationInfo;
import host.HostRuntime;
import host.Runner;
import host.Settings;

public class SetupDocTest {
    /**
     * Package prefix for the module function classes that Runner loads by name.
     */
    private static final String P = "com.obmelix.starface.setupdoc.module.";
    /**
     * Divider the documentation puts between several values in one table cell, such as two devices
     * or two numbers.
     */
    private static final String HR = "<hr class=\"table-row-divider\">";
    /**
     * Absolute scratch folder, emptied and recreated before each test by freshFolder.
     */
    private static final Path TMP = Paths.get("target/setupdoc-test").toAbsolutePath();

    @BeforeClass
    public static void loadPbx() throws Exception {
        // The cleanup script runs before the load as well, so rows left by an earlier run that
        // never reached removePbx do not clash with pbx.sql.
        sql("setupdoc/pbx-cleanup.sql");
        sql("setupdoc/pbx.sql");
    }

    @AfterClass
    public static void removePbx() throws Exception {
        sql("setupdoc/pbx-cleanup.sql");
    }

    @Before
    public void freshFolder() throws IOException {
        // deleteDirectory removes the folder with everything in it and does nothing if it is
        // missing, so the first test needs no special case.
        FileUtils.deleteDirectory(TMP.toFile());
        Files.createDirectories(TMP);
    }

    @After
    public void defaultResources() {
        // Some tests point resources.dir at another folder; clearing it after each test keeps the
        // next test from depending on the order in which they run.
        System.clearProperty("resources.dir");
    }

    // ---- document the PBX

    @Test
    public void documentsThePbxWithItsUsersGroupsLinesModulesAndRedirections() throws Exception {
        // Points the resource lookup at the module's own resources, so templatePath can name
        // documentation.html alone.
        System.setProperty("resources.dir", "src/main/resources");
        String html = (String) run(P + "GetUsers", "+", P + "GetGroups", "+", P + "GetExternalLines", "+",
                P + "GetModuleInstances", "+", P + "GetNetworkSettings", "+", P + "GetPbxSettings", "+",
                P + "GetStarfaceInfo", "+", P + "CreateHtmlDocumentation", "templatePath=documentation.html",
                "company=Muster GmbH", "employee=Erika Beispiel", "users=$users", "groups=$groups",
                "externalLines=$externalLines", "moduleInstances=$moduleInstances", "networkSettings=$networkSettings",
                "pbxSettings=$pbxSettings", "starfaceInfo=$starfaceInfo").get("html");
        // resolveSibling writes target/setupdoc.html, beside TMP rather than in it, so the next
        // freshFolder does not delete the rendered page.
        Files.write(TMP.resolveSibling("setupdoc.html"), html.getBytes(StandardCharsets.UTF_8));
        // All cell asserts below search this normalized form, not the raw html.
        String cells = cells(html);

        // (?s) lets the dot cross line breaks, so any token like #USERS# left anywhere in the page
        // fails the test.
        assertFalse("every placeholder is filled", html.matches("(?s).*#[A-Z-]+#.*"));
        assertTrue(html.contains("Kunde: Muster GmbH") && html.contains("Erstellt von: Erika Beispiel"));
        // users: other numbers leave out the primary ones and those of a group
        assertTrue(cells, cells.contains("<td>mmuster10</td><td>Muster, Max</td><td>101</td><td>1234101</td><td>102</td>"
                + "<td>1234101</td><td>ja</td><td>Softphone Muster" + HR + "Tischtelefon Muster</td>"));
        // A user with no other numbers gets empty cells and "nein", not a missing row.
        assertTrue(cells.contains("<td>eschmidt10</td><td>Schmidt, Eva</td><td>201</td><td></td><td></td><td></td><td>nein</td>"));
        // groups: assigned members and those logged on
        assertTrue(cells.contains("<td>vertrieb10</td><td>Vertrieb</td><td>300</td><td></td><td>301</td>"
                + "<td>Muster, Max" + HR + "Schmidt, Eva</td><td>Muster, Max</td>"));
        // lines: a connect line that is not on stays out
        assertTrue(cells.contains("<td>SIP-Trunk Muster</td><td>SIP</td><td>0301234100" + HR + "0301234101</td><td>ja</td>"));
        // The inactive ISDN line is still listed, marked "nein", whereas the connect line below is
        // left out entirely.
        assertTrue(cells.contains("<td>ISDN Muster</td><td>ISDN</td><td>0301234200</td><td>nein</td>"));
        assertFalse(html.contains("Connect Muster"));
        // modules: version 0 and the module running this function stay out
        assertTrue(cells.contains("<td>Zeiterfassung</td><td>Zeiterfassung Vertrieb</td><td>3</td><td>ja</td>"));
        assertTrue(cells.contains("<td>Zeiterfassung</td><td>Zeiterfassung Technik</td><td>3</td><td>nein</td>"));
        // The version 0 module and the documentation module itself appear nowhere in the page.
        assertFalse(html.contains("Altmodul") || html.contains("<td>Dokumentation</td>"));
        // redirections: only active forwards; a user without one is left out
        String redirections = cells.substring(cells.indexOf("Umleitungen"));
        assertTrue(redirections.contains("<td>mmuster10</td><td>Muster, Max</td><td>101</td><td>201</td><td>Mailbox Muster</td>"));
        assertFalse(redirections.contains("eschmidt10"));
        // network, proxy, mail server and PBX settings
        assertTrue(html.contains("Hinter NAT: Ja") && html.contains("Externe Adresse: 203.0.113.10"));
        assertTrue(html.contains("<li>Port: 3128</li>") && html.contains("<li>Passwort gesetzt: ja</li>"));
        assertTrue(html.contains("<li>Benutze TLS: ja</li>") && html.contains("<li>SMTP Passwort: nein</li>"));
        // Expected values come from the host settings, so the assert follows whatever SMTP host
        // and version this environment has.
        assertTrue(html.contains("<li>SMTP Server: " + Settings.get("smtp.host") + "</li>"));
        // The page encodes umlauts as HTML entities, so the expected texts use them too.
        assertTrue(html.contains("Hinterlegung: B&uuml;ro S&uuml;d") && html.contains("Autoprovisionierung: nein"));
        assertTrue(html.contains("Version: " + Settings.get("starface.version")));
        // no server licence is installed on this host
        assertTrue(html.contains("Serverlizenz: Keine Daten vorhanden"));
    }

    @Test
    public void documentWithoutDataShowsTheNoDataTexts() throws Exception {
        System.setProperty("resources.dir", "src/main/resources");
        // Only the documentation function runs, with no data inputs, so every section has to fall
        // back to its no-data text.
        String html = (String) run(P + "CreateHtmlDocumentation", "templatePath=documentation.html").get("html");
        for (String text : Arrays.asList("Sie haben keine externen Leitungen.", "Keine Benutzer", "Sie haben keine Gruppen.",
                "Sie haben keine Module", "Keine Umleitungen", "Version: Keine Daten vorhanden",
                "Hinter NAT: Keine Daten vorhanden", "Hinterlegung: Keine Daten vorhanden")) {
            assertTrue(text, html.contains(text));
        }
        // Lines that only make sense with data, such as the external address and the gateway, are
        // left out instead of showing a no-data text.
        assertFalse(html.contains("Externe Adresse") || html.contains("Gateway:"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheUsersOfTheReadmesExampleRowsWithTheirNames() throws Exception {
        // The account rows of three README examples are loaded together; the finally block below
        // removes them again even if an assert fails.
        String[] files = { "oci/accounts.sql", "common/accounts.sql", "callrecording/accounts.sql" };
        for (String file : files) {
            sql(file);
        }
        try {
            // Both functions run in one chain, so their users and groups outputs arrive in the
            // same map.
            Map<String, Object> out = run(P + "GetUsers", "+", P + "GetGroups");
            assertTrue(((List<User>) out.get("users")).stream()
                    .anyMatch(u -> u.getLoginId().equals("anna3") && u.getName().equals("Arndt, Anna")));
            assertTrue(((List<Group>) out.get("groups")).stream()
                    .anyMatch(g -> g.getLoginId().equals("vertrieb3") && g.getAssignedUsers().contains("Arndt, Anna")));
        } finally {
            for (String file : files) {
                // Only the lines starting with DELETE are kept and joined into one batch, so each
                // of these scripts must hold every DELETE statement on a single line of its own.
                sql(FileUtils.readLines(new File("src/test/resources/" + file), StandardCharsets.UTF_8).stream()
                        .filter(line -> line.startsWith("DELETE")).collect(Collectors.joining("\n")));
            }
        }
    }

    // ---- file helpers

    @Test
    public void createsDirectoriesAndFilesAndTellsWhichExists() throws Exception {
        String dir = TMP + "/a/b";
        // The apostrophe in the file name is part of the test: creating and checking the file must
        // both handle it.
        String file = dir + "/it's.txt";
        assertEquals(true, run(P + "OCreateDir", "path=" + dir).get("successful"));
        assertEquals(true, run(P + "OCreateFile", "file=" + file).get("successful"));
        assertEquals(true, run(P + "ODirExists", "path=" + dir).get("dirExists"));
        // A file is not a directory and a directory is not a file: each check answers false for
        // the other kind.
        assertEquals(false, run(P + "ODirExists", "path=" + file).get("dirExists"));
        assertEquals(true, run(P + "OFileExists", "file=" + file).get("exists"));
        assertEquals(false, run(P + "OFileExists", "file=" + dir).get("exists"));
        try {
            // The parent folder does not exist and is not created, so the call throws instead of
            // returning false.
            run(P + "OCreateFile", "file=" + TMP + "/missing/f.txt");
            fail("touch does not create the folder");
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Could not create file"));
        }
    }

    @Test
    public void writesAndAppendsTextInTheEncoding() throws Exception {
        String file = TMP + "/text.txt";
        assertEquals(true, run(P + "OWriteToFile", "file=" + file, "append=false", "text=it's ä").get("successful"));
        run(P + "OWriteToFile", "file=" + file, "append=true", "text=zwei");
        // Each write ends the text with a line break, and append=true adds to the end: "it's ä"
        // then "zwei" gives "it's ä\nzwei\n".
        assertEquals("it's ä\nzwei\n", read(file));
        run(P + "OWriteToFile", "file=" + file, "append=false", "encoding=US-ASCII", "text=ä");
        // US-ASCII cannot hold ä, so the file gets "?" in its place.
        assertEquals("?\n", read(file));
    }

    @Test
    public void copiesOverwritingOnlyWhenAsked() throws Exception {
        String source = TMP + "/src.txt";
        Files.write(Paths.get(source), "eins".getBytes());
        // A destination ending in "/" is a folder, created here; the copy keeps the source name,
        // giving copy/src.txt.
        assertEquals(true, run(P + "OCopyFile", "source=" + source, "destination=" + TMP + "/copy/").get("successful"));
        Files.write(Paths.get(source), "zweiter".getBytes());
        run(P + "OCopyFile", "source=" + source, "destination=" + TMP + "/copy/", "forceOverwrite=false");
        // With forceOverwrite=false the existing copy keeps its first content.
        assertEquals("eins", read(TMP + "/copy/src.txt"));
        run(P + "OCopyFile", "source=" + source, "destination=" + TMP + "/copy/", "forceOverwrite=true");
        assertEquals("zweiter", read(TMP + "/copy/src.txt"));
        // A missing source reports false instead of throwing.
        assertEquals(false, run(P + "OCopyFile", "source=" + TMP + "/none.txt", "destination=" + TMP + "/copy/").get("successful"));
    }

    @Test
    public void movesToANewDestinationPath() throws Exception {
        Files.write(TMP.resolve("x.txt"), "x".getBytes());
        // The move creates the missing folder and renames the file on the way.
        assertEquals(true, run(P + "OMoveFile", "source=" + TMP + "/x.txt", "destination=" + TMP + "/moved/y.txt").get("successful"));
        assertEquals("x", read(TMP + "/moved/y.txt"));
        assertFalse(Files.exists(TMP.resolve("x.txt")));
    }

    @Test
    public void deletesRecursivelyAndAMissingPathCountsAsDeleted() throws Exception {
        Files.createDirectories(TMP.resolve("d/e"));
        Files.write(TMP.resolve("d/e/f.txt"), "f".getBytes());
        assertEquals(true, run(P + "ODeleteFileOrDirectory", "file=" + TMP + "/d").get("successful"));
        assertFalse(Files.exists(TMP.resolve("d")));
        // Deleting the same, now missing, path again still reports success.
        assertEquals(true, run(P + "ODeleteFileOrDirectory", "file=" + TMP + "/d").get("successful"));
    }

    @Test
    public void untarsAnXzArchiveOfTheModuleResources() throws Exception {
        // pathToArchive is looked up in this resources folder, where the sample archive lies.
        System.setProperty("resources.dir", "src/test/resources/setupdoc");
        run(P + "UntarArchive", "pathToArchive=sample.tar.xz", "outputPath=" + TMP);
        assertEquals("Hallo aus dem Archiv\n", read(TMP + "/inhalt/hallo.txt"));
        try {
            // The output folder is not created, so the extraction fails with an IOException.
            run(P + "UntarArchive", "pathToArchive=sample.tar.xz", "outputPath=" + TMP + "/missing");
            fail("tar needs the output folder");
        } catch (IOException e) {
            assertTrue(e.getMessage().startsWith("Could not decompress file"));
        }
    }

    @Test
    public void cutieRunsAShellCommandAndKeepsItsOutputs() throws Exception {
        // The command runs in a shell: standard output and error are kept apart, and the exit
        // status 3 becomes resultCode.
        Map<String, Object> out = run("com.obmelix.starface.setupdoc.system.Cutie", "command=echo hallo; echo fehler >&2; exit 3");
        assertEquals("hallo\n", out.get("output"));
        assertEquals("fehler\n", out.get("errorOutput"));
        assertEquals(3, out.get("resultCode"));
        // a CLI command goes to the Asterisk CLI (none here), not to the shell
        out = run("com.obmelix.starface.setupdoc.system.Cutie", "executeAs=Asterisk CLI Command", "command=echo hallo");
        assertEquals("", out.get("output"));
        assertTrue(((String) out.get("errorOutput")).contains("asterisk"));
    }

    // ---- the module instance and the module function

    @Test
    public void deactivatesTheInstanceItRunsIn() throws Exception {
        // The instance row must exist so that the deactivation has a row to update.
        sql("INSERT INTO moduleinstance (id, moduleid, name) VALUES ('instance-10005', 'module-10001', 'Zeiterfassung Lager')");
        new DeactivateThisInstance().execute(runningIn(new ModuleInstance("instance-10005", "Zeiterfassung Lager")));
        // PostgreSQL returns a true boolean as the text "t".
        assertEquals("t", sqlValue("SELECT disabled FROM moduleinstance WHERE id = 'instance-10005'"));

        // an instance already off is left as it is: no registry call (this one is not in the table)
        ModuleInstance off = new ModuleInstance("instance-10099", "aus");
        off.setActive(false);
        // The test passes only if this call throws nothing for an instance that is already
        // inactive and has no row.
        new DeactivateThisInstance().execute(runningIn(off));
    }

    @Test
    public void myModuleFunctionWritesItsInputTwice() throws Exception {
        MyModuleFunction function = new MyModuleFunction();
        // Inputs are set straight on the field, with no Runner involved.
        function.inputVar = "ab";
        function.execute(new HostRuntime(MyModuleFunction.class));
        assertEquals("ab ab", function.outputVar);
    }

    // ---- query a directory

    @Test
    public void queriesTheDirectoryBoundAsUserAtDomain() throws Exception {
        // Port 0 lets the directory take a free port; ldapQuery reads it back from the server.
        InMemoryDirectoryServer server = Directory.start(0);
        try {
            String[] query = ldapQuery(server, "geheim", "mmuster@example.com");
            // Only the attribute asked for comes back; the second entry with the same mail lacks
            // that attribute and is left out.
            assertEquals(Collections.singletonList("telephoneNumber: 0301234101"), run(query).get("Result"));
            // the search term is escaped: a * matches no one
            query[query.length - 1] = "Search term=*";
            assertEquals(Collections.emptyList(), run(query).get("Result"));
            try {
                run(ldapQuery(server, "falsch", "mmuster@example.com"));
                fail("a wrong password binds");
            } catch (AuthenticationException e) {
                // LDAP result code 49 means invalid credentials.
                assertTrue(e.getMessage().contains("49"));
            }
        } finally {
            // In finally, so the listener is closed even when an assert fails.
            server.shutDown(true);
        }
    }

    private static String[] ldapQuery(InMemoryDirectoryServer server, String password, String user) {
        return new String[] { P + "QueryLDAP", "LDAP-Host=ldap://localhost:" + server.getListenPort(),
                "Domain=" + user.substring(user.indexOf('@') + 1), "Username=" + user.substring(0, user.indexOf('@')),
                "Password=" + password, "Base DN=ou=users,dc=example,dc=com", "Object class=user", "Search by=mail",
                "Search for=telephoneNumber", "Search term=max@example.com" };
    }

    // ---- helpers

    private static Map<String, Object> run(String... args) throws Exception {
        // What Runner prints goes to a buffer that is thrown away; only the returned output map
        // counts.
        return new Runner(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8")).run(args);
    }

    /** The table cells without their row classes and the blanks between tags. */
    private static String cells(String html) {
        // Drops the odd/even row classes and the blanks between tags, so a row can be asserted in
        // one piece: "<td class=\"report-table-odd\">101</td>\n <td>" becomes "<td>101</td><td>".
        return html.replaceAll("<td class=\"report-table-(odd|even)\">", "<td>").replaceAll(">\\s+<", "><");
    }

    private static HostRuntime runningIn(ModuleInstance instance) {
        // getInvocationInfo is overridden so the function sees module-10001 with the given
        // instance, the same module id as the inserted row.
        return new HostRuntime(DeactivateThisInstance.class) {
            @Override
            public InvocationInfo getInvocationInfo() {
                return new InvocationInfo(new Module("module-10001", "Zeiterfassung"), instance);
            }
        };
    }

    private static String read(String file) throws IOException {
        // Files are decoded as UTF-8 whatever encoding they were written in, which is why the
        // US-ASCII case reads back as "?".
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    /** Runs a script of the test resources or one statement. */
    private static void sql(String scriptOrStatement) throws Exception {
        // A value ending in .sql is read as a file below src/test/resources; anything else is run
        // as SQL text.
        String sql = scriptOrStatement.endsWith(".sql")
                ? FileUtils.readFileToString(new File("src/test/resources/" + scriptOrStatement), StandardCharsets.UTF_8)
                : scriptOrStatement;
        try (Connection con = connection(); Statement st = con.createStatement()) {
            // The whole script goes to a single execute call, so the driver has to accept several
            // statements at once.
            st.execute(sql);
        }
    }

    private static String sqlValue(String query) throws Exception {
        try (Connection con = connection(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(query)) {
            // The result of next is not checked: a query with no rows makes getString throw.
            rs.next();
            return rs.getString(1);
        }
    }

    private static Connection connection() throws Exception {
        // Each call opens its own connection from the host settings; every caller closes it with
        // try-with-resources.
        return DriverManager.getConnection(Settings.get("db.url"), Settings.get("db.user"), Settings.get("db.password"));
    }
}
