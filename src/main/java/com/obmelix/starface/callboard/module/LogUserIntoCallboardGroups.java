/*
 * Sets the given user's queue login state to ACTIVE in each configured callboard group. execute
 * trims the group names and stops with a logged error, leaving success false, when the user id is
 * negative. updateGroups maps the user's account id to a login id, resolves each group name to an
 * account id with GetGroupForName and converts that to the group's login id. It then runs
 * UpdateAgentQueueLoginState requesting ACTIVE. An exception from any step propagates, and success
 * is then left false.
 */
package com.obmelix.starface.callboard.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;

@Function(visibility = Visibility.Private)
public class LogUserIntoCallboardGroups implements IBaseExecutable {

    /**
     * Negative values, including this -1 default, are rejected by execute.
     */
    @InputVar(label = "User", type = VariableType.STARFACE_USER)
    public int user = -1;

    @InputVar(label = "CallboardGroups", description = "List of Callboard Groups from module configuration")
    public List<String> callboardGroups = new ArrayList<>();

    @OutputVar
    public boolean success = false;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        // The group names are trimmed up front, so the stored list holds the normalised names.
        this.callboardGroups = this.callboardGroups.stream().map(String::trim).collect(Collectors.toList());

        Log logger = context.getLog();

        if (user < 0) {
            logger.error("Provide an actual user!");
            return;
        }

        this.updateGroups(context);

        this.success = true;
    }

    private void updateGroups(IRuntimeEnvironment context) throws Exception {
        PersonAndAccountHandler personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        var loginId = personAndAccountHandler.getLoginIdByAccountId(user);

        // Reused for every group, and each pass sets groupname before calling execute.
        var groupForName = new GetGroupForName();
        for (var groupName : this.callboardGroups) {
            groupForName.groupname = groupName;
            groupForName.execute(context);
            int accountId = groupForName.accountId;
            var loginGroupId = personAndAccountHandler.getLoginIdByAccountId(accountId);
            // Created per group so each update starts with only the three fields set below.
            var update = new UpdateAgentQueueLoginState();
            update.agentLoginId = loginId;
            update.groupLoginId = loginGroupId;
            update.requestState = "ACTIVE";
            update.execute(context);
        }
    }

}
