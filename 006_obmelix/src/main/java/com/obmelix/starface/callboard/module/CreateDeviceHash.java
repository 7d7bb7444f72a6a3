/*
 * Sets the Device Id output to an identifier for this installation: the server license's key when
 * the license component reports one, otherwise the component's hardware id.
 */
package com.obmelix.starface.callboard.module;

import de.starface.license.manager.LicenseComponent;
import de.starface.license.manager.jpa.v3.License;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function
public class CreateDeviceHash implements IBaseExecutable {
    @OutputVar(label = "Device Id", type = VariableType.STRING)
    public String deviceId;

    public void execute(IRuntimeEnvironment context) throws Exception {
        LicenseComponent licenseComponent = (LicenseComponent) context.provider().fetch(LicenseComponent.class);
        // A null server license selects the hardware-id branch; either value is passed on exactly
        // as returned, with no further transformation.
        License starfaceLicense = licenseComponent.getServerLicense();

        if (starfaceLicense != null) {
            deviceId = starfaceLicense.getLicenseKey();
        } else {
            deviceId = licenseComponent.getHardwareId();
        }
    }
}
