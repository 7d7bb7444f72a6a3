/*
 * Module function that unregisters one group from the missed-call mailer and shuts the component
 * down once no watched group remains, which also clears its cached caller names.
 */
package com.obmelix.starface.missedgroupcalls.module;

import com.obmelix.starface.missedgroupcalls.MissedCallsMailer;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

@Function
public class StopMissedCallsMailer implements IBaseExecutable
{
    @InputVar(type = VariableType.STARFACE_GROUP)
    public long accountId = -1L;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception
    {
        // 1. Check inputs for consistency.
        if (accountId < 0L) // invalid group-ID
        {
            return;
        }

        MissedCallsMailer component = context.provider().fetch(MissedCallsMailer.class);
        int activeInstances = component.removeGroup(accountId);
        context.getLog().debug("Active instances now: " + activeInstances);
        // Shutdown needs both a running component and zero remaining groups; an id that was never
        // added still reaches this check.
        if (component.isRunning() && activeInstances == 0)
        {
            context.getLog().info("Stopping " + component.getClass().getSimpleName());
            component.shutdown();
        }
    }
}
