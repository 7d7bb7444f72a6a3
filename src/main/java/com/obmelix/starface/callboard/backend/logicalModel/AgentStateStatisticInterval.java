/*
 * Totals how many milliseconds agents spent in each of four deliberate states within one time
 * bucket. The bucket starts at startTime, and its length comes from the QueueHistory.Interval
 * given to the constructor. appendAll feeds each AgentStateStatistic to append, which clips the
 * entry's span to the bucket and adds the clipped duration to the counter for the entry's state.
 * The counters only grow, so appending the same list twice counts it twice. The String getters
 * render each total through TimeFormatterUtil as HH:mm:ss.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

public class AgentStateStatisticInterval {
    /**
     * Despite their names, these four totals hold milliseconds, not numbers of entries.
     */
    private long unavailableCount;
    private long onCallCount;
    private long postCallCount;
    private long onBreakCount;

    private final Date startTime;
    private final QueueHistory.Interval interval;

    public AgentStateStatisticInterval(Date startTime, QueueHistory.Interval interval) {
        this.startTime = startTime;
        this.interval = interval;
    }

    public void appendAll(List<AgentStateStatistic> agentStateStatisticList) {
        agentStateStatisticList.forEach(this::append);
    }

    /**
     * The bucket end is recomputed for every entry from startTime and interval. Month and year
     * steps use calendar arithmetic, so MONTH_1 starting on 31 January ends on the last day of
     * February.
     */
    private void append(AgentStateStatistic agentStateStatistic) {
        LocalDateTime localDateTimeStart = LocalDateTime.ofInstant(
                startTime.toInstant(), ZoneId.systemDefault());
        final LocalDateTime localDateTimeEnd;

        switch (interval) {
            case MINUTES_15:
                localDateTimeEnd = localDateTimeStart.plusMinutes(15L);
                break;
            case MINUTES_30:
                localDateTimeEnd = localDateTimeStart.plusMinutes(30L);
                break;
            case HOURS_1:
                localDateTimeEnd = localDateTimeStart.plusHours(1L);
                break;
            case HOURS_2:
                localDateTimeEnd = localDateTimeStart.plusHours(2L);
                break;
            case HOURS_4:
                localDateTimeEnd = localDateTimeStart.plusHours(4L);
                break;
            case HOURS_8:
                localDateTimeEnd = localDateTimeStart.plusHours(8L);
                break;
            case DAY:
                localDateTimeEnd = localDateTimeStart.plusDays(1L);
                break;
            case WEEK:
                localDateTimeEnd = localDateTimeStart.plusWeeks(1L);
                break;
            case MONTH_1:
                localDateTimeEnd = localDateTimeStart.plusMonths(1L);
                break;
            case MONTH_3:
                localDateTimeEnd = localDateTimeStart.plusMonths(3L);
                break;
            case MONTH_6:
                localDateTimeEnd = localDateTimeStart.plusMonths(6L);
                break;
            case YEAR:
                localDateTimeEnd = localDateTimeStart.plusYears(1L);
                break;
            default:
                // An interval constant not listed above aborts the append with a RuntimeException
                // instead of being skipped.
                throw new RuntimeException("Wrong interval provided");
        }

        // Both dates must be java.sql.Timestamp instances, or the cast throws ClassCastException.
        // toLocalDateTime and the bucket conversion above both use the system default zone, so the
        // comparisons happen in the same local time.
        final LocalDateTime entryLocalDateTimeStart = ((Timestamp) agentStateStatistic.getStartDate()).toLocalDateTime();
        final LocalDateTime entryLocalDateTimeEnd = ((Timestamp) agentStateStatistic.getEndDate()).toLocalDateTime();
        // The comparisons are strict, so an entry that only touches a bucket boundary is not
        // skipped here; it passes through and adds zero milliseconds.
        if (localDateTimeEnd.isBefore(entryLocalDateTimeStart) || localDateTimeStart.isAfter(entryLocalDateTimeEnd)) {
            //No intersections -> do nothing
            return;
        }
        // Clip the entry to the bucket by taking the later of the two starts and the earlier of
        // the two ends. Example: a bucket at 10:00 with MINUTES_15 ends at 10:15, so an entry from
        // 10:10 to 10:30 clips to 10:10–10:15 and adds 300000 ms.
        final LocalDateTime finalDateFrom = localDateTimeStart.isBefore(entryLocalDateTimeStart) ?
                entryLocalDateTimeStart : localDateTimeStart;
        final LocalDateTime finalDateTo = localDateTimeEnd.isAfter(entryLocalDateTimeEnd) ?
                entryLocalDateTimeEnd : localDateTimeEnd;

        switch (agentStateStatistic.getAgentDeliberateState()) {
            case UNAVAILABLE:
                unavailableCount += ChronoUnit.MILLIS.between(
                        finalDateFrom, finalDateTo);
                break;
            case ONCALL:
                onCallCount += ChronoUnit.MILLIS.between(finalDateFrom, finalDateTo);
                break;
            case POSTCALL:
                postCallCount += ChronoUnit.MILLIS.between(finalDateFrom, finalDateTo);
                break;
            case ONBREAK:
                onBreakCount += ChronoUnit.MILLIS.between(finalDateFrom, finalDateTo);
                break;
            // States other than the four counted ones throw rather than being ignored, so a new
            // state constant needs its own case here.
            default:
                throw new RuntimeException("Wrong deliberate state provided");
        }

    }

    public long getUnavailableCount() {
        return unavailableCount;
    }

    /**
     * Formats the millisecond total as a UTC time of day, so totals of 24 hours or more wrap
     * around and lose whole days.
     */
    public String getUnavailableCountString() {
        return TimeFormatterUtil.formatByUTC(unavailableCount);
    }

    public long getOnCallCount() {
        return onCallCount;
    }

    public String getOnCallCountString() {
        return TimeFormatterUtil.formatByUTC(onCallCount);
    }

    public long getPostCallCount() {
        return postCallCount;
    }

    public String getPostCallCountString() {
        return TimeFormatterUtil.formatByUTC(postCallCount);
    }

    public long getOnBreakCount() {
        return onBreakCount;
    }

    public String getOnBreakCountString() {
        return TimeFormatterUtil.formatByUTC(onBreakCount);
    }
}
