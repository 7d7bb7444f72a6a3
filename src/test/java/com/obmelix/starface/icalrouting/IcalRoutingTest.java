/*
 * Checks the iCal routing module against a calendar written before each test into a temporary
 * folder, which `resources.dir` points at. Each event's LOCATION is matched against the callee
 * (0301234 picks the event at 1234, 0405678 the one at 5678), and its DESCRIPTION names the
 * target: a #uml line a number, a #UID line a user. Event times are set relative to the current
 * UTC time, so the tests work at any hour. Each test runs the module with a callee and an offset
 * and reads target and targetType.
 */
package com.obmelix.starface.icalrouting;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.obmelix.starface.icalrouting.module.GetTargetFromIcal;

import host.Runner;

public class IcalRoutingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void calendar() throws Exception {
        System.setProperty("resources.dir", folder.getRoot().getPath());
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // Basic form with a literal Z, the iCalendar spelling of a UTC time.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'");
        StringBuilder ics = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//test//EN\r\n");
        // now: the hotline goes to a number, the sales line to a user; in five hours: another number
        event(ics, "1", now.minusHours(1), now.plusHours(1), "1234", "#uml 0301112233", f);
        // The backslash-n is iCalendar's escaped newline, so the description has a label line and
        // then the #UID line.
        event(ics, "2", now.minusHours(1), now.plusHours(1), "5678", "Vertrieb\\n#UID 4711", f);
        // Runs from four to six hours ahead, so offset 5 lands inside it; event 1 ends one hour
        // ahead, so at offset 5 only this event matches.
        event(ics, "3", now.plusHours(4), now.plusHours(6), "1234", "#uml 0409998877", f);
        ics.append("END:VCALENDAR\r\n");
        Files.writeString(new File(folder.getRoot(), "routing.ics").toPath(), ics);
    }

    /**
     * Appends one VEVENT; DTSTAMP is a required property and gets a fixed value here.
     */
    private static void event(StringBuilder ics, String uid, ZonedDateTime start, ZonedDateTime end,
            String location, String description, DateTimeFormatter f) {
        ics.append("BEGIN:VEVENT\r\nUID:").append(uid).append("\r\nDTSTAMP:20260101T000000Z\r\n")
                .append("DTSTART:").append(start.format(f)).append("\r\nDTEND:").append(end.format(f))
                .append("\r\nLOCATION:").append(location).append("\r\nDESCRIPTION:").append(description)
                .append("\r\nEND:VEVENT\r\n");
    }

    /**
     * The offset is passed as text; in these tests 5 reaches the event four to six hours ahead, so
     * the offset counts in hours.
     */
    private static Map<String, Object> route(String offset, String callee) throws Exception {
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(GetTargetFromIcal.class.getName(),
                "iCalPath=routing.ics", "offset=" + offset, "callee=" + callee);
    }

    @Test
    public void callGoesToTheNumberOfTheCurrentEvent() throws Exception {
        Map<String, Object> out = route("0", "0301234");
        assertEquals("0301112233", out.get("target"));
        assertEquals("NUMBER", out.get("targetType"));
    }

    @Test
    public void uidLineRoutesToAUser() throws Exception {
        Map<String, Object> out = route("0", "0405678");
        assertEquals("4711", out.get("target"));
        assertEquals("USER", out.get("targetType"));
    }

    @Test
    public void theServersTimeZoneDoesNotShiftTheTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York is several hours behind UTC. If event times were read in the local zone, now
        // would fall outside the two-hour window written in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("0301112233", route("0", "0301234").get("target"));
        } finally {
            // The default zone is JVM-wide, so it is restored in finally even when the assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void offsetShiftsTheTimeAndNoMatchLeavesTheTargetEmpty() throws Exception {
        assertEquals("0409998877", route("5", "0301234").get("target"));
        // 0309999 matches no LOCATION, and the target is then an empty string, not null.
        assertEquals("", route("0", "0309999").get("target"));
    }
}
