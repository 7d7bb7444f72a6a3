/*
 * Checks whether this PBX's server license key matches a configured key, fetching the license
 * component from the runtime environment on every isValid call. Once isValid catches any
 * exception, getError keeps returning the "not licensed" message.
 */
package de.o33.license.v303.bo.validate.condition;

import de.starface.license.manager.LicenseComponent;
import de.starface.license.manager.ws.beans.license.License;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

public class StarfaceServerLicenseCondition implements Condition {

    private final String serverLicenseKey;
    private final IRuntimeEnvironment context;
    /**
     * Default message; it is overwritten when isValid hits an exception and is never restored
     * afterwards.
     */
    private String error = "This license is not registered for this STARFACE Server License";

    public StarfaceServerLicenseCondition(IRuntimeEnvironment context, String serverLicenseKey) {
        this.context = context;
        this.serverLicenseKey = serverLicenseKey;

    }

    @Override
    public boolean isValid() {
        try {
            final LicenseComponent licenseComponent =
                    this.context.provider().fetch(LicenseComponent.class);
            // A missing component or server license counts as a mismatch and keeps the current
            // message.
            if (licenseComponent == null) return false;
            final License serverLicense = licenseComponent.getServerLicense();
            if (serverLicense == null) return false;
            // keys are compared without dashes and ignoring case
            return serverLicense.getLicenseKey().replaceAll("-", "")
                    .equalsIgnoreCase(this.serverLicenseKey.replaceAll("-", ""));
        } catch (Exception e) {
            error = "This STARFACE PBX is not licensed";
            return false;
        }
    }

    @Override
    public String getError() {
        return this.error;
    }

}
