/*
 * Module function that registers one group with the missed-call mailer component and starts the
 * component first if it is not running. On every call it sets the sender name and runtime context,
 * then adds the group's settings and logs the resulting group count.
 */
package com.obmelix.starface.missedgroupcalls.module;

import com.obmelix.starface.oci.processing.OciLoggerImpl;
import com.obmelix.starface.missedgroupcalls.GroupSettings;
import com.obmelix.starface.missedgroupcalls.MissedCallsMailer;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.util.List;

@Function
public class StartMissedCallsMailer implements IBaseExecutable
{
    /**
     * -1 means no group was chosen; any negative id logs an error and returns without touching the
     * component.
     */
    @InputVar(type = VariableType.STARFACE_GROUP)
    public long accountId = -1L;

    @InputVar
    public boolean ignoreInternal = false;

    @InputVar
    public List<String> recipients;

    @InputVar
    public String groupName;

    @InputVar
    public boolean debugMode = false;

    @InputVar(type = VariableType.STRING)
    public String fromName;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception
    {
        // 1. Check inputs for consistency.
        if (accountId < 0L)
        {
            context.getLog().error("No group was choosen.");
            return;
        }

        // 2. Get the MissedCallsMailer instance.
        //    Activate the component (if not already active) and add the group to be handled.
        MissedCallsMailer component = context.provider().fetch(MissedCallsMailer.class);
        // The sender name is one field for all groups, so the last call's value applies
        // everywhere, and null falls back to the default.
        component.setFromName(fromName);
        component.initComponent(context);

        if (!component.isRunning())
        {
            context.getLog().info("Starting " + component.getClass().getSimpleName());
            if (debugMode)
            {
                // The debug level is set only when this call starts the component; later calls
                // with debugMode have no effect.
                component.setOciLogLevel(OciLoggerImpl.OciLogLevel.DEBUG);
            }
            component.startup();
        }

        GroupSettings groupSettings = new GroupSettings(accountId, groupName, ignoreInternal, recipients, context.getLog());
        int activeInstances = component.addGroup(groupSettings);
        context.getLog().debug("Active instances now: " + activeInstances);
    }
}
