package de.o33.license.v303.bo.validate.condition;

/**
 * A condition a license file sets for the system it runs on.
 */
public interface Condition {

    boolean isValid();

    String getError();

}
