package com.obmelix.license.starface.bo;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;

import org.apache.commons.logging.Log;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Writes the license notices of the module instance. The code names no recipient for them, so
 * they go to the module log. A sent warning is recorded, so that it is not repeated before the
 * warning interval has passed.
 */
public class MailBean {
	
	private static final DateTimeFormatter DATE = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");
	
	private final IRuntimeEnvironment context;
	
	private final Log log;
	
	private final PersistanceBean persistanceBean;
	
	public MailBean(IRuntimeEnvironment context, PersistanceBean persistanceBean) {
		super();
		this.context = context;
		this.log = context.getLog();
		this.persistanceBean = persistanceBean;
	}
	
	public void sendAllClearMail() {
		send("Lizenz gültig", "Die Lizenz des Moduls ist wieder gültig.");
	}
	
	public void sendExpirationWarning(DateTime validUntil) throws PersistenceException {
		send("Lizenz läuft ab", "Die Lizenz des Moduls läuft am " + DATE.print(validUntil) + " ab.");
		persistanceBean.setWarningMailBeenSend(DateTime.now());
	}
	
	public void sendConnectionWarning(DateTime deactivationTime) throws PersistenceException {
		send("Lizenzserver nicht erreichbar", "Der Lizenzserver ist nicht erreichbar. Ohne Verbindung wird das Modul am "
				+ DATE.print(deactivationTime) + " deaktiviert.");
		persistanceBean.setWarningMailBeenSend(DateTime.now());
	}
	
	public void sendNoLicenseWarning(DateTime deactivationTime) throws PersistenceException {
		send("Keine Lizenz", "Für das Modul liegt keine gültige Lizenz vor. Es wird am " + DATE.print(deactivationTime)
				+ " deaktiviert.");
		persistanceBean.setWarningMailBeenSend(DateTime.now());
	}
	
	private void send(String subject, String text) {
		log.warn(subject + " (" + context.getInvocationInfo().getModuleInstance().getName() + "): " + text);
	}
}
