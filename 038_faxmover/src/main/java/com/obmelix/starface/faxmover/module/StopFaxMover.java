/*
 * Unregisters a fax number pattern and shuts the FaxMoverComponent down once no patterns remain.
 * The pattern goes through the same conversion as in addInterest, so the same input removes the
 * same map key.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.FaxMoverComponent;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

@Function(name = "StopFaxMover")
public class StopFaxMover implements IBaseExecutable{

  @InputVar(label = "faxNumberPattern")
  public String faxNumberPattern = "";

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    if(faxNumberPattern.isEmpty()){
      context.getLog().error("Provided fax number is empty");
      return;
    }

    final FaxMoverComponent dispatcher = context.provider().fetch(FaxMoverComponent.class);
    // Returns 0 when the component's map is null, which is the case after shutdownComponent has
    // run.
    int nowInterested = dispatcher.removeInterest(faxNumberPattern);
    context.getLog().debug("Module interested now: " + nowInterested);

    // Shutdown happens only while the component is running and no patterns are left.
    if (dispatcher.isRunning() && nowInterested == 0){
      context.getLog().info("Stopping " + dispatcher.getClass().getSimpleName());
      dispatcher.shutdown();
    }
  }
}
