// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import de.vertico.starface.module.core.runtime.InvocationInfo;
import host.Db;
import host.HostProvider;
import host.HostRuntime;

/**
 * The module instances of the PBX (table moduleinstance, their input values in moduleinstancevalue).
 * The instance the functions run in is
 * registered as active when it is new; a disabled one stays disabled until an administrator activates
 * it again. The running instance takes its state from the table; a change to it also reaches it.
 */
public class ModuleRegistry extends StarfaceComponent {
    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);
    private final InvocationInfo running = HostRuntime.invocation();

    public ModuleRegistry() {
        execute("INSERT INTO moduleinstance (id, moduleid, name, disabled) VALUES (?, ?, ?, false) "
                + "ON CONFLICT (id) DO UPDATE SET moduleid = EXCLUDED.moduleid, name = EXCLUDED.name",
                running.getModuleInstance().getId(), running.getModule().getId(), running.getModuleInstance().getName());
        running.getModuleInstance().setActive(getInstance4Edit(running.getModuleInstance().getId()).getModuleInstance().isActive());
    }

    /** The installed modules, by name. */
    public List<Module> getModules() {
        return Db.query("SELECT id, name, version FROM module ORDER BY name",
                rs -> new Module(rs.getString(1), rs.getString(2), rs.getLong(3)));
    }

    public List<ModuleInstance> getInstances4Module(String moduleId) {
        List<ModuleInstance> instances = new ArrayList<>();
        for (ModuleInstanceProject project : select("moduleid", moduleId)) {
            instances.add(project.getModuleInstance());
        }
        return instances;
    }

    /** An editable copy of the instance, or null if there is none with this id. */
    public ModuleInstanceProject getInstance4Edit(String instanceId) {
        List<ModuleInstanceProject> found = select("id", instanceId);
        return found.isEmpty() ? null : found.get(0);
    }

    public void activateModuleInstance(ModuleInstanceProject project, boolean active) {
        project.getModuleInstance().setActive(active);
        save(project.getModuleInstance());
    }

    public void updateModuleInstance(ModuleInstanceProject project) {
        save(project.getModuleInstance());
    }

    private void save(ModuleInstance instance) {
        execute("UPDATE moduleinstance SET name = ?, disabled = ? WHERE id = ?", instance.getName(),
                instance.getDisabled(), instance.getId());
        if (instance.getId().equals(running.getModuleInstance().getId())) {
            running.getModuleInstance().setActive(instance.isActive());
        }
    }

    private List<ModuleInstanceProject> select(String column, String value) {
        try (Connection con = db.getConnection(); PreparedStatement ps = con.prepareStatement(
                "SELECT id, name, disabled, moduleid FROM moduleinstance WHERE " + column + " = ? ORDER BY id")) {
            ps.setString(1, value);
            List<ModuleInstanceProject> projects = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ModuleInstance instance = new ModuleInstance(rs.getString(1), rs.getString(2));
                    instance.setActive(!rs.getBoolean(3));
                    projects.add(new ModuleInstanceProject(new Module(rs.getString(4), null), instance));
                }
            }
            for (ModuleInstanceProject project : projects) {
                loadInputValues(con, project.getModuleInstance());
            }
            return projects;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The configured input values of the instance (table moduleinstancevalue). */
    private static void loadInputValues(Connection con, ModuleInstance instance) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(
                "SELECT name, value FROM moduleinstancevalue WHERE moduleinstanceid = ?")) {
            ps.setString(1, instance.getId());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    instance.setInputVarValue(rs.getString(1), rs.getString(2));
                }
            }
        }
    }

    private void execute(String sql, Object... values) {
        try (Connection con = db.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
