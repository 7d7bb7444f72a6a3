/*
 * Sets the delay, in seconds, that the FaxMoverComponent from the runtime provider waits before
 * copying each matching fax. The component reads the value when it schedules a copy, so copies
 * already scheduled keep their old delay.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.FaxMoverComponent;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

@Function
public class SetDelay implements IBaseExecutable{

    @InputVar(type = VariableType.NUMBER)
    public int delaySeconds = 10;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        final FaxMoverComponent faxMover = context.provider().fetch(FaxMoverComponent.class);
        faxMover.setDelay(delaySeconds);
    }
}
