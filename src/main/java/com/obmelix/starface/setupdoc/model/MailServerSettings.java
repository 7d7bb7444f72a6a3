/*
 * Captures outgoing mail configuration as fixed values: whether an external SMTP server is used,
 * the sender address, the HTML mail flag, the SMTP host and username, the TLS and SMTP
 * authentication flags, the SMTP-after-POP flag and the POP3 host. Unlike the Tableable types it
 * has no TableColumn fields, and it is held by NetworkSettings.
 */
package com.obmelix.starface.setupdoc.model;

public class MailServerSettings {

    private final boolean useExternSMTPServer;
    private final String senderAddress;
    private final boolean sendHTMLMail;
    private final String smtpHost;
    private final String smtpUsername;
    /**
     * Records only whether an SMTP password exists; no field holds the password itself.
     */
    private final boolean smtpPasswordSet;
    private final boolean useTLS;
    private final boolean smtpAuth;
    private final boolean smtpAfterPop;
    private final String pop3Host;

    /**
     * Ten positional parameters, six of them boolean, with no checks; swapping two flags still
     * compiles, so callers must keep this exact order.
     */
    public MailServerSettings(boolean useExternSMTPServer, String senderAddress,
                              boolean sendHTMLMail, String smtpHost,
                              String smtpUsername, boolean smtpPasswordSet,
                              boolean useTLS, boolean smtpAuth,
                              boolean smtpAfterPop, String pop3Host) {
        this.useExternSMTPServer = useExternSMTPServer;
        this.senderAddress = senderAddress;
        this.sendHTMLMail = sendHTMLMail;
        this.smtpHost = smtpHost;
        this.smtpUsername = smtpUsername;
        this.smtpPasswordSet = smtpPasswordSet;
        this.useTLS = useTLS;
        this.smtpAuth = smtpAuth;
        this.smtpAfterPop = smtpAfterPop;
        this.pop3Host = pop3Host;
    }

    public boolean isUseExternSMTPServer() {
        return this.useExternSMTPServer;
    }

    public String getSenderAddress() {
        return this.senderAddress;
    }

    public boolean isSendHTMLMail() {
        return this.sendHTMLMail;
    }

    public String getSmtpHost() {
        return this.smtpHost;
    }

    public String getSmtpUsername() {
        return this.smtpUsername;
    }

    public boolean isSmtpPasswordSet() {
        return this.smtpPasswordSet;
    }

    public boolean isUseTLS() {
        return this.useTLS;
    }

    public boolean isSmtpAuth() {
        return this.smtpAuth;
    }

    public boolean isSmtpAfterPop() {
        return this.smtpAfterPop;
    }

    public String getPop3Host() {
        return this.pop3Host;
    }
}
