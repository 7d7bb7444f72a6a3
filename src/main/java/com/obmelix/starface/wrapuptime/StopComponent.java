/*
 * Module function that shuts down the WrapUpTimeComponent fetched from the provider. It does
 * nothing when no component is returned or when the component is not running.
 */
package com.obmelix.starface.wrapuptime;

import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;

@Function(name = "StopComponent", 
    visibility = Visibility.Private
)
public class StopComponent implements IBaseExecutable {

	@Override
	public void execute(IRuntimeEnvironment context) {
		WrapUpTimeComponent component = context.provider().fetch(WrapUpTimeComponent.class);
		if(component != null 
				&& component.isRunning()){
			component.shutdown();
		}
	}

}
