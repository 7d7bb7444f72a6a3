package com.obmelix.license.v1.protocol.responses;

import com.obmelix.license.protocol.Response;
import com.obmelix.license.v1.model.License;

import org.joda.time.DateTime;

/**
 * The license server's answer of protocol version 1: TRUE if the module may run, the license it
 * refers to and when to ask again.
 */
public class V1Response implements Response {
	
	public enum ReturnCode {
		TRUE, FALSE
	}
	
	private ReturnCode returnCode = ReturnCode.FALSE;
	
	private License license;
	
	private DateTime nextRequestTime;
	
	public ReturnCode getReturnCode() {
		return returnCode;
	}
	
	public void setReturnCode(ReturnCode returnCode) {
		this.returnCode = returnCode;
	}
	
	public License getLicense() {
		return license;
	}
	
	public void setLicense(License license) {
		this.license = license;
	}
	
	public DateTime getNextRequestTime() {
		return nextRequestTime;
	}
	
	public void setNextRequestTime(DateTime nextRequestTime) {
		this.nextRequestTime = nextRequestTime;
	}
}
