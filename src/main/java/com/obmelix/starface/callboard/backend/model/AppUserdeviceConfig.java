/*
 * Holds one string setting under a key, scoped to both an AppInstance and a UserDevice. Instance,
 * device and key are fixed at construction, and only the value can change, through setValue. The
 * three-argument constructor gives Persistable no id and leaves value null until it is set. The
 * five-argument one passes a given id and an initial value.
 */
package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

public class AppUserdeviceConfig extends Persistable {

    private final AppInstance appInstance;
    private final UserDevice device;

    private final String key;
    /**
     * Unlike the other fields, this one is not final, so a stored setting can take a new value
     * without building a new object.
     */
    private String value;

    public AppUserdeviceConfig(final AppInstance appInstance, final UserDevice device, final String key) {
        this.appInstance = appInstance;
        this.device = device;
        this.key = key;
    }

    public AppUserdeviceConfig(final UUID id, final AppInstance appInstance, final UserDevice device, final String key, final String value) {
        super(id);
        this.appInstance = appInstance;
        this.device = device;
        this.key = key;
        this.value = value;
    }

    public AppInstance getAppInstance() {
        return appInstance;
    }

    public UserDevice getDevice() {
        return device;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "App instance config for instance " + appInstance + " and device " + device + " of key '" + key + "' [" + id + "]";
    }
}
