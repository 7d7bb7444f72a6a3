/*
 * Resolves phone numbers and account ids from Starface call routing into participant objects:
 * User, Group, Queue, Extern, Anonymous or Unknown. getParticipant drives the number path, with
 * normalizePhonenumber and isExternal deciding how a number is classified and rewritten from the
 * configured dial prefix and area codes. Every account lookup, including the typed getters, ends
 * in createAccountFromPojoParticipant. That method adds the login name from a per-account cache,
 * which reloads an entry once it is more than ten minutes old.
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
	protected final PersonAndAccountHandler pah;
	protected final CallRoutingApi callRoutingApi;
	protected final StarfaceConfigSettings starfaceSettings;
	
	/**
	 * Holds one login per account id together with its fetch time. Entries are replaced when they
	 * expire but are never removed. The concurrent map lets parallel lookups share it.
	 */
	protected final Map<Long, LoginId> login4accountId;

	public AccountDataApi(PersonAndAccountHandler pah, CallRoutingApi callRoutingApi, StarfaceConfigSettings starfaceSettings) {
		this.pah = pah;
		this.callRoutingApi = callRoutingApi;
		this.login4accountId = new ConcurrentHashMap<Long, LoginId>();
		this.starfaceSettings = starfaceSettings;
	}

	/**
	 * The external check runs on the normalized number, so an extension of up to five characters
	 * stays internal and anything longer counts as external. For external numbers the account
	 * lookup uses the raw number, while Extern receives the normalized one. If no account matches,
	 * the call is fetched by callId: the caller leg id is used when caller is true, otherwise the
	 * first called leg id. number must not be null, since length() is called on it.
	 */
	public Participant getParticipant(String number, UUID callId, boolean caller) {
		String cleanNumber = normalizePhonenumber(number);
		
		if (isExternal(cleanNumber)) {
			try {
				return getAccountByExtension(number);
			} catch (AccountDataException e) {
				PojoCall call = callRoutingApi.getPojoCallById(callId, false);
				if (caller) {
					//TODO: external must have participant reference from Starface
					return new Extern(call.getCaller().getCallLegId(), cleanNumber);
				} else {
					//TODO: external must have participant reference from Starface
					return new Extern(((PojoCallLeg) call.getCalled().get(0)).getCallLegId(), cleanNumber);
				}
			}
		} else if (cleanNumber.isEmpty()) {
			//TODO: sipp is submitting invalid phonenumbers, possible conflict with OCI2.0
			PojoCall call = callRoutingApi.getPojoCallById(callId, false);
			// An empty number becomes Anonymous and always takes the caller leg, whatever the
			// caller flag says.
			return new Anonymous(call.getCaller().getCallLegId());
		} else {
			try {
				return getAccountByExtension(cleanNumber);
			} catch (AccountDataException e) {
				// A short number with no matching account becomes Unknown with no leg id, keeping
				// the number.
				return new Unknown(null, cleanNumber);
			}
		}
	}
	
	/**
	 * Returns the normalized phonenumber.
	 * If the phonenumber is doesn't believe to be external, it returns the phonenumber.
	 * A phonenumber is believed to be NOT external, if its length is less or equals 5. 
	 * <p>
	 * Starface supportes national, international and internal calls. 
	 * That means there are all combinations of phonenumbers possible by the customers.
	 * Returns normalized external phonenumbers always in the format <i>00 CountryAreaCode Phonenumber</i>. 
	 */
	public String normalizePhonenumber(String number) {
		// Numbers of five characters or fewer, including the empty string, come back unchanged.
		if (!isExternal(number))
			return number;
		
		String normalizedNumber = number;
		
		// The whole dial prefix is dropped; an empty prefix leaves the number as it is.
		if ((starfaceSettings.getDialPrefix() != null) && normalizedNumber.startsWith(starfaceSettings.getDialPrefix()))
			normalizedNumber = normalizedNumber.substring(starfaceSettings.getDialPrefix().length());
		
		// Example: "+4930123456" does not start with a dial prefix of "0", so it becomes
		// "004930123456" and, already starting with "00", is returned as is.
		if (normalizedNumber.startsWith("+"))
			normalizedNumber = "00" + normalizedNumber.substring(1);

		//TODO: calls my be recognized as external event if ComponentConfig is not properly configured
		if (!normalizedNumber.startsWith("00")) {
			// Example with dial prefix "0", country area code "0049" and local area code "30":
			// "0030221234" loses the prefix to "030221234" and becomes "0049" + "30221234".
			// "01712345678" becomes "1712345678" and then "0049301712345678".
			if (normalizedNumber.startsWith("0"))
				normalizedNumber = starfaceSettings.getCountryAreaCode() + normalizedNumber.substring(1);
			else
				normalizedNumber = starfaceSettings.getCountryAreaCode() + starfaceSettings.getLocalAreaCode() + normalizedNumber;
		}
		
		return normalizedNumber;
	}
	
	protected boolean isExternal(String number) {
		// Classification is by length alone: "123456" is external, "12345" is not.
		return (number.length() > 5);
	}
	
	public Account getAccountById(long accountId) throws AccountDataException {
		// The id is narrowed to int for the routing API. A null participant, or one that is
		// neither USER nor GROUP, gives null and so the exception.
		PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByAccountId((int)accountId, false);
		Account account = createAccountFromPojoParticipant(pojoParticipant);
		if (account == null) 
			throw new AccountDataException("Account " + accountId + " not found.");
		return account;
	}
	
	/**
	 * The typed getters wrap the generic lookup and turn a type mismatch into
	 * AccountDataException, so callers get the requested type or an exception.
	 */
	public User getUserById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if (account instanceof User) 
			return (User)account;
		else
			throw new AccountDataException("Account " + accountId + " is not a User.");
	}
	
	public Group getGroupById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if (account instanceof Group) 
			return (Group)account;
		else
			throw new AccountDataException("Account " + accountId + " is not a Group.");
	}
	
	public Queue getQueueById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if (account instanceof Queue) 
			return (Queue)account;
		else
			throw new AccountDataException("Account " + accountId + " is not a Queue.");
	}
	
	public Account getAccountByExtension(String extension) throws AccountDataException {
		// The extension string is passed to the routing API exactly as given.
		PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByCalledExtension(extension);
		Account account = createAccountFromPojoParticipant(pojoParticipant);
		if (account == null)
			throw new AccountDataException("Account with extension " + extension + " not found.");
		return account;
	}
	
	public User getUserByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if (account instanceof User) 
			return (User)account;
		else
			throw new AccountDataException("Account with extension " + extension + " is not a User.");
	}
	
	public Group getGroupByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if (account instanceof Group) 
			return (Group)account;
		else
			throw new AccountDataException("Account with extension " + extension + " is not a Group.");
	}
	
	public Queue getQueueByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if (account instanceof Queue) 
			return (Queue)account;
		else
			throw new AccountDataException("Account with extension " + extension + " is not a Queue.");
	}
	
	/**
	 * Returns null for a null participant and for any type other than GROUP and USER; the callers
	 * turn that null into AccountDataException.
	 */
	private Account createAccountFromPojoParticipant(PojoParticipant pojoParticipant) {
		if ((pojoParticipant != null)) {
			long accountId = pojoParticipant.getAccountId();
			switch (pojoParticipant.getParticipantType()) {
				case GROUP:
					//TODO: maybe there is a better solution to filter queues
					for (PojoPhoneNumber number : pojoParticipant.getNumbers()) {
						boolean isQueue = QueueEntryService.class.getName().equals(number.getServiceName());
						if (isQueue)
							return new Queue(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
					}
					return new Group(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
				case USER:
					return new User(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
				default:
					break;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the cached login unless it is absent or expired. In that case the handler is queried
	 * with the id narrowed to int, and the new entry replaces the old one.
	 */
	private String getLogin4AccountId(long accountId) {
		LoginId loginId = null;
		if (login4accountId.containsKey(accountId)) {
			loginId = login4accountId.get(accountId);			
		}
		
		if ((loginId == null) || loginId.isExpired()) {
			loginId = new LoginId(pah.getLoginIdByAccountId((int)accountId));
			login4accountId.put((long)accountId, loginId);			
		}
		
		return loginId.getLogin();
	}

	/**
	 * Pairs a login with the moment it was fetched, so getLogin4AccountId can decide when to
	 * reload it.
	 */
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
		
		/**
		 * An entry fetched at time t is stale once more than 600000 ms of wall-clock time have
		 * passed.
		 */
		public boolean isExpired() {
			//TODO: 10 minutes valid login should be outlined.
			return (((new Date()).getTime() - cached.getTime()) > (10 * 60 * 1000));
		}
	}
}
