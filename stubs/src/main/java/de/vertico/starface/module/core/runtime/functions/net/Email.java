// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import host.Settings;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/** Sends a mail by SMTP to the mail server of the settings; to holds addresses split by ";". */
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
        Properties props = new Properties();
        props.put("mail.smtp.host", Settings.get("mail.smtp.host"));
        props.put("mail.smtp.port", Settings.get("mail.smtp.port"));
        MimeMessage message = new MimeMessage(Session.getInstance(props));
        message.setFrom(new InternetAddress(Settings.get("mail.from"), fromName, "UTF-8"));
        for (String address : to.split(";")) {
            if (!address.isBlank()) {
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(address.trim()));
            }
        }
        message.setSubject(subject, "UTF-8");
        MimeMultipart body = new MimeMultipart();
        MimeBodyPart textPart = new MimeBodyPart();
        textPart.setText(text, "UTF-8");
        body.addBodyPart(textPart);
        for (String attachment : attachments == null ? new ArrayList<String>() : attachments) {
            File file = new File(attachment);
            if (file.isFile()) {
                MimeBodyPart part = new MimeBodyPart();
                part.attachFile(file);
                body.addBodyPart(part);
            } else {
                context.getLog().warn("Attachment not found: " + attachment);
            }
        }
        message.setContent(body);
        Transport.send(message);
        successful = true;
    }
}
