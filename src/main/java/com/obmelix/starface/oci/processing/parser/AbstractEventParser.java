package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.Anonymous;
import com.obmelix.starface.oci.models.Extern;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.LockableDataObject;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Base class of all parsers: one parser handles one event on the data of one tracked account or
 * call, and runs as a job of an OrderedExecutor.
 *
 * @param <D> the LockableDataObject type
 * @param <E> the event type
 */
public abstract class AbstractEventParser<D extends LockableDataObject, E> extends Waitable {

	protected final D 												data;
	protected final E 												event;
	protected final AccountDataCache 				accountData;
	protected final OciLogger 								log;
	protected final StarfaceConfigSettings 	starfaceSettings;
	protected final CallRoutingApi 					callRoutingApi;

	/**
	 * Sole constructor
	 *
	 * @param data							the data for the submitted event
	 * @param event							the event to process
	 * @param accountData				the AccountDataCache
	 * @param log 							the OciLogger
	 * @param starfaceSettings 	the StarfaceConfigSettings
	 * @param callRoutingApi 		the CallRoutingApi
	 */
	public AbstractEventParser(D data, E event, AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
		this.data = data;
		this.event = event;
		this.accountData = accountData;
		this.log = log;
		this.starfaceSettings = starfaceSettings;
		this.callRoutingApi = callRoutingApi;
	}

	/**
	 * Processes the event on the data; runs while the data is locked.
	 *
	 * @param event	the event to process
	 */
	public abstract void parseEvent(E event);

	/**
	 * The data stays locked for the whole parse; the finally block unlocks it on exceptions too.
	 */
	@Override
	public void run() {
		data.lock();
		try {
			parseEvent(event);
		} finally {
			data.unlock();
		}
	}

	/**
	 * The participant behind a number: an account of the PBX where one has the number (as it
	 * came) as extension, else an Extern with the normalized number; an empty number is an
	 * Anonymous caller. Long numbers are tried as an extension first, as a long number may still
	 * be an internal account.
	 */
	protected Participant getParticipant(String number) {
		String cleanNumber = normalizePhonenumber(number);

		if (isExternal(cleanNumber)) {
			try {
				return accountData.getAccountByExtension(number);
			} catch (AccountDataException e) {
				return new Extern(null, cleanNumber);
			}
		} else if (cleanNumber.isEmpty()) {
			return new Anonymous(null);
		} else {
			try {
				return accountData.getAccountByExtension(cleanNumber);
			} catch (AccountDataException e) {
				// a short number without an account is kept by its number
				return new Extern(null, cleanNumber);
			}
		}
	}

	/**
	 * Normalizes an external number to the form starting with '00', using the configured dial
	 * prefix, country and local area codes. Numbers of five characters or fewer are internal and
	 * returned unchanged. With country code "0049" and local code "30": "+49301234" becomes
	 * "0049301234", "0301234" becomes "0049301234", and "301234" becomes "004930301234".
	 */
	protected String normalizePhonenumber(String number) {
		if (!isExternal(number)) return number;
		String normalizedNumber = number;

		// strip the configured dial prefix
		if (starfaceSettings.getDialPrefix() != null) {
			if (normalizedNumber.startsWith(starfaceSettings.getDialPrefix())) {
				normalizedNumber = normalizedNumber.substring(starfaceSettings.getDialPrefix().length());
			}
		}

		// resolve numbers with "+"
		if (normalizedNumber.startsWith("+")) {
			normalizedNumber = "00" + normalizedNumber.substring(1);
		}

		if (!normalizedNumber.startsWith("00")) {
			if (normalizedNumber.startsWith("0")) {
				// number starts with "0" -> replace 0 by country area code
				normalizedNumber = starfaceSettings.getCountryAreaCode() + normalizedNumber.substring(1);
			} else {
				// other prefix (e.g. short number) -> add country area code and local area code
				normalizedNumber = starfaceSettings.getCountryAreaCode() + starfaceSettings.getLocalAreaCode() + normalizedNumber;
			}
		}
		return normalizedNumber;
	}

	/**
	 * Only length decides: six or more characters count as external.
	 */
	protected boolean isExternal(String number) {
		return number.length() > 5;
	}

	/**
	 * The number the caller dialed for this call, as the PBX has it, or null for an unknown call.
	 */
	protected String getDialedNumber(UUID callId) {
		PojoCall call = callRoutingApi.getPojoCallById(callId, false);
		if (call == null) {
			return null;
		}
		return call.getCalledParticipationInfo().getNumber();
	}

}
