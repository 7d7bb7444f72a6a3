/*
 * Tests the mail-to-fax modules against an in-process GreenMail server. Before each test, four
 * mails with a PDF attachment are delivered to one mailbox. The fetch module is run through the
 * host runner over IMAP or POP3 with filters and an after-retrieval action, and returns a list of
 * message maps. The tests check which mails match, how saved attachments are named and
 * permissioned, and how read state and deletion carry over between fetches. They also check that a
 * blank password or a stopped server gives an empty list. A last test renders a PDF into page
 * images and inspects the result with PDFBox.
 */
package com.obmelix.starface.mail2fax;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import host.Runner;

public class Mail2FaxTest {
    private static final String GET = "com.obmelix.starface.mail2fax.module.EMailGet2";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GreenMail mail;
    private int imapPort;
    private int pop3Port;

    @Before
    public void startMail() {
        // Dynamic ports let the server start even when the fixed test ports are taken; the chosen
        // ports are read back below.
        mail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
        mail.start();
        // The mailbox login matches the username and password that the fetch arguments pass.
        mail.setUser("fax9@localhost", "fax9", "geheim");
        imapPort = mail.getImap().getPort();
        pop3Port = mail.getPop3().getPort();
        // The first two faxes carry the same attachment name, which contains an umlaut, so both
        // the name spelling and the collision handling get exercised.
        send("Fax 0301234", "kunde@example.org", "Rechnung_März.pdf");
        send("Fax 0305555", "kunde@example.org", "Rechnung_März.pdf");
        send("Newsletter", "kunde@example.org", "Angebot.pdf");
        send("Fax 0309999", "fremd@example.org", "Fremd.pdf");
    }

    @After
    public void stopMail() {
        mail.stop();
    }

    private void send(String subject, String from, String attachment) {
        // The attachment bytes are a PDF header followed by the subject, so each saved file can be
        // traced back to its mail.
        GreenMailUtil.sendAttachmentEmail("fax9@localhost", from, subject, "Bitte faxen",
                ("%PDF-1.4 " + subject).getBytes(StandardCharsets.UTF_8), "application/pdf", attachment, "Fax",
                mail.getSmtp().getServerSetup());
    }

    /**
     * Base arguments choose the port by protocol and save attachments into the temporary folder.
     * Extra inputs are appended after them; the blank-credentials test relies on a later password=
     * replacing the base value.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> get(String protocol, String... inputs) throws Exception {
        List<String> args = new ArrayList<>(List.of(GET, "protocol=" + protocol, "server=127.0.0.1",
                "port=" + (protocol.equals("imap") ? imapPort : pop3Port), "username=fax9",
                "password=geheim", "attachmentsDirPath=" + folder.getRoot()));
        args.addAll(List.of(inputs));
        // The runner's output map holds the message list under the key messages; the cast is
        // unchecked, hence the suppression.
        return (List<Map<String, Object>>) new Runner(new PrintStream(new ByteArrayOutputStream()))
                .run(args.toArray(new String[0])).get("messages");
    }

    /**
     * Projects one key from each message in order, so assertions compare whole sequences.
     */
    private static List<Object> values(List<Map<String, Object>> messages, String key) {
        List<Object> values = new ArrayList<>();
        messages.forEach(m -> values.add(m.get(key)));
        return values;
    }

    @Test
    public void fetchesUnseenImapMailsWithTheirAttachments() throws Exception {
        // fromFilter is comma-separated, and one listed address matching is enough. unSeenOnly
        // limits the fetch to unread mails, and MarkAsRead flags the fetched ones.
        List<Map<String, Object>> got = get("imap", "subjectFilter=Fax", "fromFilter=kunde@example.org,x@example.org",
                "unSeenOnly=true", "afterRetrievalAction=MarkAsRead");
        // Only the two faxes match: the newsletter fails the subject filter and the third fax
        // fails the sender filter.
        assertEquals(List.of("Fax 0301234", "Fax 0305555"), values(got, "Subject"));
        assertEquals("kunde@example.org", got.get(0).get("From"));
        // the umlaut is spelled out, and a taken name gets a counter
        File first = new File(folder.getRoot(), "Rechnung_Maerz.pdf");
        // The second file with the same name gets (0) before its extension, so neither file is
        // overwritten. Each message lists the canonical paths of its own attachments.
        assertEquals(List.of(List.of(first.getCanonicalPath()),
                List.of(new File(folder.getRoot(), "Rechnung_Maerz(0).pdf").getCanonicalPath())),
                values(got, "Attachments"));
        // The unsuffixed file holds the first mail's bytes, so the first arrival keeps the plain
        // name.
        assertEquals("%PDF-1.4 Fax 0301234", Files.readString(first.toPath()));
        // other users may read the saved attachments, but not change them
        assertFalse(Files.getPosixFilePermissions(first.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
        assertFalse(Files.getPosixFilePermissions(folder.getRoot().toPath()).contains(PosixFilePermission.OTHERS_WRITE));
        // marked as read: not new any more
        assertTrue(get("imap", "subjectFilter=Fax", "unSeenOnly=true", "afterRetrievalAction=MarkAsRead").stream()
                .allMatch(m -> m.get("From").equals("fremd@example.org")));
        // "Nothing" leaves them unread
        assertEquals(1, get("imap", "fromFilter=kunde@example.org", "subjectFilter=News", "unSeenOnly=true").size());
        // Repeating the identical fetch still finds the newsletter; this repetition is what shows
        // that the first fetch, which gave no action, left it unread.
        assertEquals(1, get("imap", "fromFilter=kunde@example.org", "subjectFilter=News", "unSeenOnly=true").size());
    }

    @Test
    public void plainTextMailKeepsItsBodyAndReadMailsStayRead() throws Exception {
        GreenMailUtil.sendTextEmail("fax9@localhost", "kunde@example.org", "Text 0301234", "Bitte faxen",
                mail.getSmtp().getServerSetup());
        // A mail without attachments still comes through with its text under Body; trim ignores
        // surrounding line breaks.
        assertEquals("Bitte faxen", ((String) get("imap", "subjectFilter=Text").get(0).get("Body")).trim());
        // a mail read before, fetched with "Nothing", stays read
        get("imap", "subjectFilter=News", "afterRetrievalAction=MarkAsRead");
        get("imap", "subjectFilter=News");
        // No unread newsletter remains, so the second fetch without an action did not clear the
        // read flag set by the first.
        assertEquals(0, get("imap", "subjectFilter=News", "unSeenOnly=true").size());
    }

    @Test
    public void deletesPop3MailsAfterRetrieval() throws Exception {
        // Delete removes the fetched mails from the POP3 mailbox.
        List<Map<String, Object>> got = get("pop3", "subjectFilter=Fax", "fromFilter=kunde@example.org",
                "afterRetrievalAction=Delete");
        assertEquals(List.of("Fax 0301234", "Fax 0305555"), values(got, "Subject"));
        // A later unfiltered fetch returns only the two untouched mails, in arrival order.
        assertEquals(List.of("Newsletter", "Fax 0309999"), values(get("pop3"), "Subject"));
    }

    @Test
    public void blankCredentialsOrNoServerGiveNoMessages() throws Exception {
        // An empty password makes the login fail, and the result is an empty list rather than an
        // exception.
        assertTrue(get("imap", "password=").isEmpty());
        // With the server stopped the connection fails, and the result is again an empty list.
        mail.stop();
        assertTrue(get("imap").isEmpty());
    }

    @Test
    public void rendersPdfPagesAsImages() throws Exception {
        File pdf = folder.newFile("fax.pdf");
        // Two default-size pages with real text, so the render step has text that it must turn
        // into pixels.
        try (PDDocument doc = new PDDocument()) {
            for (String text : List.of("Seite eins", "Seite zwei")) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            doc.save(pdf);
        }
        // RenderPDF is given only an input path, and the same file is loaded afterwards, so it
        // rewrites the PDF in place.
        new Runner(new PrintStream(new ByteArrayOutputStream()))
                .run("com.obmelix.starface.mail2fax.module.RenderPDF", "inputPath=" + pdf);
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertEquals(2, doc.getNumberOfPages());
            // No extractable text remains, because each page now holds only an image.
            assertEquals("", new PDFTextStripper().getText(doc).trim());
            for (PDPage page : doc.getPages()) {
                // Takes the first XObject in the page resources, which the test expects to be the
                // rendered image.
                PDImageXObject image = (PDImageXObject) page.getResources()
                        .getXObject(page.getResources().getXObjectNames().iterator().next());
                // 612 points is 8.5 inches, and an image 2550 pixels wide across it is 300 pixels
                // per inch.
                assertEquals(612, page.getMediaBox().getWidth(), 0.5);
                assertEquals(2550, image.getWidth());
            }
        }
    }
}
