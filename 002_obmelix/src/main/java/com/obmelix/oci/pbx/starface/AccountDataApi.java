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

/**
 * This is the central service, that other classes will use whenever they need any information on a StarFace switch
 * account (user, group or queue). Accounts are identified by account id or by extension.
 *
 * The methods use the {@link CallRoutingApi} (and some others) to get the according account data from the PBX.
 */
public class AccountDataApi {
    /** The Starface api to read login ids of accounts. */
    protected final PersonAndAccountHandler pah;
    /** The Starface api to read call and account data. */
    protected final CallRoutingApi callRoutingApi;

    private final OciLogger log;
    protected final StarfaceConfigSettings starfaceSettings;
    protected final Map<Long, LoginId> login4accountId;

    /**
     * Accesses PBX to retrieve Account information.
     */
    public AccountDataApi(PersonAndAccountHandler pah, final CallRoutingApi callRoutingApi, StarfaceConfigSettings starfaceSettings, final OciLogger log)
    {
        this.pah = pah;
        this.callRoutingApi = callRoutingApi;
        this.log = log;

        // ConcurrentHashMap lets several threads read and refresh cached login ids without extra
        // locking; entries are replaced, never removed.
        login4accountId = new ConcurrentHashMap<>();
        this.starfaceSettings = starfaceSettings;
    }

    /**
     * Call id with caller uuid is fallback if extension is not found in the telephone switch. Then we create an Extern Dummy
     * with the phone number as name.
     */
    public Participant getParticipant(String number, UUID callId, boolean caller) {
        // The external check below runs on the normalized number, and every participant returned
        // carries this normalized form.
        String cleanNumber = normalizePhonenumber(number);

        if(this.isExternal(cleanNumber)) {

            // test for valid internal number
            try {
                // A long number may still be an internal extension, so the PBX is asked first;
                // only when that fails is it treated as external.
                return getAccountByExtension(number); // try if number is an internal account
            } catch (AccountDataException e) {
                // number is external, generate new extern dummy
                PojoCall call = callRoutingApi.getPojoCallById(callId, false);
                // The caller side takes the caller leg; the called side takes only the first
                // called leg.
                if(caller) {
                    return new Extern(call.getCaller().getCallLegId(), cleanNumber);
                }else {
                    // the called side may be empty; fall back to an unknown participant then
                    if (call.getCalled().size() > 0) {
                        return new Extern(((PojoCallLeg) call.getCalled().get(0)).getCallLegId(), cleanNumber);
                    }
                    else
                    {
                        // With an empty called list the details are logged, and an Unknown with a
                        // null leg id is returned instead of throwing.
                        log.debug("-------------------@NUCOM-2914--------------------");
                        log.debug("Subject: Catching ArrayIndexOutOfBoundsException.");
                        log.debug("         We expect call.getCalled() to include at");
                        log.debug("         least one element, but it is empty...");
                        log.debug(" ");
                        log.debug("Details:");
                        log.debug("  uuid     :  " + callId.toString());
                        log.debug("  number   :  " + number);
                        log.debug("  sanitized:  " + cleanNumber);
                        log.debug("  isExternal: true");
                        log.debug("  isCaller:   false");
                        log.debug(" ");
                        log.debug("PojoCallLeg:");
                        log.debug(  call.toLogString());
                        log.debug(" ");
                        log.debug(" ");
                        log.debug(">>> Please send logs to us! service@vendor.example <<<");
                        log.debug(" ");
                        log.debug("For now, return Unknown(null, cleanNumber) instead");
                        log.debug("--------------------------------------------------");
                        return new Unknown(null, cleanNumber);
                    }
                }
            }
        } else {
            // number is internal or anonymous: an empty number is an anonymous caller,
            // otherwise try to resolve the internal account
            if (cleanNumber.isEmpty()) {
                PojoCall call = callRoutingApi.getPojoCallById(callId, false);
                return new Anonymous(call.getCaller().getCallLegId());
            } else {
                try {
                    return getAccountByExtension(cleanNumber);
                } catch (AccountDataException e) {
                    // An unresolvable short extension becomes Unknown with no leg id rather than
                    // an exception.
                    return new Unknown(null, cleanNumber);
                }
            }
        }
    }




    /**
     * Normalizes an external number to the form starting with '00', using the configured country and local
     * area codes. Internal numbers are returned unchanged.
     */
    public String normalizePhonenumber(String number) {
        // Numbers of five characters or fewer are returned unchanged; a null number throws
        // NullPointerException inside isExternal.
        if(!isExternal(number)) return number;
        String normalizedNumber = number;

        // strip the configured dial prefix
        if(starfaceSettings.getDialPrefix() != null){
            // The dial prefix is stripped once, before the '+' handling, so a prefix followed by
            // "+49..." still ends up as "0049...".
            if(normalizedNumber.startsWith(starfaceSettings.getDialPrefix())){
                normalizedNumber = normalizedNumber.substring(starfaceSettings.getDialPrefix().length());
            }
        }

        // resolve numbers with "+"
        if(normalizedNumber.startsWith("+")) {
            normalizedNumber = "00" + normalizedNumber.substring(1);
        }

        // With country code "0049" and local code "30": "+49301234" becomes "0049301234",
        // "0301234" becomes "0049301234", and "301234" becomes "004930301234".
        if (!normalizedNumber.startsWith("00")) {
            // number does not start with '00'
            if(normalizedNumber.startsWith("0")){
                normalizedNumber = starfaceSettings.getCountryAreaCode() + normalizedNumber.substring(1); // number starts with "0" -> replace 0 by country area code
            }
            else {
                normalizedNumber = starfaceSettings.getCountryAreaCode() + starfaceSettings.getLocalAreaCode() + normalizedNumber; // number starts with other prefix (e.g. short num) -> add country area code and local area code
            }
        }
        return normalizedNumber;
    }

    /**
     * Only length decides: six or more characters count as external, so "123456" is external and
     * "12345" is internal.
     */
    protected boolean isExternal(final String number) {
        // this is just a check whether call is internal or external - number sanitizing will happen later
        return number.length() > 5;
    }


    /**
     * Gets somely unique Account.
     */
    public Account getAccountById(final long accountId) throws AccountDataException {
        // Account ids must fit in an int, because the cast wraps larger values. Unlike the
        // extension lookup, a NullPointerException here is not converted.
        PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByAccountId((int) accountId, false);
        Account account = createAccountFromPojoParticipant(pojoParticipant);
        // A null participant and one that is neither a group nor a user both end up here as "not
        // found".
        if (null == account) {
            throw new AccountDataException("Account " + accountId + " not found.");
        }
        return account;
    }

    /**
     * Gets somely unique User.
     */
    public User getUserById(final long accountId) throws AccountDataException {
        // Same lookup as getAccountById; an account of the wrong kind is also reported as
        // AccountDataException, and the same holds for the other typed getters.
        Account account = getAccountById(accountId);
        if (account instanceof User) {
            return (User)account;
        } else {
            throw new AccountDataException("Account " + accountId + " is not a User.");
        }
    }

    /**
     * Gets somely unique Group.
     */
    public Group getGroupById(final long accountId) throws AccountDataException {
        Account account = getAccountById(accountId);
        if (account instanceof Group) {
            return (Group)account;
        } else {
            throw new AccountDataException("Account " + accountId + " is not a Group.");
        }
    }

    /**
     * Gets somely unique Queue.
     */
    public Queue getQueueById(final long accountId) throws AccountDataException {
        Account account = getAccountById(accountId);
        if (account instanceof Queue) {
            return (Queue)account;
        } else {
            throw new AccountDataException("Account " + accountId + " is not a Queue.");
        }
    }

    /**
     * Gets somely unique Account by extension.
     */
    public Account getAccountByExtension(String extension) throws AccountDataException {
        // Any NullPointerException from the lookup or from building the account, such as a missing
        // primary number, is turned into AccountDataException so callers handle one checked
        // exception.
        try{
            PojoParticipant pojoParticipant = callRoutingApi.getPojoAccountByCalledExtension(extension);
            Account account = createAccountFromPojoParticipant(pojoParticipant);
            if (null == account) {
                throw new AccountDataException("Account with extension " + extension + " not found.");
            }
            return account;
        } catch (NullPointerException npe) {
            throw new AccountDataException("Account with extension " + extension + " caused NPE.");
        }
    }

    /**
     * Gets somely unique User by extension.
     */
    public User getUserByExtension(String extension) throws AccountDataException {
        Account account = getAccountByExtension(extension);
        if (account instanceof User) {
            return (User)account;
        } else {
            throw new AccountDataException("Account with extension " + extension + " is not a User.");
        }
    }

    /**
     * Gets somely unique Group by extension.
     */
    public Group getGroupByExtension(String extension) throws AccountDataException {
        Account account = getAccountByExtension(extension);
        if (account instanceof Group) {
            return (Group)account;
        } else {
            throw new AccountDataException("Account with extension " + extension + " is not a Group.");
        }
    }

    /**
     * Gets somely unique Queue by extension.
     */
    public Queue getQueueByExtension(String extension) throws AccountDataException {
        Account account = getAccountByExtension(extension);
        if (account instanceof Queue) {
            return (Queue)account;
        } else {
            throw new AccountDataException("Account with extension " + extension + " is not a Queue.");
        }
    }

    /**
     * Creates Account, Group, Queue or User from Pojo object.
     */
    private Account createAccountFromPojoParticipant(PojoParticipant pojoParticipant) {
        // Returns null for a null participant and for any participant type other than GROUP or
        // USER.
        if (null != pojoParticipant) {
            long accountId = pojoParticipant.getAccountId();
            switch (pojoParticipant.getParticipantType()) {
                case GROUP:
                    // a group with a queue entry number is treated as a queue
                    for (PojoPhoneNumber number : pojoParticipant.getNumbers()) {
                        // The first number routed to the queue entry service makes the group a
                        // Queue; it keeps the group's primary extension.
                        boolean isQueue = QueueEntryService.class.getName().equals(number.getServiceName());
                        if (isQueue) {
                            return new Queue(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
                        }
                    }
                    return new Group(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
                case USER:
                    return new User(accountId, getLogin4AccountId(accountId), pojoParticipant.getPrimaryInternalNumber().getExtension());
            }
        }
        return null;
    }

    /**
     * Caches Login IDs for AccountIDs obtained from the login ID provider.
     * Expired entries are fetched again.
     */
    private String getLogin4AccountId(long accountId) {
        AccountDataApi.LoginId loginId = null;
        if(login4accountId.containsKey(accountId)) {
            loginId = login4accountId.get(accountId);
        }
        // Two threads may both miss and both fetch; the later put wins, which only costs a
        // repeated lookup. A null login is cached like any other for the full TTL.
        if(loginId == null || loginId.isExpired()) {
            // get login id
            loginId = new AccountDataApi.LoginId(pah.getLoginIdByAccountId((int) accountId));
            login4accountId.put(accountId, loginId);
        }
        return loginId.getLogin();
    }


    /**
     * A cached login id that expires after its TTL.
     */
    protected class LoginId {
        /**
         * Inner, non-static class, so each instance keeps a reference to its AccountDataApi.
         */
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
         * 60 * 10 * 1000 = 600000 ms; an entry counts as expired only once strictly more than that
         * has passed.
         */
        public boolean isExpired () {
            // 10 minutes ttl
            return (new Date().getTime() - cached.getTime()) > 60 * 10 * 1000;
        }
    }
}
