package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.FaxMoverComponent;
import com.obmelix.starface.faxmover.FileCopier;

import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

/**
 * Starts the FaxMoverComponent and adds an interest.<br><br>
 * Input:
 * <ul>
 * <li>faxNumberPattern: provided fax number, used for new interests</li>
 * <li>fileCopier: implementation which performs the copy process</li>
 * </ul>
 */
@Function(name = "StartFaxMover", visibility = Visibility.Private)
public class StartFaxMover implements IBaseExecutable {

	@InputVar(label = "faxNumberPattern")
	public String faxNumberPattern = "";
	@InputVar(label = "fileCopier")
	public Object fileCopier;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {

		// An unset pattern keeps its empty default and ends the run before the shared component is
		// fetched.
		if( faxNumberPattern.isEmpty() ) {
			context.getLog().error("Provided fax number is empty");
			return;
		}
		// A null input casts to null and is caught below; an object of another type throws
		// ClassCastException here instead of being logged.
		FileCopier copier = (FileCopier) fileCopier;
		if( copier == null ) {
			context.getLog().error("Provided fileCopier invalid");
			return;
		}
		FaxMoverComponent dispatcher = context.provider().fetch(FaxMoverComponent.class);
		// Initialisation runs on every call, even when the component is already running.
		dispatcher.initComponent(context);
		// be sure that it is started
		if( ! dispatcher.isRunning() ) {
			context.getLog().info("Starting "+dispatcher.getClass().getSimpleName());
			dispatcher.startup();
		}
		// create interest
		int nowInterested = dispatcher.addInterest(faxNumberPattern, copier);
		context.getLog().debug("Module interested now: "+nowInterested);
	}
}
