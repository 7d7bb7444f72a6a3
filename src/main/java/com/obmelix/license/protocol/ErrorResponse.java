package com.obmelix.license.protocol;

/**
 * The license server's reply to a request it could not handle.
 */
public class ErrorResponse implements Response {
	
	private int returnCode;
	
	public int getReturnCode() {
		return returnCode;
	}
	
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
}
