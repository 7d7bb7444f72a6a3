package com.obmelix.common.valueobjects;

import java.io.Serializable;

public class Phonenumber implements Serializable {
	private static final long serialVersionUID = 5829998251602547556L;

	private static final String COUNTRYCODE_GERMANY = "+49";
	
	private final String countryCode;
	private final String number;

	/**
	 * 
	 * Default Constructor for Phonenumbers. Prior validates the number and
	 * sets the private field of the Phonenumber
	 * 
	 * @param number has to be a String of one of the following forms:
	 *    0[0]nnnnnn
	 *    0(0)nn nnnn(mm)
	 *    0nn nnnnmm
	 *    +cc nn nnnnmm
	 *    where 
	 *        1) optional leading zeros are being ignored
	 *        1) whitespace as well as non alphanumeric characters as
	 *        	"/()-." are being ignored
	 *        2) A number of digits m>=0 may be added
	 *        
	 *        Examples: 0041-78-5542145, 0041 78 5542145,
	 *        		+41/78/5542145, +41787542145
	 *        
	 *        In case of an anonymous number you may instantiate it
	 *        with an empty String or the number 0
	 *        
	 *        Examples for anonymous number: "", "0"
	 * @throws IllegalPhonenumberException if the input is null or not well formed.
	 */
    public Phonenumber(String number) {
		this.countryCode = COUNTRYCODE_GERMANY;
    	this.number = validatePhonenumber(number);
    }

	/**
	 * In case you're not using German numbers you may specify a cc different to "+49"
	 * 
	 * Every number with a leading plus symbol is handled as
	 * (00)cc nnnnn...; the plus symbol has to be located at the
	 * first character.
	 * 
	 * @param number
	 * @param countryCode
	 * 
	 * @throws IllegalPhonenumberException if the input is not well formed.
	 */
	public Phonenumber(String number, String countryCode) {
		this.countryCode = countryCode;
    	this.number = validatePhonenumber(number);
    }
    
	/**
	 * Checks if an input String is potentially a phone number and transforms
	 * the input to a normalized one.
	 * 
	 * @param number of the form
	 *    0[0]nnnnnn
	 *    0(0)nn nnnn(mm)
	 *    0nn nnnnmm
	 *    +cc nn nnnnmm
	 * 
	 * @return normalized number as String
	 */
	public String validatePhonenumber(String number) {
		
        String temp;
		try {
			// Null input surfaces as IllegalPhonenumberException, not NullPointerException.
			temp = number.trim();
		} catch (NullPointerException npe) {
			throw new IllegalPhonenumberException("Null is not a valid phone number", npe);
		}
		
		// Anonymous input is stored as exactly "0", which isAnonymous() compares against.
		if(temp.isEmpty() || temp.equals("0")) return "0";
		
        if (temp.startsWith("+")) {
            // Turning "+" into "00" lets the "00" branch below handle both international forms;
            // "(0)" is removed only for "+" numbers.
            temp = "00" + temp.substring(1);
            temp = temp.replace("(0)", "");
        }

        // Only whitespace and ()./- are dropped, so any other character reaches the Long check and
        // is rejected.
        temp = temp.replaceAll("[\\s()./-]", "");

        String prefix = "";
        // "00" must be tested before "0", since every "00" number also starts with "0". Example:
        // "0041 78 5542145" becomes "41785542145" with prefix "+", giving "+41785542145".
        if (temp.startsWith("00")) {
            temp = temp.substring(2);
            prefix = "+";
        }
        else if (temp.startsWith("0")) {
            // A single leading zero takes the configured country code, e.g. "030 1234" gives
            // "+49301234".
            temp = temp.substring(1);
            prefix = countryCode;
        }
        else if (temp.startsWith(countryCode.replace("+", ""))) { // if the country code was inserted also without the leading zeros
            temp = temp.substring(countryCode.replace("+", "").length());
            prefix = countryCode;
        }
        
        try {
			// Round-tripping through Long rejects any character the cleanup left behind and any
			// leading zero, e.g. "00049…" becomes "049…", which parses to "49…" and fails.
			if(!temp.equals(new Long(temp).toString()))
				throw new IllegalPhonenumberException(number+" is not a valid phone number.");
		} catch (NumberFormatException nfe) {
			throw new IllegalPhonenumberException(number+" is not a valid phone number.", nfe);
		}
        
        return prefix + temp;
    }
    
	public boolean isAnonymous() {
		return this.number.equals("0");
	}
	
	/**
	 * Returns true if the prior passed (String) number was fully qualified
	 * referencing through the cc.
	 * 
	 * @return false if the passed String was 0nnnnnn and true if
	 * the passed String was +cc(nn)nnnnnn
	 */
	public boolean isFQTN() {
		return this.number.startsWith("+");
	}
	
	@Override
	public String toString() { return this.number; }
	
	/**
	 * Equality and hash use only the normalized number, never countryCode.
	 */
	@Override
	public int hashCode() { 
		return number.hashCode(); 
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Phonenumber other = (Phonenumber) obj;
		if (number == null) {
			if (other.number != null)
				return false;
		} else if (!number.equals(other.number))
			return false;
		return true;
	}

	/**
	 * Exception that indicates that the input String for a phone number is malformed.
	 */
    public class IllegalPhonenumberException extends RuntimeException {

		private static final long serialVersionUID = 4254192120827323739L;

		public IllegalPhonenumberException() { super(); }
    	
		public IllegalPhonenumberException(String msg) { super(msg); }
    	
    	public IllegalPhonenumberException(Throwable t) { super(t); }
    	
    	public IllegalPhonenumberException(String msg, Throwable t) { super(msg, t); }
    }

}
