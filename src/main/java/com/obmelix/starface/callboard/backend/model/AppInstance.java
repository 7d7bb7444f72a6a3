package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

/**
 * Pairs an App type with the User that owns it and exposes the owner through UserOwned. One
 * constructor passes a known id to the Persistable super constructor. The other leaves the id to
 * Persistable's no-argument constructor.
 */
public class AppInstance extends Persistable implements UserOwned {

    private final App appType;
    private final User user;

    public AppInstance(final App appType, final User user) {
        this.appType = appType;
        this.user = user;
    }

    public AppInstance(final UUID id, final App appType, final User user) {
        super(id);
        this.appType = appType;
        this.user = user;
    }

    public App getAppType() {
        return appType;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "App instance of type " + appType + " [" + id + "]";
    }
}
