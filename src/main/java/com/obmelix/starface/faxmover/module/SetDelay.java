/*
 * Passes delaySeconds to the shared FaxMoverComponent, which is fetched from the runtime provider;
 * the class comment says this is the delay before a queue scan.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.FaxMoverComponent;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

/**
 * Sets delay to waiting for queue scan in FaxMoverComponent
 *
 */
@Function(visibility = Visibility.Private)
public class SetDelay implements IBaseExecutable {

    /**
     * Defaults to 10 when the input is not set.
     */
    @InputVar(type = VariableType.NUMBER)
    public int delaySeconds = 10;

    @Override
    public void execute(IRuntimeEnvironment context) {
        FaxMoverComponent faxMover = context.provider().fetch(FaxMoverComponent.class);
        faxMover.setDelay(delaySeconds);
    }
}
