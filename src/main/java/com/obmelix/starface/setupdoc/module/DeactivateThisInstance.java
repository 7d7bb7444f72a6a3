/*
 * Deactivates the module instance that invoked this function. It stops at once if that instance is
 * already disabled. Otherwise it asks the module registry for an editable copy, marks that copy
 * inactive, and then saves the copy, repeating the save until it goes through or the attempts run
 * out.
 */
package com.obmelix.starface.setupdoc.module;

import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;

@Function(name = "DeactivateThisInstance", visibility = Visibility.Private)
public class DeactivateThisInstance implements IBaseExecutable {

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        ModuleInstance thisModuleInstance = context.getInvocationInfo().getModuleInstance();
        if (thisModuleInstance.getDisabled()) return; // already deactivated

        ModuleRegistry registry = context.provider().fetch(ModuleRegistry.class);

        ModuleInstanceProject editableInstance = registry.getInstance4Edit(thisModuleInstance.getId());
        registry.activateModuleInstance(editableInstance, false);

        // retry updating the instance until it succeeds
        for (int i = 0; i < 600; i++) {
            // There are at most 600 attempts, each preceded by a 100 ms sleep, which bounds the
            // wait at about 60 seconds. An IllegalStateException or an interruption just leads to
            // the next attempt. If every attempt fails, the method returns normally without
            // reporting an error.
            try {
                Thread.sleep(100);
                registry.updateModuleInstance(editableInstance);

                // success!
                break;
            } catch (IllegalStateException | InterruptedException e) {
                // retry
            }
        }
    }

}
