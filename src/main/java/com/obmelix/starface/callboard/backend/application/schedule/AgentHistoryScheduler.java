/*
 * Fills and maintains per-quarter-hour agent history entries in the database from call data
 * fetched over RPC. On startup, init first catches up on every quarter hour missed since the
 * latest stored entry, or since midnight when there is none. It then schedules
 * PeriodicAgentHistoryUpdater on the quarter-hour grid inherited from HistoryScheduler. Both paths
 * build entries for each real queue and for each agent's summary queue, which is keyed by
 * createSummaryQueue and computed from the calls of all queues together. Entries are inserted, and
 * an insert that hits a duplicate key becomes an update of the stored row.
 */
package com.obmelix.starface.callboard.backend.application.schedule;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.bo.AgentHistoryEntryCreator;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;
import com.obmelix.starface.callboard.backend.model.FinishedAgentCall;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentHistoryEntryDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.AgentHistoryDataResponseHandler;
import com.obmelix.starface.gmw.liveview.Config;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DuplicateKeyException;

/**
 * Scheduler to create all history data for the agents.
 */
@ManagedBean(eager = true)
@ApplicationScoped
public class AgentHistoryScheduler extends HistoryScheduler {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @PostConstruct
    public void init() {
        // When agent history is disabled, no executor is created, so the shutdown called from
        // destroy returns early on the null executor.
        if (Config.getInstance().isAgentHistoryDataDisabled()) {
            return;
        }
        executorService = Executors.newScheduledThreadPool(MAX_SIMULTANEOUS_THREADS);
        // Minutes until the next quarter-hour boundary: at 10:07 the last quarter is 10:00, plus
        // 15 gives 10:15, so the delay is 8. Both times are truncated to whole minutes.
        long initialDelayMinutes = unixEpochInMinutes(getLastQuarterHourBefore(new Date())) + QUARTER_HOUR_IN_MINUTES - unixEpochInMinutes(new Date());
        // The catch-up runs synchronously on the initializing thread, before the periodic job is
        // scheduled.
        calculateMissingNewestAgentHistoryEntries();
        executorService.scheduleAtFixedRate(new PeriodicAgentHistoryUpdater(), initialDelayMinutes, QUARTER_HOUR_IN_MINUTES, TimeUnit.MINUTES);
    }

    /**
     * Insert all missed AgentHistory entries. If there are no agent entries yet, create all entries for this day.
     */
    private void calculateMissingNewestAgentHistoryEntries() {
        AgentHistoryEntryDao dao = (AgentHistoryEntryDao) BackendManager.getInstance()
                .getDaoManager()
                .getDao(AgentHistoryEntry.class);
        AgentHistoryEntryCreator agentHistoryEntryCreator = new AgentHistoryEntryCreator();
        String moduleInstanceName = Config.getInstance().getModuleInstanceName();
        CallBoardModule module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);
        Date lastQuarterHour = getLastQuarterHourBefore(new Date());
        List<Agent> agents = BackendManager.getInstance().getAgents();
        List<Queue> queues = BackendManager.getInstance().getQueues();
        List<AgentHistoryEntry> entries = new ArrayList<>();
        List<FinishedAgentCall> allCalls = new ArrayList<>();
        Map<Agent, Date> summaryStarts = new LinkedHashMap<>();
        agents.forEach(agent -> {
            // The latest stored entry of the agent's summary queue marks where that agent's
            // summaries resume. Without one, they start at the beginning of today.
            AgentHistoryEntry latestEntry = dao.selectLatestOfQueue(createSummaryQueue(agent).getKey());
            summaryStarts.put(agent, latestEntry != null ? latestEntry.getStarttime() : getDayStart());
        });
        // The per-agent summaries below need the calls of all queues from the earliest summary
        // start on, which may lie before a queue's own start.
        Date summaryStart = summaryStarts.values().stream().min(Date::compareTo).orElse(lastQuarterHour);
        queues.forEach(queue -> {
            AgentHistoryEntry latestEntry = dao.selectLatestOfQueue(queue.getKey());
            Date starttime = latestEntry != null ? latestEntry.getStarttime() : getDayStart();
            // Calls before the queue's own start fall into no quarter of its entries.
            Date callsFrom = starttime.before(summaryStart) ? starttime : summaryStart;
            // The calls fetched over the wider range are also kept whole in allCalls for the
            // summaries, while createByQuarter still starts at the queue's own start.
            List<FinishedAgentCall> calls = module.getAgentHistoryData(queue.getKey(), callsFrom, lastQuarterHour, new AgentHistoryDataResponseHandler());
            entries.addAll(agentHistoryEntryCreator.createByQuarter(starttime, lastQuarterHour, queue.getKey(), calls, agents));
            allCalls.addAll(calls);
        });
        // Each agent's summary entries run from that agent's own resume point up to
        // lastQuarterHour and are built from the combined calls of all queues.
        summaryStarts.forEach((agent, starttime) -> entries.addAll(agentHistoryEntryCreator.createAgentSummaryQueueByQuarter(
                starttime, lastQuarterHour, createSummaryQueue(agent).getKey(), allCalls, agent)));
        // As in the periodic updater, existing entries, such as the re-requested latest quarter,
        // are updated.
        for (AgentHistoryEntry queueHistoryEntry : entries) {
            try {
                dao.create(queueHistoryEntry);
            } catch (DuplicateKeyException e) {
                dao.updateBasedOnQueueAndAgentAndStarttime(queueHistoryEntry);
            }
        }
    }

    private Queue createSummaryQueue(Agent agent) {
        return new Queue("0000-" + agent.getAccount(), "[TODO-TITLE " + agent.getName() + " ]");
    }

    @PreDestroy
    public void destroy() {
        shutdown();
    }

    /**
     * Runs every quarter hour on the executor. The agent and queue lists are copied once, when
     * init constructs the updater, so agents or queues added later are not covered by this
     * instance.
     */
    private final class PeriodicAgentHistoryUpdater extends PeriodicUpdater {

        private final List<Agent> agents = new ArrayList<>();
        private final List<Queue> queues = new ArrayList<>();
        private final AgentHistoryEntryCreator agentHistoryEntryCreator = new AgentHistoryEntryCreator();

        protected PeriodicAgentHistoryUpdater() {
            this.agents.addAll(BackendManager.getInstance().getAgents());
            this.queues.addAll(BackendManager.getInstance().getQueues());
        }

        @Override
        public void run() {
            try {
                super.run();
                List<AgentHistoryEntry> entries = new ArrayList<>();
                List<FinishedAgentCall> allCalls = new ArrayList<>();
                queues.forEach(queue -> {
                    // The start and end values come from super.run: a run at 10:15 gets the window
                    // 09:15 to 10:30, so the four previous quarters are recalculated along with
                    // the current one.
                    List<FinishedAgentCall> calls = module.getAgentHistoryData(queue.getKey(), start.getTime(), end.getTime(), new AgentHistoryDataResponseHandler());
                    entries.addAll(agentHistoryEntryCreator.createByQuarter(start.getTime(), end.getTime(), queue.getKey(), calls, agents));
                    allCalls.addAll(calls);
                });
                // Summaries use the same window and the calls of every queue collected above, so
                // they must be built after the queue loop.
                agents.stream()
                        .map(agent -> agentHistoryEntryCreator.createAgentSummaryQueueByQuarter(start.getTime(), end.getTime(), createSummaryQueue(agent).getKey(), allCalls, agent))
                        .forEach(entries::addAll);
                AgentHistoryEntryDao dao = (AgentHistoryEntryDao) BackendManager.getInstance().getDaoManager()
                        .getDao(AgentHistoryEntry.class);
                entries.forEach(entry -> {
                    try {
                        dao.create(entry);
                    } catch (DuplicateKeyException duplicateEx) {
                        // The entry already exists, so it is updated instead.
                        dao.updateBasedOnQueueAndAgentAndStarttime(entry);
                    }
                });
            } catch (RuntimeException e) {
                // Catching RuntimeException keeps the fixed-rate task alive, because a
                // ScheduledExecutorService stops all later runs of a periodic task once one run
                // throws.
                log.error("Agent history update run failed", e);
            }
        }
    }
}
