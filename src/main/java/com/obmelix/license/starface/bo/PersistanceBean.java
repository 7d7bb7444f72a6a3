/*
 * Reads and writes three module-scoped values through the platform persister: the time of the next
 * license request, the time of the last successful query, and the time a warning mail was sent.
 * Each accessor rebuilds the same "Module" scope from the runtime context and addresses its value
 * by field name. The last-query and warning-mail getters return null when nothing is stored, and
 * both of those values can also be deleted.
 */
package com.obmelix.license.starface.bo;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.functions.db.ScopedDbFunction;
import de.vertico.starface.module.core.runtime.persistence.IPersister;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;

import java.util.Collections;

import org.joda.time.DateTime;

public class PersistanceBean extends ScopedDbFunction {
	
	private static final String NEXT_REQUEST_TIME_DB_FIELD = "___NEXT_REQUEST_TIME";
	
	private static final String LAST_SUCCESSFUL_QUERY_TIME_DB_FIELD = "___LAST_SUCCESSFUL_QUERY_TIME";
	
	private static final String WARNING_MAIL_SEND_DB_FIELD = "___WARNING_MAIL_SEND";
	
	private static final String SCOPE = "Module";
	
	private final IRuntimeEnvironment context;
	
	private final IPersister persister;
	
	public PersistanceBean(IRuntimeEnvironment context) {
		super();
		this.context = context;
		// The persister is fetched once here and reused, while the scope is recreated on every
		// call.
		this.persister = context.getPersister();
	}

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
	}
	
	public DateTime getNextRequestTime() throws PersistenceException {
		// The cast to Object selects Joda's generic constructor, which converts the stored value;
		// if nothing is stored, Joda treats null as the current instant.
		return new DateTime((Object) persister.getValue(createScope(SCOPE, context), NEXT_REQUEST_TIME_DB_FIELD));
	}
	
	public void setNextRequestTime(DateTime dateTime) throws PersistenceException {
		// Stored as a java.util.Date; the getters turn it back into a DateTime in the default time
		// zone.
		persister.setValue(createScope(SCOPE, context), Collections.singletonList(NEXT_REQUEST_TIME_DB_FIELD), dateTime.toDate());
	}
	
	public DateTime getLastSuccessfulQueryTime() throws PersistenceException {
		Object lastSuccessfulQueryTimeObj = persister.getValue(createScope(SCOPE, context), LAST_SUCCESSFUL_QUERY_TIME_DB_FIELD);
		
		if (lastSuccessfulQueryTimeObj != null) {
			return new DateTime(lastSuccessfulQueryTimeObj);
		} else {
			return null;
		}
	}
	
	public void setLastSuccessfulQueryTime(DateTime dateTime) throws PersistenceException {
		persister.setValue(createScope(SCOPE, context), Collections.singletonList(LAST_SUCCESSFUL_QUERY_TIME_DB_FIELD), dateTime.toDate());
	}
	
	public void unsetLastSuccessfulQueryTime() throws PersistenceException {
		persister.deleteValues(createScope(SCOPE, context), LAST_SUCCESSFUL_QUERY_TIME_DB_FIELD);
	}

	public DateTime getWarningMailBeenSend() throws PersistenceException {
		Object lastSuccessfulQueryTimeObj = persister.getValue(createScope(SCOPE, context), WARNING_MAIL_SEND_DB_FIELD);
		
		if (lastSuccessfulQueryTimeObj != null) {
			return new DateTime(lastSuccessfulQueryTimeObj);
		} else {
			return null;
		}
	}

	public void setWarningMailBeenSend(DateTime dateTime) throws PersistenceException {
		persister.setValue(createScope(SCOPE, context), Collections.singletonList(WARNING_MAIL_SEND_DB_FIELD), dateTime);
	}

	public void unsetWarningMailBeenSend() throws PersistenceException {
		persister.deleteValues(createScope(SCOPE, context), WARNING_MAIL_SEND_DB_FIELD);
	}
}
