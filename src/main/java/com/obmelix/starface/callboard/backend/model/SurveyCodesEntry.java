package com.obmelix.starface.callboard.backend.model;

import java.util.Date;

/**
 * Holds one survey result: an int id, a timestamp, the caller number, the user and group logins,
 * and the answers as one string. All fields are final and set only by the constructor. Unlike the
 * Persistable entries, it carries its own int id and does not override equals or hashCode.
 */
public class SurveyCodesEntry {
    
    private final int id;
    private final Date timestamp;
    private final String callerNo;
    private final String userLogin;
    private final String groupLogin;
    private final String answers;

    /**
     * Values are stored as passed, so getTimestamp returns the same Date object that the caller
     * supplied.
     */
    public SurveyCodesEntry (int id, Date timestamp, String callerNo, String userLogin, String groupLogin, String answers) {
        this.id = id;
        this.timestamp = timestamp;
        this.callerNo = callerNo;
        this.userLogin = userLogin;
        this.groupLogin = groupLogin;
        this.answers = answers;
    }

    public int getId() {
        return id;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getCallerNo() {
        return callerNo;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public String getGroupLogin () {
        return groupLogin;
    }

    public String getAnswers() {
        return answers;
    }
}
