/*
 * Sends a license deactivation request built from the passed request data. When the module reports
 * that deactivation is enforced, the flow instead ends with an ExitException before any request is
 * sent. The server's answer is not used here.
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
public class Deactivate implements IBaseExecutable {
	@InputVar(label = "Request data", type = VariableType.OBJECT)
	public Object data;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {

		try {
			RequestData requestData = (RequestData) data;

			PersistanceBean persistanceBean = new PersistanceBean(context);
			MailBean mailBean = new MailBean(context, persistanceBean);
			RequestBean requestBean = new RequestBean(context, persistanceBean, mailBean);

			// Checked after the beans are built but before the request is created; the thrown
			// ExitException passes through the rethrow below.
			if(new ModuleBean(context).isDeactivationEnforced()) {
				throw new ExitException();
			}
			
			Request request = new RequestFactory(context).createDeactivationRequest(requestData.getLicenseKey(),
					requestData.getProductNumber(), requestData.getMajorVersion(), requestData.getMinorVersion());
			// Unlike activation, the boolean result of queryServer is discarded, so a failed query
			// changes nothing in this function.
			requestBean.queryServer(request);

		} catch (ExitException e) {
			// Only ExitException leaves the method; other exceptions end it without reaching the
			// caller.
			throw e;
		} catch (Exception e) {
		}
	}
}
