/*
 * Marks a user as available in each of their groups whose description is in the configured
 * Callboard list. The account id becomes a person, that person's group settings are loaded, and
 * each matching setting that is currently unavailable is switched on and saved. Settings that are
 * already available, and groups outside the list, are only logged.
 */
package com.obmelix.starface.callboard.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.GroupUserSetting;
import de.vertico.starface.persistence.databean.core.Person;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;

@Function(visibility = Visibility.Private)
public class LogUserIntoCallboardGroups implements IBaseExecutable {
    @InputVar(label = "User", type = VariableType.STARFACE_USER)
    public int user = -1;
    @InputVar(label = "CallboardGroups", description = "List of Callboard Groups from module configuration")
    public List<String> callboardGroups = new ArrayList<>();

    private Log log;

    public void execute(IRuntimeEnvironment context) {
        log = context.getLog();

        if (user < 0) {
            log.error("Provide an actual user!");
            return;
        }

        PersonAndAccountHandler pacHandler = (PersonAndAccountHandler)context.provider()
                .fetch(PersonAndAccountHandler.class);
        Person person = pacHandler.getPersonByAccountid(user);

        GroupHandler groupHandler = context.provider().fetch(GroupHandler.class);

        // The group handler takes the person's id, which can differ from the account id held in
        // user.
        List<GroupUserSetting> groupUserSettingList = groupHandler.getGroupUserSettingListForUserId(person.getId());
        if(groupUserSettingList != null && !groupUserSettingList.isEmpty()) {
            for (GroupUserSetting groupUserSetting: groupUserSettingList) {
                String groupName = groupUserSetting.getGroup().getDescription();
                if (callboardGroups.contains(groupName)) {
                    if (!groupUserSetting.isAvailable()) {
                        groupUserSetting.setAvailable(true);
                        // Saved per group inside the loop; an exception on a later group does not
                        // undo groups already set available.
                        groupHandler.saveGroupUserSetting(groupUserSetting);
                        log.debug("Logged in user " + groupUserSetting.getUserData().getLoginNumber()
                                + " into group " + groupName);
                    } else {
                        log.debug("Group " + groupName + " is available. Missed");
                    }
                } else {
                    log.debug("Group " + groupName + " is not Callboard group. Missed");
                }
            }
        } else {
            // Reached for a null result as well as an empty one; no group is changed.
            log.warn("Cannot find list of previous logged-in groups.");
        }

    }
}
