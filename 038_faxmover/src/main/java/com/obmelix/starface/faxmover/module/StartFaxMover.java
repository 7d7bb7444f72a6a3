/*
 * Registers a fax number pattern together with a FileCopier on the FaxMoverComponent fetched from
 * the runtime provider, first starting the component if it is not running. initComponent runs
 * before startup because it sets the log field that the component's startupCondition requires.
 * addInterest writes into the pattern map that startComponent creates.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.FaxMoverComponent;
import com.obmelix.starface.faxmover.FileCopier;

import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

@Function(name = "StartFaxMover", visibility = Visibility.Private)
public class StartFaxMover implements IBaseExecutable{

  @InputVar(label = "faxNumberPattern")
  public String faxNumberPattern = "";

  @InputVar(label = "fileCopier")
  public Object fileCopier;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    if(faxNumberPattern.isEmpty()){
      context.getLog().error("Provided fax number is empty");
      return;
    }
    // Anything other than a FileCopier makes this cast throw ClassCastException; a null value
    // passes the cast and is caught by the next check.
    final FileCopier copier = (FileCopier)fileCopier;
    if(copier == null){
      context.getLog().error("Provided fileCopier invalid");
      return;
    }

    final FaxMoverComponent dispatcher = context.provider().fetch(FaxMoverComponent.class);
    if (!dispatcher.isRunning()){
      context.getLog().info("Starting " + dispatcher.getClass().getSimpleName());
      dispatcher.initComponent(context);
      dispatcher.startup();
    }

    // Registering a pattern that is already present replaces its copier. The returned count is the
    // number of distinct converted patterns.
    final int nowInterested = dispatcher.addInterest(faxNumberPattern, copier);
    context.getLog().debug("Module interested now: " + nowInterested);
  }
}
