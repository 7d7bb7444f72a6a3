package com.obmelix.starface.callboard.backend.model;

/**
 * Enumerates login outcomes, each with a value string equal to its constant name. fromString finds
 * the constant by name and stores a UserRole on it. Because enum constants are single shared
 * instances, that role is visible to every holder of the constant and is overwritten by the next
 * fromString call for the same status.
 */
public enum LoginStatus {
    SUCCESS("SUCCESS"),
    FORBIDDEN("FORBIDDEN"),
    SQL_QUERY_EXCEPTION("SQL_QUERY_EXCEPTION"),
    AD_LOGIN_NOT_ACTIVE("AD_LOGIN_NOT_ACTIVE"),
    AD_INVALID_CONFIGURATION("AD_INVALID_CONFIGURATION"),
    AD_CONNECTION_FAILED("AD_CONNECTION_FAILED"),
    AD_INVALID_CREDENTIALS("AD_INVALID_CREDENTIALS"),
    AD_NO_MATCHING_LOCAL_USER("AD_NO_MATCHING_LOCAL_USER"),
    AD_AMBIGUOUS_EMAIL("AD_AMBIGUOUS_EMAIL"),
    AD_USER_HAS_NO_MAIL("AD_USER_HAS_NO_MAIL"),
    AD_CANNOT_FIND_REMOTE_USER("AD_CANNOT_FIND_REMOTE_USER");

    private UserRole userRole;
    private String value;

    LoginStatus(String value) {
        this.value = value;
    }

    /**
     * For example, ("SUCCESS", "AGENT") returns SUCCESS with getUserRole() giving UserRole.AGENT.
     * The role string is required even for failure statuses: an unknown or null role makes
     * UserRole.fromString throw IllegalArgumentException, and the constant keeps its earlier role.
     */
    public static LoginStatus fromString(final String loginStatus, final String userRole) {
        for (LoginStatus status : values()) {
            if (status.toString().equals(loginStatus)) {
                status.setUserRole(UserRole.fromString(userRole));
                return status;
            }
        }
        throw new IllegalArgumentException("No login status known by string " + loginStatus);
    }

    public UserRole getUserRole() {
        return userRole;
    }

    private void setUserRole(UserRole userRole) {
        this.userRole = userRole;
    }

    public String getValue() {
        return value;
    }

}
