// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core;

import java.util.List;

import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import host.Db;

/** The installed modules and their instances: the tables module and moduleinstance. */
public class ModuleRegistry {

    public List<Module> getModules() {
        return Db.query("SELECT id, name, version FROM module ORDER BY name",
                rs -> new Module(rs.getString(1), rs.getString(2), rs.getLong(3)));
    }

    public List<ModuleInstance> getInstances4Module(String moduleId) {
        return Db.query("SELECT id, name, disabled FROM moduleinstance WHERE moduleid = ? ORDER BY name",
                rs -> instance(rs.getString(1), rs.getString(2), rs.getBoolean(3)), moduleId);
    }

    /** A copy of the instance with its module, to change and then store with updateModuleInstance. */
    public ModuleInstanceProject getInstance4Edit(String instanceId) {
        ModuleInstanceProject project = Db.first("SELECT m.id, m.name, m.version, i.id, i.name, i.disabled"
                + " FROM moduleinstance i JOIN module m ON m.id = i.moduleid WHERE i.id = ?",
                rs -> new ModuleInstanceProject(new Module(rs.getString(1), rs.getString(2), rs.getLong(3)),
                        instance(rs.getString(4), rs.getString(5), rs.getBoolean(6))), instanceId);
        if (project == null) {
            throw new IllegalArgumentException("No module instance " + instanceId);
        }
        return project;
    }

    public void activateModuleInstance(ModuleInstanceProject project, boolean active) {
        project.getModuleInstance().setActive(active);
    }

    public void updateModuleInstance(ModuleInstanceProject project) {
        ModuleInstance instance = project.getModuleInstance();
        if (Db.update("UPDATE moduleinstance SET name = ?, disabled = ? WHERE id = ?",
                instance.getName(), instance.getDisabled(), instance.getId()) == 0) {
            throw new IllegalArgumentException("No module instance " + instance.getId());
        }
    }

    private static ModuleInstance instance(String id, String name, boolean disabled) {
        ModuleInstance instance = new ModuleInstance(id, name);
        instance.setActive(!disabled);
        return instance;
    }
}
