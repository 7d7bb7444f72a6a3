/*
 * Creates the three version 1 license request types and fills each with the same data through one
 * generic helper. That data is a License built from key and product number, the major and minor
 * version, and the id of the module instance running the current call. The public methods differ
 * only in which empty request object they pass to the helper.
 */
package com.obmelix.license.starface.factory;

import com.obmelix.license.v1.model.License;
import com.obmelix.license.v1.protocol.requests.ActivationRequest;
import com.obmelix.license.v1.protocol.requests.DeactivationRequest;
import com.obmelix.license.v1.protocol.requests.DeterminedRequest;
import com.obmelix.license.v1.protocol.requests.V1Request;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/**
 * Builds the license requests of the running module instance.
 */
public class RequestFactory {
	
	private final IRuntimeEnvironment context;
	
	public RequestFactory(IRuntimeEnvironment context) {
		super();
		this.context = context;
	}
	
	public ActivationRequest createActivationRequest(String licenseKey, String productNumber, int majorVersion, int minorVersion) {
		return fill(new ActivationRequest(), licenseKey, productNumber, majorVersion, minorVersion);
	}
	
	public DeactivationRequest createDeactivationRequest(String licenseKey, String productNumber, int majorVersion, int minorVersion) {
		return fill(new DeactivationRequest(), licenseKey, productNumber, majorVersion, minorVersion);
	}
	
	public DeterminedRequest createDeterminedRequest(String licenseKey, String productNumber, int majorVersion, int minorVersion) {
		return fill(new DeterminedRequest(), licenseKey, productNumber, majorVersion, minorVersion);
	}
	
	/**
	 * Generic in the request type, so each caller gets back the same subtype it passed in without
	 * a cast.
	 */
	private <T extends V1Request> T fill(T request, String licenseKey, String productNumber, int majorVersion, int minorVersion) {
		// A missing key becomes empty, which the request bean refuses before asking the server.
		request.setLicense(new License(licenseKey == null ? "" : licenseKey, productNumber));
		// The versions are copied as given; no range check is made here.
		request.setMajorVersion(majorVersion);
		request.setMinorVersion(minorVersion);
		// The instance id comes from the runtime context rather than from a parameter, so a
		// request names the instance in which this factory's context runs.
		request.setInstanceId(context.getInvocationInfo().getModuleInstance().getId());
		return request;
	}
}
