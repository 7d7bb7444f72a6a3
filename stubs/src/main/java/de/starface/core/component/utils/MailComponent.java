// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component.utils;

import de.starface.core.component.StarfaceComponent;
import host.Db;

/**
 * The host's mail component; the parts built so far send through the Email function. Its mail server
 * settings are the keys mail.* of the table serverconfig.
 */
public class MailComponent extends StarfaceComponent {

    public boolean useExternSMTPServer() {
        return Boolean.parseBoolean(mailConfig("mail.extern"));
    }

    public String getSenderEmailAddress() {
        return mailConfig("mail.sender");
    }

    public boolean isMailBrandingFlagEnabled() {
        return Boolean.parseBoolean(mailConfig("mail.branding"));
    }

    public String getSMTPHost() {
        return mailConfig("mail.smtp.host");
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
