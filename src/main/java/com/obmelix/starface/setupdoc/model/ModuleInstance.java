/*
 * Describes one installed module instance as a table row: module name, instance name, numeric
 * version and active flag, all fixed at construction.
 */
package com.obmelix.starface.setupdoc.model;

public class ModuleInstance implements Tableable {

    /**
     * Column order differs from declaration order: moduleName has order 1 and this field order 2,
     * so a table sorted by order shows Modul, then Instanz, then Version and Aktiv.
     */
    @TableColumn(order = 2, name = "Instanz")
    private final String instanceName;

    @TableColumn(order = 1, name = "Modul")
    private final String moduleName;

    @TableColumn(order = 3, name = "Version")
    private final long moduleVersion;

    @TableColumn(order = 4, name = "Aktiv")
    private final boolean active;

    public ModuleInstance(final String instanceName, final String moduleName,
                          final long moduleVersion, final boolean active) {
        this.instanceName = instanceName;
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
        this.active = active;
    }

    public String getInstanceName() {
        return this.instanceName;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public long getModuleVersion() {
        return this.moduleVersion;
    }

    public boolean isActive() {
        return this.active;
    }

}
