/*
 * Immutable holder for a license key, a product number and a major and minor version, set once in
 * the constructor and read through getters.
 */
package com.obmelix.license.starface.model;

/**
 * What the license functions send: the license key, the product number and the module version.
 */
public class RequestData {
	
	private final String licenseKey;
	
	private final String productNumber;
	
	private final int majorVersion;
	
	private final int minorVersion;
	
	public RequestData(String licenseKey, String productNumber, int majorVersion, int minorVersion) {
		super();
		this.licenseKey = licenseKey;
		this.productNumber = productNumber;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
	}
	
	public String getLicenseKey() {
		return licenseKey;
	}
	
	public String getProductNumber() {
		return productNumber;
	}
	
	public int getMajorVersion() {
		return majorVersion;
	}
	
	public int getMinorVersion() {
		return minorVersion;
	}
	
	@Override
	public String toString() {
		// Shows product and version only, leaving the license key out; for example, product "P100"
		// with major 2 and minor 3 gives "P100 2.3".
		return productNumber + " " + majorVersion + "." + minorVersion;
	}
}
