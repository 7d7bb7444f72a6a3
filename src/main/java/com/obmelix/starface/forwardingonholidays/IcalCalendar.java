/*
 * Wraps an iCalendar file that is parsed once, in the constructor, into an ical4j Calendar held
 * for later queries. containsToday builds a one-day period from the current UTC midnight and
 * filters the calendar's VEVENT components down to those with an occurrence overlapping that
 * period; any match means today is covered.
 */
package com.obmelix.starface.forwardingonholidays;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.TimeZone;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.CalendarParser;
import net.fortuna.ical4j.data.CalendarParserFactory;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.filter.Filter;
import net.fortuna.ical4j.filter.Rule;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Dur;
import net.fortuna.ical4j.model.ParameterFactoryRegistry;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.PropertyFactoryRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistryImpl;
import net.fortuna.ical4j.util.CompatibilityHints;

public class IcalCalendar {

    private File calFile;

    private net.fortuna.ical4j.model.Calendar calendar;

    /**
     * Parsing happens here, so read or parse errors reach the caller and a constructed instance
     * always holds a calendar.
     */
    public IcalCalendar(File calFile) throws IOException, ParserException{
        this.calFile = calFile;
        this.calendar = getCalendarfromFile();
    }

    public boolean containsToday(){
        // The day boundary is UTC, not local time: at 00:30 in Berlin in winter (23:30 UTC the day
        // before) the period covers the previous UTC day.
        java.util.Calendar today = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
        today.clear(java.util.Calendar.MINUTE);
        today.clear(java.util.Calendar.SECOND);

        // one-day period starting at today's midnight (UTC)
        Period period = new Period(new DateTime(today.getTime()), new Dur(1, 0, 0, 0));
        // The recurrence set also holds a recurrence that ends at today's midnight: only one that
        // overlaps the day counts. With a single rule, the match mode does not change the result.
        Filter todayFilter = new Filter(new Rule[] {new Rule() {
            public boolean match(Object component) {
                for (Object recurrence : ((Component) component).calculateRecurrenceSet(period)) {
                    if (period.intersects((Period) recurrence)) return true;
                }
                return false;
            }
        }}, 1);
        // Only VEVENT components are checked; other component types such as tasks never count.
        Collection eventsToday = todayFilter.filter(calendar.getComponents("VEVENT"));

        return !eventsToday.isEmpty();
    }

    private Calendar getCalendarfromFile() throws IOException, ParserException {
        try (FileInputStream inputStream = new FileInputStream(this.calFile)) {

            // These hints are static ical4j settings, so they must be set before building and they
            // stay enabled for all later parsing in the same JVM; they let files that break strict
            // RFC rules still load.
            CompatibilityHints.setHintEnabled("ical4j.parsing.relaxed", true);
            CompatibilityHints.setHintEnabled("ical4j.unfolding.relaxed", true);
            CompatibilityHints.setHintEnabled("ical4j.validation.relaxed", true);

            CalendarParser parser = CalendarParserFactory.getInstance().createParser();
            TimeZoneRegistry tzRegistry = new TimeZoneRegistryImpl("Europe/Berlin");
            CalendarBuilder builder = new CalendarBuilder(parser, new PropertyFactoryRegistry(),
                    new ParameterFactoryRegistry(), tzRegistry);

            return builder.build(inputStream);
        }
    }


}
