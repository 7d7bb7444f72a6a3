/*
 * Reports whether the connection-directory component is running by fetching it from the runtime
 * provider and copying its running flag into a boolean output variable.
 */
package com.obmelix.starface.connectiondir.module;

import com.obmelix.starface.connectiondir.ConnectionDirComponent;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function
public class IsComponentRunning implements IBaseExecutable {
    /**
     * Set only by execute, so it holds the result once execute has run.
     */
    @OutputVar(type = VariableType.BOOLEAN)
    public boolean isComponentRunning;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // Fetched on each call rather than stored, so the output reflects the component's state at
        // that moment.
        ConnectionDirComponent connectionDirComponent = context.provider().fetch(ConnectionDirComponent.class);

        isComponentRunning = connectionDirComponent.isRunning();
    }
}
