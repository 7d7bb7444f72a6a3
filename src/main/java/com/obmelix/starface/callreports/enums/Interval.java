package com.obmelix.starface.callreports.enums;

/**
 * The length of the report intervals. getSeconds() is at least the longest span of that kind
 * (31 days and one hour for a month with a clock change, 25 hours for a day with a clock change) and shorter than two spans, so a
 * start plus getSeconds(), aligned back to the interval start, is always the next interval.
 */
public enum Interval {
    MINUTES_15(15 * 60),
    MINUTES_30(30 * 60),
    HOURS_1(60 * 60),
    HOURS_2(2 * 60 * 60),
    HOURS_4(4 * 60 * 60),
    HOURS_8(8 * 60 * 60),
    DAY(25 * 60 * 60),
    WEEK((7 * 24 + 1) * 60 * 60),
    MONTH_1((31 * 24 + 1) * 60 * 60),
    MONTH_3((92 * 24 + 1) * 60 * 60),
    MONTH_6((184 * 24 + 1) * 60 * 60),
    YEAR(366 * 24 * 60 * 60);

    private final int seconds;

    Interval(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
