/*
 * Shows one agent's history across all of its queues for a chosen period, and stores the settings
 * of that agent's statistics export. refreshInternalData turns the stored period into a date range
 * and loads the agent's history for a summary queue built from the agent's account. It also loads
 * the deliberate-state statistics for the same range and working hours, then pairs every history
 * entry with a state interval. The getters read the resulting entries and summary. Each setting is
 * kept as a string under one of the keys below and parsed again on every read.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistory;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistoryRequest;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistorySummary;
import com.obmelix.starface.callboard.backend.logicalModel.AgentStateStatistic;
import com.obmelix.starface.callboard.backend.logicalModel.AgentStateStatisticInterval;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedAgentHistoryEntryWithStates;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.persistence.postgesql.AgentDeliberateStateEntryPgsqlDao;
import com.obmelix.starface.gmw.liveview.HistoryDataTable.StatPeriod;
import com.obmelix.starface.gmw.liveview.HistoryDataTable.Weekday;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Statistics of the active agent over all queues (the agent's summary queue "0000-" + account),
 * with the time spent in each deliberate state per interval, and the settings of its export job
 * (AgentHistoryExportJob).
 */
public class AgentStatisticViewableApp extends ViewableAppWithSingleActiveAgent {

	/**
	 * Keys under which settings are stored as strings: enum settings hold the constant name and
	 * time settings hold "HH:mm".
	 */
	private static final String SETTING_INTERVAL 			= "interval";
	private static final String SETTING_PERIOD 				= "period";
	private static final String SETTING_DAY_BEGINS_AT 		= "dayBeginsAt";
	private static final String SETTING_DAY_ENDS_AT 		= "dayEndsAt";
	private static final String SETTING_EXPORT_AGENT		= "exportAgent";
	private static final String SETTING_EXPORT_HOSTNAME 	= "exportHostname";
	private static final String SETTING_EXPORT_SHARE 		= "exportShare";
	private static final String SETTING_EXPORT_DOMAIN 		= "exportDomain";
	private static final String SETTING_EXPORT_USERNAME 	= "exportUsername";
	private static final String SETTING_EXPORT_PASSWORD 	= "exportPassword";
	private static final String SETTING_EXPORT_TYPE 		= "exportType";
	private static final String SETTING_EXPORT_INTERVAL		= "exportInterval";
	private static final String SETTING_EXPORT_TIME 		= "exportTime";
	private static final String SETTING_EXPORT_WEEKLY_DAY	= "exportWeeklyDay";
	private static final String SETTING_EXPORT_MONTHLY_DAY	= "exportMonthlyDay";

	private static final Logger log = LoggerFactory.getLogger(AgentStatisticViewableApp.class);

	/**
	 * No initializers: both are set by refreshInternalData while the super constructor runs.
	 */
	private List<ConditionedAgentHistoryEntryWithStates> entries;
	private AgentHistorySummary summary;

	public AgentStatisticViewableApp(AppInstance instance) {
		super(instance);
	}

	@Override
	protected void refreshInternalData() {
		Date from;
		Date until;
		// getPeriod never returns CUSTOM, so one of the four cases below applies; any other value
		// returns early and leaves entries and summary as they were.
		switch (getPeriod()) {
		// The current moment is passed as both from and until.
		case THISDAY:
			from = new Date();
			until = new Date();
			break;
		case THISWEEK:
			// withDayOfWeek(MONDAY) stays in the current ISO week, so on a Wednesday it gives the
			// Monday two days earlier, and until is the Sunday six days after it.
			LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
			from = monday.toDate();
			until = monday.plusDays(6).toDate();
			break;
		case THISMONTH:
			from = new LocalDate().withDayOfMonth(1).toDate();
			// dayOfMonth().withMaximumValue() gives the last day of the current month, e.g. 29
			// February in a leap year.
			until = new LocalDate().dayOfMonth().withMaximumValue().toDate();
			break;
		case THISYEAR:
			from = new LocalDate().withDayOfYear(1).toDate();
			// Likewise the last day of the current year, 31 December.
			until = new LocalDate().dayOfYear().withMaximumValue().toDate();
			break;
		default:
			return;
		}

		Agent agent = getActiveAgentAsObject();
		// Without an active agent the view gets an empty list and no summary, and nothing is
		// queried.
		if (agent == null) {
			entries = Collections.emptyList();
			summary = null;
			return;
		}
		// The summary queue's name is "0000-" plus the account, e.g. account 123 gives "0000-123",
		// and it is labelled with the agent's name.
		Queue summaryQueue = new Queue("0000-" + agent.getAccount(), agent.getName());
		AgentHistoryRequest request = new AgentHistoryRequest(agent, summaryQueue, from, until,
				getDayBeginsAt(), getDayEndsAt(), getInterval());
		AgentHistory history = getPersistenceAccessor().getAgentHistoryWithoutIntegrityCheck(request);
		// The state statistics come straight from the PostgreSQL DAO. The cast needs the DAO
		// manager to return that class for AgentDeliberateStateEntry, otherwise a
		// ClassCastException ends the refresh.
		List<AgentStateStatistic> statistics = ((AgentDeliberateStateEntryPgsqlDao) BackendManager.getInstance()
				.getDaoManager().getDao(AgentDeliberateStateEntry.class))
				.getStatisticsBetweenDates(from, until, getDayBeginsAt(), getDayEndsAt(), agent.getAccount());

		List<ConditionedAgentHistoryEntryWithStates> withStates = new ArrayList<>();
		history.getEntries().forEach(entry -> {
			// Each history entry gets its own interval, starting at the entry's start time with
			// the history's interval length, and the whole statistics list of the range is
			// appended to it.
			AgentStateStatisticInterval interval = new AgentStateStatisticInterval(entry.getStarttime(), history.getInterval());
			interval.appendAll(statistics);
			withStates.add(new ConditionedAgentHistoryEntryWithStates(entry, interval));
		});
		// Both fields are replaced only after the list is complete, so an exception above keeps
		// the previous values.
		entries = withStates;
		summary = history.getAgentHistorySummary();
	}

	public List<ConditionedAgentHistoryEntryWithStates> getEntries() {
		return entries;
	}

	public AgentHistorySummary getSummary() {
		return summary;
	}

	/**
	 * This and the other three sum getters pass the current entries to the matching helper and
	 * return its text.
	 */
	public String getSumOnCall() {
		return ConditionedAgentHistoryEntryWithStates.sumOnCallCountString(entries);
	}

	public String getSumPostCall() {
		return ConditionedAgentHistoryEntryWithStates.sumPostCallCountString(entries);
	}

	public String getSumOnBreak() {
		return ConditionedAgentHistoryEntryWithStates.sumOnBreakCountString(entries);
	}

	public String getSumUnavailable() {
		return ConditionedAgentHistoryEntryWithStates.sumUnavailableCountString(entries);
	}

	public String getEmptyMessage() {
		return LanguageBean.getTranslation("TODAY_NO_DATA_COULD_BE_COLLECTED");
	}

	public QueueHistory.Interval getInterval() {
		// The stored constant name is turned back with valueOf, so an unknown stored name throws
		// IllegalArgumentException; HOURS_1 is the default.
		return QueueHistory.Interval.valueOf(getSetting(SETTING_INTERVAL, QueueHistory.Interval.HOURS_1.toString()));
	}

	public void setInterval(QueueHistory.Interval interval) {
		saveSetting(SETTING_INTERVAL, interval.toString());
	}

	public StatPeriod getPeriod() {
		// CUSTOM may be stored but is read as THISDAY, since refreshInternalData has no case for
		// it.
		StatPeriod period = StatPeriod.valueOf(getSetting(SETTING_PERIOD, StatPeriod.THISDAY.toString()));
		return period == StatPeriod.CUSTOM ? StatPeriod.THISDAY : period;
	}

	public void setPeriod(StatPeriod period) {
		saveSetting(SETTING_PERIOD, period.toString());
	}

	/**
	 * The choices offered leave out CUSTOM, in line with getPeriod.
	 */
	public StatPeriod[] getPeriods() {
		return new StatPeriod[] {StatPeriod.THISDAY, StatPeriod.THISWEEK, StatPeriod.THISMONTH, StatPeriod.THISYEAR};
	}

	public Date getDayBeginsAt() {
		// The working day defaults to 08:00 until 18:00; a stored value that fails to parse yields
		// null.
		return parseTime(getSetting(SETTING_DAY_BEGINS_AT, "08:00"));
	}

	public void setDayBeginsAt(Date begin) {
		saveSetting(SETTING_DAY_BEGINS_AT, formatTime(begin));
	}

	public Date getDayEndsAt() {
		return parseTime(getSetting(SETTING_DAY_ENDS_AT, "18:00"));
	}

	public void setDayEndsAt(Date end) {
		saveSetting(SETTING_DAY_ENDS_AT, formatTime(end));
	}

	/**
	 * The agent whose statistics are exported, by name; defaults to the active agent.
	 */
	public String getExportAgent() {
		// The default is the value of getActiveAgent, so the export follows the active agent until
		// another name is saved.
		return getSetting(SETTING_EXPORT_AGENT, getActiveAgent());
	}

	public void setExportAgent(String agentName) {
		saveSetting(SETTING_EXPORT_AGENT, agentName);
	}

	public String getExportHostname() {
		return getSetting(SETTING_EXPORT_HOSTNAME, "");
	}

	public void setExportHostname(String exportHostname) {
		saveSetting(SETTING_EXPORT_HOSTNAME, exportHostname);
	}

	public String getExportShare() {
		return getSetting(SETTING_EXPORT_SHARE, "");
	}

	public void setExportShare(String exportShare) {
		saveSetting(SETTING_EXPORT_SHARE, exportShare);
	}

	public String getExportDomain() {
		return getSetting(SETTING_EXPORT_DOMAIN, "");
	}

	public void setExportDomain(String exportDomain) {
		saveSetting(SETTING_EXPORT_DOMAIN, exportDomain);
	}

	public String getExportUsername() {
		return getSetting(SETTING_EXPORT_USERNAME, "");
	}

	public void setExportUsername(String exportUsername) {
		saveSetting(SETTING_EXPORT_USERNAME, exportUsername);
	}

	public String getExportPassword() {
		return getSetting(SETTING_EXPORT_PASSWORD, "");
	}

	/**
	 * A blank field keeps the stored password.
	 */
	public void setExportPassword(String exportPassword) {
		if (exportPassword != null && !exportPassword.isEmpty()) {
			saveSetting(SETTING_EXPORT_PASSWORD, exportPassword);
		}
	}

	public String getExportType() {
		// NOEXPORT is the default export type.
		return getSetting(SETTING_EXPORT_TYPE, "NOEXPORT");
	}

	public void setExportType(String exportType) {
		saveSetting(SETTING_EXPORT_TYPE, exportType);
	}

	public QueueHistory.Interval getExportInterval() {
		// Same parsing and HOURS_1 default as getInterval but under its own key, so the export
		// interval can differ from the view's interval.
		return QueueHistory.Interval.valueOf(getSetting(SETTING_EXPORT_INTERVAL, QueueHistory.Interval.HOURS_1.toString()));
	}

	public void setExportInterval(QueueHistory.Interval interval) {
		saveSetting(SETTING_EXPORT_INTERVAL, interval.toString());
	}

	public Date getExportTime() {
		return parseTime(getSetting(SETTING_EXPORT_TIME, "00:00"));
	}

	public void setExportTime(Date time) {
		saveSetting(SETTING_EXPORT_TIME, formatTime(time));
	}

	public Weekday getExportWeeklyDay() {
		// The weekly export defaults to SUNDAY. The monthly day defaults to the string LASTDAY and
		// is stored as plain text, not as an enum.
		return Weekday.valueOf(getSetting(SETTING_EXPORT_WEEKLY_DAY, Weekday.SUNDAY.toString()));
	}

	public void setExportWeeklyDay(Weekday day) {
		saveSetting(SETTING_EXPORT_WEEKLY_DAY, day.toString());
	}

	public String getExportMonthlyDay() {
		return getSetting(SETTING_EXPORT_MONTHLY_DAY, "LASTDAY");
	}

	public void setExportMonthlyDay(String day) {
		saveSetting(SETTING_EXPORT_MONTHLY_DAY, day);
	}

	/**
	 * "HH:mm"; null when it cannot be parsed.
	 */
	private Date parseTime(String time) {
		try {
			// The result is that time of day on 1 January 1970 in the default time zone, e.g.
			// "08:00" gives 08:00 on that day. A new formatter per call means no SimpleDateFormat,
			// which is not thread-safe, is shared.
			return new SimpleDateFormat("HH:mm").parse(time);
		} catch (ParseException e) {
			log.error("Could not parse time string", e);
			return null;
		}
	}

	private String formatTime(Date time) {
		// Null is stored as an empty string. parseTime later fails on it, logs an error and
		// returns null.
		return time == null ? "" : new SimpleDateFormat("HH:mm").format(time);
	}
}
