/*
 * Decides whether an instant's time of day falls inside a working window given as two
 * "hour:minute" strings, ignoring the date.
 */
package com.obmelix.starface.callreports.bo;

import org.joda.time.DateTime;

public class WorkingTimeChecker {

    private final static String SEPARATOR = ":";

    private final DateTime from;
    private final DateTime to;

    public WorkingTimeChecker(String from, String to) {
        this.from = createDateTimeFromString(from);
        this.to = createDateTimeFromString(to);
    }

    /**
     * The start is exclusive and the end inclusive: with 08:00 to 17:00, exactly 08:00 is outside
     * and 17:00 is inside. A window past midnight, such as 22:00 to 06:00, matches nothing.
     */
    public boolean isWorkingTime(DateTime time) {
        return time.getMillisOfDay() > from.getMillisOfDay() &&
                time.getMillisOfDay() <= to.getMillisOfDay();
    }

    /**
     * Input without a colon, or with non-numeric parts, throws.
     */
    private DateTime createDateTimeFromString(String string) {
        String[] hourMinute = string.split(SEPARATOR);
        int hourOfDay = Integer.parseInt(hourMinute[0]);
        int minuteOfHour = Integer.parseInt(hourMinute[1]);
        return new DateTime(0).withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour);
    }
}
