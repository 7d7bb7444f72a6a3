/*
 * Reports three PBX settings: the 'deposit' value from the wireconfig table, read through
 * DBFunction, whether autoprovisioning is running, and whether the federation manager is online.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.PbxSettings;

import de.vertico.starface.federation.FederationManager;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.phonesetup.autoprov.Autoprovisioning;

@Function
public class GetPbxSettings extends DBFunction implements IBaseExecutable {

    @OutputVar
    public Object pbxSettings;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        Autoprovisioning autoprovisioning = context.provider().fetch(Autoprovisioning.class);
        FederationManager federationManager = context.provider().fetch(FederationManager.class);
        // If no 'deposit' row exists, querySingleValue throws SQLException and pbxSettings is not
        // assigned. A stored NULL is passed on as null.
        pbxSettings = new PbxSettings(
            querySingleValue("SELECT value FROM wireconfig WHERE key='deposit'"),
            autoprovisioning.isRunning(),
            federationManager.isOnline()
        );
    }
}
