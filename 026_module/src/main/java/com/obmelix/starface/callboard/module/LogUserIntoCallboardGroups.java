/*
 * Restores a user's callboard group assignments from the table cb2account2parent_snapshot. execute
 * fetches the group business object, data source, person handler and log, stops on a negative
 * user, and calls updateGroups. updateGroups builds Group models twice: once from the snapshot's
 * parent ids through createGroupFromID, whose assigned users come from the snapshot via
 * getPreviousGroupUserSettings, and once from the live membership. It keeps only configured group
 * names. For every current configured group it swaps the user's live settings for the snapshot
 * ones when the snapshot holds any, then saves the group and sends change events. Groups the user
 * was in but is no longer a member of are not saved.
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
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.ExtendedGroup;
import de.vertico.starface.persistence.databean.core.GroupUserSetting;
import de.vertico.starface.persistence.databean.core.PhoneNumberBean;
import de.vertico.starface.persistence.databean.core.PhoneNumberBeanLite;
import de.vertico.starface.persistence.databean.core.UserData;
import de.vertico.starface.util.PositionableUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;

@Function(visibility = Visibility.Private)
public class LogUserIntoCallboardGroups implements IBaseExecutable {

    /**
     * Built once in the static block and reused for every group-changed event sent by this class.
     */
    private static final ModifyData MODIFY_DATA = new ModifyData();

    static {
        MODIFY_DATA.addTopic(ModifyData.Topic.DATA);
        MODIFY_DATA.addTopic(ModifyData.Topic.NUMBER);
        MODIFY_DATA.addTopic(ModifyData.Topic.GROUP);
    }

    /**
     * Account id of the user to restore; the default -1 means unset, and execute returns at any
     * negative value with success left false.
     */
    @InputVar(label = "User", type = VariableType.STARFACE_USER)
    public int user = -1;

    /**
     * Names are compared with List.contains against both the snapshot groups and the current
     * groups, so only exact matches are restored.
     */
    @InputVar(label = "CallboardGroups", description = "List of Callboard Groups from module configuration")
    public List<String> callboardGroups = new ArrayList<>();

    @OutputVar
    public boolean success = false;

    private GroupBusinessObject gbo;
    private StarfaceDataSource sds;
    private Log log;
    /**
     * Used only in getPreviousGroupUserSettings to turn each snapshot person id into UserData.
     */
    private PersonAndAccountHandler pah;

    @Override
    public void execute(IRuntimeEnvironment context) {
        this.gbo = context.provider().fetch(GroupBusinessObject.class);
        this.sds = context.provider().fetch(StarfaceDataSource.class);
        this.pah = context.provider().fetch(PersonAndAccountHandler.class);
        this.log = context.getLog();
        if (user < 0) {
            log.error("Provide an actual user!");
            return;
        }
        // No snapshot is taken here; this reads whatever the snapshot table holds at call time.
        updateGroups();
        success = true;
    }

    private void updateGroups() {
        // get the groups where the specified user was member according to the snapshot table
        final Set<Group> groupsFromSnapshot = getGroupsWhereAccountWasMember(user).stream()
                .map(this::createGroupFromID)
                .filter(g -> callboardGroups.contains(g.getName()))
                .collect(Collectors.toSet());

        // get the groups where the specified user is a member now
        final Set<Group> currentGroups = gbo.getGroupsWhereAccountIsMember(user).stream()
                .map(this::createGroupFromAccountId)
                .filter(g -> callboardGroups.contains(g.getName()))
                .collect(Collectors.toSet());

        // Collect the specified user's assignments per callboard group id from the snapshot table.
        // In particular, these assignments contain the information about
        // whether the user was available/logged on and what was the assignment position
        Map<Integer, List<GroupUserSetting>> groupId2GroupUserSettings = new HashMap<>();
        // Each snapshot group's settings are cut down to the user's own. For example, a group with
        // snapshot rows for accounts 12 and 15 and user 15 leaves only the setting of 15, keyed by
        // group id. Groups without a row for the user get no map entry.
        for (Group group : groupsFromSnapshot) {
            List<GroupUserSetting> groupUserSettings = GroupConverter.createGroupUserSettingFromGroup(group);
            groupUserSettings.removeIf(setting -> setting.getUserData().getAccountId() != user);
            if (!groupUserSettings.isEmpty()) {
                groupId2GroupUserSettings.put(group.getId(), groupUserSettings);
            }
        }

        // insert restored group to user assignments
        for (Group group : currentGroups) {
            // The business object supplies the ids for saving and for the event, while the
            // settings list is what gets changed and persisted.
            ExtendedGroup extendedGroup = GroupConverter.createBusinessObjectFromGroup(group);
            List<GroupUserSetting> groupUserSettings = GroupConverter.createGroupUserSettingFromGroup(group);
            // Without a snapshot entry the group is still saved, with its current settings
            // unchanged. With one, every live setting of the user is removed first, so the
            // restored settings, with their available flag and position, are not added next to
            // duplicates.
            if (groupId2GroupUserSettings.containsKey(group.getId())) {
                groupUserSettings.removeIf(setting -> setting.getUserData().getAccountId() == user);
                groupUserSettings.addAll(groupId2GroupUserSettings.get(group.getId()));
            }
            // persist changes
            gbo.saveGroupMembers(extendedGroup.getId(), groupUserSettings, extendedGroup);
            // The event is sent after saving and carries the group id, the group's account id and
            // the shared topics.
            gbo.sendGroupChangedEvents(extendedGroup.getId(), extendedGroup.getAccountId(), MODIFY_DATA);
        }
    }

    /**
     * Turns a group account id into a Group, with assigned users read from the live data when the
     * group id is positive. Otherwise a new-group model is built from only the available numbers
     * and users.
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

    /**
     * Returns the parentid values stored for the account as a set, so repeated rows collapse. On a
     * SQLException it returns an empty set, so no snapshot settings are found and current groups
     * are saved unchanged.
     */
    private Set<Integer> getGroupsWhereAccountWasMember(int accountId) {
        try(Connection conn = sds.getConnection()) {
            try(PreparedStatement stmt = conn.prepareStatement("SELECT parentid FROM cb2account2parent_snapshot WHERE accountid = ?")) {
                final HashSet<Integer> groupAccountIds = new HashSet<>();
                stmt.setInt(1, accountId);
                try(ResultSet rs = stmt.executeQuery()) {
                    while (rs.next()) {
                        groupAccountIds.add(rs.getInt(1));
                    }
                }
                return groupAccountIds;
            }
        } catch (SQLException sqlException) {
            log.error("Error fetching data from table cb2account2parent_snapshot'", sqlException);
            return Collections.emptySet();
        }
    }

    /**
     * The parameter is a group account id, as it goes through getGroupIdForGroupAccountId. Unlike
     * createGroupFromAccountId, the assigned users come from the snapshot and not from the live
     * group.
     */
    final Group createGroupFromID(int groupId) {
        final int logicalGroupId = gbo.getGroupIdForGroupAccountId(groupId);
        final List<PhoneNumberBeanLite> availableNumbers = gbo.getAvailablePhoneNumbers();
        final ExtendedGroup extendedGroup = logicalGroupId > 0 ? gbo.getGroupById(logicalGroupId) : null;
        if (logicalGroupId > 0) {
            final List<PhoneNumberBean> assignedNumbers = gbo.getAssignedPhoneNumbersByAccountId(groupId);
            final List<UserData> availableUsers = gbo.getAvailableUsers(logicalGroupId);
            final List<GroupUserSetting> assignedUsers = getPreviousGroupUserSettings(logicalGroupId);
            return GroupConverter.createGroupFromBusinessObject(groupId,
                    extendedGroup,
                    availableNumbers,
                    assignedNumbers,
                    availableUsers,
                    assignedUsers);
        } else {
            final List<UserData> availableUsers = gbo.getAvailableUsers(logicalGroupId);
            return GroupConverter.createNewGroupFromBusinessObject(groupId,
                    availableNumbers,
                    availableUsers);
        }
    }

    /**
     * Takes a logical group id (lg.id). It joins the snapshot rows whose parentid is that group's
     * account id with person on account id, ordered so that rows of the same account are adjacent.
     */
    private List<GroupUserSetting> getPreviousGroupUserSettings(int groupId) {
        String sql = "SELECT pers.id AS personId, a2p.id AS account2parentId, a2p.loggedOn, a2p.position " +
                "FROM logicalgroup lg " +
                "         JOIN cb2account2parent_snapshot a2p ON a2p.parentid = lg.accountid " +
                "         JOIN person AS pers ON pers.accountid = a2p.accountid " +
                "WHERE lg.id = ? " +
                "ORDER BY lg.accountid, a2p.accountid";

        // Fetched once and set on every setting that is built from the rows.
        final ExtendedGroup group = gbo.getGroupById(groupId);

        try(Connection conn = sds.getConnection()) {
            try(PreparedStatement stmt = conn.prepareStatement(sql)){
                stmt.setInt(1, groupId);
                try(ResultSet rs = stmt.executeQuery()) {
                    // Starting at -1 makes the first row begin a new setting unless its person id
                    // is -1.
                    int prevPersonId = -1;
                    final List<GroupUserSetting> settings = new ArrayList<>();
                    GroupUserSetting groupUserSetting = null;
                    while (rs.next()) {
                        final int account2parentId = rs.getInt("account2parentId");
                        final int personId = rs.getInt("personId");
                        // A new setting starts whenever the person id changes; the ordering keeps
                        // one account's rows together, so each setting gathers one person's rows.
                        if (personId != prevPersonId) {
                            prevPersonId = personId;
                            groupUserSetting = new GroupUserSetting();
                            groupUserSetting.setUserData(pah.getUserDataByPersonId(personId));
                            groupUserSetting.setAccount2parentId(account2parentId);
                            groupUserSetting.setGroup(group);
                            settings.add(groupUserSetting);
                        }
                        // Only the row whose account2parent id was stored when the setting was
                        // created fills in the availability and position. Given rows (person 7, id
                        // 30, loggedOn true, position 2) and (person 7, id 31, false, 5), the
                        // result is available true with position 2.
                        if (groupUserSetting != null && groupUserSetting.getAccount2parentId() == account2parentId) {
                            groupUserSetting.setAvailable(rs.getBoolean("loggedOn"));
                            groupUserSetting.setCallHuntingPosition(rs.getInt("position"));
                        }
                    }
                    // The settings arrive in database row order, and PositionableUtils.sort and
                    // then normalize are applied before they are returned as the group's assigned
                    // users.
                    PositionableUtils.sort(settings);
                    PositionableUtils.normalize(settings);

                    return settings;
                }
            }
        } catch (SQLException sqlException) {
            // An empty list makes createGroupFromID build the group with no assigned users, so
            // updateGroups finds no snapshot setting for the user there.
            log.error("Error fetching group settings from snapshot table", sqlException);
            return Collections.emptyList();
        }
    }
}
