package com.obmelix.starface.callrecording.model;

import com.obmelix.starface.callrecording.exceptions.UnknownPathElementException;

/**
 * One level of the export folders: the company of the remote party, or the year, month or day of
 * the call.
 */
public enum PathElement {
    COMPANY,
    YEAR,
    MONTH,
    DAY;

    /**
     * The element of exactly this name.
     *
     * @throws UnknownPathElementException for any other text
     */
    public static PathElement fromString(String element) throws UnknownPathElementException {
        for (PathElement pathElement : values()) {
            if (pathElement.name().equals(element)) {
                return pathElement;
            }
        }
        throw new UnknownPathElementException(element);
    }
}
