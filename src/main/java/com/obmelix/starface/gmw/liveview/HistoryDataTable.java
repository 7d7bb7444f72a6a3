/*
 * Backs a statistics view for one active queue, keeping every setting in the store inherited from
 * ViewableAppWithSingleActiveQueue. Settings are read through getSetting with a default and
 * written through saveSetting, as enum names or formatted strings. refreshInternalData turns the
 * stored period into a from/until range. It combines that range with the day window, interval and
 * SLA option into a QueueHistoryRequest and caches the returned rows in entries, which getEntries
 * serves to the view. The export getters and setters are persisted in the same store but take no
 * part in refreshInternalData.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistoryRequest;
import com.obmelix.starface.callboard.backend.model.AppInstance;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Statistics View
 */
public class HistoryDataTable extends ViewableAppWithSingleActiveQueue implements Serializable{
	
	private final Logger log = LoggerFactory.getLogger( getClass() );

	private static final long serialVersionUID = 1L;
	
	/**
	 * Keys under which the settings are stored; renaming one makes values saved earlier
	 * unreachable, and its getter then falls back to its default.
	 */
	private static final String SETTING_INTERVAL 				= "interval";	
	private static final String SETTING_PERIOD 					= "period";
	private static final String SETTING_CUSTOM_PERIOD_FROM 		= "customPeriodFrom";
	private static final String SETTING_CUSTOM_PERIOD_TO 		= "customPeriodTo";
	private static final String SETTING_DAY_BEGINS_AT 			= "dayBeginsAt";
	private static final String SETTING_DAY_ENDS_AT 			= "dayEndsAt";
	private static final String SETTING_SLA_OPTION 				= "slaOption";
	private static final String SETTING_EXPORT_HOSTNAME 		= "exportHostname";
	private static final String SETTING_EXPORT_SHARE 			= "exportShare";
	private static final String SETTING_EXPORT_DOMAIN 			= "exportDomain";
	private static final String SETTING_EXPORT_USERNAME 		= "exportUsername";
	private static final String SETTING_EXPORT_PASSWORD 		= "exportPassword";
	private static final String SETTING_EXPORT_TYPE 			= "exportType";
	private static final String SETTING_EXPORT_INTERVAL			= "exportInterval";
	private static final String SETTING_EXPORT_TIME 			= "exportTime";
	private static final String SETTING_EXPORT_SLAOPTION		= "exportSlaOption";
	private static final String SETTING_EXPORT_QUEUE			= "exportQueue";
	private static final String SETTING_EXPORT_WEEKLY_DAY		= "exportWeeklyDay";
	private static final String SETTING_EXPORT_MONTHLY_DAY		= "exportMonthlyDay";

	
	/**
	 * Last result of refreshInternalData: null until the first refresh, and an immutable empty
	 * list when no queue is active.
	 */
	private List<ConditionedQueueHistoryEntry> entries;

	/**
	 * Constant names are persisted as setting values, so renaming a constant makes valueOf fail on
	 * stored settings.
	 */
	public enum StatPeriod {
		THISDAY, 
		THISWEEK, 
		THISMONTH, 
		THISYEAR, 
		CUSTOM;
	}
	
	public enum Weekday {
		MONDAY, 
		TUESDAY, 
		WEDNESDAY, 
		THURSDAY, 
		FRIDAY, 
		SATURDAY, 
		SUNDAY;
	}
	
	public HistoryDataTable(AppInstance instance){
		super(instance);
	}

	/**
	 * Each case gives a from/until pair. LocalDate.toDate yields midnight of that day in the
	 * default time zone, while THISDAY passes the current instant as both ends.
	 */
	protected void refreshInternalData() {

		Date from;
		Date until;

		switch (this.getPeriod()) {
		case THISDAY:
			from = new Date();
			until = new Date();
			break;
		case THISWEEK:
			// withDayOfWeek(MONDAY) picks the Monday of the current ISO week even on a Sunday,
			// when Monday lies six days back, so the range always runs Monday to Sunday.
			LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
			from = monday.toDate();
			until = monday.plusDays(6).toDate();
			break;
		case THISMONTH:
			from = new LocalDate().withDayOfMonth(1).toDate();
			// withMaximumValue yields the month's last day, e.g. 29 for February in a leap year or
			// 30 for April.
			until = new LocalDate().dayOfMonth().withMaximumValue().toDate();
			break;
		case THISYEAR:
			from = new LocalDate().withDayOfYear(1).toDate();
			// Last day of the year is day 365 or, in a leap year, 366.
			until = new LocalDate().dayOfYear().withMaximumValue().toDate();
			break;
		case CUSTOM:
			// return if one or more selected is null
			if (this.getCustomPeriodFrom() == null || this.getCustomPeriodTo() == null) {
				return;
			}
			from = this.getCustomPeriodFrom();
			until = this.getCustomPeriodTo();
			break;
		// No current constant reaches this; returning here leaves entries unchanged.
		default:
			return;
		}
		
		Queue activeQueue = getActiveQueueAsObject();
		
		if (activeQueue == null) {
			this.entries = Collections.emptyList();
		} else {
			// The persistence accessor is inherited; its result replaces entries entirely.
			QueueHistoryRequest queueHistoryRequest = 
					new QueueHistoryRequest(activeQueue, from, until, this.getDayBeginsAt(),
							this.getDayEndsAt(), this.getInterval(), this.getSlaOption());
	
			// ask for queue history
			this.entries = getPersistenceAccessor().getQueueHistoryWithoutIntegrityCheck(queueHistoryRequest).getEntries();
		}
	}


	public List<ConditionedQueueHistoryEntry> getEntries() {
        return entries;
    }
	
	public void setEntries(List<ConditionedQueueHistoryEntry> entries) {
        this.entries = entries;
    }

	/**
	 * Looked up on every call in the session language, so the message follows a locale change; a
	 * missing key throws MissingResourceException.
	 */
	public String getEmptyMessage()
	{
		String msg = LanguageBean.getTranslation("TODAY_NO_DATA_COULD_BE_COLLECTED");
		return msg;
	}

	/**
	 * The stored string must be a constant name of QueueHistory.Interval, or valueOf throws
	 * IllegalArgumentException; with nothing stored the result is MINUTES_15.
	 */
	public QueueHistory.Interval getInterval() {
		return QueueHistory.Interval.valueOf(this.getSetting(SETTING_INTERVAL,
				"MINUTES_15"));
	}
	
	public void setInterval(QueueHistory.Interval interval) {
		this.saveSetting(SETTING_INTERVAL, interval.toString());
	}
	
	/**
	 * Parses the stored day.month.year string; on a ParseException it logs and returns the current
	 * instant instead of failing. A new SimpleDateFormat per call avoids sharing that
	 * non-thread-safe class, and its default lenient mode rolls an out-of-range day such as 32
	 * into the next month.
	 */
	public Date getCustomPeriodFrom() {
		Date from = new Date();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			from = sdf.parse(this.getSetting(SETTING_CUSTOM_PERIOD_FROM, "01.03.2014"));
		} catch (ParseException e) {
			log.error("Could not parse time string", e);
		}
		return from;
	}
	
	/**
	 * Only the calendar day is stored, so any time of day in from is dropped and reads back as
	 * midnight.
	 */
	public void setCustomPeriodFrom(Date from) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		this.saveSetting(SETTING_CUSTOM_PERIOD_FROM, sdf.format(from));
	}
	
	/**
	 * Same parsing and fallback as getCustomPeriodFrom, for the end of the custom range.
	 */
	public Date getCustomPeriodTo() {
		Date to = new Date();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			to = sdf.parse(this.getSetting(SETTING_CUSTOM_PERIOD_TO, "03.03.2014"));
		} catch (ParseException e) {
			log.error("Could not parse time string", e);
		}
		return to;
	}
	
	public void setCustomPeriodTo(Date to) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		this.saveSetting(SETTING_CUSTOM_PERIOD_TO, sdf.format(to));
	}
	
	/**
	 * Defaults to THISDAY; a stored name that is not a StatPeriod constant makes valueOf throw
	 * IllegalArgumentException.
	 */
	public StatPeriod getPeriod() {
		return StatPeriod.valueOf(this.getSetting(SETTING_PERIOD,
				StatPeriod.THISDAY.toString()));
	}
	
	public void setPeriod(StatPeriod period) {
		this.saveSetting(SETTING_PERIOD, period.toString());
	}
	
	/**
	 * Parses hour and minute only, so the returned Date lies on the epoch day in the default time
	 * zone and only its time of day is meaningful. On a parse failure the current instant is
	 * returned instead, with a different date part.
	 */
	public Date getDayBeginsAt() {
		Date begin = new Date();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			begin = sdf.parse(this.getSetting(SETTING_DAY_BEGINS_AT, "08:00"));
		} catch (ParseException e) {
			log.error("Could not parse time string", e);
		}
		return begin;
	}
	
	/**
	 * Stores the 24-hour time only, dropping seconds and the date.
	 */
	public void setDayBeginsAt(Date begin) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		this.saveSetting(SETTING_DAY_BEGINS_AT, sdf.format(begin));
	}
	
	public Date getDayEndsAt() {
		Date end = new Date();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			end = sdf.parse(this.getSetting(SETTING_DAY_ENDS_AT, "18:00"));
		} catch (ParseException e) {
			log.error("Could not parse time string", e);
		}
		return end;
	}
	
	public void setDayEndsAt(Date end) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		this.saveSetting(SETTING_DAY_ENDS_AT, sdf.format(end));
	}
	
	public void setSlaOption(QueueHistory.SLAOption slaOption) {
		this.saveSetting(SETTING_SLA_OPTION, slaOption.toString());
	}
	
	/**
	 * Defaults to SLA30; an unknown stored name makes valueOf throw IllegalArgumentException.
	 */
	public QueueHistory.SLAOption getSlaOption() {
		return QueueHistory.SLAOption.valueOf(this.getSetting(SETTING_SLA_OPTION, 
				QueueHistory.SLAOption.SLA30.toString()));
	}
	
	public void setExportHostname(String exportHostname) {
		this.saveSetting(SETTING_EXPORT_HOSTNAME, exportHostname);
	}
	
	public String getExportHostname() {
		return this.getSetting(SETTING_EXPORT_HOSTNAME, "");
	}
	public void setExportShare(String exportShare) {
		this.saveSetting(SETTING_EXPORT_SHARE, exportShare);
	}
	
	public String getExportShare() {
		return this.getSetting(SETTING_EXPORT_SHARE, "");
	}
	
	public void setExportDomain(String exportDomain) {
		this.saveSetting(SETTING_EXPORT_DOMAIN, exportDomain);
	}
	
	public String getExportDomain() {
		return this.getSetting(SETTING_EXPORT_DOMAIN, "");
	}
	
	public void setExportUsername(String exportUsername) {
		this.saveSetting(SETTING_EXPORT_USERNAME, exportUsername);
	}
	
	public String getExportUsername() {
		return this.getSetting(SETTING_EXPORT_USERNAME, "");
	}
	
	/**
	 * An empty string leaves the stored password as it was, so an empty input keeps the previous
	 * value.
	 */
	public void setExportPassword(String exportPassword) {
		if(!exportPassword.equals("")) {
			this.saveSetting(SETTING_EXPORT_PASSWORD, exportPassword);
		}
	}
	
	public String getExportPassword() {
		return this.getSetting(SETTING_EXPORT_PASSWORD, "");
	}
	
	public void setExportType(String exportType) {
		this.saveSetting(SETTING_EXPORT_TYPE, exportType);
	}
	
	/**
	 * NOEXPORT is returned while no export type has been saved.
	 */
	public String getExportType() {
		return this.getSetting(SETTING_EXPORT_TYPE, "NOEXPORT");
	}
	
	/**
	 * Returns a name only if the stored name still belongs to a current queue, defaulting to the
	 * first queue's name when nothing is stored. Example: with queues A and B, a stored C gives
	 * null and no stored value gives A. With no queues at all it returns null before the setting
	 * is read.
	 */
	public String getExportQueue() {
		List<Queue> queues = this.getQueues();
		if (queues.isEmpty()) {
			return null;
		}
		String persistedQueueKey = this.getSetting(SETTING_EXPORT_QUEUE, queues.get(0).getName());
		for (Queue queue : queues) {
			if (queue.getName().equals(persistedQueueKey)) {
				return queue.getName();
			}
		}
		return null;
	}
	
	public void setExportQueue(String queueName) {
		this.saveSetting(SETTING_EXPORT_QUEUE, queueName);
	}
	
	/**
	 * Unlike getDayBeginsAt, an unparsable stored value yields null rather than the current
	 * instant; with nothing stored it is midnight.
	 */
	public Date getExportTime() {
		return this.parseTimeString(this.getSetting(SETTING_EXPORT_TIME, "00:00"));
	}
	
	/**
	 * A null time is saved as an empty string, which fails to parse and so reads back as null
	 * through parseTimeString.
	 */
	public void setExportTime(Date daily) {
		this.saveSetting(SETTING_EXPORT_TIME, this.formatTime(daily));
	}		
	
	/**
	 * Defaults to HOURS_1, unlike the MINUTES_15 default of getInterval.
	 */
	public QueueHistory.Interval getExportInterval() {
		return QueueHistory.Interval.valueOf(
				this.getSetting(SETTING_EXPORT_INTERVAL, QueueHistory.Interval.HOURS_1.toString()));
	}
	
	public void setExportInterval(QueueHistory.Interval interval) {
		this.saveSetting(SETTING_EXPORT_INTERVAL, interval.toString());
	}	
	
	public QueueHistory.SLAOption getExportSlaOption() {
		return QueueHistory.SLAOption.valueOf(
				this.getSetting(SETTING_EXPORT_SLAOPTION, QueueHistory.SLAOption.SLA30.toString()));
	}
	
	public void setExportSlaOption(QueueHistory.SLAOption option) {
		this.saveSetting(SETTING_EXPORT_SLAOPTION, option.toString());
	}
	
	/**
	 * Defaults to SUNDAY; the stored value is a Weekday constant name.
	 */
	public Weekday getExportWeeklyDay() {
		return Weekday.valueOf(
				this.getSetting(SETTING_EXPORT_WEEKLY_DAY, Weekday.SUNDAY.toString()));
	}

	
	public void setExportWeeklyDay(Weekday day) {
		this.saveSetting(SETTING_EXPORT_WEEKLY_DAY, day.toString());
	}

	
	/**
	 * Either LASTDAY or a day number as text, matching the values offered by
	 * getExportMonthlyOptions.
	 */
	public String getExportMonthlyDay() {
		return this.getSetting(SETTING_EXPORT_MONTHLY_DAY, "LASTDAY");
	}

	
	public void setExportMonthlyDay(String day) {
		this.saveSetting(SETTING_EXPORT_MONTHLY_DAY, day);
	}
	
	/**
	 * Builds 32 options in a new list per call: LASTDAY with a translated label first, then 1 to
	 * 31, where value and label are the same number as a string.
	 */
	public List<SelectItem> getExportMonthlyOptions(){
		List<SelectItem> exportOptions = new ArrayList<SelectItem>();

		SelectItem si = new SelectItem();
		si.setValue("LASTDAY");
		si.setLabel(LanguageBean.getTranslation("LAST_DAY"));
		exportOptions.add(si);

		String siValue;
		for (int i=1;i<=31;i++){
			si = new SelectItem();
			siValue = Integer.toString(i);
			si.setValue(siValue);
			si.setLabel(siValue);
			exportOptions.add(si);
		}
		return exportOptions;
	}
	
	/**
	 * Logs and returns null on a ParseException, so callers must accept null.
	 */
	private Date parseTimeString(String time) {		
		Date parsedTime = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			parsedTime = sdf.parse(time);
		} catch (ParseException e) {
			log.error("Could not parse time string", e);
		}
		return parsedTime;
	}
	
	private String formatTime(Date time)
	{
		if (time != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			return sdf.format(time);
		}
		else {
			return "";
		}
	}
}
