/*
 * Looks up platform accounts by account id or by dialed extension through the call routing API and
 * turns each result into a User, Group or Queue model. Only login names are cached: a concurrent
 * map keyed by account id keeps each login with the time it was fetched and refetches it from the
 * person and account handler once it is older than ten minutes. The typed getters call the generic
 * lookups and throw AccountDataException when nothing is found or the account is of another kind.
 */
package com.obmelix.starface.oci.processing;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.User;

import de.starface.ch.processing.bo.api.pojo.data.PojoParticipant;
import de.starface.ch.processing.bo.api.pojo.data.PojoPhoneNumber;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.ch.routing.service.basic.QueueEntryService;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountDataCache {

	protected final PersonAndAccountHandler pah;
	protected final CallRoutingApi callRoutingApi;
	/**
	 * Account id to cached login; entries are replaced on expiry, never removed.
	 */
	protected final Map<Long, LoginId> login4accountId;
	
	public AccountDataCache(PersonAndAccountHandler pah, CallRoutingApi callRoutingApi) {
		this.pah = pah;
		this.callRoutingApi = callRoutingApi;
		login4accountId = new ConcurrentHashMap<Long, LoginId>();
	}
	
	public Account getAccountById(long accountId) throws AccountDataException {
		// The id is cast to int, so it must fit the int range.
		PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByAccountId((int) accountId, false);
		Account account = createAccountFromPojoParticipant(pojoParticipant);
		// Null covers both a missing participant and a participant type other than group or user.
		if (account == null) { 
			throw new AccountDataException("Account " + accountId + " not found."); 
		}
		return account;
	}

	public User getUserById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if (!(account instanceof User)) { 
			throw new AccountDataException("Account " + accountId + " is not a User."); 
		}
		return (User) account;
	}
	
	public Group getGroupById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		// Queue extends Group, so a queue account passes this check too.
		if (!(account instanceof Group)) { 
			throw new AccountDataException("Account " + accountId + " is not a Group."); 
		}
		return (Group) account;
	}
	
	public Queue getQueueById(long accountId) throws AccountDataException {
		Account account = getAccountById(accountId);
		if (!(account instanceof Queue)) { 
			throw new AccountDataException("Account " + accountId + " is not a Queue."); 
		}
		return (Queue) account;
	}
	
	public Account getAccountByExtension(String extension) throws AccountDataException {
		PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByCalledExtension(extension);
		Account account = createAccountFromPojoParticipant(pojoParticipant);
		if (account == null) { 
			throw new AccountDataException("Account with extension " + extension + " not found."); 
		}
		return account;
	}

	public User getUserByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if (!(account instanceof User)) { 
			throw new AccountDataException("Account with extension " + extension + " is not a User."); 
		}
		return (User) account;
	}

	public Group getGroupByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if (!(account instanceof Group)) { 
			throw new AccountDataException("Account with extension " + extension + " is not a Group."); 
		}
		return (Group) account;
	}

	public Queue getQueueByExtension(String extension) throws AccountDataException {
		Account account = getAccountByExtension(extension);
		if (!(account instanceof Queue)) { 
			throw new AccountDataException("Account with extension " + extension + " is not a Queue."); 
		}
		return (Queue) account;
	}
	
	private Account createAccountFromPojoParticipant(PojoParticipant pojoParticipant) {
		if (pojoParticipant != null) {
			long accountId = pojoParticipant.getAccountId();
			// Only GROUP and USER participants become models; other types fall through to null.
			switch (pojoParticipant.getParticipantType()) {
				case GROUP :
					// a group with a queue service number is a queue
					for(PojoPhoneNumber number : pojoParticipant.getNumbers()) {
						// The first number served by QueueEntryService marks the whole group as a
						// queue and ends the loop.
						boolean isQueue = QueueEntryService.class.getName().equals(number.getServiceName());
						if (isQueue) {
							return new Queue(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
						}
					}
					// The extension comes from the primary internal number in every branch.
					return new Group(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
				case USER:
					return new User(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
				default:
					break;
			}
		}
		return null;
	}
	
	private String getLogin4AccountId(long accountId) {
		LoginId loginId = null;
		// A missing or expired entry is fetched anew and replaces the old one; concurrent callers
		// may each fetch, and the last put wins.
		if (login4accountId.containsKey(accountId)) { loginId = login4accountId.get(accountId); }
		if (loginId == null || loginId.isExpired()) {
			loginId = new LoginId(pah.getLoginIdByAccountId((int) accountId));
			login4accountId.put(accountId, loginId);
		}
		return loginId.getLogin();
	}
	
	/**
	 * Login name paired with the moment it was fetched.
	 */
	private class LoginId {
		private final String login;
		private final Date cached;

		public LoginId(String login) {
			this.login = login;
			this.cached = new Date();
		}
		
		public String getLogin() {
			return login;
		}
		
		public boolean isExpired() {
			// Example: fetched at time t, a check at t+600001 ms is expired, while exactly
			// t+600000 ms still counts as fresh.
			return new Date().getTime() - cached.getTime() > 600000L; // 10 minutes
		}
	}

}
