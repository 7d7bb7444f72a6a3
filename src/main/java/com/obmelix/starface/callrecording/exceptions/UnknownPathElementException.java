package com.obmelix.starface.callrecording.exceptions;

/**
 * An export path option that names no path element.
 */
public class UnknownPathElementException extends Exception {

    public UnknownPathElementException(String element) {
        super("Unknown path element: '" + element + "' (allowed: COMPANY, YEAR, MONTH, DAY)");
    }
}
