/*
 * Takes a license key, a product number and a major and minor version as inputs of a module
 * function. When the function runs, it wraps them into one RequestData object, which it returns as
 * its output, so the license functions can take a single object instead of four inputs.
 */
package com.obmelix.license.starface;

import com.obmelix.license.starface.model.RequestData;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * Builds the request data the license functions (Activate, Determine, Deactivate) take.
 */
@Function
public class CreateRequestData implements IBaseExecutable {
	
	/**
	 * Starts as an empty string rather than null when no value is assigned.
	 */
	@InputVar(label = "License key", type = VariableType.STRING)
	public String licenseKey = "";
	
	@InputVar(label = "Product number", type = VariableType.STRING)
	public String productNumber = "";
	
	@InputVar(label = "Major version", type = VariableType.NUMBER)
	public int majorVersion;
	
	@InputVar(label = "Minor version", type = VariableType.NUMBER)
	public int minorVersion;
	
	@OutputVar(label = "Request data", type = VariableType.OBJECT)
	public RequestData data;
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		// A new object is built on each run from the field values as they are at that moment, so
		// an earlier output is not changed by a later run.
		data = new RequestData(licenseKey, productNumber, majorVersion, minorVersion);
	}
}
