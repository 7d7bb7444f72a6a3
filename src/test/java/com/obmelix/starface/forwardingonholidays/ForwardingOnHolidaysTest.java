/*
 * Checks the holiday module and the iCal date module by running them through the host runner, and
 * checks the holiday calculator and state table directly. The holiday-module test derives its
 * expectation from the calculator for today, so it holds on any day. The iCal tests write small
 * one-event calendars into a temporary folder and set the `resources.dir` property to that folder,
 * so a bare file name in `iCalPath` finds them. Today is taken in UTC, matching the Z-suffixed and
 * date-only times written into the events.
 */
package com.obmelix.starface.forwardingonholidays;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.obmelix.common.germanholidays.HolidayCalculator;
import com.obmelix.common.germanholidays.HolidayCalculator.Holiday;
import com.obmelix.common.germanholidays.State;

import host.Runner;

public class ForwardingOnHolidaysTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so calendar files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs a module given by class name with key=value inputs; console output goes into an
     * in-memory buffer nobody reads, and the returned map holds the outputs by name.
     */
    private static Map<String, Object> run(String... args) throws Exception {
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    @Test
    public void holidayFunctionAnswersForTheStateAndToday() throws Exception {
        Map<String, Object> out = run(HolidayFunction.class.getName(), "federalState=by");
        // The expectation is computed the way the module answers: today's holiday looked up in
        // Bavaria's set, whatever day the test runs.
        boolean expected = State.BAYERN.getHolidays().contains(new HolidayCalculator().getTodaysHoliday());
        assertEquals(expected, out.get("todayIsAHoliday"));
        // Only the prefix is compared because the rest of the message depends on the day.
        assertTrue(((String) out.get("logMessage")).startsWith("You are living in Bayern and today is"));
    }

    @Test
    public void unknownStateHasNoHolidays() throws Exception {
        // A name matching no state gives false and a fixed message rather than an error.
        Map<String, Object> out = run(HolidayFunction.class.getName(), "federalState=Atlantis");
        assertEquals(false, out.get("todayIsAHoliday"));
        assertEquals("You are living nowhere, no holidays for you!", out.get("logMessage"));
    }

    @Test
    public void holidaysFollowEasterAndTheStates() {
        HolidayCalculator calculator = new HolidayCalculator();
        // Good Friday is two days before Easter Sunday, Whit Monday fifty days after it and Corpus
        // Christi sixty days after it, so these dates exercise the Easter computation in three
        // different years.
        assertEquals(Holiday.KARFREITAG, calculator.getHoliday(LocalDate.of(2024, 3, 29)));
        assertEquals(Holiday.PFINGSTMONTAG, calculator.getHoliday(LocalDate.of(2025, 6, 9)));
        assertEquals(Holiday.FRONLEICHNAM, calculator.getHoliday(LocalDate.of(2026, 6, 4)));
        // Buß- und Bettag is the Wednesday before 23 November, a date no fixed day-of-month can
        // give.
        assertEquals(Holiday.BUSS_UND_BETTAG, calculator.getHoliday(LocalDate.of(2024, 11, 20)));
        // A December weekday without a holiday gives null, not an exception.
        assertNull(calculator.getHoliday(LocalDate.of(2026, 12, 17)));

        // The lower-case, hyphenated name returns the very same constant instance.
        assertSame(State.NORDRHEIN_WESTFALEN, State.byCommonName("nordrhein-westfalen"));
        // Corpus Christi belongs to Bavaria but not to Berlin, so state sets really differ; the
        // national holiday is also contained in a state's set.
        assertTrue(State.BAYERN.getHolidays().contains(Holiday.FRONLEICHNAM));
        assertFalse(State.BERLIN.getHolidays().contains(Holiday.FRONLEICHNAM));
        assertTrue(State.SACHSEN.getHolidays().contains(Holiday.BUSS_UND_BETTAG));
        assertTrue(State.HAMBURG.getHolidays().contains(Holiday.TAG_DER_DEUTSCHEN_EINHEIT));
    }

    @Test
    public void isTodayInIcalLooksAtTodayOnly() throws Exception {
        // Points the module at the temporary folder, so iCalPath=today.ics names a file written
        // there.
        System.setProperty("resources.dir", folder.getRoot().getPath());
        // UTC date, so the 08:00Z to 09:00Z event written below falls on the same calendar day the
        // test calls today.
        LocalDate today = LocalDate.now(java.time.ZoneOffset.UTC);
        writeEvent("today.ics", today);
        // An event three days ahead must not count as today.
        writeEvent("later.ics", today.plusDays(3));
        assertEquals(true, run(IsTodayInIcal.class.getName(), "iCalPath=today.ics").get("todayInIcal"));
        assertEquals(false, run(IsTodayInIcal.class.getName(), "iCalPath=later.ics").get("todayInIcal"));
    }

    @Test
    public void recurringAllDayEventOfYesterdayIsNotToday() throws Exception {
        System.setProperty("resources.dir", folder.getRoot().getPath());
        LocalDate today = LocalDate.now(java.time.ZoneOffset.UTC);
        // Both events start yesterday: a yearly rule next recurs a year later, and COUNT=1 allows
        // only the first occurrence. All-day DTEND is exclusive, so neither event covers today.
        writeAllDayEvent("holiday.ics", today.minusDays(1), "RRULE:FREQ=YEARLY");
        writeAllDayEvent("once.ics", today.minusDays(1), "RRULE:FREQ=DAILY;COUNT=1");
        // A yearly all-day event starting today must match, which shows that the recurrence rule
        // itself is not what rejects the other two.
        writeAllDayEvent("today.ics", today, "RRULE:FREQ=YEARLY");
        assertEquals(false, run(IsTodayInIcal.class.getName(), "iCalPath=holiday.ics").get("todayInIcal"));
        assertEquals(false, run(IsTodayInIcal.class.getName(), "iCalPath=once.ics").get("todayInIcal"));
        assertEquals(true, run(IsTodayInIcal.class.getName(), "iCalPath=today.ics").get("todayInIcal"));
    }

    /**
     * Writes a one-event calendar with CRLF line ends as iCalendar requires. VALUE=DATE makes the
     * event all-day, DTEND is the next day, and the rule line is inserted verbatim. The trailing
     * empty element ends the file with CRLF.
     */
    private void writeAllDayEvent(String name, LocalDate day, String rule) throws Exception {
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        Files.writeString(new File(folder.getRoot(), name).toPath(), String.join("\r\n",
                "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//test//EN", "BEGIN:VEVENT", "UID:" + name,
                "DTSTAMP:20260101T000000Z", "DTSTART;VALUE=DATE:" + day.format(f),
                "DTEND;VALUE=DATE:" + day.plusDays(1).format(f), rule, "SUMMARY:Feiertag", "END:VEVENT", "END:VCALENDAR", ""));
    }

    /**
     * Writes a timed event without recurrence, running from 08:00 to 09:00 UTC on the given day.
     */
    private void writeEvent(String name, LocalDate day) throws Exception {
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        Files.writeString(new File(folder.getRoot(), name).toPath(), String.join("\r\n",
                "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//test//EN", "BEGIN:VEVENT", "UID:" + name,
                "DTSTAMP:20260101T000000Z", "DTSTART:" + day.format(f) + "T080000Z",
                "DTEND:" + day.format(f) + "T090000Z", "SUMMARY:Betriebsferien", "END:VEVENT", "END:VCALENDAR", ""));
    }
}
