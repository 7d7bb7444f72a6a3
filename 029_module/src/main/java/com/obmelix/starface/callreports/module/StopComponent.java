/*
 * Shuts down the shared OciCdrPersister that the start function set up, fetching it again from the
 * runtime provider.
 */
package com.obmelix.starface.callreports.module;

import com.obmelix.starface.callreports.OciCdrPersister;

import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;

@Function(visibility = Visibility.Private)
public class StopComponent implements IBaseExecutable {

	@Override
	public void execute(IRuntimeEnvironment runtimeEnvironment) throws Exception {

		// The same instance that StartComponent configured is returned by the provider here, and
		// any exception from shutdown propagates out of execute.
		OciCdrPersister component = runtimeEnvironment.provider().fetch(OciCdrPersister.class);
        component.shutdown();
	}
}
