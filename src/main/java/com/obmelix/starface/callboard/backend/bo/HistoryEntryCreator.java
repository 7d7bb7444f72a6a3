/*
 * Quarter-hour arithmetic shared by the history entry creators, using Calendar in the default time
 * zone.
 */
package com.obmelix.starface.callboard.backend.bo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

abstract class HistoryEntryCreator {

    /**
     * Both ends are floored; steps start at the floored start and stop before the floored end.
     * Example: 09:20 to 10:05 gives 09:15, 09:30 and 09:45. Equal or reversed floored ends give an
     * empty list.
     */
    protected List<Date> quarterStepsBetween(final Date starttime, final Date endtime) {
        final Date actualStarttime = getLastQuarterHourBefore(starttime);
        final Date actualEndtime = getLastQuarterHourBefore(endtime);

        final List<Date> steps = new ArrayList<>();

        final Calendar cal = Calendar.getInstance();
        cal.setTime(actualStarttime);

        while (cal.getTime().before(actualEndtime)) {
            steps.add(cal.getTime());
            cal.add(Calendar.MINUTE, 15);
        }
        return steps;
    }

    /**
     * Floors to the quarter: 10:44:59 gives 10:30, and a time exactly on a boundary stays
     * unchanged.
     */
    protected Date getLastQuarterHourBefore(final Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int minuteBlock = cal.get(Calendar.MINUTE) / 15 * 15;
        cal.set(Calendar.MINUTE, minuteBlock);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

}
