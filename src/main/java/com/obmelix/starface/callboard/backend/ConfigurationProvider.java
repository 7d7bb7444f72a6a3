/*
 * Contract for which apps a given user may open, and for the licensed user count.
 */
package com.obmelix.starface.callboard.backend;

import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.User;

import java.util.List;

public interface ConfigurationProvider {
    List<App> getAppsAvailableForUser(User user);

    int getLicensedUsersCount();
}
