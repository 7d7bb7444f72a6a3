/*
 * Collects every local person account as a User. Each User holds the login id, a "Family, First"
 * name, the primary internal and external numbers, the other numbers that no group uses, the
 * display number, the call waiting indication flag and the sorted names of the assigned phones.
 * For each account it runs the platform's primary-number function, queries the local database
 * through DBFunction, and reads person data, phone assignments and the display number from
 * platform services. The list is ordered by login id at the end.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.User;

import de.starface.bo.PhoneBusinessObject;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.entities.GetPrimaryNumbersForAccountID;
import de.vertico.starface.persistence.connector.CATConnectorPGSQL;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Account;
import de.vertico.starface.persistence.databean.core.Person;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@Function
public class GetUsers extends DBFunction implements IBaseExecutable {

    @OutputVar
    public List<User> users;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // A new list is created on each run, so users from an earlier execute are not kept.
        users = new LinkedList<>();

        PersonAndAccountHandler personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        CATConnectorPGSQL catConnectorPGSQL = context.provider().fetch(CATConnectorPGSQL.class);
        PhoneBusinessObject pbo = context.provider().fetch(PhoneBusinessObject.class);

        List<Account> userAccounts = personAndAccountHandler.getLocalAccounts(PersonAndAccountHandler.AccountType.PERSON);
        for (Account user : userAccounts) {
            // A new function object is made for each account, so its inputs and outputs cannot
            // carry over from the previous user.
            GetPrimaryNumbersForAccountID getPrimaryNumbersForAccountID = new GetPrimaryNumbersForAccountID();
            getPrimaryNumbersForAccountID.accountId = user.getId();
            getPrimaryNumbersForAccountID.attachCountryAndAreaCode = false;
            getPrimaryNumbersForAccountID.execute(context);

            // fetch all numbers associated to this user which are NOT in a group
            List<String> numbers = querySingleValues("SELECT DISTINCT phonenumber FROM v_account2phonenumbertelephone WHERE phonenumber NOT IN (SELECT phonenumber FROM v_account2phonenumbertelephone WHERE groupaccountid!=0) AND accountid=" + user.getId() + " ORDER BY phonenumber");
            // The subquery drops any number that a group also uses, meaning any groupaccountid
            // other than 0. The set then drops the two primary numbers while keeping ascending
            // order. For example, numbers 10, 11 and 12, where 11 belongs to a group and 10 is the
            // primary internal number, leave {12}.
            Set<String> numberSet = new LinkedHashSet<>();
            numberSet.addAll(numbers);
            numberSet.remove(getPrimaryNumbersForAccountID.primaryInternalNumber);
            numberSet.remove(getPrimaryNumbersForAccountID.primaryExternalNumber);

            Person person = personAndAccountHandler.getPersonByAccountid(user.getId());
            String name = person.getFamilyname() + ", " + person.getFirstname();

            // The person id is looked up first and then passed in to read the call waiting
            // setting, with 0 as the default. The flag is true only when the stored value equals
            // "1".
            boolean cwi = personAndAccountHandler.getPersonData(personAndAccountHandler.getPersonidForAccountid(user.getId(), null), CATConnectorPGSQL.DataDefault.CALL_WAITING_INDICATION, 0).equals("1");

            List<String> phones = new LinkedList<>();
            // The phone names are collected, then sorted alphabetically, and the LinkedHashSet
            // built from them keeps that order while dropping repeated names.
            Iterable<PhoneBusinessObject.UserPhoneAssignment> results = pbo.getUserPhoneAssignments(user.getId());
            for (PhoneBusinessObject.UserPhoneAssignment assignment : results) {
                phones.add(assignment.phoneName);
            }
            Collections.sort(phones);

            users.add(new User(
                    personAndAccountHandler.getLoginIdByAccountId(user.getId()),
                    name,
                    getPrimaryNumbersForAccountID.primaryInternalNumber,
                    getPrimaryNumbersForAccountID.primaryExternalNumber,
                    numberSet,
                    catConnectorPGSQL.getDisplayNumberForAccountId(user.getId(), false),
                    cwi,
                    new LinkedHashSet<>(phones)
            ));
        }

        // Users are ordered by login id, as groups are. A null login id makes the comparator throw
        // NullPointerException.
        users.sort(Comparator.comparing(User::getLoginId));
    }

}
