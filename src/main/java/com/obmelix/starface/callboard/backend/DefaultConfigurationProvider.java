/*
 * Decides which apps each user role may use, based on Config. The app lists are built once, in a
 * static block at class load, and then returned as unmodifiable lists.
 */
package com.obmelix.starface.callboard.backend;

import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.model.UserRole;
import com.obmelix.starface.gmw.liveview.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DefaultConfigurationProvider implements ConfigurationProvider {
    private static Map<UserRole, List<App>> appsForRole = new HashMap<>(2);

    static {
        Config config = Config.getInstance();
        List<App> agentApps = new ArrayList<>();
        // Agents get only the apps flagged true in the config map.
        for (Map.Entry<App, Boolean> entry : config.getAgentApps().entrySet()) {
            if (entry.getValue()) {
                agentApps.add(entry.getKey());
            }
        }
        // Supervisors start with every App constant. The two switches below can remove apps from
        // both lists, so these checks override the agent flags.
        List<App> adminApps = new ArrayList<>(Arrays.asList(App.values()));
        if (config.isAgentHistoryDataDisabled()) {
            agentApps.remove(App.AGENTSTATISTIC);
            adminApps.remove(App.AGENTSTATISTIC);
        }
        if (!config.isSurveyCodesAppEnabled()) {
            agentApps.remove(App.SURVEYCODESDATA);
            adminApps.remove(App.SURVEYCODESDATA);
        }
        appsForRole.put(UserRole.AGENT, Collections.unmodifiableList(agentApps));
        appsForRole.put(UserRole.SUPERVISOR, Collections.unmodifiableList(adminApps));
    }

    @Override
    public List<App> getAppsAvailableForUser(User user) {
        // A null user gets an empty list rather than an exception.
        if (user == null) {
            return Collections.emptyList();
        }
        UserRole role = user.getRole();
        // Only AGENT and SUPERVISOR are mapped, so any other role throws here.
        if (!appsForRole.containsKey(role)) {
            throw new IllegalArgumentException("No such role configured: " + role);
        }
        return appsForRole.get(role);
    }

    @Override
    public int getLicensedUsersCount() {
        return Config.getInstance().getLicensedUsers();
    }
}
