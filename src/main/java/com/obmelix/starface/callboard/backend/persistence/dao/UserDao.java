package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.User;

/**
 * User entities are looked up by id through findOne, or by login.
 */
public interface UserDao extends Dao<User> {

    /**
     * Returns the User entity having field login matching the passed in param, null if there is no such User record
     * @param login
     * @return
     */
    User getByLogin(String login);

}
