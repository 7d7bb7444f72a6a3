// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component.utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.google.common.collect.Multimap;

import de.starface.core.component.StarfaceComponent;
import de.starface.core.component.utils.mailbranding.TemplateType;
import host.Settings;
import host.Db;

/** Sends the PBX's mails by SMTP to the mail server of the settings (smtp.host, smtp.port), as the Email function does. */
public class MailComponent extends StarfaceComponent {
    private static final Log LOG = LogFactory.getLog(MailComponent.class);

    /**
     * Sends one mail now and tells whether the server took it. fromName is a sender address or a name
     * shown with the local address; a branded mail goes out as HTML. The only caller passes false for
     * {@code flag}, which changes nothing here.
     */
    public boolean sendSync(Set<String> to, Set<String> cc, String fromName, String subject, String text,
            Locale locale, TemplateType templateType, Multimap<String, File> attachments, boolean flag,
            boolean mailBranding) {
        Properties props = new Properties();
        props.put("mail.smtp.host", Settings.get("smtp.host"));
        props.put("mail.smtp.port", Settings.get("smtp.port"));
        try {
            Session session = Session.getInstance(props);
            MimeMessage message = new MimeMessage(session);
            InternetAddress from = fromName != null && fromName.contains("@") ? new InternetAddress(fromName)
                    : InternetAddress.getLocalAddress(session);
            if (fromName != null && !fromName.contains("@")) {
                from.setPersonal(fromName, "UTF-8");
            }
            message.setFrom(from);
            for (String recipient : to) {
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
            }
            if (cc != null) {
                for (String recipient : cc) {
                    message.addRecipient(Message.RecipientType.CC, new InternetAddress(recipient));
                }
            }
            message.setSubject(subject, "UTF-8");
            MimeMultipart content = new MimeMultipart();
            MimeBodyPart body = new MimeBodyPart();
            body.setText(text == null ? "" : text, "UTF-8", mailBranding ? "html" : "plain");
            content.addBodyPart(body);
            if (attachments != null) {
                for (Map.Entry<String, File> attachment : attachments.entries()) {
                    MimeBodyPart part = new MimeBodyPart();
                    part.attachFile(attachment.getValue());
                    part.setFileName(attachment.getKey());
                    content.addBodyPart(part);
                }
            }
            message.setContent(content);
            Transport.send(message);
            return true;
        } catch (MessagingException | IOException e) {
            LOG.error("Sending the mail failed: " + e.getMessage(), e);
            return false;
        }
    }

    public boolean useExternSMTPServer() {
        return Boolean.parseBoolean(mailConfig("mail.extern"));
    }

    public String getSenderEmailAddress() {
        return mailConfig("mail.sender");
    }

    public boolean isMailBrandingFlagEnabled() {
        return Boolean.parseBoolean(mailConfig("mail.branding"));
    }

    /** The mail server the component sends to (setting smtp.host). */
    public String getSMTPHost() {
        return Settings.get("smtp.host");
    }

    public String getSMTPUsername() {
        return mailConfig("mail.smtp.username");
    }

    public String getSMTPPassword() {
        return mailConfig("mail.smtp.password");
    }

    public boolean getUseTLS() {
        return Boolean.parseBoolean(mailConfig("mail.smtp.tls"));
    }

    public boolean getSMTPAuth() {
        return Boolean.parseBoolean(mailConfig("mail.smtp.auth"));
    }

    public boolean getSMTPafterPOP() {
        return Boolean.parseBoolean(mailConfig("mail.smtp.afterpop"));
    }

    public String getPOP3Host() {
        return mailConfig("mail.pop3.host");
    }

    private static String mailConfig(String key) {
        return Db.first("SELECT value FROM serverconfig WHERE key = ?", rs -> rs.getString(1), key);
    }
}
