/*
 * Collects every PBX group with its login id, description, primary internal and external numbers,
 * its remaining numbers, and two member name lists: all assigned users and activated users only.
 * For each group it runs the platform's primary-number function, queries the local database
 * through DBFunction for the group's numbers, and runs GetUsersOfGroup2 twice with different
 * flags. Member account ids are turned into "Family, First" names through the person handler. The
 * finished list is ordered by login id.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.Account;
import com.obmelix.starface.setupdoc.model.Group;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.entities.GetPrimaryNumbersForAccountID;
import de.vertico.starface.module.core.runtime.functions.entities.GetUsersOfGroup2;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Person;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@Function
public class GetGroups extends DBFunction implements IBaseExecutable {

    @OutputVar
    public List<Group> groups;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // A new list is created on each run, so groups from an earlier execute are not kept.
        groups = new LinkedList<>();

        GroupHandler groupHandler = context.provider().fetch(GroupHandler.class);
        PersonAndAccountHandler personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);

        List<de.vertico.starface.persistence.databean.core.Group> sfGroups = groupHandler.getGroups();
        for (de.vertico.starface.persistence.databean.core.Group sfGroup : sfGroups) {
            // A new function object is made for each group, so its inputs and its
            // primaryInternalNumber and primaryExternalNumber outputs cannot leak from one group
            // into the next.
            GetPrimaryNumbersForAccountID getPrimaryNumbersForAccountID = new GetPrimaryNumbersForAccountID();
            getPrimaryNumbersForAccountID.accountId = sfGroup.getAccountId();
            getPrimaryNumbersForAccountID.attachCountryAndAreaCode = false;
            getPrimaryNumbersForAccountID.execute(context);

            // fetch all numbers associated to this group
            List<String> numbers = querySingleValues("SELECT DISTINCT phonenumber FROM v_account2phonenumbertelephone WHERE groupaccountid=" + sfGroup.getAccountId() + " ORDER BY phonenumber");
            // The LinkedHashSet keeps the query's ascending order while the two primary numbers
            // are removed from it. For example, numbers 100, 200 and 300, with primary internal
            // 100 and primary external 300, leave {200}. Removing a number that is absent, or
            // null, leaves the set unchanged.
            Set<String> numberSet = new LinkedHashSet<>();
            numberSet.addAll(numbers);
            numberSet.remove(getPrimaryNumbersForAccountID.primaryInternalNumber);
            numberSet.remove(getPrimaryNumbersForAccountID.primaryExternalNumber);

            // With excludeDND and activeOnly both false, this call lists every assigned user
            // whatever their state.
            GetUsersOfGroup2 getAssignedUsersOfGroup = buildGetUsersOfGroup(sfGroup.getAccountId(), false, false);
            getAssignedUsersOfGroup.execute(context);
            List<String> assignedUsers = getGroupMembers(getAssignedUsersOfGroup, personAndAccountHandler);

            // Same group again, but with activeOnly set, so only activated members are listed.
            GetUsersOfGroup2 getActivatedUsersOfGroup = buildGetUsersOfGroup(sfGroup.getAccountId(), false, true);
            getActivatedUsersOfGroup.execute(context);
            List<String> activatedUsers = getGroupMembers(getActivatedUsersOfGroup, personAndAccountHandler);

            // The member lists are already sorted, so each LinkedHashSet keeps alphabetical order
            // and drops repeated names. For example, two members both named "Doe, Jane" appear
            // once.
            groups.add(new Group(
                    personAndAccountHandler.getLoginIdByAccountId(sfGroup.getAccountId()),
                    sfGroup.getDescription(),
                    getPrimaryNumbersForAccountID.primaryInternalNumber,
                    getPrimaryNumbersForAccountID.primaryExternalNumber,
                    numberSet,
                    new LinkedHashSet<>(assignedUsers),
                    new LinkedHashSet<>(activatedUsers)
            ));
        }

        // Groups are compared by the login id they inherit as Accounts. A null login id makes the
        // comparator throw NullPointerException.
        groups.sort(Comparator.comparing(Account::getLoginId));
    }

    /**
     * Only fills in the function's inputs. The caller must call execute before reading
     * usersOfGroup.
     */
    private GetUsersOfGroup2 buildGetUsersOfGroup(Integer accountId, boolean excludeDND, boolean activeOnly) {
        GetUsersOfGroup2 getUsersOfGroup = new GetUsersOfGroup2();
        getUsersOfGroup.groupId = accountId;
        getUsersOfGroup.excludeDND = excludeDND;
        getUsersOfGroup.activeOnly = activeOnly;

        return getUsersOfGroup;
    }

    /**
     * Maps each account id in usersOfGroup to "Familyname, Firstname" and sorts the names in
     * natural String order. A null name part appears as the text "null" through string
     * concatenation.
     */
    private List<String> getGroupMembers(GetUsersOfGroup2 getUsersOfGroup, PersonAndAccountHandler personAndAccountHandler) {
        List<String> groupMembers = new LinkedList<>();
        for (Integer userAccount : getUsersOfGroup.usersOfGroup)  {
            Person person = personAndAccountHandler.getPersonByAccountid(userAccount);
            groupMembers.add(person.getFamilyname() + ", " + person.getFirstname());
        }
        Collections.sort(groupMembers);

        return groupMembers;
    }

}
