package com.obmelix.starface.gmw.liveview.gmw;

import com.obmelix.starface.callboard.backend.exceptions.StarfaceRpcException;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.PlainLiveDataResponseHandler;
import com.obmelix.starface.gmw.liveview.Config;

import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;

/**
 * One queue of the PBX by name, whose live data is fetched over XML-RPC from the module instance
 * of the config.
 */
public abstract class GmW {
	protected final String name;

	public GmW(String queuename) {
		this.name = queuename;
	}

	/**
	 * The plain answer of GetLiveData. A failed request throws its XmlRpcException.
	 */
	protected Map<String, Object> getLiveData() throws XmlRpcException {
		String moduleInstanceName = Config.getInstance().getModuleInstanceName();
		CallBoardModule module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);
		try {
			return module.getPlainLiveData(name, new PlainLiveDataResponseHandler());
		} catch (StarfaceRpcException e) {
			if (e.getCause() instanceof XmlRpcException) {
				throw (XmlRpcException) e.getCause();
			}
			throw e;
		}
	}
}
