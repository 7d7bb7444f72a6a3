package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

public enum UserRole {
    //Role IDs
    AGENT(UUID.fromString("7331a80d-7ac0-40f5-aff4-e2b89f83e384")),
    SUPERVISOR(UUID.fromString("723e6865-0464-46b7-a0a4-262308fce4f1")),
    FORBIDDEN(UUID.fromString("00000000-0000-0000-0000-000000000000"));

    //Classfield
    private UUID id;

    //Constructor to set role ID
    private UserRole(UUID id) {
        this.id = id;
    }

    //ID getter
    public UUID getId() {
        return id;
    }

    //Look up the UserRole by its ID
    //If no UserRole is known throw IllegalArgumentException
    public static UserRole fromId(final UUID id) {
        // A null id never equals a stored id, so null ends in the exception below.
        for (UserRole userRole : values()) {
            if (userRole.id.equals(id)) {
                return userRole;
            }
        }
        throw new IllegalArgumentException("No user role known by id " + id);
    }

    /**
     * Matches the constant name exactly, as LoginStatus.fromString relies on. A null string or one
     * in a different case throws.
     */
    public static UserRole fromString(final String string) {
        for (UserRole userRole : values()) {
            if (userRole.toString().equals(string)) {
                return userRole;
            }
        }
        throw new IllegalArgumentException("No user role known by string " + string);
    }
}
