/*
 * Fetches the connection directory component from the runtime provider, initialises it with this
 * runtime, sets its mount directory from the module input and then starts it.
 */
package com.obmelix.starface.connectiondir.module;

import com.obmelix.starface.connectiondir.ConnectionDirComponent;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

@Function
public class StartComponent implements IBaseExecutable {
	
	/**
	 * Set from the module's string input before execute runs, and passed to the component as
	 * given, with no checks here.
	 */
	@InputVar(type = VariableType.STRING)
	public String mountDir;
	
	@Override
	public void execute(IRuntimeEnvironment ctx) throws Exception {	
		ConnectionDirComponent cd = ctx.provider().fetch(ConnectionDirComponent.class);
		cd.initComponent(ctx);
		cd.setMountDir(mountDir);
		cd.startup();
		
	}

}
