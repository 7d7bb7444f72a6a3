/*
 * Formats a millisecond value or a Date as HH:mm:ss in UTC through one shared SimpleDateFormat.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeFormatterUtil {
    private static final SimpleDateFormat longTimeFormat = new SimpleDateFormat("HH:mm:ss");

    private TimeFormatterUtil() {
    }

    public static String formatByUTC(Date time) {
        // SimpleDateFormat is not thread-safe, so every use of the shared instance is locked.
        // Example: 3723000 ms formats as 01:02:03.
        synchronized (longTimeFormat) {
            longTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return longTimeFormat.format(time);
        }
    }

    public static String formatByUTC(long time) {
        return formatByUTC(new Date(time));
    }
}
