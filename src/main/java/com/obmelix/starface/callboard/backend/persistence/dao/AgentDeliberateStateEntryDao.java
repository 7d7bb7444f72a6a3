/*
 * Adds to the generic entity DAO a lookup of a user's most recent deliberate state entry.
 */
package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.User;

public interface AgentDeliberateStateEntryDao extends Dao<AgentDeliberateStateEntry> {

    AgentDeliberateStateEntry getMostRecentOfUser(User user);

}
