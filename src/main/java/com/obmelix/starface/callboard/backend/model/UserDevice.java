package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

/**
 * A device a user works on; app settings are stored per device. The name is final.
 */
public class UserDevice extends Persistable {

    private final String name;

    public UserDevice(String name) {
        this.name = name;
    }

    public UserDevice(UUID id, String name) {
        super(id);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "User device " + name + " [" + id + "]";
    }
}
