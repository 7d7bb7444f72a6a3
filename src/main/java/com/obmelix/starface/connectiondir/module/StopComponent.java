/*
 * Fetches the connection directory component from the runtime provider and shuts it down, as the
 * counterpart to the function that initialises and starts it.
 */
package com.obmelix.starface.connectiondir.module;

import com.obmelix.starface.connectiondir.ConnectionDirComponent;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;

@Function
public class StopComponent implements IBaseExecutable {
	
	@Override
	public void execute(IRuntimeEnvironment ctx) throws Exception {	
		ConnectionDirComponent cd = ctx.provider().fetch(ConnectionDirComponent.class);
		cd.shutdown();	
	}

}
