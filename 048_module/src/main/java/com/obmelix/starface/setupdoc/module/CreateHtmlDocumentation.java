/*
 * Fills an HTML template with the PBX setup data passed in as inputs and publishes the result in
 * the html output. The module runtime sets the public input fields. execute then stores the
 * runtime context and calls generateHtml. generateHtml reads the template through that context and
 * replaces each #...# placeholder with the string from one helper method. The helpers read the
 * Object-typed inputs through casting getters and fall back to the no-data text, an empty string
 * or a fixed German sentence when data is missing or a builder throws. Single values are inserted
 * inline, setting groups become HtmlListBuilder lists and collections become HtmlTableBuilder
 * tables.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.html.HtmlListBuilder;
import com.obmelix.starface.setupdoc.html.HtmlTableBuilder;
import com.obmelix.starface.setupdoc.model.ExternalLine;
import com.obmelix.starface.setupdoc.model.Group;
import com.obmelix.starface.setupdoc.model.MailServerSettings;
import com.obmelix.starface.setupdoc.model.ModuleInstance;
import com.obmelix.starface.setupdoc.model.NetworkInterface;
import com.obmelix.starface.setupdoc.model.NetworkSettings;
import com.obmelix.starface.setupdoc.model.PbxSettings;
import com.obmelix.starface.setupdoc.model.ProxySettings;
import com.obmelix.starface.setupdoc.model.StarfaceInfo;
import com.obmelix.starface.setupdoc.model.User;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

/**
 * Inputs are plain public fields that the runtime fills before execute runs.
 */
@Function(visibility = Visibility.Private)
public class CreateHtmlDocumentation implements IBaseExecutable {

    /**
     * Resource name, not a direct file path: getHtmlTemplateAsString resolves it through the
     * runtime context.
     */
    @InputVar(type = VariableType.FILE_RESOURCE)
    public String templatePath = "";

    /**
     * Like employee, returned unchanged by its getter and inserted as is for its placeholder.
     */
    @InputVar
    public String company = "Mustermann GmbH";

    @InputVar
    public String employee = "Max Mustermann";

    /**
     * Like the other Object-typed inputs, the elements must really be the model type named in the
     * trailing comment, because the list getters cast every element and a different type throws
     * ClassCastException while the document is generated.
     */
    @InputVar
    public List<Object> groups; // List<Group>

    @InputVar
    public List<Object> externalLines; // List<ExternalLine>

    @InputVar
    public List<Object> moduleInstances; // List<ModuleInstance>

    /**
     * Null is allowed here and in the other two single-object inputs; every reader goes through a
     * getter that passes null on, and null is treated as missing data.
     */
    @InputVar
    public Object networkSettings; // NetworkSettings

    @InputVar
    public Object pbxSettings; // PbxSettings

    @InputVar
    public Object starfaceInfo; // StarfaceInfo

    @InputVar
    public List<Object> users; // List<User>

    /**
     * Written only by execute and holds the filled template.
     */
    @OutputVar(type = VariableType.STRING)
    public String html;

    /**
     * Null until execute runs; getHtmlTemplateAsString depends on it.
     */
    private IRuntimeEnvironment context;

    /**
     * Fallback text used wherever a value or a whole settings block is missing.
     */
    private final String noDataMessage = "Keine Daten vorhanden";

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // Must come before generateHtml, which reaches the context through
        // getHtmlTemplateAsString.
        this.context = context;
        this.html = generateHtml();
    }

    /**
     * String.replace swaps every occurrence and leaves the text unchanged when a placeholder is
     * absent, so a template may use a placeholder several times or not at all. Each step works on
     * the previous result, so a value inserted early that itself contained a later placeholder
     * such as #COMPANY# would be replaced as well.
     */
    public String generateHtml() throws IOException {
        String html = getHtmlTemplateAsString();
        html = html.replace("#DATE#", getFormattedDate());
        html = html.replace("#TIME#", getFormattedTime());
        html = html.replace("#STARFACE-VERSION#", getStarfaceVersion());
        html = html.replace("#LICENCE#", getServerLicense());
        html = html.replace("#HOSTNAME#", getHostname());
        html = html.replace("#BEHINDNAT#", getBehindNat());
        html = html.replace("#EXTADDRESS#", getExternalIp());
        html = html.replace("#GATEWAY#", getGateway());
        html = html.replace("#DNS1#", getDns1());
        html = html.replace("#DNS2#", getDns2());
        html = html.replace("#INTERFACES#", getNetworkInterfaces());
        // Companion marker for the interface table: it becomes the no-data text only when the
        // interface list is empty and vanishes otherwise.
        html = html.replace("#IS-INTERFACES#", isNetworkInterfaces());
        html = html.replace("#PROXY#", getProxy());
        html = html.replace("#MAILSERVER#", getMailServer());
        html = html.replace("#DEPOSIT#", getDeposit());
        html = html.replace("#AUTOPROVISIONING#", getAutoprovisioning());
        html = html.replace("#FEDERATION#", getFederation());
        html = html.replace("#LINE-CONFIGURATION#", getExternalLines());
        html = html.replace("#USERS#", getUsers());
        html = html.replace("#GROUPS#", getGroups());
        html = html.replace("#MODULES#", getModules());
        html = html.replace("#EMPLOYEE#", getEmployee());
        html = html.replace("#COMPANY#", getCompany());
        return html;
    }

    private String getFormattedDate() {
        // Uses the JVM's default time zone, with day and month zero-padded and a four-digit year;
        // date and time each read the clock separately through their own new Date().
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        String dateString = formatter.format(new Date());
        return dateString;
    }

    private String getFormattedTime() {
        // 24-hour clock without seconds, so five past nine in the evening gives 21:05.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String timeString = formatter.format(new Date());
        return timeString;
    }

    private String getStarfaceVersion() {
        // A null info object, a null version and an empty version all give the no-data text; the
        // license, hostname and deposit getters use the same three-step check.
        if (getStarfaceInfo() != null
                && getStarfaceInfo().getVersion() != null
                && !getStarfaceInfo().getVersion().isEmpty()) {
            return getStarfaceInfo().getVersion();
        } else {
            return noDataMessage;
        }
    }

    private String getServerLicense() {
        if (getStarfaceInfo() != null
                && getStarfaceInfo().getServerLicense() != null
                && !getStarfaceInfo().getServerLicense().isEmpty()) {
            return getStarfaceInfo().getServerLicense();
        } else {
            return noDataMessage;
        }
    }

    private String getHostname() {
        if (getNetworkSettings() != null
                && getNetworkSettings().getHostName() != null
                && !getNetworkSettings().getHostName().isEmpty()) {
            return getNetworkSettings().getHostName();
        } else {
            return noDataMessage;
        }
    }

    private String getBehindNat() {
        // Only the settings object must exist, since isBehindNat returns a primitive flag.
        if (getNetworkSettings() != null) {
            return getNetworkSettings().isBehindNat() ? "Ja" : "Nein";
        } else {
            return noDataMessage;
        }
    }

    private String getExternalIp() {
        // Returns an empty string instead of the no-data text, so nothing is shown when the host
        // is not behind NAT; the external IP is appended as returned.
        if (getNetworkSettings() != null && getNetworkSettings().isBehindNat()) {
            return "Externe Adresse: " + getNetworkSettings().getExternalIp();
        }
        return "";
    }

    private String getGateway() {
        // Gateway and both DNS getters add a label and return an empty string when the value is
        // missing, so absent entries leave no text in the page.
        if (getNetworkSettings() != null
                && getNetworkSettings().getGateway() != null
                && !getNetworkSettings().getGateway().isEmpty()) {
            return "Gateway: " + getNetworkSettings().getGateway();
        }
        return "";
    }

    private String getDns1() {
        if (getNetworkSettings() != null
                && getNetworkSettings().getDns1() != null
                && !getNetworkSettings().getDns1().isEmpty()) {
            return "DNS1: " + getNetworkSettings().getDns1();
        }
        return "";
    }

    private String getDns2() {
        if (getNetworkSettings() != null
                && getNetworkSettings().getDns2() != null
                && !getNetworkSettings().getDns2().isEmpty()) {
            return "DNS2: " + getNetworkSettings().getDns2();
        }
        return "";
    }

    private String getProxy() {
        // Only a missing settings or proxy object gives the no-data text; otherwise all seven
        // lines are emitted, each with its own fallback.
        if (getNetworkSettings() != null && getNetworkSettings().getProxy() != null) {
            ProxySettings p = getNetworkSettings().getProxy();
            String address = (p.getAddress() == null || p.getAddress().isEmpty())
                    ? "Adresse: " + noDataMessage
                    : "Adresse: " + p.getAddress();
            // A port of zero or below counts as unset: port 0 gives the label with the no-data
            // text, while port 3128 gives Port: 3128.
            String port = (p.getPort() <= 0)
                    ? "Port: " + noDataMessage
                    : "Port: " + String.valueOf(p.getPort());
            String needAuth = p.isNeedsAuth()
                    ? "Benötigt Authentifizierung: ja"
                    : "Benötigt Authentifizierung: nein";
            String username = p.getUsername() != null && !p.getUsername().isEmpty()
                    ? "Benutzername: " + p.getUsername()
                    : "Benutzername: " + noDataMessage;
            // Only the isPasswordSet flag is reported here, not any password value.
            String password = p.isPasswordSet()
                    ? "Passwort gesetzt: ja"
                    : "Passwort gesetzt: nein";
            String isHttp = p.isUse4http()
                    ? "Http: ja"
                    : "Http: nein";
            String isHttps = p.isUse4https()
                    ? "Https: ja"
                    : "Https: nein";
            // The array order is the order of the entries in the rendered list.
            List<String> entries = Arrays.asList(new String[]{
                    address, port, needAuth, username, password, isHttp, isHttps
            });
            String result = new HtmlListBuilder(entries).getHtml();
            return result;
        } else {
            return noDataMessage;
        }
    }

    private String isNetworkInterfaces() {
        // Works because getNetworkInterfaceList returns an empty list rather than null when data
        // is missing.
        if (getNetworkInterfaceList().isEmpty()) {
            return noDataMessage;
        }
        return "";
    }

    private String getNetworkInterfaces() {
        // Any exception while building the table gives an empty string; the #IS-INTERFACES# marker
        // supplies the no-data text separately.
        try {
            return new HtmlTableBuilder(getNetworkInterfaceList()).getHtml();
        } catch (Exception e) {
            return "";
        }
    }

    private String getMailServer() {
        // Same shape as getProxy: without settings or a mail server the result is the no-data
        // text, otherwise ten labelled lines in the fixed order of the array below.
        if (getNetworkSettings() != null && getNetworkSettings().getMailServer() != null) {
            MailServerSettings m = getNetworkSettings().getMailServer();
            String senderAddress = "Absender-Adresse: " + m.getSenderAddress();
            String useExternSMTPServer = m.isUseExternSMTPServer()
                    ? "Externer SMTP-Server: ja"
                    : "Externer SMTP-Server: nein";
            String sendHTMLMail = m.isSendHTMLMail()
                    ? "HTML Email: ja"
                    : "HTML Email: nein";
            String smtpHost = "SMTP Server: " + m.getSmtpHost();
            String smtpUsername = m.getSmtpUsername() != null && !m.getSmtpUsername().isEmpty()
                    ? "Benutzername: " + m.getSmtpUsername()
                    : "Benutzername: " + noDataMessage;
            String smtpPasswordSet = m.isSmtpPasswordSet()
                    ? "SMTP Passwort: ja"
                    : "SMTP Passwort: nein";
            String useTLS = m.isUseTLS()
                    ? "Benutze TLS: ja"
                    : "Benutze TLS: nein";
            String smtpAuth = m.isSmtpAuth()
                    ? "Benötigt SMTP Authentifizierung: ja"
                    : "Benötigt SMTP Authentifizierung: nein";
            String smtpAfterPop = m.isSmtpAfterPop()
                    ? "SMTP nach POP3: ja"
                    : "SMTP nach POP3: nein";
            String pop3Host = "POP3-Server: " + m.getPop3Host();

            List<String> entries = Arrays.asList(new String[]{
                    senderAddress, useExternSMTPServer, sendHTMLMail, smtpHost,
                    smtpUsername, smtpPasswordSet, useTLS, smtpAuth, smtpAfterPop,
                    pop3Host
            });
            String result = new HtmlListBuilder(entries).getHtml();
            return result;
        } else {
            return noDataMessage;
        }
    }

    private String getDeposit() {
        if (getPbxSettings() != null
                && getPbxSettings().getDeposit() != null
                && !getPbxSettings().getDeposit().isEmpty()) {
            return getPbxSettings().getDeposit();
        } else {
            return noDataMessage;
        }
    }

    private String getAutoprovisioning() {
        if (getPbxSettings() != null) {
            // Answers in lowercase ja/nein, unlike the capitalised Ja/Nein of getBehindNat.
            return getPbxSettings().isAutoProv() ? "ja" : "nein";
        } else {
            return noDataMessage;
        }
    }

    private CharSequence getFederation() {
        if (getPbxSettings() != null) {
            return getPbxSettings().isFederation() ? "ja" : "nein";
        } else {
            return noDataMessage;
        }
    }

    private String getExternalLines() {
        // Any exception from the table builder is replaced by a fixed German sentence; users,
        // groups and modules follow the same pattern, each with its own message.
        try {
            return new HtmlTableBuilder(getExternalLineList()).getHtml();
        } catch (Exception e) {
            return "Sie haben keine externen Leitungen.";
        }
    }

    private String getUsers() {
        try {
            return new HtmlTableBuilder(getUserList()).getHtml();
        } catch (Exception e) {
            return "Keine Benutzer";
        }
    }

    private String getGroups() {
        try {
            return new HtmlTableBuilder(getGroupList()).getHtml();
        } catch (Exception e) {
            return "Sie haben keine Gruppen.";
        }
    }

    private String getModules() {
        try {
            return new HtmlTableBuilder(getModuleInstanceList()).getHtml();
        } catch (Exception e) {
            return "Sie haben keine Module";
        }
    }

    private String getEmployee() {
        return employee;
    }

    private String getCompany() {
        return company;
    }

    /**
     * The template is decoded as UTF-8.
     */
    protected String getHtmlTemplateAsString() throws IOException {
        // Needs the context stored by execute; an IOException from reading the file propagates out
        // through generateHtml and execute.
        File htmlTemplate = context.findResourceFile(templatePath);
        String plainHtml = FileUtils.readFileToString(htmlTemplate, "UTF-8");
        return plainHtml;
    }

    private List<User> getUserList() {
        // Null and empty inputs both give an empty list; otherwise every element is cast to User
        // into a new list, so a wrong element type fails here with ClassCastException.
        if (this.users == null || this.users.size() == 0) {
            return Collections.emptyList();
        }
        return this.users.stream()
                .map(o -> (User) o)
                .collect(Collectors.toList());
    }

    private List<Group> getGroupList() {
        // Same null and empty handling and per-element cast as getUserList, here for groups,
        // external lines and module instances.
        if (this.groups == null || this.groups.size() == 0) {
            return Collections.emptyList();
        }
        return this.groups.stream()
                .map(o -> (Group) o)
                .collect(Collectors.toList());
    }

    private List<ExternalLine> getExternalLineList() {
        if (this.externalLines == null || this.externalLines.size() == 0) {
            return Collections.emptyList();
        }
        return this.externalLines.stream()
                .map(o -> (ExternalLine) o)
                .collect(Collectors.toList());
    }

    private List<ModuleInstance> getModuleInstanceList() {
        if (this.moduleInstances == null || this.moduleInstances.size() == 0) {
            return Collections.emptyList();
        }
        return this.moduleInstances.stream()
                .map(o -> (ModuleInstance) o)
                .collect(Collectors.toList());
    }

    private List<NetworkInterface> getNetworkInterfaceList() {
        if (getNetworkSettings() != null && getNetworkSettings().getInterfaces() != null) {
            // Copies the interfaces into a new ArrayList; null settings or a null interface
            // collection give an empty list, so callers never receive null.
            List<NetworkInterface> networkInterfaceList = new ArrayList<>(getNetworkSettings().getInterfaces());
            return networkInterfaceList;
        } else {
            return Collections.emptyList();
        }
    }

    private StarfaceInfo getStarfaceInfo() {
        // Missing input stays null so callers can test for it; a non-null value of another type
        // throws ClassCastException at the cast.
        if (this.starfaceInfo == null) {
            return null;
        }
        return (StarfaceInfo) this.starfaceInfo;
    }

    private NetworkSettings getNetworkSettings() {
        if (this.networkSettings == null) {
            return null;
        }
        return (NetworkSettings) this.networkSettings;
    }

    private PbxSettings getPbxSettings() {
        if (this.pbxSettings == null) {
            return null;
        }
        return (PbxSettings) this.pbxSettings;
    }
}
