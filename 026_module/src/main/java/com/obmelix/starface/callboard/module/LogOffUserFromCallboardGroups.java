/*
 * Logs one user account off from the callboard groups named in the module configuration, leaving
 * the other members of those groups as they are. execute fetches the group business object, data
 * source and log from the runtime, stops on a negative user, and then runs two steps in order.
 * First it calls a database snapshot function, then it marks the user unavailable in each matching
 * group. For each such group it saves the changed members and sends group-changed events. A
 * failure of the snapshot call is only logged, and success is still set once the groups are saved.
 */
package com.obmelix.starface.callboard.module;

import de.starface.bo.GroupBusinessObject;
import de.starface.rest.groups.api.model.Group;
import de.starface.rest.groups.api.model.converter.GroupConverter;
import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.ajax.ModifyData;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.databean.core.ExtendedGroup;
import de.vertico.starface.persistence.databean.core.GroupUserSetting;
import de.vertico.starface.persistence.databean.core.PhoneNumberBean;
import de.vertico.starface.persistence.databean.core.PhoneNumberBeanLite;
import de.vertico.starface.persistence.databean.core.UserData;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;

@Function(visibility = Visibility.Private)
public class LogOffUserFromCallboardGroups implements IBaseExecutable {

    /**
     * The topics are added once in the static block, and this same instance is passed with every
     * group-changed event sent by this class.
     */
    private static final ModifyData MODIFY_DATA = new ModifyData();

    static {
        MODIFY_DATA.addTopic(ModifyData.Topic.DATA);
        MODIFY_DATA.addTopic(ModifyData.Topic.NUMBER);
        MODIFY_DATA.addTopic(ModifyData.Topic.GROUP);
    }

    /**
     * Account id of the user to log off; the default -1 means unset, and execute returns at any
     * negative value with success left false.
     */
    @InputVar(label = "User", type = VariableType.STARFACE_USER)
    public int user = -1;

    /**
     * Group names are matched with List.contains, so a name must be exactly equal, case included;
     * an empty list means no group is changed.
     */
    @InputVar(label = "CallboardGroups", description = "List of Callboard Groups from module configuration")
    public List<String> callboardGroups = new ArrayList<>();

    @OutputVar
    public boolean success = false;

    private GroupBusinessObject gbo;
    private StarfaceDataSource sds;
    private Log log;

    @Override
    public void execute(IRuntimeEnvironment context) {
        // The fields must be set before the helper methods run, because all of them read gbo, sds
        // or log.
        this.gbo = context.provider().fetch(GroupBusinessObject.class);
        this.sds = context.provider().fetch(StarfaceDataSource.class);
        this.log = context.getLog();

        if (user < 0) {
            log.error("Provide an actual user!");
            return;
        }

        // The snapshot step runs before updateGroups, so it sees the user's assignments before any
        // availability is set to false.
        takeAccount2ParentSnapshot();
        updateGroups();
        success = true;
    }

    private void updateGroups() {
        // log the specified user off in the configured callboard groups;
        // the settings of all other users in these groups stay unchanged
        final Set<Group> groups = gbo.getGroupsWhereAccountIsMember(user).stream()
                .map(this::createGroupFromAccountId)
                .collect(Collectors.toSet());

        // Groups the user belongs to whose names are not configured are never saved or announced.
        groups.stream()
                .filter(g -> callboardGroups.contains(g.getName()))
                .forEach(group -> {
                    // The same Group yields both the business object, which gives the ids for
                    // saving, and the settings list, which is the part that is changed and
                    // persisted.
                    final ExtendedGroup extendedGroup = GroupConverter.createBusinessObjectFromGroup(group);
                    final List<GroupUserSetting> groupUserSettings = GroupConverter.createGroupUserSettingFromGroup(group);
                    // turn off our user
                    for (GroupUserSetting groupUserSetting : groupUserSettings) {
                        // Settings are matched by account id. For a group with members 12 and 15
                        // and user 15, only the setting of 15 becomes unavailable, and 12 keeps
                        // its flag.
                        if (groupUserSetting.getUserData().getAccountId() == user) {
                            groupUserSetting.setAvailable(false);
                        }
                    }
                    // persist changes
                    gbo.saveGroupMembers(extendedGroup.getId(), groupUserSettings, extendedGroup);
                    // The event is sent after saving and carries the group id, the group's account
                    // id and the shared topics.
                    gbo.sendGroupChangedEvents(extendedGroup.getId(), extendedGroup.getAccountId(), MODIFY_DATA);
                });
    }

    private void takeAccount2ParentSnapshot() {
        // Both resources are closed by try-with-resources; a SQLException is logged and not
        // rethrown, so execute goes on to updateGroups.
        try(Connection conn = sds.getConnection()) {
            try(Statement smt = conn.createStatement()) {
                smt.execute("SELECT take_cb2account2parent_snapshot();");
            }
        } catch (SQLException sqlException) {
            log.error("Error calling stored function 'take_cb2account2parent_snapshot()'", sqlException);
        }
    }

    /**
     * Turns a group account id into a Group. A positive group id gives a full model with assigned
     * numbers and users from the business object. Otherwise a new-group model is built from only
     * the available numbers and users.
     */
    final Group createGroupFromAccountId(int accountId) {
        final int groupId = gbo.getGroupIdForGroupAccountId(accountId);
        final List<PhoneNumberBeanLite> availableNumbers = gbo.getAvailablePhoneNumbers();
        final ExtendedGroup extendedGroup = groupId > 0 ? gbo.getGroupById(groupId) : null;
        if (groupId > 0) {
            final List<PhoneNumberBean> assignedNumbers = gbo.getAssignedPhoneNumbersByAccountId(accountId);
            final List<UserData> availableUsers = gbo.getAvailableUsers(groupId);
            final List<GroupUserSetting> assignedUsers = gbo.getAssignedUsers(groupId);
            return GroupConverter.createGroupFromBusinessObject(accountId,
                    extendedGroup,
                    availableNumbers,
                    assignedNumbers,
                    availableUsers,
                    assignedUsers);
        } else {
            final List<UserData> availableUsers = gbo.getAvailableUsers(groupId);
            return GroupConverter.createNewGroupFromBusinessObject(accountId,
                    availableNumbers,
                    availableUsers);
        }
    }
}
