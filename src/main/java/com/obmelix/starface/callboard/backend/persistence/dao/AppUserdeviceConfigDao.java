package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.AppUserdeviceConfig;
import com.obmelix.starface.callboard.backend.model.UserDevice;

/**
 * Manages persistence of the app configuration per user device, e.g remembering the selected language per user device
 * when using the mobile app.
 *
 */
public interface AppUserdeviceConfigDao extends Dao<AppUserdeviceConfig> {

    /**
     * Finds the config stored for this app instance and user device under the given key.
     */
    AppUserdeviceConfig findByParams(AppInstance appInstance, UserDevice userDevice, String key);

}
