/*
 * Finds a call-routing target for a called number by reading an iCalendar file. Each lookup
 * re-reads the file and looks only at VEVENT components. It builds a one-second window at the
 * current time, shifted by the offset hours. Events with no occurrence in that window are skipped.
 * An active event that has both LOCATION and DESCRIPTION matches when the callee ends with its
 * trimmed LOCATION, and its DESCRIPTION is then passed to Target. With no match, the default
 * Target comes back unchanged.
 */
package com.obmelix.starface.icalrouting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.CalendarParser;
import net.fortuna.ical4j.data.CalendarParserFactory;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ParameterFactoryRegistry;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.PeriodList;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyFactoryRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistryImpl;

public class IcalParser {

	File calFile;
	/**
	 * Hours added to the current time before the window is built; a negative value moves the
	 * window back.
	 */
	int offset = 0;
	public IcalParser(File calFile, int offset) {
		this.calFile = calFile;
		this.offset = offset;
	}
	
	public final Target getRouteForNumber(String callee) {
		
		Target result = new Target();
		
		// Parsing happens on every call, so edits to the file show on the next lookup; a missing
		// or unreadable file throws IllegalStateException out of this method.
		for (Object comp : getCalendarfromFile().getComponents()) {
            
			Component event = (Component) comp;
			if (event.getName().equals("VEVENT")) {
				
				Period now= null;
				try {
					now = new Period(getActualPeriodString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Only the occurrences that overlap the one-second window are returned, so an
				// empty set means the event is not active right now.
				PeriodList set = event.calculateRecurrenceSet(now);
				
				if (set.isEmpty()) {
					continue;
				}

				// Both flags are needed because getProperty returns null for an absent property,
				// and the getValue calls below would then fail.
				boolean locationPresent = false;
				boolean descriptionPresent = false;
				for (Object item : event.getProperties()) {					
					Property prop = (Property) item;
					if (prop.getName().equals("LOCATION")) {
						locationPresent = true;
					}
					if (prop.getName().equals("DESCRIPTION")) {
						descriptionPresent = true;
					}
					if (locationPresent && descriptionPresent) break;
				}
				
				if (locationPresent && descriptionPresent) {
					// This is a suffix match: callee "4930123456" matches LOCATION " 456 " once it
					// is trimmed to "456"; an empty LOCATION matches every callee.
					if (callee.endsWith(
								event.getProperty("LOCATION").getValue().trim()
							)
						)
					result.setTarget(
								event.getProperty("DESCRIPTION")
							);
				}				
			}
		}
		return result;
		
	}

	/**
	 * Opens the file, builds the calendar with fresh factory registries, and closes the stream in
	 * finally whether or not the build succeeds; a failed close is only printed.
	 */
	private final Calendar getCalendarfromFile() {

		FileInputStream fin = null;
		try {
			fin = new FileInputStream(calFile);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException("Calendar file not found: " + calFile, e);
		}

		// create a new calendar parser and parse the input stream to retrieve
		// the calendar
		CalendarParser parser = CalendarParserFactory.getInstance()
				.createParser();

		// need these factories for the parser
		PropertyFactoryRegistry propertyFactoryRegistry = new PropertyFactoryRegistry();
		ParameterFactoryRegistry parameterFactoryRegistry = new ParameterFactoryRegistry();

		// time zone registry for Europe/Berlin
		TimeZoneRegistry tzRegistry = new TimeZoneRegistryImpl("Europe/Berlin");

		// initialise the builder to get a calendar out of the input stream
		CalendarBuilder builder = new CalendarBuilder(parser,
				propertyFactoryRegistry, parameterFactoryRegistry, tzRegistry);

		// the calendar created from the input stream
		Calendar calendar = null;
		
		try {
			calendar = builder.build(fin);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read calendar file: " + calFile, e);
		} finally {
			try {
				fin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return calendar;
	}
	
	// one-second period starting now, shifted by offset hours
	private final String getActualPeriodString() {
		// The quoted Z is literal text, so the time is formatted in UTC after the offset hours are
		// added.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(new Date());
		// At 10:00:00 UTC with offset 2, the window runs from 12:00:00 to 12:00:01 UTC.
		cal.add(java.util.Calendar.HOUR_OF_DAY, offset);
		
		String startTime = sdf.format(cal.getTime());
		cal.add(java.util.Calendar.SECOND, 1);
		String endTime = sdf.format(cal.getTime());
				
		// The start/end form is the one the Period constructor parses.
		return startTime + "/" + endTime;
		
	}
}
