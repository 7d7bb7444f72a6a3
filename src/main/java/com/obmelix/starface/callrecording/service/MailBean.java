package com.obmelix.starface.callrecording.service;

import de.starface.core.component.utils.MailComponent;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.functions.net.Email;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.commons.logging.Log;

/**
 * This bean takes care of creating the correct
 * information needed for sending error notifications and triggers the actual sending of these mails.
 *
 */
public class MailBean {

    private final IRuntimeEnvironment context;

    private final Log log;

    private final ExecutorService exe;

    /**
     * Read on the executor thread when a mail is sent. It must be set before the first error mail.
     */
    private List<String> recipients;

    public MailBean(IRuntimeEnvironment context, ExecutorService exe) {
        this.context = context;
        this.log = context.getLog();
        this.exe = exe;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    /**
     * Sends an email informing of the failed export of the call recording with the given filename to the smb target.
     */
    public void sendExportError(String fileNameWithoutExtension, String folder) {
        StringBuilder sbj = new StringBuilder();
        sbj.append("Export der Gesprächsaufzeichnung \"");
        sbj.append(fileNameWithoutExtension);
        sbj.append("\" auf die Netzwerkfreigabe ist fehlgeschlagen");

        StringBuilder msg = new StringBuilder();
        msg.append("Hallo,\n\n");
        msg.append("ihre Gesprächsaufzeichnung konnte nicht auf die Netzwerkfreigabe exportiert werden.\n\n");
        msg.append("Die nicht übertragenen Dateien finden Sie auf Ihrer STARFACE in folgendem Ordner:\n");
        msg.append(folder);
        msg.append("\n\n");
        msg.append("Dies ist eine automatisch generierte Benachrichtigung von Ihrer STARFACE. Bitte antworten Sie ");
        msg.append("nicht auf diese E-Mail. Bei Fragen oder Schwierigkeiten wenden Sie sich bitte an Ihren ");
        msg.append("betreuenden STARFACE-Partner.\n\n");
        msg.append("Ihr Team von vendor.example\n");

        // The module log file is attached so the recipient gets the logged exception.
        sendMail(sbj.toString(), msg.toString(), Arrays.asList(getLogFilePath()));
    }

    /**
     * Sends an email informing of the failed deletion of the call recording with the given filename on the STARFACE.
     */
    public void sendDeleteError(String fileNameWithoutExtension, String folder) {
        StringBuilder sbj = new StringBuilder();
        sbj.append("Löschen der Gesprächsaufzeichnung \"");
        sbj.append(fileNameWithoutExtension);
        sbj.append("\" nach dem Export auf die Netzwerkfreigabe ist fehlgeschlagen");

        StringBuilder msg = new StringBuilder();
        msg.append("Hallo,\n\n");
        msg.append("ihre Gesprächsaufzeichnung konnte nach dem Export nicht von der STARFACE gelöscht werden.\n\n");
        msg.append("Die nicht gelöschten Dateien finden Sie auf Ihrer STARFACE in folgendem Ordner:\n");
        msg.append(folder);
        msg.append("\n\n");
        msg.append("Dies ist eine automatisch generierte Benachrichtigung von Ihrer STARFACE. Bitte antworten Sie ");
        msg.append("nicht auf diese E-Mail. Bei Fragen oder Schwierigkeiten wenden Sie sich bitte an Ihren ");
        msg.append("betreuenden STARFACE-Partner.\n\n");
        msg.append("Ihr Team von vendor.example\n");

        sendMail(sbj.toString(), msg.toString(), Arrays.asList(getLogFilePath()));
    }

    /**
     * Triggers the sending of a prepared mail with the given text and subject to the set recipient addresses,
     * with the given files as attachments.
     */
    private void sendMail(String subject, String text, List<String> attachments) {
        // The sender address is fetched on the calling thread, once per mail.
        MailComponent mailer = context.provider().fetch(MailComponent.class);
        sendMailTask(recipients, mailer.getSenderEmailAddress(), subject, text, attachments);
    }

    /**
     * Sends the mail asynchronously on the given ExecutorService; failures are only logged.
     *
     * @param recipients Email addresses of the recipients
     * @param fromName Name of the sender of the mail
     * @param subject of the message
     * @param message Actual text of the message
     * @param attachments references to the files that are to be attached
     */
    private void sendMailTask(List<String> recipients, String fromName, String subject, String message,
                              List<String> attachments) {
        // Sending happens asynchronously, so export() returns before the mail goes out. Send
        // failures never reach the caller.
        exe.execute(new Runnable() {
            @Override
            public void run() {
                Email email = new Email();
                email.attachments = attachments;
                email.mailBrandingFlag = false;
                email.to = listToCsv(recipients);
                email.fromName = fromName;
                email.subject = subject;
                email.text = message;
                try {
                    email.execute(context);
                    // Turns the success flag into an exception so both failure kinds are logged by
                    // the catch below.
                    if (!email.successful) {
                        throw new Exception("Function returned success = false");
                    }
                }
                catch(Exception e) {
                    log.error("Mail to " + email.to + " subject '" + email.subject + "' could not been send.", e);
                }
            }
        });
    }

    /**
     * @return List of strings converted to a ; separated string of values
     */
    private String listToCsv(List<String> list) {
        // Example: ["a@x", "b@y"] gives "a@x;b@y". An empty list gives "".
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String to : list) {
            if (first) {
                first = false;
            }
            else {
                sb.append(";");
            }
            sb.append(to);
        }
        return sb.toString();
    }

    /**
     * Assumes Starface default directory structure to exist
     *
     * @return The log path of the current running instance of the module
     */
    private String getLogFilePath() {
        // Goes three levels above the instance data dir: "/a/b/c/d" gives "/a/b", so the result is
        // "/a/b/log/log.log".
        String instanceDir = new File(context.getInstanceDataDir().getParent()).getParent();
        StringBuilder log = new StringBuilder();
        log.append(instanceDir);
        log.append("/log/log.log");
        return log.toString();
    }

}
