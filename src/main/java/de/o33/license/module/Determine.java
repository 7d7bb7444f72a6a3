/*
 * Checks the module's license file and switches this module instance off when the check fails.
 * execute resolves the license resource, has LicenseFileBO validate it against the product number
 * variable, and sets the success output only on a valid license. Every failure path, whether a
 * missing file, an invalid license or any exception, leaves success false and leads to deactivate.
 */
package de.o33.license.module;

import com.obmelix.starface.di.DIBaseExecutable;

import de.o33.license.bo.LicenseFileBO;
import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.bouncycastle.openpgp.PGPException;

/**
 * Verifies the license file and deactivates this module instance
 * if the license is missing or invalid.
 */
@Function(visibility = Visibility.Private)
public class Determine extends DIBaseExecutable {

	@Inject
	private Log log;

	@Inject
	private IRuntimeEnvironment context;

	@Inject
	private ModuleInstance thisInstance;
	
	@Inject
	private ModuleRegistry moduleRegistry;

	@InputVar(type = VariableType.FILE_RESOURCE)
	public String license;

	@InputVar(type = VariableType.STRING)
	public String productNumberVarName;

	@OutputVar(type = VariableType.BOOLEAN)
	public boolean success = false;

	protected void execute() {
		try {
			// A null path means the resource could not be resolved, and this is reported as a
			// missing license.
			File path = context.findResourceFile(license);
			if (path != null) {
				LicenseFileBO bo = new LicenseFileBO(context, path.getPath(), productNumberVarName);
				if (!bo.isValid()) {
					bo.printInvalidReasons(log);
				} else {
					success = true;
				}
			} else {
				log.error("\nMissing license.\n");
			}
		} catch (IOException e) {
			log.error("\nError reading license.\n");
		} catch (PGPException e) {
			log.error("\nLicense file tampered.\n");
		} catch (PersistenceException e) {
			log.error("\nError persisting license data.\n");
		} catch (Exception e) {
			log.error("\nError in module.\n");
		}
		// success starts false and is set only in the valid branch, so every error above reaches
		// this call.
		if (!success) {
			deactivate();
		}
	}
	
	private void deactivate() {
		try {
			// An instance that is already disabled is left as it is. Otherwise an editable copy is
			// set inactive and then written back. Any exception in these steps is swallowed, so
			// execute never fails because of deactivation.
			if (!thisInstance.getDisabled()) {
				ModuleInstanceProject editableInstance = moduleRegistry.getInstance4Edit(thisInstance.getId());
				moduleRegistry.activateModuleInstance(editableInstance, false);
				Thread.sleep(100);
				moduleRegistry.updateModuleInstance(editableInstance);
			}
		} catch (Exception e) {
			// do nothing
		}
	}

}
