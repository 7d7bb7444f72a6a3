package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.FaxMoverComponent;

import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

/**
 * Function to stop FaxMover component
 *
 */
@Function(name = "StopFaxMover",
        visibility = Visibility.Private)
public class StopFaxMover implements IBaseExecutable {

    @InputVar(label = "faxNumberPattern")
    public String faxNumberPattern = "";

    @Override
    public void execute(IRuntimeEnvironment context) {

        // The default "" is caught here. A null input would throw a NullPointerException on
        // isEmpty instead.
        if (faxNumberPattern.isEmpty()) {
            context.getLog().error("Provided fax number is empty");
            return;
        }

        FaxMoverComponent dispatcher = context.provider().fetch(FaxMoverComponent.class);

        // Reports an uninterest into given number
		/*
		 Stops dispatcher if there are no more objects interested in files for one of numbers
		 returned by faxModules
		 */
        int nowInterested = dispatcher.removeInterest(faxNumberPattern);
        context.getLog().debug("Module interested now: " + nowInterested);
        // The component stops only while it is running and once no interest remains. Patterns
        // still registered by other modules keep it alive.
        if (dispatcher.isRunning() && nowInterested == 0) {
            context.getLog().info("Stopping " + dispatcher.getClass().getSimpleName());
            dispatcher.shutdown();
        }
    }
}
