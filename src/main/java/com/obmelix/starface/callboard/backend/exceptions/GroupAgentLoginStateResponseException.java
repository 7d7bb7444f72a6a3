/*
 * Unchecked exception that can travel up without throws clauses; each of its four constructors
 * passes the optional message and cause unchanged to RuntimeException.
 */
package com.obmelix.starface.callboard.backend.exceptions;

public class GroupAgentLoginStateResponseException extends RuntimeException {

    public GroupAgentLoginStateResponseException() {
        super();
    }

    public GroupAgentLoginStateResponseException(String msg) {
        super(msg);
    }

    public GroupAgentLoginStateResponseException(Throwable t) {
        super(t);
    }

    public GroupAgentLoginStateResponseException(String msg, Throwable t) {
        super(msg, t);
    }

}
