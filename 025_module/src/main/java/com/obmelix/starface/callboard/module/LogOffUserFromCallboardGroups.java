/*
 * Sets a user's availability to false in the configured callboard groups that the user belongs to.
 * The runtime fills the input variables and calls execute, which normalizes the configured names
 * and fetches the group business object that updateGroups then uses. updateGroups takes the user's
 * group memberships and picks out the groups whose description matches a configured name, ignoring
 * case and surrounding whitespace. For each such group it saves the members with the change and
 * sends a group change event.
 */
package com.obmelix.starface.callboard.module;

import de.starface.bo.GroupBusinessObject;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;

/**
 * Marks the user as unavailable in the groups given in {@link LogOffUserFromCallboardGroups#callboardGroups}.
 */
@Function(visibility = Visibility.Private)
public class LogOffUserFromCallboardGroups implements IBaseExecutable {

  /**
   * Shared by every run and built once in the static block, so each change event carries the same
   * three topics.
   */
  private static final ModifyData MODIFY_DATA = new ModifyData();

  static {
    MODIFY_DATA.addTopic(ModifyData.Topic.DATA);
    MODIFY_DATA.addTopic(ModifyData.Topic.NUMBER);
    MODIFY_DATA.addTopic(ModifyData.Topic.GROUP);
  }

  @InputVar(label = "User", type = VariableType.STARFACE_USER)
  public int user = -1;

  @InputVar(label = "CallboardGroups", description = "List of Callboard Groups from module configuration")
  public List<String> callboardGroups = new ArrayList<>();

  @OutputVar
  public boolean success = false;

  private GroupBusinessObject gbo;

  @Override
  public void execute(IRuntimeEnvironment context) {
    // transform names to lowercase and trim whitespaces
    callboardGroups = callboardGroups.stream().map(s -> s.trim().toLowerCase()).collect(Collectors.toList());
    gbo = context.provider().fetch(GroupBusinessObject.class);

    Log log = context.getLog();
    // Fetching gbo comes before this check, but updateGroups is only reached with a user id of
    // zero or more; otherwise success stays false.
    if(user < 0) {
      log.error("Provide an actual user!");
      return;
    }

    updateGroups();
    // Set only after updateGroups returns without throwing, so an exception from the group calls
    // leaves success false.
    success = true;
  }

  /**
   * Sets the user unavailable in all groups given in {@link LogOffUserFromCallboardGroups#callboardGroups}
   */
  private void updateGroups() {
    List<ExtendedGroup> allGroups = gbo.getGroupList(false,null,null,null, null, false);
    // Gives the account ids of the groups the user belongs to; this set limits which groups get
    // changed.
    Set<Integer> groupAccountIdsWhereUserIsMember = gbo.getGroupsWhereAccountIsMember(user);

    for(Integer groupAccountId : groupAccountIdsWhereUserIsMember) {
      for (ExtendedGroup extendedGroup : allGroups) {
        // Both sides are trimmed and lower-cased, so a configured " Sales " matches a group
        // described as "SALES".
        if (callboardGroups.contains(extendedGroup.getDescription().trim().toLowerCase()) &&
            extendedGroup.getAccountId() == groupAccountId) {
          List<GroupUserSetting> groupUserSettings = gbo.getAssignedUsers(extendedGroup.getId());
          // Only the user's own entry is changed; the other members' settings are saved back as
          // they were loaded.
          for (GroupUserSetting gus : groupUserSettings) {
            if (gus.getUserData().getAccountId() == user) {
              gus.setAvailable(false);
            }
          }
          // The whole member list is passed back, so the group is saved with its full membership
          // and not just the changed entry.
          gbo.saveGroupMembers(extendedGroup.getId(), groupUserSettings, extendedGroup);
          gbo.sendGroupChangedEvents(extendedGroup.getId(), extendedGroup.getAccountId(), MODIFY_DATA);
        }
      }
    }
  }
}
