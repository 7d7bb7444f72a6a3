/*
 * Produces a device identifier for a module function: execute fetches the license component from
 * the runtime's provider and writes either the server license key or the hardware id into the
 * deviceId output.
 */
package com.obmelix.starface.callboard.module;

import de.starface.license.manager.LicenseComponent;
import de.starface.license.manager.ws.beans.license.License;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function
public class CreateDeviceHash implements IBaseExecutable {

    /**
     * Overwritten on every execute call, so it holds only the value from the most recent lookup.
     */
    @OutputVar(
            label = "Device Id",
            type = VariableType.STRING
    )
    public String deviceId;

    @Override
    public void execute(IRuntimeEnvironment context) {
        LicenseComponent licenseComponent = context.provider().fetch(LicenseComponent.class);
        License starfaceLicense = licenseComponent.getServerLicense();
        // Without a server license, fall back to the hardware id
        if (starfaceLicense != null) {
            // A present license always wins, and its key is used exactly as returned.
            deviceId = starfaceLicense.getLicenseKey();
        } else {
            deviceId = licenseComponent.getHardwareId();
        }
    }
}
