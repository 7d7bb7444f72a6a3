// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;

/** Which module instance a function runs in. */
public class InvocationInfo {
    private final Module module;
    private final ModuleInstance moduleInstance;

    public InvocationInfo(Module module, ModuleInstance moduleInstance) {
        this.module = module;
        this.moduleInstance = moduleInstance;
    }

    public Module getModule() {
        return module;
    }

    public ModuleInstance getModuleInstance() {
        return moduleInstance;
    }
}
