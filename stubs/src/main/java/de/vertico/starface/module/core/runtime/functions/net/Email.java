// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import host.Settings;

/**
 * Sends a mail by SMTP to the mail server of the settings (smtp.host, smtp.port): to one or more
 * recipients separated by ";", the attachments are file paths, mailBrandingFlag sends the text as
 * HTML. successful tells whether the server took the mail.
 */
public class Email implements IBaseExecutable {
    public String to = "";
    public String fromName = "";
    public String subject = "";
    public String text = "";
    public List<String> attachments = new ArrayList<>();
    public boolean mailBrandingFlag;
    public boolean successful;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        successful = false;
        Properties properties = new Properties();
        properties.put("mail.smtp.host", Settings.get("smtp.host"));
        properties.put("mail.smtp.port", Settings.get("smtp.port"));
        Session session = Session.getInstance(properties);
        try {
            MimeMessage message = new MimeMessage(session);
            InternetAddress from = InternetAddress.getLocalAddress(session);
            from.setPersonal(fromName, "UTF-8");
            message.setFrom(from);
            for (String recipient : to.split(";")) {
                if (!recipient.trim().isEmpty()) {
                    message.addRecipient(Message.RecipientType.TO, new InternetAddress(recipient.trim()));
                }
            }
            message.setSubject(subject, "UTF-8");
            Multipart content = new MimeMultipart();
            MimeBodyPart body = new MimeBodyPart();
            if (mailBrandingFlag) {
                body.setText(text, "UTF-8", "html");
            } else {
                body.setText(text, "UTF-8");
            }
            content.addBodyPart(body);
            for (String attachment : attachments == null ? new ArrayList<String>() : attachments) {
                MimeBodyPart part = new MimeBodyPart();
                part.attachFile(new File(attachment));
                content.addBodyPart(part);
            }
            message.setContent(content);
            Transport.send(message);
            successful = true;
        } catch (MessagingException e) {
            context.getLog().error("Mail to " + to + " could not be sent", e);
        }
    }
}
