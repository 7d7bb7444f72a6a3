/*
 * Keeps per-quarter-hour queue and agent call history in the database up to date. On startup, init
 * first fills the gap between each series' latest stored quarter and the last quarter boundary. It
 * then schedules updaters on a thread pool that fire just after each quarter boundary and
 * recompute a sliding window of recent quarters. Both paths fetch finished calls over RPC, turn
 * them into entries with the creators, and store them insert-first with an update on a duplicate
 * key, so recomputed quarters overwrite their old rows. Agent history is skipped entirely when the
 * configuration disables it.
 */
package com.obmelix.starface.callboard.backend.application;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.bo.AgentHistoryEntryCreator;
import com.obmelix.starface.callboard.backend.bo.QueueHistoryEntryCreator;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;
import com.obmelix.starface.callboard.backend.model.FinishedAgentCall;
import com.obmelix.starface.callboard.backend.model.FinishedCall;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentHistoryEntryDao;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueHistoryEntryDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.AgentHistoryDataResponseHandler;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueHistoryDataResponseHandler;
import com.obmelix.starface.gmw.liveview.Config;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DuplicateKeyException;

@ManagedBean(eager = true)
@ApplicationScoped
public class HistoryScheduler {
    /**
     * Thread count of the scheduling pool; init schedules at most two periodic tasks on it.
     */
    private static final int MAX_SIMULTANEOUS_THREADS = 5;
    private static final int QUARTER_HOUR_IN_MINUTES = 15;
    /**
     * Number of quarters before the current one that each periodic run recomputes, so calls that
     * become available late are still counted on later runs.
     */
    private static final int COUNT_OF_BACKWARD_STEPS_TO_RECALCULATE = 4;

    private final Logger log = LoggerFactory.getLogger(getClass());
    private ScheduledExecutorService executorService;

    @PostConstruct
    public void init() {
        executorService = Executors.newScheduledThreadPool(MAX_SIMULTANEOUS_THREADS);

        // Minutes until the next quarter boundary. Example: at 10:07:40 the last boundary is
        // 10:00, plus 15 gives 10:15, and minus the current time truncated to 10:07 gives 8. The
        // first periodic run therefore fires at about 10:15:40 and then every 15 minutes.
        final long initialDelayMinutes = unixEpochInMinutes(getLastQuarterHourBefore(new Date())) + QUARTER_HOUR_IN_MINUTES
                - unixEpochInMinutes(new Date());
        // The catch-up runs synchronously before scheduling, so data is complete up to the last
        // boundary before the first periodic run; an exception here leaves init before any task is
        // scheduled.
        calculateMissingNewestQueueHistoryEntries();
        executorService.scheduleAtFixedRate(
                logFailures(new PeriodicQueueHistoryUpdater()),
                initialDelayMinutes,
                QUARTER_HOUR_IN_MINUTES,
                TimeUnit.MINUTES
        );

        // With agent history disabled, only the queue schedule exists; neither the agent catch-up
        // nor the agent updater runs.
        if (Config.getInstance().isAgentHistoryDataDisabled()) {
            return;
        }
        calculateMissingNewestAgentHistoryEntries();
        executorService.scheduleAtFixedRate(
                logFailures(new PeriodicAgentHistoryUpdater()),
                initialDelayMinutes,
                QUARTER_HOUR_IN_MINUTES,
                TimeUnit.MINUTES
        );
    }

    /**
     * Logs a failed run instead of letting it end all later runs of the schedule.
     */
    private Runnable logFailures(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    log.error("Periodic history update failed.", e);
                }
            }
        };
    }

    private long unixEpochInMinutes(final Date date) {
        return date.getTime() / 1000 / 60;
    }

    /**
     * Fills each queue's series from its latest stored quarter, or from the start of today when
     * none exists, up to the last boundary. The latest stored quarter is computed again and
     * overwritten through the duplicate-key update. Example: at 10:07 with a latest entry at
     * 09:30, the steps are 09:30 and 09:45, and the 10:00 quarter is left to the periodic updater.
     */
    private void calculateMissingNewestQueueHistoryEntries() {
        final QueueHistoryEntryDao dao = (QueueHistoryEntryDao) BackendManager.getInstance().getDaoManager().getDao(QueueHistoryEntry.class);
        final QueueHistoryEntryCreator queueHistoryEntryCreator = new QueueHistoryEntryCreator();
        final String moduleInstanceName = Config.getInstance().getModuleInstanceName();
        final CallBoardModule module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);

        final Date lastQuarterHour = getLastQuarterHourBefore(new Date());

        final List<Queue> queues = BackendManager.getInstance().getQueues();
        final List<QueueHistoryEntry> entries = new ArrayList<>();
        for (Queue queue : queues) {
            final QueueHistoryEntry latestEntry = dao.selectLatestOfQueue(queue.getKey());
            final Date starttime = latestEntry != null ? latestEntry.getStarttime() : getDayStart(new Date());
            final List<FinishedCall> calls = module.getHistoryData(queue.getKey(), starttime, lastQuarterHour,
                    new QueueHistoryDataResponseHandler());
            entries.addAll(queueHistoryEntryCreator.createByQuarter(starttime, lastQuarterHour, queue.getKey(), calls));
        }

        // Each entry is tried as an insert; a duplicate key means a row for that queue and start
        // time already exists, so that row is updated instead.
        for (QueueHistoryEntry entry : entries) {
            try {
                dao.create(entry);
            } catch (DuplicateKeyException duplicateEx) {
                dao.updateBasedOnQueueAndStarttime(entry);
            }
        }
    }

    /**
     * Agent catch-up in two parts: per-queue entries for every registered agent, built from each
     * queue's own calls, and one summary series per agent, built from the calls of all queues
     * together. Entries from both parts are collected first and stored at the end.
     */
    private void calculateMissingNewestAgentHistoryEntries() {
        final AgentHistoryEntryDao dao = (AgentHistoryEntryDao) BackendManager.getInstance().getDaoManager().getDao(AgentHistoryEntry.class);
        final AgentHistoryEntryCreator agentHistoryEntryCreator = new AgentHistoryEntryCreator();
        final String moduleInstanceName = Config.getInstance().getModuleInstanceName();
        final CallBoardModule module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);

        final Date lastQuarterHour = getLastQuarterHourBefore(new Date());

        final List<Agent> agents = BackendManager.getInstance().getAgents();
        final List<Queue> queues = BackendManager.getInstance().getQueues();
        final List<AgentHistoryEntry> entries = new ArrayList<>();
        final List<FinishedAgentCall> allCalls = new ArrayList<>();
        for (Queue queue : queues) {
            final AgentHistoryEntry latestEntry = dao.selectLatestOfQueue(queue.getKey());
            final Date starttime = latestEntry != null ? latestEntry.getStarttime() : getDayStart(new Date());
            final List<FinishedAgentCall> calls = module.getAgentHistoryData(queue.getKey(), starttime, lastQuarterHour,
                    new AgentHistoryDataResponseHandler());
            entries.addAll(agentHistoryEntryCreator.createByQuarter(starttime, lastQuarterHour, queue.getKey(), calls, agents));
        }

        // Summary calls are fetched from the earliest summary start, so every agent's series has its calls.
        Date summaryStart = lastQuarterHour;
        // The loop only lowers summaryStart, so with no agents it stays at lastQuarterHour and the
        // fetch below covers an empty range.
        for (Agent agent : agents) {
            final AgentHistoryEntry latestSummary = dao.selectLatestOfQueue(createSummaryQueue(agent).getKey());
            final Date summaryAgentStart = latestSummary != null ? latestSummary.getStarttime() : getDayStart(new Date());
            if (summaryAgentStart.before(summaryStart)) {
                summaryStart = summaryAgentStart;
            }
        }
        for (Queue queue : queues) {
            allCalls.addAll(module.getAgentHistoryData(queue.getKey(), summaryStart, lastQuarterHour,
                    new AgentHistoryDataResponseHandler()));
        }

        // Each agent's series still starts at its own latest summary entry; calls earlier than
        // that fall into quarters that createByQuarter does not emit.
        for (Agent agent : agents) {
            final Queue summaryQueue = createSummaryQueue(agent);
            final AgentHistoryEntry latestEntry = dao.selectLatestOfQueue(summaryQueue.getKey());
            final Date starttime = latestEntry != null ? latestEntry.getStarttime() : getDayStart(new Date());
            entries.addAll(agentHistoryEntryCreator.createAgentSummaryQueueByQuarter(starttime, lastQuarterHour,
                    summaryQueue.getKey(), allCalls, agent));
        }

        // Insert first and overwrite on a duplicate key, so agent rows already stored are
        // refreshed.
        for (AgentHistoryEntry queueHistoryEntry : entries) {
            try {
                dao.create(queueHistoryEntry);
            } catch (DuplicateKeyException ignored) {
                dao.updateBasedOnQueueAndAgentAndStarttime(queueHistoryEntry);
            }
        }
    }

    private Date getDayStart(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Floors a time to its quarter hour in the default time zone, e.g. 10:44:59 gives 10:30, and
     * 10:30:00 stays 10:30.
     */
    private Date getLastQuarterHourBefore(final Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int minuteBlock = cal.get(Calendar.MINUTE) / QUARTER_HOUR_IN_MINUTES * QUARTER_HOUR_IN_MINUTES;
        cal.set(Calendar.MINUTE, minuteBlock);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Builds the key under which an agent's summary across all queues is stored, from a fixed
     * prefix and the agent's account; the same account always yields the same key, which the
     * duplicate-key updates depend on.
     */
    private Queue createSummaryQueue(final Agent agent) {
        return new Queue("0000-" + agent.getAccount(), "[TODO-TITLE " + agent.getName() + " ]");
    }

    /**
     * For a scheduled pool, shutdown stops further periodic runs, and awaitTermination blocks
     * until a run in progress returns; an interrupt during the wait is only logged.
     */
    @PreDestroy
    public void destroy() {
        try {
            executorService.shutdown();
            executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            executorService.shutdownNow();
        } catch (InterruptedException e) {
            log.error("Waiting thread interrupted by destruction.", e);
        }
    }

    /**
     * Base of both updaters: run fills the protected fields with a fresh RPC proxy and the time
     * window, so subclasses must call super.run before reading module, start or end. The same
     * instance is reused, and every run overwrites these fields.
     */
    private abstract class PeriodicUpdater implements Runnable {
        private final String moduleInstanceName;
        protected CallBoardModule module;
        protected Calendar start;
        protected Calendar end;

        protected PeriodicUpdater() {
            moduleInstanceName = Config.getInstance().getModuleInstanceName();
        }

        @Override
        public void run() {
            module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);

            // The window covers four earlier quarters plus the one now in progress. Example: a run
            // at 10:15:40 floors to 10:15, so end is 10:30 and start is 09:15, giving steps from
            // 09:15 to 10:15. With runs just after each boundary, each quarter is recomputed on
            // five consecutive runs.
            start = Calendar.getInstance();
            start.setTime(getLastQuarterHourBefore(new Date()));
            end = Calendar.getInstance();
            end.setTime(start.getTime());
            end.add(Calendar.MINUTE, QUARTER_HOUR_IN_MINUTES);
            start.add(Calendar.MINUTE, -QUARTER_HOUR_IN_MINUTES * COUNT_OF_BACKWARD_STEPS_TO_RECALCULATE);
        }
    }

    private final class PeriodicQueueHistoryUpdater extends PeriodicUpdater {
        private final List<Queue> queues;
        private final QueueHistoryEntryCreator queueHistoryEntryCreator;

        /**
         * Queues are copied once at construction, so the updater keeps using the queue set that
         * existed at that moment.
         */
        protected PeriodicQueueHistoryUpdater() {
            queues = new ArrayList<>();
            queueHistoryEntryCreator = new QueueHistoryEntryCreator();

            queues.addAll(BackendManager.getInstance().getQueues());
        }

        @Override
        public void run() {
            // Must come first, since it sets module, start and end.
            super.run();

            final List<QueueHistoryEntry> entries = new ArrayList<>();
            for (Queue queue : queues) {
                final List<FinishedCall> calls = module.getHistoryData(queue.getKey(), start.getTime(), end.getTime(),
                        new QueueHistoryDataResponseHandler());
                entries.addAll(queueHistoryEntryCreator.createByQuarter(start.getTime(), end.getTime(), queue.getKey(), calls));
            }

            final QueueHistoryEntryDao dao = (QueueHistoryEntryDao) BackendManager.getInstance().getDaoManager().getDao(QueueHistoryEntry.class);
            for (QueueHistoryEntry entry : entries) {
                try {
                    dao.create(entry);
                } catch (DuplicateKeyException duplicateEx) {
                    dao.updateBasedOnQueueAndStarttime(entry);
                }
            }
        }
    }

    private final class PeriodicAgentHistoryUpdater extends PeriodicUpdater {
        private final List<Agent> agents;
        private final List<Queue> queues;
        private final AgentHistoryEntryCreator agentHistoryEntryCreator;

        protected PeriodicAgentHistoryUpdater() {
            agents = new ArrayList<>();
            queues = new ArrayList<>();
            agentHistoryEntryCreator = new AgentHistoryEntryCreator();

            agents.addAll(BackendManager.getInstance().getAgents());
            queues.addAll(BackendManager.getInstance().getQueues());
        }

        @Override
        public void run() {
            super.run();

            final List<AgentHistoryEntry> entries = new ArrayList<>();
            final List<FinishedAgentCall> allCalls = new ArrayList<>();
            for (Queue queue : queues) {
                final List<FinishedAgentCall> calls = module.getAgentHistoryData(queue.getKey(), start.getTime(), end.getTime(),
                        new AgentHistoryDataResponseHandler());
                entries.addAll(agentHistoryEntryCreator.createByQuarter(start.getTime(), end.getTime(), queue.getKey(), calls, agents));
                // The calls of all queues for the same window are gathered, so the per-agent
                // summaries below need no second fetch.
                allCalls.addAll(calls);
            }

            for (Agent agent : agents) {
                entries.addAll(agentHistoryEntryCreator.createAgentSummaryQueueByQuarter(start.getTime(), end.getTime(),
                        createSummaryQueue(agent).getKey(), allCalls, agent));
            }

            final AgentHistoryEntryDao dao = (AgentHistoryEntryDao) BackendManager.getInstance().getDaoManager().getDao(AgentHistoryEntry.class);
            for (AgentHistoryEntry entry : entries) {
                try {
                    dao.create(entry);
                } catch (DuplicateKeyException duplicateEx) {
                    dao.updateBasedOnQueueAndAgentAndStarttime(entry);
                }
            }
        }
    }
}
