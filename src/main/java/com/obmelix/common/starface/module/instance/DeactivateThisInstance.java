/*
 * Disables the module instance that invoked this function, then saves its edited project, retrying
 * the save until the platform accepts it.
 */
package com.obmelix.common.starface.module.instance;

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
	public void execute(IRuntimeEnvironment ctx) throws Exception
	{
		ModuleInstance curInst = ctx.getInvocationInfo().getModuleInstance();
		// An instance that is already disabled is left as it is, so nothing is fetched or saved.
		if (curInst.getDisabled()) return;

		ModuleRegistry registry = ctx.provider().fetch(ModuleRegistry.class);
		ModuleInstanceProject project = registry.getInstance4Edit(curInst.getId());
		registry.activateModuleInstance(project, false);
		
		// Up to 600 tries, each starting with a 100 ms sleep, bound the wait to about 60 seconds;
		// if every try fails, the method returns without an error.
		for(int i=0; i<600; i++) {
			ctx.getLog().error("Try " + (i+1));
			try {
				Thread.sleep(100);
				// may throw exception if instance is not yet deactivated (running in the background)	
				registry.updateModuleInstance(project);	
				break; // if update succeeds, break
			} catch (IllegalStateException | InterruptedException e) {
				// continue trying
			} 
		}
	}
	
}
