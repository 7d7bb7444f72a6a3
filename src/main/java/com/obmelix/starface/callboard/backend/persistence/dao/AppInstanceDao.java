package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;

import java.util.List;

/**
 * An {@link AppInstance} represents a configuration for a specific calendarBoard {@link App}, e.g a specific queue.
 *
 */
public interface AppInstanceDao extends Dao<AppInstance> {

    /**
     * Returns all {@link AppInstance} entities configuring an instance of the corresponding {@link App}
     * @param app
     * @return
     */
    List<AppInstance> selectAllByApp(App app);

}
