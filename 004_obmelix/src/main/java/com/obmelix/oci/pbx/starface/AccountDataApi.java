/*
 * Resolves phone numbers and account ids into participant models for the call tracking code. Call
 * and account records come from the routing API, and login names come from the person/account
 * handler. getParticipant normalizes a number, decides internal or external by its length, and
 * tries an account lookup before falling back to an Anonymous, Unknown or Extern participant. The
 * by-id and by-extension lookups share createAccountFromPojoParticipant, which maps a routing
 * record to a User, Group or Queue. The typed variants throw AccountDataException for a missing
 * account or one of another kind.
 */
package com.obmelix.oci.pbx.starface;

import com.obmelix.oci.models.participants.Account;
import com.obmelix.oci.models.participants.Anonymous;
import com.obmelix.oci.models.participants.Extern;
import com.obmelix.oci.models.participants.Group;
import com.obmelix.oci.models.participants.Participant;
import com.obmelix.oci.models.participants.Queue;
import com.obmelix.oci.models.participants.Unknown;
import com.obmelix.oci.models.participants.User;
import com.obmelix.oci.pbx.starface.exceptions.AccountDataException;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipant;
import de.starface.ch.processing.bo.api.pojo.data.PojoPhoneNumber;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.ch.routing.service.basic.QueueEntryService;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountDataApi {

	private final OciLogger						log;
	protected final PersonAndAccountHandler 	pah;
	protected final CallRoutingApi				callRoutingApi;
	/**
	 * Login cache keyed by account id; a stale entry is replaced, not removed, on the next lookup
	 * for that id.
	 */
	protected final Map<Long, LoginId>			login4accountId;
	protected final StarfaceConfigSettings 		starfaceSettings;


	public AccountDataApi(
		PersonAndAccountHandler pah,
		CallRoutingApi callRoutingApi,
		StarfaceConfigSettings starfaceSettings,
		OciLogger log)
	{
		this.pah = pah;
		this.callRoutingApi = callRoutingApi;
		this.log = log;

		this.login4accountId = new ConcurrentHashMap<>();

		this.starfaceSettings = starfaceSettings;
	}

	/**
	 * The caller flag only matters for an unknown external number: it picks the caller's call leg,
	 * or else the first called leg, as the Extern's id. A null number throws NullPointerException
	 * inside isExternal.
	 */
	public Participant getParticipant(String number, UUID callId, boolean caller) {
		final String cleanNumber = normalizePhonenumber(number);
		final boolean external   = isExternal(cleanNumber);
		if(!external) {
			// An empty number has length 0, so it counts as internal and becomes an Anonymous
			// bound to the caller leg of the call found by callId.
			if(cleanNumber.isEmpty()) {
				PojoCall call = callRoutingApi.getPojoCallById(callId, false);
				return new Anonymous(call.getCaller().getCallLegId());
			}
			try {
				return getAccountByExtension(cleanNumber);
			} catch (AccountDataException e) {
				return new Unknown(null, cleanNumber);
			}
		} else {
			try {
				// The external lookup passes the number as received; only the Extern fallbacks
				// carry the normalized form.
				return getAccountByExtension(number);
			} catch (AccountDataException e) {
				PojoCall call = callRoutingApi.getPojoCallById(callId, false);
				if(caller) {
					return new Extern(call.getCaller().getCallLegId(), cleanNumber);
				}
				else {
					// With no called leg there is no leg id, so a name-based UUID is derived from
					// the normalized number's bytes, giving the same id for the same number.
					if(call.getCalled().size() > 0) {
						return new Extern(
							call.getCalled().get(0).getCallLegId(),
							cleanNumber
						);
					} else {
						log.debug("--------------call.getCalled.size < 1-----------------");
						log.debug("Subject: Catching ArrayIndexOutOfBoundsException.");
						log.debug("         We expect call.getCalled() to include at");
						log.debug("         least one element, but it is empty...");
						log.debug(" ");
						log.debug("Details:");
						log.debug("  uuid     :  " + callId.toString());
						log.debug("  number   :  " + number);
						log.debug("  sanitized:  " + cleanNumber);
						log.debug("  isExternal: " + external);
						log.debug("  isCaller:   " + caller);
						log.debug(" ");
						log.debug("PojoCall:");
						log.debug(call.toLogString());
						log.debug(" ");
						log.debug("--------------------------------------------------");
						return new Extern(UUID.nameUUIDFromBytes(cleanNumber.getBytes()), cleanNumber);
					}
				}
			}
		}
	}

	/**
	 * Numbers of five characters or less come back untouched; longer ones end up in 00 form.
	 * Example with dial prefix 0 and country area code 0049: 00301234567 loses the prefix to
	 * 0301234567, whose single leading 0 is replaced, giving 0049301234567. A number like 1234567
	 * gets country and local area code prepended.
	 */
	public String normalizePhonenumber(String number) {
		if (! isExternal(number)) {
			return number;
		}
		String normalizedNumber = number;
		//DialPrefix & National
		if (starfaceSettings.getDialPrefix() != null && normalizedNumber.startsWith(starfaceSettings.getDialPrefix())) {
			// The whole dial prefix is removed, whatever its length.
			normalizedNumber = normalizedNumber.substring(starfaceSettings.getDialPrefix().length());
		}
		//International
		if (normalizedNumber.startsWith("+")) {
			normalizedNumber = "00" + normalizedNumber.substring(1);
		}
		// Only numbers not yet in 00 form get an area code, so +4930123 (already rewritten to
		// 004930123) passes unchanged.
		if ( ! normalizedNumber.startsWith("00") ) {
			//CountryAreaCode
			if (normalizedNumber.startsWith("0")) {
				normalizedNumber = (starfaceSettings.getCountryAreaCode() + normalizedNumber.substring(1));
			} else {
				//LocalAreaCode
				normalizedNumber = (starfaceSettings.getCountryAreaCode() + starfaceSettings.getLocalAreaCode() + normalizedNumber);
			}
		}
		return normalizedNumber;
	}

	/**
	 * Length alone decides: 12345 is internal, 123456 external.
	 */
	protected boolean isExternal(String number) {
		return number.length() > 5;
	}

	public Account getAccountById(long accountId) throws AccountDataException {
		// The id is narrowed to int for the routing API, so values outside the int range are
		// truncated.
		PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByAccountId((int) accountId, false);
		Account account = createAccountFromPojoParticipant(pojoParticipant);
		if(account == null) {
			throw new AccountDataException("Account " + accountId + " not found.");
		}
		return account;
	}

	public User getUserById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if(!(account instanceof User)) {
			throw new AccountDataException("Account " + accountId + " is not a User.");
		}
		return (User) account;
	}

	public Group getGroupById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if(!(account instanceof Group)) {
			throw new AccountDataException("Account " + accountId + " is not a Group.");
		}
		return (Group) account;
	}

	public Queue getQueueById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if(!(account instanceof Queue)) {
			throw new AccountDataException("Account " + accountId + " is not a Queue.");
		}
		return (Queue) account;
	}

	public Account getAccountByExtension(String extension) throws AccountDataException {
		try {
			PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByCalledExtension(extension);
			Account account = createAccountFromPojoParticipant(pojoParticipant);
			if(account == null) {
				throw new AccountDataException("Account with extension " + extension + " not found.");
			}
			return account;
		}
		// an unknown extension may surface as a NullPointerException
		catch (NullPointerException npe) {
			throw new AccountDataException("Account with extension " + extension + " caused NPE.");
		}

	}

	public User getUserByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if(!(account instanceof User)) {
			throw new AccountDataException("Account with extension " + extension + " is not a User.");
		}
		return (User) account;
	}

	public Group getGroupByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if(!(account instanceof Group)) {
			throw new AccountDataException("Account with extension " + extension + " is not a Group.");
		}
		return (Group) account;
	}

	public Queue getQueueByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if(!(account instanceof Queue)) {
			throw new AccountDataException("Account with extension " + extension + " is not a Queue.");
		}
		return (Queue) account;
	}

	/**
	 * Null input, or a participant type other than GROUP or USER, yields null, which the callers
	 * turn into AccountDataException. Each model gets the cached login and the primary internal
	 * extension.
	 */
	private Account createAccountFromPojoParticipant(PojoParticipant pojoParticipant) {
		if(pojoParticipant != null) {
			long accountId = pojoParticipant.getAccountId();
			switch(pojoParticipant.getParticipantType()) {
				case GROUP:
					// queues are reported as GROUP, detect them by the service of their numbers
					for(PojoPhoneNumber number : pojoParticipant.getNumbers()) {
						// A single number served by QueueEntryService is enough to make the group
						// a Queue.
						boolean isQueue = QueueEntryService.class.getName().equals(number.getServiceName());
						if(isQueue) {
							return new Queue(
								accountId,
								getLogin4AccountId(accountId),
								pojoParticipant.getPrimaryInternalNumber().getExtension()
							);
						}
					}
					return new Group(
						accountId,
						getLogin4AccountId(accountId),
						pojoParticipant.getPrimaryInternalNumber().getExtension()
					);
				case USER:
					return new User(
						accountId,
						getLogin4AccountId(accountId),
						pojoParticipant.getPrimaryInternalNumber().getExtension()
					);
				default:
					break;
			}
		}
		return null;
	}

	/**
	 * Fetches a fresh login through the handler when there is no entry or it is expired, and
	 * stores it with a new timestamp.
	 */
	private String getLogin4AccountId(long accountId) {
		LoginId loginId = null;
		if (login4accountId.containsKey(accountId)) {
			loginId = login4accountId.get(accountId);
		}
		if ((loginId == null) || loginId.isExpired()) {
			loginId = new LoginId(pah.getLoginIdByAccountId((int) accountId));
			login4accountId.put(accountId, loginId);
		}
		return loginId.getLogin();
	}

	protected class LoginId {

		private final String login;
		private final Date cached;

		public LoginId(String login) {
			this.login = login;
			this.cached = new Date();
		}

		public String getLogin() {
			return login;
		}

		public boolean isExpired(){
			// 10 * 60 * 1000 = 600000 ms; an entry stays valid at exactly 600000 ms of age and
			// expires from 600001 ms on.
			return ( new Date().getTime() - this.cached.getTime() ) > (10 * 60 * 1000);
		}
	}
}
