/*
 * Groups call records into consecutive time buckets of a chosen length and builds one summary per
 * bucket against a service level. The bucket starts are generated first: the from instant is
 * aligned down to an interval boundary, and starts step forward until the to instant is reached.
 * Each bucket then collects the calls whose start time falls inside it, and
 * calculateIntervalSummarys feeds those calls into a fresh IntervalSummary. Buckets keep
 * chronological order and are kept even when empty.
 */
package com.obmelix.starface.callreports.bo;

import com.obmelix.starface.callreports.enums.Interval;
import com.obmelix.starface.callreports.enums.SLA;
import com.obmelix.starface.callreports.model.CallDataRecord;
import com.obmelix.starface.callreports.model.IntervalSummary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

public class IntervalCalculator {

    private final SLA sla;
    private final Interval interval;
    private final DateTime from;
    private final DateTime to;

    /**
     * The millisecond bounds become DateTime values in the default time zone, and every alignment
     * below works in that zone.
     */
    public IntervalCalculator(SLA sla, Interval interval, long from, long to) {
        this.sla = sla;
        this.interval = interval;
        this.from = new DateTime(from);
        this.to = new DateTime(to);
    }

    /**
     * Returns one summary per bucket in ascending start order, each created with the same SLA and
     * filled call by call.
     */
    public List<IntervalSummary> calculateIntervalSummarys(List<CallDataRecord> cdrs) {
        Map<DateTime, Set<CallDataRecord>> intervalMap = createIntervalMap(cdrs);
        List<IntervalSummary> summarys = new ArrayList<IntervalSummary>();
        for(DateTime key : intervalMap.keySet()) {
            Set<CallDataRecord> intervalCdrs = intervalMap.get(key);
            IntervalSummary summary = new IntervalSummary(key, sla);
            for(CallDataRecord c : intervalCdrs) {
                summary.addCall(c);
            }
            summarys.add(summary);
        }

        return summarys;
    }

    /**
     * Every record is checked against every bucket, so the cost grows with buckets times calls. A
     * call that starts before the first aligned start, or at or after the last bucket's end, lands
     * in no bucket.
     */
    private LinkedHashMap<DateTime, Set<CallDataRecord>> createIntervalMap(List<CallDataRecord> cdrs) {
        LinkedHashSet<DateTime> intervalStarts = createIntervalStartSet();
        LinkedHashMap<DateTime, Set<CallDataRecord>> intervalMap = new LinkedHashMap<DateTime, Set<CallDataRecord>>();
        for(DateTime intervalStart : intervalStarts) {
            // The end is the next bucket's start.
            DateTime intervalEnd = getNextIntervalStart(intervalStart);
            Set<CallDataRecord> intervalCdrs = new LinkedHashSet<CallDataRecord>();
            for(CallDataRecord c : cdrs) {
                DateTime startTime = c.getStartTime();
                // The range is half-open, so a call that starts exactly on a boundary belongs only
                // to the later bucket.
                if(intervalStart.getMillis() <= startTime.getMillis() && intervalEnd.getMillis() > startTime.getMillis()) {
                    intervalCdrs.add(c);
                }
            }
            intervalMap.put(intervalStart, intervalCdrs);
        }
        return intervalMap;
    }

    /**
     * The first start is aligned down, so it can lie before from: from 10:07 with MINUTES_15 gives
     * 10:00. Stepping stops once a start is no longer before to, and the set drops any repeated
     * start.
     */
    private LinkedHashSet<DateTime> createIntervalStartSet() {
        LinkedHashSet<DateTime> result = new LinkedHashSet<DateTime>();
        DateTime intervalStart = from;
        while (intervalStart.isBefore(to)) {
            DateTime properStart = getProperIntervalStart(intervalStart);
            result.add(properStart);
            intervalStart = getNextIntervalStart(properStart);
        }
        return result;
    }

    /**
     * One and a half intervals on, aligned back: the next bucket's start, also where a clock change
     * makes a bucket an hour longer or shorter than the interval.
     */
    private DateTime getNextIntervalStart(DateTime properStart) {
        // With MINUTES_15 from 10:00, 900 + 450 seconds gives 10:22:30, which aligns back to
        // 10:15.
        return getProperIntervalStart(properStart.plusSeconds(interval.getSeconds() + interval.getSeconds() / 2));
    }

    private DateTime getProperIntervalStart(DateTime historyEntryStart) {
        // Seconds and milliseconds are cleared first, so each case below only sets minutes and
        // coarser fields.
        DateTime startDateTime = new DateTime(historyEntryStart).withSecondOfMinute(0).withMillisOfSecond(0);
        int currentHour = startDateTime.getHourOfDay();
        int currentMonth = startDateTime.getMonthOfYear();
        switch(interval) {
        case MINUTES_15:
            int quarterStart;
            if (startDateTime.getMinuteOfHour() < 15) {
                quarterStart = 0;
            } else if (startDateTime.getMinuteOfHour() < 30) {
                quarterStart = 15;
            } else if (startDateTime.getMinuteOfHour() < 45) {
                quarterStart = 30;
            } else {
                quarterStart = 45;
            }
            return startDateTime.withMinuteOfHour(quarterStart);

        case MINUTES_30:
            int halfOrFullHour = startDateTime.getMinuteOfHour() >= 30 ? 30 : 0;
            return startDateTime.withMinuteOfHour(halfOrFullHour);

        case HOURS_1:
            return startDateTime.withMinuteOfHour(0);

        case HOURS_2:
            // Rounds the hour down to an even one, so 13 becomes 12.
            int twoHourStart = currentHour - currentHour % 2;
            // If that even hour falls in a daylight-saving gap and does not exist locally, the
            // bucket starts at the current hour instead, so no nonexistent local time is set.
            return startDateTime.getZone().isLocalDateTimeGap(startDateTime.toLocalDateTime().withHourOfDay(twoHourStart).withMinuteOfHour(0))
                    ? startDateTime.withMinuteOfHour(0)
                    : startDateTime.withHourOfDay(twoHourStart).withMinuteOfHour(0);

        case HOURS_4:
            return startDateTime.withHourOfDay(currentHour - currentHour % 4).withMinuteOfHour(0);

        case HOURS_8:
            return startDateTime.withHourOfDay(currentHour - currentHour % 8).withMinuteOfHour(0);

        case DAY:
            return startDateTime.withTimeAtStartOfDay();

        case WEEK:
            // 1 means first day of week, indeed monday
            return startDateTime.withDayOfWeek(1).withTimeAtStartOfDay();

        case MONTH_1:
            return startDateTime.withDayOfMonth(1).withTimeAtStartOfDay();

        case MONTH_3:
            // first month of the quarter (1, 4, 7, 10)
            return startDateTime.withMonthOfYear(currentMonth - (currentMonth - 1) % 3).withDayOfMonth(1).withTimeAtStartOfDay();

        case MONTH_6:
            // first month of the half year (1, 7)
            return startDateTime.withMonthOfYear(currentMonth - (currentMonth - 1) % 6).withDayOfMonth(1).withTimeAtStartOfDay();

        case YEAR:
            return startDateTime.withMonthOfYear(1).withDayOfMonth(1).withTimeAtStartOfDay();
        }
        return null;
    }
}
