/*
 * Lists the instances of installed modules as model ModuleInstance objects, each holding the
 * instance name, module name, module version and an active flag. It walks every module in the
 * registry, skips those with a version below 1, and adds one entry for each instance of the
 * remaining modules.
 */
package com.obmelix.starface.setupdoc.module;

import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.util.LinkedList;
import java.util.List;

@Function
public class GetModuleInstances implements IBaseExecutable {

    @OutputVar
    public List<Object> moduleInstances;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // The output list is rebuilt on every run.
        moduleInstances = new LinkedList<>();
        ModuleRegistry moduleRegistry = context.provider().fetch(ModuleRegistry.class);
        for (Module module : moduleRegistry.getModules()) {
            // A module with version 0 or lower is left out together with all of its instances.
            if (module.getVersion() < 1L) continue;

            List<ModuleInstance> instances = moduleRegistry.getInstances4Module(module.getId());
            for (ModuleInstance instance : instances) {
                // The fully qualified name is used because the platform's ModuleInstance type is
                // already imported under the same simple name. The active flag is the negation of
                // getDisabled.
                moduleInstances.add(new com.obmelix.starface.setupdoc.model.ModuleInstance(
                        instance.getName(),
                        module.getName(),
                        module.getVersion(),
                        !instance.getDisabled()));
            }
        }
    }

}
