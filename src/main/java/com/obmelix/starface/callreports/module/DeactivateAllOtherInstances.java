/*
 * Walks every instance the registry lists for the invoking module and skips the calling instance
 * and any instance already disabled. For each remaining instance it fetches an editable project
 * via getInstance4Edit, calls activateModuleInstance with false on it and then hands it back
 * through updateModuleInstance. The module id and the calling instance both come from the
 * invocation info.
 */
package com.obmelix.starface.callreports.module;

import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;

import java.util.List;

@Function(name = "DeactivateAllOtherInstances", visibility = Visibility.Private)
public class DeactivateAllOtherInstances implements IBaseExecutable
{
	public void execute(IRuntimeEnvironment context) throws Exception
	{
		final ModuleRegistry registry = context.provider().fetch(ModuleRegistry.class);
		final Module module = context.getInvocationInfo().getModule();
		final ModuleInstance thisModuleInstance = context.getInvocationInfo().getModuleInstance();
		final List<ModuleInstance> instances = registry.getInstances4Module(module.getId());
		
		for (final ModuleInstance moduleInstance : instances)
		{
			// Instances are matched by id rather than by reference, so the caller's own instance
			// is always left alone. Instances whose getDisabled already reports true are not
			// rewritten.
			if (moduleInstance.getId().equals(thisModuleInstance.getId()) || moduleInstance.getDisabled())
			{
				continue;
			}
			final ModuleInstanceProject editableInstance = registry.getInstance4Edit(moduleInstance.getId());
			registry.activateModuleInstance(editableInstance, false);
			registry.updateModuleInstance(editableInstance);
		}
	
	}
	
}
