package com.obmelix.starface.addressbookconnector.core.lib.nimbusds.openid.connect.sdk.rp;

/**
 * Application type.
 */
public enum ApplicationType {
	
	
	/**
	 * Native Client Application.
	 */
	NATIVE,
	
	
	/**
	 * Web Client Application.
	 */
	WEB;
	
	
	/**
	 * Returns the default application type.
	 *
	 * @return {@link #WEB}.
	 */
	public static ApplicationType getDefault() {
		
		return WEB;
	}
	
	
	@Override
	public String toString() {
		
		// Lower-cases the constant name, so NATIVE prints as "native" and WEB as "web".
		return super.toString().toLowerCase();
	}
}
