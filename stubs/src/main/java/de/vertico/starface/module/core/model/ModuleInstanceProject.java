// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

/** An instance together with its module. */
public class ModuleInstanceProject {
    private final Module module;
    private final ModuleInstance instance;

    public ModuleInstanceProject(Module module, ModuleInstance instance) {
        this.module = module;
        this.instance = instance;
    }

    public Module getModule() {
        return module;
    }

    public ModuleInstance getModuleInstance() {
        return instance;
    }
}
