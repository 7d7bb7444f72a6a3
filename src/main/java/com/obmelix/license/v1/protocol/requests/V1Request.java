/*
 * Abstract base of the version 1 requests, holding the license, module version and instance id.
 * RequestFactory fills these in through the setters before a request is used.
 */
package com.obmelix.license.v1.protocol.requests;

import com.obmelix.license.protocol.Request;
import com.obmelix.license.v1.model.License;

/**
 * A request of protocol version 1: the license asked about, the module version and the module
 * instance asking.
 */
public abstract class V1Request implements Request {
	
	/**
	 * Null until setLicense is called; RequestFactory sets it on every request it builds.
	 */
	private License license;
	
	private int majorVersion;
	
	private int minorVersion;
	
	private String instanceId;
	
	public License getLicense() {
		return license;
	}
	
	public void setLicense(License license) {
		this.license = license;
	}
	
	public int getMajorVersion() {
		return majorVersion;
	}
	
	public void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}
	
	public int getMinorVersion() {
		return minorVersion;
	}
	
	public void setMinorVersion(int minorVersion) {
		this.minorVersion = minorVersion;
	}
	
	public String getInstanceId() {
		return instanceId;
	}
	
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
}
