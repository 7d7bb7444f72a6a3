// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.callHandling;

import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/** A function that runs inside a call: the host hands it the call's environment. */
public abstract class CallHandlingFunction implements IBaseExecutable {

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        executeImpl((IAGIRuntimeEnvironment) context);
    }

    protected abstract void executeImpl(IAGIRuntimeEnvironment context) throws Exception;
}
