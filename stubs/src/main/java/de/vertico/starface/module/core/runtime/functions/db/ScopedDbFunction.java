// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.db;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/** A database function whose values belong to a scope: the module ("Module") or the instance. */
public abstract class ScopedDbFunction implements IBaseExecutable {

    protected String createScope(String scope, IRuntimeEnvironment context) {
        return scope + ":" + ("Module".equals(scope) ? context.getInvocationInfo().getModule().getId()
                : context.getInvocationInfo().getModuleInstance().getId());
    }
}
