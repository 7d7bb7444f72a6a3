/*
 * Session-scoped JSF bean that supplies the user device under which app settings are stored and
 * read. JSF injects its BackendAccessor through the public setter.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendAccessor;
import com.obmelix.starface.callboard.backend.model.UserDevice;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

@ManagedBean(name="UserDeviceController")
@SessionScoped
public class UserDeviceController {
    @ManagedProperty("#{BackendAccessor}")
    private BackendAccessor backendAccessor;

    public UserDevice getCurrentUserdevice(){
        // Every call asks persistence again and passes the same fixed device name.
        return backendAccessor.getPersistenceAccessor().getOrCreateUserDevice("fakeDevice");
    }

    public BackendAccessor getBackendAccessor() {
        return backendAccessor;
    }

    public void setBackendAccessor(BackendAccessor backendAccessor) {
        this.backendAccessor = backendAccessor;
    }
}
