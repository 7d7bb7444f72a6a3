/*
 * Sends a license activation request built from the passed request data and deactivates the module
 * when the server query does not succeed. The persistence, mail and request beans are built in
 * dependency order, since each later one takes the earlier ones in its constructor.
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

@Function
public class Activate implements IBaseExecutable {
	@InputVar(label = "Request data", type = VariableType.OBJECT)
	public Object data;
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {

		try {
			// The input is declared as a plain Object and must hold a RequestData; anything else
			// throws ClassCastException, which the generic catch below absorbs.
			RequestData requestData = (RequestData) data;

			PersistanceBean persistanceBean = new PersistanceBean(context);
			MailBean mailBean = new MailBean(context, persistanceBean);
			RequestBean requestBean = new RequestBean(context, persistanceBean, mailBean);

			Request request = new RequestFactory(context).createActivationRequest(requestData.getLicenseKey(),
					requestData.getProductNumber(), requestData.getMajorVersion(), requestData.getMinorVersion());
			// A false result from queryServer is the only path here that deactivates the module.
			if (!requestBean.queryServer(request)) {

				new ModuleBean(context).deactivateModule();
			}

		} catch (ExitException e) {
			// ExitException is rethrown so the runtime still sees it; every other exception stops
			// here without reaching the caller.
			throw e;
		} catch (Exception e) {
		}

	}

}
