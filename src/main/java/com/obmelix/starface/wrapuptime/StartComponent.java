/*
 * Module function that configures and restarts the WrapUpTimeComponent from two input variables,
 * the group and the wrap-up time in seconds. It acts only when both values are positive.
 */
package com.obmelix.starface.wrapuptime;

import com.obmelix.starface.oci.processing.OciLoggerImpl;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

@Function(name = "StartComponent", 
	visibility = Visibility.Private
)
public class StartComponent implements IBaseExecutable {
	
	@InputVar(type=VariableType.STARFACE_GROUP, description = "Account ID of selected group")
	public int groupId = 0;
	
	@InputVar(type=VariableType.NUMBER, description = "post-processing time in seconds")
	public int wrapUpTimeInSeconds = 0;
	
	@Override
	public void execute(IRuntimeEnvironment context) {
		// Both inputs default to 0, so a value that was never set fails this check and nothing
		// starts.
		if(wrapUpTimeInSeconds > 0 
				&& groupId > 0){
			WrapUpTimeComponent component = context.provider().fetch(WrapUpTimeComponent.class);
			if(component != null){
				// A running component is shut down before initComponent replaces its scheduler and
				// handlers.
				if(component.isRunning()){
					component.shutdown();
				}
				component.initComponent(context);
				component.setOciLogLevel(OciLoggerImpl.OciLogLevel.WARN);
				// Group and delay are set before startup so that events received after the start
				// already see both values.
				component.setGroupId(groupId);
				component.setWrapUpTime(wrapUpTimeInSeconds);
				component.startup();
			}
		} else {
			context.getLog().debug("not all fields configured");
		}
	}

	
}
