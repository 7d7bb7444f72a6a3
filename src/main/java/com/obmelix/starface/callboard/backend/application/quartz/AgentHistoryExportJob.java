/*
 * Builds a CSV statistics export for one configured agent and uploads it to an SMB share, once for
 * each instance of the agent-statistic app whose export time is due. For each due instance,
 * execute looks up the agent by its configured name and builds an AgentHistoryRequest from the
 * shared settings in HistoryExportJob. createCsv then loads the agent history and the
 * deliberate-state statistics for the same range, pairs each history entry with a state interval,
 * and renders a header row, a summary row and one row per entry. The resulting text goes to
 * exportCsvToSmb. An instance whose agent name matches no agent is skipped with a warning.
 */
package com.obmelix.starface.callboard.backend.application.quartz;

import com.obmelix.starface.callboard.backend.BackendAccessor;
import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.PersistenceAccessor;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistory;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistoryRequest;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistorySummary;
import com.obmelix.starface.callboard.backend.logicalModel.AgentStateStatistic;
import com.obmelix.starface.callboard.backend.logicalModel.AgentStateStatisticInterval;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedAgentHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedAgentHistoryEntryWithStates;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.persistence.postgesql.AgentDeliberateStateEntryPgsqlDao;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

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
 * Agent statistics job to export into a CSV file on the SMB share
 * configured in the AppUserdeviceConfig settings.
 */
public class AgentHistoryExportJob extends HistoryExportJob {

    /**
     * Setting key whose value is the agent name; getAgentByName compares it by exact equality with
     * each agent's name.
     */
    private static final String SETTING_EXPORT_AGENT = "exportAgent";

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        log.info("Running AgentHistoryExportJob");
        List<AppInstance> appInstances = getAppInstances(App.AGENTSTATISTIC);
        for (AppInstance appInstance : appInstances) {
            // Read once per instance, so the time check, the today bounds and the file name of one
            // instance all use the same instant.
            DateTime now = DateTime.now();
            // False when the export type is missing or NOEXPORT, when now is outside the
            // configured minute, or when the weekday or month day does not match.
            if (checkExportTime(appInstance, now)) {
                String agentName = findSettingByParamsValue(appInstance, SETTING_EXPORT_AGENT);
                Optional<Agent> thisAgentOptional = getAgentByName(agentName);
                // An unknown agent name skips only this instance, and the loop goes on with the
                // others.
                if(!thisAgentOptional.isPresent()){
                    log.warn("No agent found by the configured name " + agentName);
                    continue;
                }
                Agent thisAgent = thisAgentOptional.get();
                AgentHistoryRequest historyRequest = buildAgentHistoryRequest(appInstance, thisAgent, now);
                String data = createCsv(historyRequest);
                // The name uses the configured export time, not now, so a run at 06:30:45 for an
                // export time of 06:30 gives a name ending in -06-30.csv.
                String filename = buildFileName(appInstance, thisAgent.getName(), now);
                exportCsvToSmb(appInstance, filename, data);
            }
        }
    }

    /**
     * Get agent by name.
     */
    private Optional<Agent> getAgentByName(String agentName) {
        // Scans the backend's agent list in order and returns the first case-sensitive match, so
        // the earlier agent wins when names repeat.
        for (Agent agent : BackendManager.getInstance().getAgents()) {
            if (agent.getName().equals(agentName)) {
                return Optional.of(agent);
            }
        }
        return Optional.empty();
    }

    private Queue getActiveQueue(Agent activeAgent) {
        // The queue id is the agent's account with the prefix "0000-", and its label combines a
        // fixed prefix with the agent name; this queue goes into the request next to the agent.
        return new Queue("0000-" + activeAgent.getAccount(), "Übersicht - " + activeAgent.getName());
    }

    private AgentHistory getAgentHistory(AgentHistoryRequest historyRequest) {
        return getPersistenceAccessor().getAgentHistoryWithoutIntegrityCheck(historyRequest);
    }

    private PersistenceAccessor getPersistenceAccessor() {
        return BackendAccessor.getPersistenceAccessor();
    }

    private String createCsv(AgentHistoryRequest historyRequest) {

        AgentHistory agentHistory = getAgentHistory(historyRequest);
        // Uses the same from/until dates and time-of-day bounds as the history, so the state
        // figures and the call figures cover the same period.
        List<AgentStateStatistic> agentStateStatistics = getAgentStateStatistics(historyRequest);
        List<ConditionedAgentHistoryEntryWithStates> entries = getAgentHistoryEntries(agentHistory, agentStateStatistics);

        List<String[]> records = new ArrayList<>();
        // Header of 13 columns; the summary row and every entry row must keep this count and
        // order.
        records.add(new String[] { "Datum", "Zeit", "Durchschnittliche Wartezeit", "Durchschnittliche Gesprächsdauer", "Anzahl Anrufe", "davon intern", "von Agent angenommen", "von Gruppe verpasst", "von Gruppe angenommen", "Verfügbar Zeit", "Nacharbeit Zeit", "Pause Zeit", "Abwesend Zeit"});

        AgentHistorySummary summary = agentHistory.getAgentHistorySummary();
        // Call figures come from the history summary, while the four state-time columns are sums
        // over the paired entries, so they cover only intervals that have a history entry. The
        // time column stays empty.
        records.add(new String[] { "Zusammenfassung", "", Integer.toString(summary.getAverageWaitDuration()), Integer.toString(summary.getAverageCallDuration()), Integer.toString(summary.getCallCount()), Integer.toString(summary.getInternCount()), Integer.toString(summary.getNumberOfAnsweredCalls()), Integer.toString(summary.getFailedCount()), Integer.toString(summary.calculateAnsweredGroupCalls()), ConditionedAgentHistoryEntryWithStates.sumOnCallCountString(entries), ConditionedAgentHistoryEntryWithStates.sumPostCallCountString(entries), ConditionedAgentHistoryEntryWithStates.sumOnBreakCountString(entries), ConditionedAgentHistoryEntryWithStates.sumUnavailableCountString(entries)});

        for(ConditionedAgentHistoryEntryWithStates extendedEntry : entries) {
            ConditionedAgentHistoryEntry entry = extendedEntry.getConditionedAgentHistoryEntry();
            AgentStateStatisticInterval stateStatisticInterval = extendedEntry.getAgentStateStatisticInterval();
            // The date and time cells format the entry's start time as dd.MM.yyyy and HH:mm with
            // the base-class formatters; the state cells come from the interval built for this
            // entry.
            records.add(new String[] { dateFormat.format(entry.getStarttime()), timeFormat.format(entry.getStarttime()), Integer.toString(entry.getAverageWaitDuration()), Integer.toString(entry.getAverageCallDuration()), Integer.toString(entry.getCallCount()), Integer.toString(entry.getInternCount()), Integer.toString(entry.getNumberOfAnsweredCalls()), Integer.toString(entry.getFailedCount()), Integer.toString(entry.calculateAnsweredGroupCalls()), stateStatisticInterval.getOnCallCountString(), stateStatisticInterval.getPostCallCountString(), stateStatisticInterval.getOnBreakCountString(), stateStatisticInterval.getUnavailableCountString()});
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Cells are joined with plain commas and are not quoted; every row, including the last,
        // ends with the platform line separator.
        records.forEach(strings -> {
            stringBuilder.append(StringUtils.join(strings, ','));
            stringBuilder.append(System.getProperty("line.separator"));
        });
        return stringBuilder.toString();
    }

    private AgentHistoryRequest buildAgentHistoryRequest(AppInstance appInstance, Agent agent, DateTime now) {
        // checkExportTime has already excluded NOEXPORT, which getFrom and getUntil do not handle.
        // The today bounds run from 00:00:00.000 to 23:59:59.999 on now's day and become the
        // request's time-of-day window.
        HistoryExportJob.ExportType exportType = getExportTypeSetting(appInstance);
        Date from = getFrom(exportType, appInstance);
        Date until = getUntil(exportType);
        DateTime todayStart = getTodayStart(now);
        DateTime todayEnd = getTodayEnd(now);
        String intervalString = getIntervalSetting(appInstance);
        // The interval setting must equal a QueueHistory.Interval constant name exactly. Otherwise
        // valueOf throws IllegalArgumentException out of execute, and the remaining instances are
        // not processed.
        return new AgentHistoryRequest(agent, getActiveQueue(agent), from, until, todayStart.toDate(), todayEnd.toDate(), QueueHistory.Interval.valueOf(intervalString));
    }

    private List<AgentStateStatistic> getAgentStateStatistics(AgentHistoryRequest historyRequest) {
        // Casts the generic DAO to the PostgreSQL DAO to reach getStatisticsBetweenDates, which is
        // filtered by the agent's account.
        return ((AgentDeliberateStateEntryPgsqlDao)BackendManager.getInstance().getDaoManager().getDao(AgentDeliberateStateEntry.class)).getStatisticsBetweenDates(historyRequest.getFrom(), historyRequest.getUntil(), historyRequest.getTimeFrom(), historyRequest.getTimeUntil(), historyRequest.getAgent().getAccount());
    }

    private List<ConditionedAgentHistoryEntryWithStates> getAgentHistoryEntries(AgentHistory agentHistory, List<AgentStateStatistic> agentStateStatistics) {
        List<ConditionedAgentHistoryEntryWithStates> entries = new ArrayList<>();
        agentHistory.getEntries().forEach(entry -> {
            // Each history entry gets its own interval, which starts at the entry's start time and
            // has the history's interval length. appendAll receives the full statistics list for
            // every entry, and the output follows the order of the history entries.
            AgentStateStatisticInterval agentStateStatisticInterval = new AgentStateStatisticInterval(entry.getStarttime(), agentHistory.getInterval());
            agentStateStatisticInterval.appendAll(agentStateStatistics);
            entries.add(new ConditionedAgentHistoryEntryWithStates(entry, agentStateStatisticInterval));
        });
        return entries;
    }

}
