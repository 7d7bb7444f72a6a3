/*
 * Tests three things: GetDataForToday's per-user and per-group call totals against the
 * dailyassesment/data.sql fixture, OMail's sending against a local GreenMail SMTP server, and
 * which fields the DI base class injects. The run and sql helpers call the host as the other tests
 * do. The @After step deletes every fixture row for ids 9001 to 9003 whether or not the test
 * passed.
 */
package com.obmelix.starface.dailyassesment;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.apache.commons.logging.Log;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.obmelix.starface.di.DIBaseExecutable;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.runtime.InvocationInfo;
import host.HostProvider;
import host.HostRuntime;
import host.Runner;

public class DailyAssessmentTest {
    private static final String GET = "com.obmelix.starface.dailyassesment.module.GetDataForToday";
    private static final String MAIL = "com.obmelix.starface.dailyassesment.module.OMail";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Map<String, Object> run(String... args) throws Exception {
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    private static void sql(String sql) throws Exception {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    @After
    public void deleteRows() throws Exception {
        sql("DELETE FROM cdrsummary WHERE cdraccountid IN (9001, 9002, 9003);"
                + "DELETE FROM accountlogin WHERE accountid IN (9001, 9002, 9003); DELETE FROM person WHERE id IN (9001, 9003);"
                + "DELETE FROM logicalgroup WHERE id = 9002; DELETE FROM account WHERE id IN (9001, 9002, 9003)");
    }

    @Test
    public void sumsTodaysAnsweredCallsOfActiveAccounts() throws Exception {
        sql(new String(getClass().getResourceAsStream("/dailyassesment/data.sql").readAllBytes(), StandardCharsets.UTF_8));
        // Login ids are comma separated; the unknown "niemand" is expected not to add a row.
        Map<String, Object> out = run(GET, "loginIds=anna9,vertrieb9,alt9,niemand");
        assertEquals(false, out.get("errorOccured"));
        // name, seconds external outgoing, internal outgoing, external incoming, internal incoming;
        // users first, then groups; no unanswered call, none of yesterday, no inactive account
        assertEquals(List.of(row("Anna Test", 150, 0, 0, 45), row("Vertrieb9 (Gruppe)", 0, 0, 60, 0)), out.get("result"));
    }

    /**
     * Builds the expected row as the name followed by each number as a BigDecimal with scale 0,
     * because List.equals compares BigDecimal scale too; row("Anna Test", 150, 0, 0, 45) gives
     * [Anna Test, 150, 0, 0, 45].
     */
    private static List<Object> row(String name, long... seconds) {
        List<Object> row = new java.util.ArrayList<>(List.of(name));
        Arrays.stream(seconds).forEach(s -> row.add(BigDecimal.valueOf(s)));
        return row;
    }

    @Test
    public void noResolvedLoginGivesNoRows() throws Exception {
        Map<String, Object> out = run(GET, "loginIds=niemand9");
        assertEquals(false, out.get("errorOccured"));
        // An unknown login gives an empty list rather than null, and no error flag.
        assertEquals(List.of(), out.get("result"));
    }

    @Test
    public void sendsAMailWithItsAttachments() throws Exception {
        // A dynamic port avoids clashing with another SMTP server; the chosen port is passed on
        // through the smtp.port property.
        GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        mail.start();
        try {
            System.setProperty("smtp.port", String.valueOf(mail.getSmtp().getPort()));
            // Attachment names are resolved against this folder, which holds only bericht.csv and
            // notiz.txt.
            System.setProperty("resources.dir", folder.getRoot().getPath());
            Files.writeString(folder.newFile("bericht.csv").toPath(), "Name;Sekunden\nAnna Test;150\n");
            Files.writeString(folder.newFile("notiz.txt").toPath(), "Notiz");
            // Two recipients are separated by "; ", and fehlt.txt in the attachment list does not
            // exist.
            assertEquals(true, run(MAIL, "to=chef9@localhost; team9@localhost", "fromName=Tagesbericht",
                    "subject=Auswertung", "text=Anbei die Zahlen", "attachments=bericht.csv,fehlt.txt,notiz.txt")
                    .get("successful"));
            MimeMessage[] got = mail.getReceivedMessages();
            // GreenMail stores one copy per recipient, so two messages arrive, each listing both
            // addresses in TO.
            assertEquals(2, got.length);
            assertEquals(2, got[0].getRecipients(Message.RecipientType.TO).length);
            assertEquals("Auswertung", got[0].getSubject());
            Multipart parts = (Multipart) got[0].getContent();
            // the text and the two files that exist
            assertEquals(3, parts.getCount());
            // The order of the attachments is not checked, so the two names are compared as sets;
            // Set.of would throw if both names were equal.
            assertEquals(java.util.Set.of("bericht.csv", "notiz.txt"),
                    java.util.Set.of(parts.getBodyPart(1).getFileName(), parts.getBodyPart(2).getFileName()));
            // no recipient, no mail
            assertEquals(false, run(MAIL, "to= ", "subject=Leer", "text=x", "attachments=").get("successful"));
            assertEquals(2, mail.getReceivedMessages().length);
        } finally {
            // Runs even when an assertion fails, so the server stops and the properties do not
            // reach other tests.
            mail.stop();
            System.clearProperty("smtp.port");
            System.clearProperty("resources.dir");
        }
    }

    /** A function on the DI base: which of its fields get filled. */
    public static class Injected extends DIBaseExecutable {
        @Inject
        StarfaceDataSource dataSource;
        @Inject
        Log log;
        @Inject
        InvocationInfo info;
        /**
         * File is not a component offered by the provider, so this field is expected to stay null.
         */
        @Inject
        File notInjected;

        @Override
        protected void execute() {
        }
    }

    @Test
    public void injectsComponentsFromTheProviderOnly() throws Exception {
        Injected function = new Injected();
        HostRuntime runtime = new HostRuntime(Injected.class);
        // Calls the overload that takes the runtime, where injection takes place.
        function.execute(runtime);
        // assertSame shows the data source is the provider's own instance, while the log and the
        // invocation info come from this runtime.
        assertSame(HostProvider.INSTANCE.fetch(StarfaceDataSource.class), function.dataSource);
        assertSame(runtime.getLog(), function.log);
        assertSame(runtime.getInvocationInfo(), function.info);
        assertNull(function.notInjected);
    }
}
