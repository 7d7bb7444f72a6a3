package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

/**
 * A user identified by STARFACE login and role. Both fields are final.
 */
public class User extends Persistable {

    private final UserRole role;
    private final String starfaceLogin;

    /**
     * Constructor with ID
     * (Sets an ID)
     *
     * @param id            ID which will be assign to the instance
     * @param starfaceLogin Login
     * @param role          UserRole
     */
    public User(UUID id, String starfaceLogin, UserRole role) {
        super(id);
        this.starfaceLogin = starfaceLogin;
        this.role = role;
    }

    /**
     * Constructor without ID
     * (Sets no ID)
     *
     * @param starfaceLogin Login
     * @param role          UserRole
     */
    public User(String starfaceLogin, UserRole role) {
        // No ID is passed to Persistable here, unlike the constructor above.
        this.starfaceLogin = starfaceLogin;
        this.role = role;
    }

    /**
     * Getter of starface login
     *
     * @return starfaceLogin
     */
    public String getStarfaceLogin() {
        return starfaceLogin;
    }

    /**
     * Getter of role
     *
     * @return role
     */
    public UserRole getRole() {
        return role;
    }

    @Override
    public String toString() {
        // id is the field inherited from Persistable.
        return "User " + starfaceLogin + " of role " + role + " [" + id + "]";
    }

}
