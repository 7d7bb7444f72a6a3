/*
 * Extends the generic entity DAO with a lookup of a user device by name.
 */
package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.UserDevice;

public interface UserDeviceDao extends Dao<UserDevice> {

    UserDevice findByName(String deviceName);

}
