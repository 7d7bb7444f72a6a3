/*
 * Collects the running STARFACE version and the server license key into a StarfaceInfo output. The
 * key comes from the LicenseComponent fetched through the context provider and is upper-cased and
 * regrouped. It stays an empty string when no server license exists.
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
    public void execute(IRuntimeEnvironment context) throws Exception {
        LicenseComponent licenseComponent =
                context.provider().fetch(LicenseComponent.class);
        String licenseKey =  "";
        if (licenseComponent.getServerLicense() != null) {
            // split the key into blocks of five characters, joined by dashes
            String[] keyParts = licenseComponent.getServerLicense().getLicenseKey().toUpperCase().split("(?<=\\G.....)");
            StringBuilder sb = new StringBuilder();
            for (String keyPart : keyParts) {
                // The dash goes only between blocks, never before the first one.
                if (sb.length() > 0)
                    sb.append("-");
                sb.append(keyPart);
            }
            licenseKey = sb.toString();
        }
        starfaceInfo = new StarfaceInfo(StarfaceReleaseInfo.getVersion(), licenseKey);
    }
}
