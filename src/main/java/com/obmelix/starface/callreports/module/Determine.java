/*
 * Runs a periodic license check. When the stored next request time has passed, it sends a
 * determined request for the given license data and deactivates the module if the server query
 * fails. Nothing is sent while no next request time is stored or while that time lies in the
 * future.
 */
package com.obmelix.starface.callreports.module;

import com.obmelix.license.protocol.Request;
import com.obmelix.license.starface.bo.MailBean;
import com.obmelix.license.starface.bo.ModuleBean;
import com.obmelix.license.starface.bo.PersistanceBean;
import com.obmelix.license.starface.bo.RequestBean;
import com.obmelix.license.starface.factory.RequestFactory;
import com.obmelix.license.starface.model.RequestData;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.ExitException;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import org.joda.time.DateTime;

@Function
public class Determine implements IBaseExecutable {
	@InputVar(label = "Request data", type = VariableType.OBJECT)
	public Object data;
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {

		try {
			RequestData requestData = (RequestData) data;

			PersistanceBean persistanceBean = new PersistanceBean(context);
			MailBean mailBean = new MailBean(context, persistanceBean);
			RequestBean requestBean = new RequestBean(context, persistanceBean, mailBean);

			// Read through the same PersistanceBean instance that the mail and request beans were
			// built with.
			DateTime nextRequestTime = persistanceBean.getNextRequestTime();
			// The null check comes first, so a missing time skips the query instead of throwing;
			// isBeforeNow compares against the current system time.
			if (nextRequestTime != null && nextRequestTime.isBeforeNow()) {
				Request request = new RequestFactory(context).createDeterminedRequest(requestData.getLicenseKey(),
						requestData.getProductNumber(), requestData.getMajorVersion(), requestData.getMinorVersion());
				if (!requestBean.queryServer(request)) {
					new ModuleBean(context).deactivateModule();
					// Logged only on this path, after deactivateModule returns.
					context.getLog().info("Module instance deactivated.");
				}
			}
		} catch (ExitException e) {
			throw e;
		} catch (Exception e) {
		}

	}
}
