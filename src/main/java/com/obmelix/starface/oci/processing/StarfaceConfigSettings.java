/*
 * Immutable holder for three strings, the dial prefix, country area code and local area code, set
 * once in the constructor and only read afterwards.
 */
package com.obmelix.starface.oci.processing;

public class StarfaceConfigSettings {

	private final String dialPrefix;
	private final String countryAreaCode;
	private final String localAreaCode;
	
	public StarfaceConfigSettings(String dialPrefix, String countryAreaCode, String localAreaCode) {
		this.dialPrefix = dialPrefix;
		this.countryAreaCode = countryAreaCode;
		this.localAreaCode = localAreaCode;
	}
	
	public String getDialPrefix() {
		return dialPrefix;
	}
	
	public String getCountryAreaCode() {
		return countryAreaCode;
	}
	
	public String getLocalAreaCode() {
		return localAreaCode;
	}

}
