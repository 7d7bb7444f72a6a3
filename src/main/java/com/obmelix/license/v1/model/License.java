/*
 * Mutable bean for a license, holding the key and product number a request names plus the instance
 * limits, validity flag and dates a response fills in. The two-argument constructor sets only key
 * and product number. Every other field stays at its Java default (false, 0 or null) until its
 * setter is called.
 */
package com.obmelix.license.v1.model;

import org.joda.time.DateTime;

/**
 * A module license: the key and product number a request names, and the terms the server answers
 * with.
 */
public class License {
	
	private String key;
	
	private String productNumber;
	
	private boolean unlimitedInstancesAllowed;
	
	/**
	 * Remains 0 unless setMaxAllowedInstances is called.
	 */
	private int maxAllowedInstances;
	
	private boolean unlimitedValid;
	
	private DateTime createdAt;
	
	private DateTime validUntil;
	
	/**
	 * An empty constructor lets the bean be created blank and filled field by field through the
	 * setters.
	 */
	public License() {
		super();
	}
	
	public License(String key, String productNumber) {
		// Runs the no-argument constructor first, so both ways of creating a License start from
		// the same state before key and product number are set.
		this();
		this.key = key;
		this.productNumber = productNumber;
	}
	
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public String getProductNumber() {
		return productNumber;
	}
	
	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}
	
	public boolean isUnlimitedInstancesAllowed() {
		return unlimitedInstancesAllowed;
	}
	
	public void setUnlimitedInstancesAllowed(boolean unlimitedInstancesAllowed) {
		this.unlimitedInstancesAllowed = unlimitedInstancesAllowed;
	}
	
	public int getMaxAllowedInstances() {
		return maxAllowedInstances;
	}
	
	public void setMaxAllowedInstances(int maxAllowedInstances) {
		this.maxAllowedInstances = maxAllowedInstances;
	}
	
	public boolean isUnlimitedValid() {
		return unlimitedValid;
	}
	
	public void setUnlimitedValid(boolean unlimitedValid) {
		this.unlimitedValid = unlimitedValid;
	}
	
	public DateTime getCreatedAt() {
		return createdAt;
	}
	
	public void setCreatedAt(DateTime createdAt) {
		this.createdAt = createdAt;
	}
	
	public DateTime getValidUntil() {
		return validUntil;
	}
	
	public void setValidUntil(DateTime validUntil) {
		this.validUntil = validUntil;
	}
}
