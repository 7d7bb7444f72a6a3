/*
 * Fetches the OciCdrPersister from the runtime provider and calls its shutdown; StartComponent is
 * the function that starts it.
 */
package com.obmelix.starface.callreports.module;

import com.obmelix.starface.callreports.OciCdrPersister;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;

@Function
public class StopComponent implements IBaseExecutable {
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		OciCdrPersister component = context.provider().fetch(OciCdrPersister.class);
		component.shutdown();
	}

}
