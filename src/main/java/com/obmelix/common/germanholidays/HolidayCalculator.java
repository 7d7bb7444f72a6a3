/*
 * Maps each holiday to its date in a given year and finds which holiday, if any, falls on a date.
 * Fixed holidays are built directly from month and day, and the movable ones are day offsets from
 * Easter Sunday, which easterSunday computes by integer arithmetic. getHoliday tries every holiday
 * in declaration order and stops at the first match. No state is kept, so the methods can be
 * called in any order.
 */
package com.obmelix.common.germanholidays;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.TemporalAdjusters;

/**
 * Calculates the German public holidays: fixed dates, and those that hang on Easter Sunday.
 */
public class HolidayCalculator {

    /**
     * Declaration order is the search order of getHoliday, so when two holidays share a date the
     * earlier constant is the one reported.
     */
    public enum Holiday {
        NEUJAHR, HEILIGE_DREI_KOENIGE, FRAUENTAG, KARFREITAG, OSTERSONNTAG, OSTERMONTAG, TAG_DER_ARBEIT,
        CHRISTI_HIMMELFAHRT, PFINGSTSONNTAG, PFINGSTMONTAG, FRONLEICHNAM, MARIAE_HIMMELFAHRT, WELTKINDERTAG,
        TAG_DER_DEUTSCHEN_EINHEIT, REFORMATIONSTAG, ALLERHEILIGEN, BUSS_UND_BETTAG, ERSTER_WEIHNACHTSTAG,
        ZWEITER_WEIHNACHTSTAG;

        /** The date of this holiday in the given year. */
        public LocalDate dateIn(int year) {
            // Easter is computed on every call, even for the fixed-date cases.
            LocalDate easter = easterSunday(year);
            switch (this) {
                case NEUJAHR: return LocalDate.of(year, 1, 1);
                case HEILIGE_DREI_KOENIGE: return LocalDate.of(year, 1, 6);
                case FRAUENTAG: return LocalDate.of(year, 3, 8);
                case KARFREITAG: return easter.minusDays(2);
                case OSTERSONNTAG: return easter;
                case OSTERMONTAG: return easter.plusDays(1);
                case TAG_DER_ARBEIT: return LocalDate.of(year, 5, 1);
                // The offsets count from Easter Sunday. For 2024 (Easter 31 March) +39 gives 9
                // May, +49 and +50 give 19 and 20 May, and +60 gives 30 May.
                case CHRISTI_HIMMELFAHRT: return easter.plusDays(39);
                case PFINGSTSONNTAG: return easter.plusDays(49);
                case PFINGSTMONTAG: return easter.plusDays(50);
                case FRONLEICHNAM: return easter.plusDays(60);
                case MARIAE_HIMMELFAHRT: return LocalDate.of(year, 8, 15);
                case WELTKINDERTAG: return LocalDate.of(year, 9, 20);
                case TAG_DER_DEUTSCHEN_EINHEIT: return LocalDate.of(year, 10, 3);
                case REFORMATIONSTAG: return LocalDate.of(year, 10, 31);
                case ALLERHEILIGEN: return LocalDate.of(year, 11, 1);
                // the last Wednesday before 23 November
                case BUSS_UND_BETTAG: return MonthDay.of(11, 23).atYear(year)
                        .with(TemporalAdjusters.previous(DayOfWeek.WEDNESDAY));
                case ERSTER_WEIHNACHTSTAG: return LocalDate.of(year, 12, 25);
                // Only ZWEITER_WEIHNACHTSTAG reaches the default branch.
                default: return LocalDate.of(year, 12, 26);
            }
        }
    }

    /** Today's holiday, or null when today is none. */
    public Holiday getTodaysHoliday() {
        // LocalDate.now() reads the system clock in the JVM's default time zone.
        return getHoliday(LocalDate.now());
    }

    /** The holiday on the given date, or null when it is none. */
    public Holiday getHoliday(LocalDate date) {
        for (Holiday holiday : Holiday.values()) {
            // Every holiday is checked, whatever the state. On 1 May 2008 both TAG_DER_ARBEIT and
            // CHRISTI_HIMMELFAHRT fall (Easter was 23 March), and TAG_DER_ARBEIT is returned.
            if (holiday.dateIn(date.getYear()).equals(date)) {
                return holiday;
            }
        }
        return null;
    }

    /** Easter Sunday of the Gregorian calendar (anonymous Gregorian algorithm). */
    static LocalDate easterSunday(int year) {
        int a = year % 19;
        int b = year / 100;
        int c = year % 100;
        int d = b / 4;
        int e = b % 4;
        int f = (b + 8) / 25;
        int g = (b - f + 1) / 3;
        int h = (19 * a + b - d - g + 15) % 30;
        int i = c / 4;
        int k = c % 4;
        int l = (32 + 2 * e + 2 * i - h - k) % 7;
        int m = (a + 11 * h + 22 * l) / 451;
        // For 2024: a=10, h=4, l=5 and m=0, so h+l-7m+114 is 123. That gives month 123/31 = 3 and
        // day 123%31+1 = 31, i.e. 31 March.
        int month = (h + l - 7 * m + 114) / 31;
        int day = (h + l - 7 * m + 114) % 31 + 1;
        return LocalDate.of(year, month, day);
    }
}
