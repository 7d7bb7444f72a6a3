/*
 * Switches the current module instance off through the module registry and stores a per-instance
 * flag in the persister saying the switch-off came from here. deactivateModule writes the flag
 * first and then disables the instance unless it is already disabled. isDeactivationEnforced reads
 * the flag back under the same scope key.
 */
package com.obmelix.license.starface.bo;

import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;

import java.util.Collections;

/**
 * Switches the running module instance off when its license is refused, and remembers that this
 * deactivation was enforced by the license check.
 */
public class ModuleBean {
	
	private static final String DEACTIVATION_ENFORCED_DB_FIELD = "___DEACTIVATION_ENFORCED";
	
	private final IRuntimeEnvironment context;
	
	public ModuleBean(IRuntimeEnvironment context) {
		super();
		this.context = context;
	}
	
	public void deactivateModule() throws Exception {
		ModuleInstance instance = context.getInvocationInfo().getModuleInstance();
		// The flag is written before the disabled check, so an instance that was already off is
		// still marked as enforced.
		context.getPersister().setValue(scope(), Collections.singletonList(DEACTIVATION_ENFORCED_DB_FIELD), Boolean.TRUE);
		if (instance.getDisabled()) {
			return;
		}
		ModuleRegistry registry = context.provider().fetch(ModuleRegistry.class);
		// The editable project of the instance is marked inactive and then passed to
		// updateModuleInstance, in that order.
		ModuleInstanceProject project = registry.getInstance4Edit(instance.getId());
		registry.activateModuleInstance(project, false);
		registry.updateModuleInstance(project);
	}
	
	public boolean isDeactivationEnforced() throws PersistenceException {
		// Boolean.TRUE.equals gives false when nothing has been stored yet, so a missing value
		// counts as not enforced.
		return Boolean.TRUE.equals(context.getPersister().getValue(scope(), DEACTIVATION_ENFORCED_DB_FIELD));
	}
	
	private String scope() {
		// The key is "Instance:" followed by the instance id, for example "Instance:42" for id 42,
		// so each instance keeps its own flag.
		return "Instance:" + context.getInvocationInfo().getModuleInstance().getId();
	}
}
