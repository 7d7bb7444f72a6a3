/*
 * Fills an HTML template with a report on a STARFACE phone system's setup, run as a module
 * function. execute stores the runtime context and calls generateHtml. generateHtml reads the
 * template resource and replaces each #...# placeholder with plain text or with an HTML list or
 * table built from the input variables. It then turns German umlauts and ß into HTML entities.
 * Inputs arrive as Object or List<Object> and are cast to model types only when used. Redirections
 * are worked out per user by looking up each of the user's numbers through the context.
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
import com.obmelix.starface.setupdoc.model.Redirection;
import com.obmelix.starface.setupdoc.model.RedirectionForPhone;
import com.obmelix.starface.setupdoc.model.StarfaceInfo;
import com.obmelix.starface.setupdoc.model.User;
import com.obmelix.starface.setupdoc.model.builders.RedirectionBuilder;
import com.obmelix.starface.setupdoc.util.RedirectionUtil;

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
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

@Function(visibility = Visibility.Private)
public class CreateHtmlDocumentation implements IBaseExecutable {

	/**
	 * Resolved to a file through context.findResourceFile when the template is read.
	 */
	@InputVar(type = VariableType.FILE_RESOURCE)
	public String templatePath = "";
	@InputVar
	public String company = "Mustermann GmbH";
	@InputVar
	public String employee = "Max Mustermann";
	/**
	 * The list inputs must hold Group, ExternalLine, ModuleInstance and User objects. A wrong
	 * element type throws ClassCastException inside the list getters, and the table methods catch
	 * it and show their fallback text.
	 */
	@InputVar
	public List<Object> groups;
	@InputVar
	public List<Object> externalLines;
	@InputVar
	public List<Object> moduleInstances;
	@InputVar
	public Object networkSettings;
	@InputVar
	public Object pbxSettings;
	@InputVar
	public Object starfaceInfo;
	@InputVar
	public List<Object> users;

	@OutputVar(type = VariableType.STRING)
	public String html;
	
	private IRuntimeEnvironment context;
	/**
	 * Shown wherever a value is null, empty or its settings object is missing.
	 */
	private final String noDataMessage = "Keine Daten vorhanden";

	/**
	 * The context must be stored before generateHtml runs, because reading the template, the
	 * redirection lookups and the module filter all use it.
	 */
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		this.context = context;
		html = generateHtml();
	}
	
	public String generateHtml() throws IOException {
		
		// Replacements run in this order over the whole string. A value inserted earlier that
		// itself contains a later placeholder, such as #USERS#, is replaced as well. Every getter
		// runs even if the template lacks its placeholder, and an IOException from reading the
		// template propagates out of execute.
		String htmlString = getHtmlTemplateAsString()
			.replace("#DATE#", getFormattedDate())
			.replace("#TIME#", getFormattedTime())
			.replace("#STARFACE-VERSION#", getStarfaceVersion())
			.replace("#LICENCE#", getServerLicense())
			.replace("#HOSTNAME#", getHostname())
			.replace("#BEHINDNAT#", getBehindNat())
			.replace("#EXTADDRESS#", getExternalIp())
			.replace("#GATEWAY#", getGateway())
			.replace("#DNS1#", getDns1())
			.replace("#DNS2#", getDns2())	
			.replace("#INTERFACES#", getNetworkInterfaces())
			.replace("#IS-INTERFACES#", isNetworkInterfaces())
			.replace("#PROXY#", getProxy())
			.replace("#MAILSERVER#", getMailServer())
			.replace("#DEPOSIT#", getDeposit())
			.replace("#AUTOPROVISIONING#", getAutoprovisioning())
			.replace("#FEDERATION#", getFederation())	
			.replace("#LINE-CONFIGURATION#", getExternalLines())
			.replace("#USERS#", getUsers())
			.replace("#GROUPS#", getGroups())
			.replace("#MODULES#", getModules())
			.replace("#REDIRECTIONS#", getRedirections())
			.replace("#EMPLOYEE#", getEmployee())
			.replace("#COMPANY#", getCompany());
				
		// Applied last, so both the template text and all inserted data are converted.
		return replaceUmlauteByHtmlCode(htmlString);
	}

	private String replaceUmlauteByHtmlCode(String htmlString) {
		return htmlString
			.replace("ß", "&szlig;")
			.replace("ä", "&auml;")
			.replace("ö", "&ouml;")
			.replace("ü", "&uuml;")
			.replace("Ä", "&Auml;")
			.replace("Ö", "&Ouml;")
			.replace("Ü", "&Uuml;"); 
	}
	
	/**
	 * A new SimpleDateFormat is made on each call and formats in the JVM's default time zone, as
	 * day.month.four-digit year.
	 */
	private String getFormattedDate() {
	    return new SimpleDateFormat("dd.MM.yyyy").format(new Date());
	}
	
	private String getFormattedTime() {
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	/**
	 * A StarfaceInfo input of the wrong type throws ClassCastException here, which is not caught
	 * and ends generateHtml.
	 */
	private String getStarfaceVersion() {
		if (getStarfaceInfo() == null || getStarfaceInfo().getVersion() == null || getStarfaceInfo().getVersion().isEmpty()) return noDataMessage;
		else return getStarfaceInfo().getVersion();
	}
	
	private String getServerLicense() {
		if (getStarfaceInfo() == null || getStarfaceInfo().getServerLicense() == null || getStarfaceInfo().getServerLicense().isEmpty()) return noDataMessage;
		else return getStarfaceInfo().getServerLicense();
	}
	
	private String getHostname() {
		if (getNetworkSettings() == null || getNetworkSettings().getHostName() == null || getNetworkSettings().getHostName().isEmpty()) return noDataMessage;
		else return getNetworkSettings().getHostName();
	}
	
	/**
	 * Network settings that are present always give "Ja" or "Nein", so the no-data message appears
	 * only when the whole settings object is missing.
	 */
	private String getBehindNat() {
		if (getNetworkSettings() == null) return noDataMessage;
		return getNetworkSettings().isBehindNat() ? "Ja" : "Nein";
	}
	
	/**
	 * Empty unless the system is behind NAT; the external IP is then appended as it is, without a
	 * null or empty check.
	 */
	private String getExternalIp() {
		if (getNetworkSettings() == null || getNetworkSettings().isBehindNat() == false) return "";
		else return "Externe Adresse: " + getNetworkSettings().getExternalIp();
	}
	
	/**
	 * The gateway and DNS lines give an empty string rather than the no-data message, so a missing
	 * value leaves its template spot blank.
	 */
	private String getGateway() {
		if (getNetworkSettings() == null || getNetworkSettings().getGateway() == null || getNetworkSettings().getGateway().isEmpty()) return "";
			else return "Gateway: " + getNetworkSettings().getGateway();
	}
	
	private String getDns1() {
		if (getNetworkSettings() == null || getNetworkSettings().getDns1() == null || getNetworkSettings().getDns1().isEmpty()) return "";
		else return "DNS1: " + getNetworkSettings().getDns1();
	}
	
	private String getDns2() {
		if (getNetworkSettings() == null || getNetworkSettings().getDns2() == null || getNetworkSettings().getDns2().isEmpty()) return "";
		else return "DNS2: " + getNetworkSettings().getDns2();
	}

	private String getProxy() {
		if (getNetworkSettings() == null || getNetworkSettings().getProxy() == null) {
			return noDataMessage;
		}
		
		ProxySettings p = getNetworkSettings().getProxy();
		
		// Each entry is a label plus value. Missing text values, and a port of zero or below, show
		// the no-data message, while the password appears only as a set/not-set flag.
		String address = p.getAddress() == null || p.getAddress().isEmpty() ? "Adresse: " + noDataMessage : "Adresse: " + p.getAddress(); 
		String port = p.getPort() <= 0 ? "Port: " + noDataMessage : "Port: " + String.valueOf(p.getPort());
		String needAuth = p.isNeedsAuth() ? "Benötigt Authentifizierung: ja" : "Benötigt Authentifizierung: nein";
		String username = p.getUsername() == null || p.getUsername().isEmpty() ? "Benutzername: " + noDataMessage : "Benutzername: " + p.getUsername();
		String password = p.isPasswordSet() ? "Passwort gesetzt: ja" : "Passwort gesetzt: nein";
		String isHttp = p.isUse4http() ? "Http: ja" : "Http: nein";
		String isHttps = p.isUse4https() ? "Https: ja" : "Https: nein";
		
		List<String> strings = Arrays.asList(new String[]{address, port, needAuth, username, password, isHttp, isHttps});

		HtmlListBuilder listBuilder = new HtmlListBuilder(strings);
		
		return listBuilder.getHtml();
	}

	/**
	 * Pairs with #INTERFACES#: it gives the no-data message only when no interfaces exist, and an
	 * empty string otherwise.
	 */
	private String isNetworkInterfaces() {
		return (getNetworkInterfaceList().isEmpty()) ? noDataMessage : "";
	}
	
	private String getNetworkInterfaces() {
		try {
			// Any exception from building the table yields an empty string.
			HtmlTableBuilder tableBuilder = new HtmlTableBuilder(getNetworkInterfaceList());
			return tableBuilder.getHtml();
		} catch (Exception e) {
			return "";
		}
	}

	private String getMailServer() {
		if (getNetworkSettings() == null || getNetworkSettings().getMailServer() == null) return noDataMessage;
		
		MailServerSettings m = getNetworkSettings().getMailServer();
		
		// Sender address, SMTP host and POP3 host are concatenated without checks, so a null
		// appears as "null". Only the username gets the no-data fallback.
		String senderAddress = "Absender-Adresse: " + m.getSenderAddress();
		String useExternSMTPServer = m.isUseExternSMTPServer() ? "Externer SMTP-Server: ja" : "Externer SMTP-Server: nein";
		String sendHTMLMail = m.isSendHTMLMail() ? "HTML Email: ja" : "HTML Email: nein";
		String smtpHost = "SMTP Server: " + m.getSmtpHost();
		String smtpUsername = (m.getSmtpUsername() == null || m.getSmtpUsername().isEmpty()) ? "Benutzername: " + noDataMessage : "Benutzername: " + m.getSmtpUsername();
		String smtpPasswordSet = m.isSmtpPasswordSet() ? "SMTP Passwort: ja" : "SMTP Passwort: nein";
		String useTLS = m.isUseTLS() ? "Benutze TLS: ja" : "Benutze TLS: nein";
		String smtpAuth = m.isSmtpAuth() ? "Benötigt SMTP Authentifizierung: ja" : "Benötigt SMTP Authentifizierung: nein";
		String smtpAfterPop = m.isSmtpAfterPop() ? "SMTP nach POP3: ja" : "SMTP nach POP3: nein";
		String pop3Host = "POP3-Server: " + m.getPop3Host();
		
		List<String> strings = Arrays.asList(new String[]{
				senderAddress,
				useExternSMTPServer,
				sendHTMLMail,
				smtpHost,
				smtpUsername,
				smtpPasswordSet,
				useTLS,
				smtpAuth,
				smtpAfterPop,
				pop3Host
			});
		
		HtmlListBuilder listBuilder = new HtmlListBuilder(strings);
		return listBuilder.getHtml();
	}

	private String getDeposit() {
		if (getPbxSettings() == null || getPbxSettings().getDeposit() == null || getPbxSettings().getDeposit().isEmpty()) return noDataMessage;
		else return getPbxSettings().getDeposit();
	}

	private String getAutoprovisioning() {
		if (getPbxSettings() == null) return noDataMessage;
		return getPbxSettings().isAutoProv() ? "ja" : "nein";
	}
	
	/**
	 * Returns CharSequence, which String.replace also accepts.
	 */
	private CharSequence getFederation() {
		if (getPbxSettings() == null) return noDataMessage;
		return getPbxSettings().isFederation() ? "ja" : "nein";
	}
	
	private String getExternalLines() {
		try {
			// A failure of any kind while building the table gives the fixed fallback sentence
			// instead.
			HtmlTableBuilder tableBuilder = new HtmlTableBuilder(getExternalLineList());
			return tableBuilder.getHtml();
		} catch (Exception e) {
			return "Sie haben keine externen Leitungen.";
		}
	}
	
	private String getUsers() {
		try {
			HtmlTableBuilder tableBuilder = new HtmlTableBuilder(getUserList());
			return tableBuilder.getHtml();
		} catch (Exception e) {
			return "Keine Benutzer";
		}
	}
	
	private String getGroups() {
		try {
			HtmlTableBuilder tableBuilder = new HtmlTableBuilder(getGroupList());
			return tableBuilder.getHtml();
		} catch (Exception e) {
			return "Sie haben keine Gruppen.";
		}
	}
	
	private String getModules() {
		try {
			HtmlTableBuilder tableBuilder = new HtmlTableBuilder(getModuleInstanceList());
			return tableBuilder.getHtml();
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
	
	protected String getHtmlTemplateAsString() throws IOException {
		// context is only set in execute, so calling generateHtml before execute fails here.
		// The template is decoded as UTF-8.
		File htmlTemplate = context.findResourceFile(templatePath);
		return FileUtils.readFileToString(htmlTemplate, "UTF-8");
	}
	
	private String getRedirections() {
		try {
			// Exceptions from the RedirectionUtil lookups are caught here too, and replace the
			// whole table with "Keine Umleitungen".
			HtmlTableBuilder tableBuilder = new HtmlTableBuilder(getRedirectionList());
			return tableBuilder.getHtml();
		} catch (Exception e) {
			return "Keine Umleitungen";
		}	
		
	}
	
	/**
	 * Builds one Redirection per user who has at least one redirection on any of their numbers.
	 * For example, for a user with numbers A and B where only A has a busy target, B is skipped if
	 * its entry reports empty, and one Redirection with the single phone A is added.
	 */
	private List<Redirection> getRedirectionList() {
		List<Redirection> redirectionList = new LinkedList<Redirection>();
		
		for (User user : getUserList()) {
			RedirectionBuilder redirectionBuilder = new RedirectionBuilder()
					.setLoginId(user.getLoginId())
					.setName(user.getName());
			
			// Each number costs three lookups through the context: always, busy and timeout.
			for (String phone : getAllUserPhones(user)) {
				RedirectionForPhone redirectionForPhone = new RedirectionForPhone();
				redirectionForPhone.setPhone(phone);
				redirectionForPhone.setOnAlways(RedirectionUtil.getAlwaysRedirection(phone, context));
				redirectionForPhone.setOnBusy(RedirectionUtil.getBusyRedirection(phone, context));
				redirectionForPhone.setOnTimeout(RedirectionUtil.getTimeOutRedirection(phone, context));
				
				// Skipping a phone drops it from all four lists together, so they stay aligned.
				if (!redirectionForPhone.isEmpty()) {
				    redirectionBuilder.addRedirectionForPhone(redirectionForPhone);
				}
					
			}
			
			// Users with no redirection entries left on any number are left out of the table.
			if (!redirectionBuilder.isEmpty()) {		
				redirectionList.add(redirectionBuilder.build());
			}
			
		}
		
		return redirectionList;
	}

	/**
	 * Order is primary external, primary internal, then the other numbers, with null and empty
	 * entries skipped. Duplicates are kept, so a number listed twice is looked up twice.
	 * getOtherNumbers must not return null here.
	 */
	private List<String> getAllUserPhones(User user) {
		List<String> phones = new LinkedList<>();

		if (user.getPrimaryExternalNumber() != null && !user.getPrimaryExternalNumber().isEmpty()) {
			phones.add(user.getPrimaryExternalNumber());
		}
		
		if (user.getPrimaryInternalNumber() !=null && !user.getPrimaryInternalNumber().isEmpty()) {
			phones.add(user.getPrimaryInternalNumber());
		}

		user.getOtherNumbers().forEach(phone -> {
			if (phone != null && !phone.isEmpty()) {
				phones.add(phone);
			}
		});
		
		return phones;
	}
	
	private List<User> getUserList() {
		// Null or empty input gives an empty list; otherwise every element is cast to User when
		// collect runs.
		if (users == null || users.size() == 0) return Collections.emptyList();
		return users.stream()
				.map(o -> (User) o)
				.collect(Collectors.toList());		
	}
	
	private List<Group> getGroupList() {
		if (groups == null || groups.size() == 0) return Collections.emptyList();
		return groups.stream()
				.map(o -> (Group) o)
				.collect(Collectors.toList());		
	}
	
	private List<ExternalLine> getExternalLineList() {
		if (externalLines == null || externalLines.size() == 0) return Collections.emptyList();
		return externalLines.stream()
				.map(o -> (ExternalLine) o)
				.collect(Collectors.toList());		
	}
	
	/**
	 * The module name is read from the context only when the list is not empty. Objects.equals
	 * also matches two null names.
	 */
	private List<ModuleInstance> getModuleInstanceList() {
		if (moduleInstances == null || moduleInstances.size() == 0) return Collections.emptyList();
		final String currentModuleName =  context.getInvocationInfo().getModule().getName();
		// instances of the module running this function are left out
		return moduleInstances.stream()
				.map(o -> (ModuleInstance) o)
				.filter(moduleInstance -> !Objects.equals(moduleInstance.getModuleName(), currentModuleName))
				.collect(Collectors.toList());
	}
	
	private List<NetworkInterface> getNetworkInterfaceList() {
		if (getNetworkSettings() == null || getNetworkSettings().getInterfaces() == null) return Collections.emptyList();
		// Copies the interfaces into a new ArrayList before it goes to the table builder.
		return new ArrayList<NetworkInterface>(getNetworkSettings().getInterfaces());
	}

	private StarfaceInfo getStarfaceInfo() {
		if (starfaceInfo == null) return null;
		return (StarfaceInfo) starfaceInfo;
	}

	/**
	 * A wrong input type throws ClassCastException on first use. Most callers are outside any try,
	 * so it ends generateHtml.
	 */
	private NetworkSettings getNetworkSettings() {
		if (networkSettings == null ) return null;
		return (NetworkSettings) networkSettings;
	}

	private PbxSettings getPbxSettings() {
		if (pbxSettings == null) return null;
		return (PbxSettings) pbxSettings;
	}
}
