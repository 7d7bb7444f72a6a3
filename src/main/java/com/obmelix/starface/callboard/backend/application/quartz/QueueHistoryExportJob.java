/*
 * Exports queue history as CSV files to an SMB share on a Quartz schedule. For each
 * history-data-table app instance whose export time is due, execute finds the configured queue by
 * name and turns the instance's settings into a QueueHistoryRequest. It then passes the request to
 * createCsv, which loads the stored entries through getQueueHistory, groups them into intervals
 * with SLA figures, and writes a summary row plus one row per interval. The file name and the
 * upload itself come from the inherited HistoryExportJob helpers. An instance whose queue name
 * matches no queue is skipped with a warning, and the remaining instances are still processed.
 */
package com.obmelix.starface.callboard.backend.application.quartz;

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
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueHistoryEntryDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Quartz Job implementation, that runs to export the queue historic data to a SMB share.
 */
public class QueueHistoryExportJob extends HistoryExportJob {

    /**
     * Setting keys read from each app instance: the SLA option name, later given to
     * QueueHistory.SLAOption.valueOf, and the name of the queue to export.
     */
    private static final String SETTING_EXPORT_SLA_OPTION = "exportSlaOption";
    private static final String SETTING_EXPORT_QUEUE = "exportQueue";

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        log.info("Running QueueHistoryExportJob");
        List<AppInstance> appInstances = getAppInstances(App.HISTORYDATATABLE);
        for (AppInstance appInstance : appInstances) {
            // One timestamp is taken per instance and used for the due-time check, the request's
            // time-of-day bounds and the file name, so all three agree for a single export.
            DateTime now = DateTime.now();
            if (!checkExportTime(appInstance, now)) {
                continue;
            }

            // The queue is matched by exact, case-sensitive name against the backend's current
            // queue list. A name with no match, including a missing setting, leads to the warning
            // and skip below.
            String queueName = findSettingByParamsValue(appInstance, SETTING_EXPORT_QUEUE);
            Optional<Queue> thisQueueOptional = getQueueByName(queueName);
            if (!thisQueueOptional.isPresent()) {
                log.warn("No queue found by the configured name " + queueName);
                continue;
            }
            Queue thisQueue = thisQueueOptional.get();

            QueueHistoryRequest historyRequest = buildQueueHistoryRequest(appInstance, thisQueue, now);
            String data = createCsv(historyRequest);
            String filename = buildFileName(appInstance, queueName, now);
            exportCsvToSmb(appInstance,filename,data);
        }
    }
    /**
     * Loads the raw entries of the request's queue between the from and until dates, limited to
     * the request's time-of-day window. An IntervalAndSLAConditioner then groups them by the
     * requested interval and evaluates the SLA option. performConditions runs on the loaded list
     * before the conditioned entries and the summary are read back into the QueueHistory.
     */
    private QueueHistory getQueueHistory(QueueHistoryRequest queueHistoryRequest) {
        QueueHistoryEntryDao dao = (QueueHistoryEntryDao) BackendManager.getInstance()
                .getDaoManager()
                .getDao(QueueHistoryEntry.class);
        List<QueueHistoryEntry> historyEntries = dao.selectBetweenDatesWithinTimes(queueHistoryRequest.getQueue().getKey(),
                queueHistoryRequest.getFrom(),
                queueHistoryRequest.getUntil(),
                queueHistoryRequest.getTimeFrom(),
                queueHistoryRequest.getTimeUntil());
        HistoryEntryConditioner historyEntryConditioner = new IntervalAndSLAConditioner(queueHistoryRequest.getInterval(),queueHistoryRequest.getSlaOption());
        historyEntryConditioner.performConditions(historyEntries);
        QueueHistory queueHistory = new QueueHistory(queueHistoryRequest.getFrom(),
                queueHistoryRequest.getUntil(),
                queueHistoryRequest.getInterval(),
                historyEntryConditioner.getConditionedEntries(),
                historyEntryConditioner.getSummary());
        return queueHistory;
    }

    /**
     * Builds the CSV text from a German header row, a summary row labelled Zusammenfassung with an
     * empty time column, and one row per conditioned entry, dated with the inherited formatters.
     * Every row has the header's 14 columns in the same order. Answered calls are call count minus
     * failed count, e.g. 20 calls with 5 failed give 15 and "75%". Fields are joined with commas,
     * and each row ends with the platform line separator.
     */
    private String createCsv(QueueHistoryRequest request) {
        QueueHistory queueHistory = getQueueHistory(request);
        List<String[]> records = new ArrayList<>();
        records.add(new String[] {"Datum","Zeit","Durchschnittliche Wartezeit","Durchschnittliche Gespr\u00e4chsdauer","Durchschnittliche Annahmezeit","Durchschnittliche Abbruchzeit","Anteil erf\u00fcllte SLA","Anzahl Anrufe","davon intern (absolut)","davon intern (prozentual)","davon angenommen (absolut)","davon angenommen (prozentual)","davon nicht angenommen (absolut)","davon nicht angenommen (prozentual)"});
        QueueHistorySummary summary = queueHistory.getQueueHistorySummary();
        int answeredCount = summary.getCallCount() - summary.getFailedCount();
        records.add(new String[] {"Zusammenfassung","",Integer.toString(summary.getAverageWaitDuration()), Integer.toString(summary.getAverageCallDuration()), Integer.toString(summary.getAverageSucceededWaitDuration()), Integer.toString(summary.getAverageAbortedWaitDuration()),
                Integer.toString(summary.getCallsWithinSLA()), Integer.toString(summary.getCallCount()),
                Integer.toString(summary.getInternCount()),
                toPercentString(summary.getInternCount(), summary.getCallCount()),
                Integer.toString(answeredCount),
                toPercentString(answeredCount, summary.getCallCount()),
                Integer.toString(summary.getFailedCount()),
                toPercentString(summary.getFailedCount(), summary.getCallCount()) });

        for (ConditionedQueueHistoryEntry entry : queueHistory.getEntries()) {
            answeredCount = entry.getCallCount() - entry.getFailedCount();
            records.add(new String[] {
                            dateFormat.format(entry.getStarttime()),
                            timeFormat.format(entry.getStarttime()),
                            Integer.toString(entry.getAverageWaitDuration()),
                            Integer.toString(entry.getAverageCallDuration()),
                            Integer.toString(entry.getAverageSucceededWaitDuration()),
                            Integer.toString(entry.getAverageAbortedWaitDuration()),
                            Integer.toString(entry.getCallsWithinSLA()),
                            Integer.toString(entry.getCallCount()),
                            Integer.toString(entry.getInternCount()),
                            toPercentString(entry.getInternCount(), entry.getCallCount()),
                            Integer.toString(answeredCount),
                            toPercentString(answeredCount, entry.getCallCount()),
                            Integer.toString(entry.getFailedCount()),
                            toPercentString(entry.getFailedCount(), entry.getCallCount()) });
        }
        StringBuilder stringBuilder = new StringBuilder();
        records.forEach(strings -> {
            stringBuilder.append(StringUtils.join(strings, ','));
            stringBuilder.append(System.getProperty("line.separator"));
        }
        );
        return stringBuilder.toString();
    }

    /**
     * Linear search over the backend's queues that returns the first queue whose name equals the
     * given one.
     */
    private Optional<Queue> getQueueByName(String queueName) {
        for (Queue queue : BackendManager.getInstance().getQueues()) {
            if (queue.getName().equals(queueName)) {
                return Optional.of(queue);
            }
        }
        return Optional.empty();
    }

    /**
     * Assembles the request from the instance settings: the date range from the export type and
     * today's start and end, taken from now, as the time-of-day bounds. The interval and SLA
     * option go through Enum.valueOf, which throws IllegalArgumentException unless the stored text
     * matches a constant name exactly.
     */
    private QueueHistoryRequest buildQueueHistoryRequest(AppInstance appInstance, Queue queue, DateTime now) {
        ExportType exportType = getExportTypeSetting(appInstance);
        Date from = getFrom(exportType, appInstance);
        Date until = getUntil(exportType);
        DateTime todayStart = getTodayStart(now);
        DateTime todayEnd = getTodayEnd(now);
        String intervalString = getIntervalSetting(appInstance);
        String slaOptionString = findSettingByParamsValue(appInstance, SETTING_EXPORT_SLA_OPTION);
        return new QueueHistoryRequest(queue, from, until, todayStart.toDate(), todayEnd.toDate(), QueueHistory.Interval.valueOf(intervalString), QueueHistory.SLAOption.valueOf(slaOptionString));
    }

    /**
     * Percentage rounded to a whole number: 1 of 3 gives 100/3 = 33.33, written as "33%", while 2
     * of 3 gives "67%". A zero divisor, such as an interval without calls, yields "0%" instead of
     * an exception.
     */
    private String toPercentString(int dividend, int divisor) {
        return String.valueOf(safeDevide(100 * dividend, divisor))+"%";
    }

    /**
     * Divides as floats and rounds with Math.round, so halves go up. Returns 0 when the divisor is
     * 0.
     */
    private int safeDevide(int dividend, int divisor) {
        return divisor == 0 ? 0 : Math.round((float) dividend / (float) divisor);
    }
}
