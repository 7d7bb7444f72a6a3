/*
 * Runs as a Quartz job that writes queue-history statistics as CSV and hands them to the
 * call-board module for storing on an SMB share, once for each history-data-table app instance
 * whose schedule matches. For each instance the export settings are read from rows stored under a
 * shared placeholder user device. An instance is skipped when exporting is off, a required setting
 * is missing, the current minute is not the configured export minute, or the weekly or monthly day
 * does not match. Otherwise a day, week or month range is built and the named queue is found.
 * History entries are then loaded and conditioned into intervals plus a summary, rendered by
 * createCsv, and sent through an RPC call.
 */
package com.obmelix.starface.callboard.backend.application;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.bo.HistoryEntryConditioner;
import com.obmelix.starface.callboard.backend.bo.IntervalAndSLAConditioner;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistoryRequest;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistorySummary;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.AppUserdeviceConfig;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.model.UserDevice;
import com.obmelix.starface.callboard.backend.persistence.dao.AppInstanceDao;
import com.obmelix.starface.callboard.backend.persistence.dao.AppUserdeviceConfigDao;
import com.obmelix.starface.callboard.backend.persistence.dao.DaoManager;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueHistoryEntryDao;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDeviceDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.gmw.liveview.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryExportJob implements Job {


    /**
     * Pattern for parsing the export-time setting, such as "14:30"; only the hour and minute of
     * the parsed value are used later.
     */
    private static final String TIME_PATTERN = "HH:mm";
    /**
     * Formats each detail row's start time into the CSV "Datum" column, while timeFormat fills the
     * "Zeit" column from the same start time.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Monthly-day setting value that means the last day of whatever month the job runs in, instead
     * of a day number.
     */
    private static final String LASTDAY = "LASTDAY";
    /**
     * Name of the single user device under which every app instance's export settings are stored
     * and looked up.
     */
    private static final String FAKE_DEVICE = "fakeDevice";

    /**
     * Keys of the per-instance settings rows; all but the domain, weekly day and monthly day are
     * required for every export.
     */
    private static final String SETTING_EXPORT_QUEUE = "exportQueue";
    private static final String SETTING_EXPORT_SLA_OPTION = "exportSlaOption";
    private static final String SETTING_EXPORT_INTERVAL = "exportInterval";
    private static final String SETTING_EXPORT_MONTHLY_DAY = "exportMonthlyDay";
    private static final String SETTING_EXPORT_WEEKLY_DAY = "exportWeeklyDay";
    private static final String SETTING_EXPORT_TIME = "exportTime";
    private static final String SETTING_EXPORT_HOSTNAME = "exportHostname";
    private static final String SETTING_EXPORT_SHARE = "exportShare";
    private static final String SETTING_EXPORT_DOMAIN = "exportDomain";
    private static final String SETTING_EXPORT_USERNAME = "exportUsername";
    private static final String SETTING_EXPORT_PASSWORD = "exportPassword";
    private static final String SETTING_EXPORT_TYPE = "exportType";

    private final Logger log = LoggerFactory.getLogger(getClass());


    /**
     * For each app instance, the schedule checks run in order: export type, then export minute,
     * then weekday or month day. Only an instance that passes all of them is exported. Each
     * instance is handled on its own, so a skip moves straight to the next instance.
     */
    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {

        log.info("Running export job");

        DaoManager daoManager = BackendManager.getInstance().getDaoManager();
        AppUserdeviceConfigDao appUserDeviceConfigdao = (AppUserdeviceConfigDao) daoManager.getDao(AppUserdeviceConfig.class);
        AppInstanceDao appInstanceDao = (AppInstanceDao) daoManager.getDao(AppInstance.class);
        // Each instance of the history data table app carries its own export configuration, so
        // each one can produce its own file.
        List<AppInstance> appInstances = appInstanceDao.selectAllByApp(App.HISTORYDATATABLE);
        //FIXME: rethink appinstance-device relationship
        for (AppInstance appInstance : appInstances) {

            //if config values are not available skip
            AppUserdeviceConfig exportTypeSetting = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_TYPE);
            // No export-type row means the instance was never configured for export.
            if (exportTypeSetting == null) {
                continue;
            }
            // if export type is NOEXPORT skip
            ExportType exportType = ExportType.valueOf(exportTypeSetting.getValue());
            if (exportType.equals(ExportType.NOEXPORT)) {
                continue;
            }

            //read other settings which are needed
            String host;
            String share;
            String user;
            String password;
            String exportTimeString;
            String intervalString;
            String slaOptionString;
            String queueName;
            try {
                // A missing row makes findByParams return null, and the chained getValue then
                // throws the NullPointerException caught below. One absent required setting
                // therefore skips the whole instance.
                host = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_HOSTNAME).getValue();
                share = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_SHARE).getValue();
                user = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_USERNAME).getValue();
                password = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_PASSWORD).getValue();
                exportTimeString = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_TIME).getValue();
                intervalString = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_INTERVAL).getValue();
                slaOptionString = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_SLA_OPTION).getValue();
                queueName = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_QUEUE).getValue();
            } catch (NullPointerException npe) {
                log.warn("Unable to read export settings from database");
                continue;
            }
            //Read domain, since it might not be configured
            AppUserdeviceConfig domainSetting = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_DOMAIN);
            String domain;
            if (domainSetting != null) {
                domain = domainSetting.getValue();
            } else {
                domain = "";
            }


            DateTime exportTimeOnly = DateTimeFormat.forPattern(TIME_PATTERN).parseDateTime(exportTimeString);
            // Captured once, so the minute check, the day checks, the day window and the filename
            // all refer to the same instant.
            DateTime now = DateTime.now();




            /**
             * 1. As a precondition the current time must match the exportTime in hours und minutes
             */
            DateTime exportTime = new DateTime(now.year().get(), now.monthOfYear().get(), now.dayOfMonth().get(), exportTimeOnly.hourOfDay().get(),
                    exportTimeOnly.minuteOfHour().get());

            // The minute difference is truncated, so a run within the export minute counts as
            // zero; for example, export time 14:30 and a run at 14:30:45 give 0. Runs before the
            // export time and any other difference skip this instance.
            int minutes = Minutes.minutesBetween(exportTime, now).getMinutes();
            if (minutes != 0 || now.isBefore(exportTime)) {
                log.debug("No exporting since time does not match");
                continue;
            }

            /**
             * 2. If exporting is monthly/weekly it needs to match the entered month day/weekday to start the export
             */
            if (!exportType.equals(ExportType.DAILY)) {
                // Inside this switch, continue moves on to the next app instance, while break only
                // leaves the switch and lets the export go ahead.
                switch (exportType) {
                    case WEEKLY:
                        try {
                            String dayOfWeekString = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_WEEKLY_DAY).getValue();
                            // The weekday name comes from Joda in the JVM's default locale and is
                            // compared with the stored text ignoring case. The setting must
                            // therefore be spelled as that locale spells it.
                            if (!StringUtils.equalsIgnoreCase(now.dayOfWeek().getAsText(), dayOfWeekString)) {
                                log.debug("No exporting since day of week does not match");
                                continue;
                            }
                        } catch (NullPointerException npe) {
                            log.warn("Unable to read export settings from database");
                            continue;
                        }
                        break;
                    case MONTHLY:
                        try {
                            String dayOfMonthString = appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), SETTING_EXPORT_MONTHLY_DAY).getValue();
                            if (dayOfMonthString.equals(LASTDAY)) {
                                // Joda property equality compares the day values, so this matches
                                // only on the month's highest day. For example, the 30th in April
                                // or the 29th in a leap February.
                                if (!now.dayOfMonth().equals(now.dayOfMonth().withMaximumValue().dayOfMonth())) {
                                    log.debug("No exporting since day of month does not match (LASTDAY)");
                                    continue;
                                }
                            } else {
                                // Any other value is read as a day number, such as "15" for the
                                // 15th. A number larger than the month's length never matches in
                                // that month.
                                if (now.dayOfMonth().get() != Integer.parseInt(dayOfMonthString)) {
                                    log.debug("No exporting since day of month does not match");
                                    continue;
                                }
                            }
                        } catch (NullPointerException npe) {
                            log.warn("Unable to read export settings from database");
                            continue;
                        }
                        break;
                    default:
                        break;
                }
            }


            /**
             * 3. In the case of a monthly/weekly export from/until are set to the current month/week
             * In the case of a daily export from/until are set to today
             */
            Date from;
            Date until;
            // NOEXPORT has already been skipped above, so only these three cases are reached here.
            switch (exportType) {
                case WEEKLY:
                    //current week, monday to sunday
                    LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
                    from = monday.toDate();
                    until = monday.plusDays(6).toDate();
                    break;
                case MONTHLY:
                    //current month
                    from = new LocalDate().withDayOfMonth(1).toDate();
                    until = new LocalDate().dayOfMonth().withMaximumValue().toDate();
                    break;
                case DAILY:
                    //today
                    from = new Date();
                    until = new Date();
                    break;
                default:
                    throw new RuntimeException("Uneachable code");
            }


            //FIXME: rethink such quereis in a task
            Queue thisQueue = null;
            // The loop does not stop at the first hit, so if several queues share the configured
            // name, the last one wins.
            for (Queue queue : BackendManager.getInstance().getQueues()) {
                if (queue.getName().equals(queueName)) {
                    thisQueue = queue;
                }
            }
            if (thisQueue == null) {
                log.warn("No queue found by the configured name " + queueName);
                continue;
            }
            // The time-of-day window spans the whole day, from 00:00:00.000 to 23:59:59.999, so no
            // hours are cut out of the date range.
            DateTime todayStart = now.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
            DateTime todayEnd = now.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(999);

            QueueHistoryRequest request = new QueueHistoryRequest(thisQueue,from,
                    until,todayStart.toDate(),todayEnd.toDate(), QueueHistory.Interval.valueOf(intervalString),
                    QueueHistory.SLAOption.valueOf(slaOptionString));


            String data = createCsv(getQueueHistory(request));

            // Whitespace runs in the queue name become underscores, so " Sales  Team" gives
            // "Sales_Team-" plus the export time as yyyy-MM-dd-HH-mm plus ".csv". The scheduled
            // minute is used, not the seconds of the actual run.
            String filename = queueName.trim().replaceAll("\\s+","_") + "-" + DateTimeFormat.forPattern("yyyy-MM-dd-HH-mm").print(exportTime) + ".csv";


            String moduleInstanceName = Config.getInstance().getModuleInstanceName();
            // The RPC client targets the module instance named in the configuration. It receives
            // the share location, credentials, filename and the finished CSV text in one call.
            CallBoardModule cbm = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);
            cbm.exportCsvDataToSmb(host, domain, share, user, password, filename, data);


        }
    }

    /**
     * Returns the placeholder device, creating and persisting it on the first lookup that finds
     * none. Later calls then return the stored device by name.
     */
    private UserDevice getOrCreateFakeUserDevice() {
        UserDeviceDao dao = (UserDeviceDao) BackendManager.getInstance().getDaoManager().getDao(UserDevice.class);
        UserDevice userDevice = dao.findByName(FAKE_DEVICE);
        if (userDevice != null) {
            return userDevice;
        }
        userDevice = new UserDevice(FAKE_DEVICE);
        dao.create(userDevice);
        return userDevice;
    }

    /**
     * Loads the raw entries for the queue's key within the request's date range and daily time
     * window. They are passed through an interval and SLA conditioner, and the conditioned entries
     * and summary are read from that conditioner after performConditions has run. The request's
     * from and until are kept in the result.
     */
    private QueueHistory getQueueHistory(QueueHistoryRequest queueHistoryRequest) {
        QueueHistoryEntryDao dao = (QueueHistoryEntryDao) BackendManager.getInstance().getDaoManager().getDao(QueueHistoryEntry.class);
        List<QueueHistoryEntry> historyEntries = dao.selectBetweenDatesWithinTimes(
                queueHistoryRequest.getQueue().getKey(),
                queueHistoryRequest.getFrom(),
                queueHistoryRequest.getUntil(),
                queueHistoryRequest.getTimeFrom(),
                queueHistoryRequest.getTimeUntil()
        );
        HistoryEntryConditioner historyEntryConditioner = new IntervalAndSLAConditioner(queueHistoryRequest.getInterval(),
                queueHistoryRequest.getSlaOption());
        historyEntryConditioner.performConditions(historyEntries);
        return new QueueHistory(queueHistoryRequest.getFrom(), queueHistoryRequest.getUntil(),
                queueHistoryRequest.getInterval(), historyEntryConditioner.getConditionedEntries(),
                historyEntryConditioner.getSummary());

    }


    /**
     * Builds the CSV in a fixed row order: a German header, then one summary row, then one row per
     * conditioned entry. Fields are joined with commas and each row ends with the system line
     * separator. The column order in each row must match the header.
     */
    private String createCsv(QueueHistory queueHistory) {
        List<String[]> records = new ArrayList<>(queueHistory.getEntries().size());

        //Header
        records.add(new String[]{"Datum", "Zeit", "Durchschnittliche Wartezeit", "Durchschnittliche Gesprächsdauer", "Durchschnittliche Annahmezeit", "Durchschnittliche Abbruchzeit", "Anteil erfüllte SLA", "Anzahl Anrufe", "davon intern (absolut)", "davon intern (prozentual)", "davon angenommen (absolut)", "davon angenommen (prozentual)", "davon nicht angenommen (absolut)", "davon nicht angenommen (prozentual)"});

        //First is summary
        QueueHistorySummary summary = queueHistory.getQueueHistorySummary();
        // Answered calls are derived as all calls minus failed ones. For example, 20 calls with 5
        // failed give 15 answered and "75%".
        int answeredCount = summary.getCallCount() - summary.getFailedCount();
        records.add(new String[]{
                "Zusammenfassung",
                "",
                new Integer(summary.getAverageWaitDuration()).toString(),
                new Integer(summary.getAverageCallDuration()).toString(),
                new Integer(summary.getAverageSucceededWaitDuration()).toString(),
                new Integer(summary.getAverageAbortedWaitDuration()).toString(),
                new Integer(summary.getCallsWithinSLA()).toString(),
                new Integer(summary.getCallCount()).toString(),
                new Integer(summary.getInternCount()).toString(),
                toPercentString(summary.getInternCount(), summary.getCallCount()),
                new Integer(answeredCount).toString(),
                toPercentString(answeredCount, summary.getCallCount()),
                new Integer(summary.getFailedCount()).toString(),
                toPercentString(summary.getFailedCount(), summary.getCallCount())
        });

        //Detail data
        for (ConditionedQueueHistoryEntry entry : queueHistory.getEntries()) {
            // Reused per entry with the same formula as the summary row.
            answeredCount = entry.getCallCount() - entry.getFailedCount();
            records.add(new String[]{
                    dateFormat.format(entry.getStarttime()),
                    timeFormat.format(entry.getStarttime()),
                    new Integer(entry.getAverageWaitDuration()).toString(),
                    new Integer(entry.getAverageCallDuration()).toString(),
                    new Integer(entry.getAverageSucceededWaitDuration()).toString(),
                    new Integer(entry.getAverageAbortedWaitDuration()).toString(),
                    new Integer(entry.getCallsWithinSLA()).toString(),
                    new Integer(entry.getCallCount()).toString(),
                    new Integer(entry.getInternCount()).toString(),
                    toPercentString(entry.getInternCount(), entry.getCallCount()),
                    new Integer(answeredCount).toString(),
                    toPercentString(answeredCount, entry.getCallCount()),
                    new Integer(entry.getFailedCount()).toString(),
                    toPercentString(entry.getFailedCount(), entry.getCallCount())
            });
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String[] strings : records) {
            stringBuilder.append(StringUtils.join(strings, ','));
            stringBuilder.append(System.getProperty("line.separator"));
        }
        return stringBuilder.toString();
    }

    /**
     * Scaling by 100 before dividing gives a whole-number percentage. For example, 3 of 8 gives
     * 300 / 8 = 37.5, which rounds to "38%".
     */
    private String toPercentString(int dividend, int divisor) {
        return String.valueOf(safeDevide(dividend * 100, divisor)) + "%";
    }

    private int safeDevide(int dividend, int divisor) {
        // A zero divisor yields 0, so a row with no calls shows "0%" in every percentage column.
        // Otherwise the float quotient is rounded to the nearest integer.
        return divisor == 0 ? 0 : Math.round(((float) dividend) / ((float) divisor));
    }


    /**
     * Constant names are the exact texts the export-type setting may hold.
     */
    private enum ExportType {NOEXPORT, DAILY, WEEKLY, MONTHLY}
}
