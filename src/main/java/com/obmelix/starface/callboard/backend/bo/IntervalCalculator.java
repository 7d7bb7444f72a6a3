/*
 * Maps a history row's start time to the start of the report interval that contains it, using
 * Joda-Time in the default time zone. Seconds and milliseconds are cleared before the larger units
 * are floored.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;

import java.util.Date;

import org.joda.time.DateTime;

public class IntervalCalculator {

    /**
     * Fixed at construction; getProperIntervalStart switches on it for every call.
     */
    private final QueueHistory.Interval interval;

    public IntervalCalculator(QueueHistory.Interval interval) {
        this.interval = interval;
    }

    public Date getProperIntervalStart(final Date historyEntryStart) {
        DateTime startDateTime = new DateTime(historyEntryStart).withSecondOfMinute(0).withMillisOfSecond(0);
        final int currentHour = startDateTime.getHourOfDay();
        final int currentMonth = startDateTime.getMonthOfYear();
        switch (this.interval) {
            case MINUTES_15:
                // The quarter-hour interval returns the given date as it is, without clearing its
                // seconds.
                return historyEntryStart;
            case MINUTES_30:
                // Example: 10:44 gives 10:30, and 10:29 gives 10:00.
                final int halfOrFullHour = startDateTime.getMinuteOfHour() >= 30 ? 30 : 0;
                return startDateTime.withMinuteOfHour(halfOrFullHour).toDate();
            case HOURS_1:
                return startDateTime.withMinuteOfHour(0).toDate();
            case HOURS_2:
                // Example: 13:45 becomes 12:00. With 4 hours it becomes 12:00, and with 8 hours
                // 08:00. An even hour that the spring clock change skips starts the interval at the
                // full hour instead, e.g. 03:15 gives 03:00 when 02:00 does not exist that day.
                final int twoHourStart = currentHour - currentHour % 2;
                return (startDateTime.getZone().isLocalDateTimeGap(startDateTime.toLocalDateTime().withHourOfDay(twoHourStart).withMinuteOfHour(0))
                        ? startDateTime.withMinuteOfHour(0)
                        : startDateTime.withHourOfDay(twoHourStart).withMinuteOfHour(0)).toDate();
            case HOURS_4:
                return startDateTime.withHourOfDay(currentHour - currentHour % 4).withMinuteOfHour(0).toDate();
            case HOURS_8:
                return startDateTime.withHourOfDay(currentHour - currentHour % 8).withMinuteOfHour(0).toDate();
            case DAY:
                return startDateTime.withTimeAtStartOfDay().toDate();
            // withDayOfWeek moves within the same ISO week, so a Sunday maps back six days to its
            // Monday.
            case WEEK:
                return startDateTime.withDayOfWeek(1).withTimeAtStartOfDay().toDate(); // 1 is monday
            case MONTH_1:
                return startDateTime.withDayOfMonth(1).withTimeAtStartOfDay().toDate();
            // Example: month 8 gives (7 - 7 % 3) + 1 = 7, so 17 August floors to 1 July; months 1
            // to 3 give January.
            case MONTH_3:
                return startDateTime.withMonthOfYear((currentMonth - 1) - (currentMonth - 1) % 3 + 1).withDayOfMonth(1).withTimeAtStartOfDay().toDate();
            // Same arithmetic on half years: months 1 to 6 give January, and 7 to 12 give July.
            case MONTH_6:
                return startDateTime.withMonthOfYear((currentMonth - 1) - (currentMonth - 1) % 6 + 1).withDayOfMonth(1).withTimeAtStartOfDay().toDate();
            case YEAR:
                return startDateTime.withMonthOfYear(1).withDayOfMonth(1).withTimeAtStartOfDay().toDate();
            // Any other interval value yields null.
            default:
                return null;
        }
    }

}
