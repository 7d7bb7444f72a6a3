/*
 * Produces the release version together with the server license key, upper-cased and formatted as
 * dash-separated groups of five characters. The key is empty when there is no server license.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.StarfaceInfo;

import de.starface.license.manager.LicenseComponent;
import de.vertico.starface.StarfaceReleaseInfo;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function
public class GetStarfaceInfo implements IBaseExecutable {

    @OutputVar
    public Object starfaceInfo;

    @Override
    public void execute(IRuntimeEnvironment context) {
        LicenseComponent licenseComponent = (LicenseComponent) context.provider().fetch(LicenseComponent.class);
        String licenseKey = "";
        if (licenseComponent.getServerLicense() != null) {
            // The lookbehind on \G splits after every fifth character. For example, "abcdefghijkl"
            // becomes "ABCDE", "FGHIJ" and "KL", which join to "ABCDE-FGHIJ-KL". The last group
            // may be shorter than five.
            String[] keyParts = licenseComponent.getServerLicense().getLicenseKey().toUpperCase().split("(?<=\\G.....)");
            StringBuilder sb = new StringBuilder();
            for (String keyPart : keyParts) {
                // A dash is written only before the second and later parts, so the key never
                // starts with a dash.
                if (sb.length() > 0) {
                    sb.append("-");
                }
                sb.append(keyPart);
            }
            licenseKey = sb.toString();
        }
        starfaceInfo = new StarfaceInfo(StarfaceReleaseInfo.getVersion(), licenseKey);
    }
}
