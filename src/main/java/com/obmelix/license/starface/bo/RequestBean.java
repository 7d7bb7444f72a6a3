package com.obmelix.license.starface.bo;

import com.obmelix.license.bo.HttpsRequester;
import com.obmelix.license.bo.Requester;
import com.obmelix.license.model.Proxy;
import com.obmelix.license.protocol.ErrorResponse;
import com.obmelix.license.protocol.Request;
import com.obmelix.license.protocol.Response;
import com.obmelix.license.starface.model.FailReason;
import com.obmelix.license.v1.model.License;
import com.obmelix.license.v1.protocol.requests.ActivationRequest;
import com.obmelix.license.v1.protocol.requests.DeactivationRequest;
import com.obmelix.license.v1.protocol.requests.DeterminedRequest;
import com.obmelix.license.v1.protocol.requests.V1Request;
import com.obmelix.license.v1.protocol.responses.MessageResponse;
import com.obmelix.license.v1.protocol.responses.V1Response;

import de.starface.core.component.config.ConfigComponent;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;

import org.apache.commons.logging.Log;
import org.joda.time.DateTime;

/**
 * This Class represents the Starface Request Bean. It has the ability to send
 * License Check Requests.
 * 
 */
public class RequestBean {
	
	private static final String LICENSE_SERVER = "https://license.vendor.example:443/lizenzserver/license";
	
	private static final String CONFIG_KEY_PROXY_HTTPS_ENABLED = "network.http.proxy.https.enabled";
	
	private static final String CONFIG_KEY_PROXY_ADDRESS = "network.http.proxy.address";
	
	private static final String CONFIG_KEY_PROXY_PORT = "network.http.proxy.port";
	
	private static final String CONFIG_KEY_PROXY_AUTH = "network.http.proxy.auth";
	
	private static final String CONFIG_KEY_PROXY_USER = "network.http.proxy.user";
	
	private static final String CONFIG_KEY_PROXY_PASSWORD = "network.http.proxy.password";
	
	/**
	 * Days after the last successful query during which failed checks still let the module run.
	 */
	private static final int DEACTIVATION_DELAY = 30;
	
	/**
	 * Days before validUntil at which the expiration warning starts.
	 */
	private static final int EXPIRE_WARNING_DAYS = 8;
	
	/**
	 * Days without a successful query before connection warnings are mailed.
	 */
	private static final int CONNECTION_WARNING_DELAY = 2;
	
	/**
	 * Minimum hours between warning mails, checked with a five-minute tolerance.
	 */
	private static final int WARNING_MAIL_INTERVAL_HOURS = 24;
	
	private final IRuntimeEnvironment context;
	
	private final Log log;
	
	private final PersistanceBean persistanceBean;
	
	private final MailBean mailBean;
	
	private Proxy proxy; 
	
	public RequestBean(IRuntimeEnvironment context, PersistanceBean persistanceBean, MailBean mailBean) {
		super();
		this.context = context;
		this.log = context.getLog();
		this.persistanceBean = persistanceBean;
		this.mailBean = mailBean;
		
		ConfigComponent config = (ConfigComponent) context.provider().fetch(ConfigComponent.class);
		
		// A proxy is set only when the HTTPS proxy setting is on. Missing settings mean no
		// authentication, an empty host and port 80.
		boolean useProxy = config.getSetupValueAsBoolean(CONFIG_KEY_PROXY_HTTPS_ENABLED, false);
		
		if(useProxy == true) {
			boolean authProxy = config.getSetupValueAsBoolean(CONFIG_KEY_PROXY_AUTH, false);
			String host = config.getSetupValueForKey(CONFIG_KEY_PROXY_ADDRESS, "");
			int port = (int) config.getSetupValueAsLong(CONFIG_KEY_PROXY_PORT, 80);
			
			if(authProxy) {
				String user = config.getSetupValueForKey(CONFIG_KEY_PROXY_USER, "");
				String passwd = config.getSetupValueForKey(CONFIG_KEY_PROXY_PASSWORD, "");
				
				proxy = new Proxy(host, port, user, passwd);
			} else {
				proxy = new Proxy(host, port);
			}
		}
	}
	
	/**
	 * Queries the License Server.
	 * 
	 * @param request
	 *            The Request to send.
	 * 
	 * @return True if the module is allowed to run, otherwise false.
	 * @throws PersistenceException 
	 */
	public boolean queryServer(Request request) throws PersistenceException {
		// early return if no license key is given.
		if (((V1Request) request).getLicense().getKey().isEmpty()) {
			log.error("No license key specified. Exit.");
			return false;
		}
		
		// A new requester is built for every query and always uses HTTPS.
		Requester httpRequester = getRequester();
		Response response = null;
		
		// send request and recevie response
		try {
			response = httpRequester.sendRequest(request);
		} catch (Exception e) {
			log.warn("Error. Could not query license server.");
			// Any exception from sending counts as a connection error, including a reply that
			// cannot be deserialized.
			return isAllowedEvenIfQueryHasFailed(FailReason.CONNECTION_ERROR);
		}
		
		// no response received -> check the grace period and possibly send a warning mail
		if (response == null) {
			log.warn("Error. Did not get a response from server.");
			return isAllowedEvenIfQueryHasFailed(FailReason.NO_RESPONSE);
		}

		if (response instanceof V1Response) {
			// print message if message is contained
			if (response instanceof MessageResponse) {
				log.info("Message from server received:");
				for (String line : ((MessageResponse) response).getMessage()) {
					log.info(line);
				}
			}
			
			V1Response v1Response = (V1Response) response;
			
			if (v1Response.getReturnCode().equals(V1Response.ReturnCode.TRUE)) {
				
				// log and check license
				License receivedLicense = v1Response.getLicense();
				
				// if no license is refered, return true if the request wasn't a deactivation request,
				// as in that case it is ok and we shouldn't send a message to the user.
				if (receivedLicense == null && ! (request instanceof DeactivationRequest)) {
					// Storing the current time as the last success restarts the DEACTIVATION_DELAY
					// grace period.
					return queryReturnedAllowed();
				}
				
				if (request instanceof ActivationRequest) {
					if (! receivedLicense.isUnlimitedInstancesAllowed()) {
						log.info("Licensed users: " + receivedLicense.getMaxAllowedInstances());
					}
					
					log.info("Created at: " + receivedLicense.getCreatedAt());
				}
				
				DateTime warningMailSent = persistanceBean.getWarningMailBeenSend();
				
				if (! receivedLicense.isUnlimitedValid()) {
					DateTime validUntil = receivedLicense.getValidUntil();
					
					if (request instanceof ActivationRequest) {
						log.info("Valid until: " + validUntil);						
					}
					
					// if the expiration date is not within EXPIRE_WARNING_DAYS days,
					// reset the warning mail if it has been sent before and send everything is fine mail.
					
					if (validUntil.minusDays(EXPIRE_WARNING_DAYS).isAfterNow()) {
						if (warningMailSent != null) {
							mailBean.sendAllClearMail();
						}
						// Clearing the marker lets a later approaching expiry send a new warning.
						persistanceBean.unsetWarningMailBeenSend();
					} else if (warningMailSent == null) {
						// if no warning mail has been sent yet, send expiration time warning.
						mailBean.sendExpirationWarning(validUntil);
					}
				// if license is unlimited valid reset warning mail if it has been sent before and send everything is fine mail.
				} else {
					if (warningMailSent != null) {
						mailBean.sendAllClearMail();
					}
					persistanceBean.unsetWarningMailBeenSend();
				}
				
				// Update the Plugin database with the new next request time sent.
				// If no next request time is refered keep the stored one.
				DateTime nextRequestTime = v1Response.getNextRequestTime();
				
				if (nextRequestTime != null) {
					persistanceBean.setNextRequestTime(nextRequestTime);
				}
				
				return queryReturnedAllowed();
			} else {
				// no license active: warn unless it was a deactivation request.
				// a determined request still falls back to the grace period.
				if (! (request instanceof DeactivationRequest)) {
					log.warn("Module not licensed. Please contact your STARFACE vendor to get an evaluation license.");
					if (request instanceof DeterminedRequest) {
						persistanceBean.getLastSuccessfulQueryTime();
						return isAllowedEvenIfQueryHasFailed(FailReason.RECEIVED_DENIED);	
					}
				}
				// After this, later failures get no grace period, because the last successful time
				// is null.
				persistanceBean.unsetLastSuccessfulQueryTime();
				return false;
			}
		} else if (response instanceof ErrorResponse) {
			log.warn("Received error response from server. Code: " + ((ErrorResponse) response).getReturnCode());
		}
		// Responses other than V1Response fall through to the grace period, and ErrorResponse does
		// too after logging.
		return isAllowedEvenIfQueryHasFailed(FailReason.WRONG_RESPONSE_VERSION);
	}
	
	/**
	 * Handles a failed query. The module stays allowed until DEACTIVATION_DELAY days after the
	 * last success. Example: last success on day 0 and a failure on day 12 give true, with
	 * deactivation on day 30. A failure on day 31 gives false.
	 */
	private boolean isAllowedEvenIfQueryHasFailed(FailReason reason) throws PersistenceException {
		
		// The retry time is set before any return, so a denied result is also rechecked after one
		// hour.
		persistanceBean.setNextRequestTime(DateTime.now().plusHours(1));
		
		DateTime lastSuccessfulQueryTime = persistanceBean.getLastSuccessfulQueryTime();
		
		if (lastSuccessfulQueryTime == null) {
			return false;
		}
		
		DateTime deactivationTime = lastSuccessfulQueryTime.plusDays(DEACTIVATION_DELAY);
		
		if (deactivationTime.isBeforeNow()) {
			return false;
		}
		
		DateTime warningMailSent = persistanceBean.getWarningMailBeenSend();
		
		// Example: a mail recorded at 10:00 allows the next one from 09:55 the following day.
		if (warningMailSent == null || warningMailSent.plusHours(WARNING_MAIL_INTERVAL_HOURS).minusMinutes(5).isBeforeNow()) {
			switch (reason) {			
				case CONNECTION_ERROR:
				case NO_RESPONSE:
				case WRONG_RESPONSE_VERSION:
					// Connection-type failures mail only after CONNECTION_WARNING_DELAY days
					// without success. A server denial mails at once.
					if (lastSuccessfulQueryTime.plusDays(CONNECTION_WARNING_DELAY).isBeforeNow()) {
						mailBean.sendConnectionWarning(deactivationTime);
					}
					break;
				case RECEIVED_DENIED:
					mailBean.sendNoLicenseWarning(deactivationTime);
					break;
			}
		}
		return true;
	}
	
	private boolean queryReturnedAllowed() throws PersistenceException {
		persistanceBean.setLastSuccessfulQueryTime(DateTime.now());
		return true;
	}
	
	/**
	 * gets Requester instance.
	 * 
	 * @return The Requester.
	 */
	private Requester getRequester() {
		// use the configured proxy if there is one.
		if (proxy != null) {
			return new HttpsRequester(LICENSE_SERVER, proxy);
		} else {
			return new HttpsRequester(LICENSE_SERVER);
		}
	}
}
