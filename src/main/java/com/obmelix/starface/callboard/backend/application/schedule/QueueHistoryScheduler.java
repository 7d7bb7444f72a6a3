/*
 * Creates and maintains per-quarter-hour queue history entries from finished-call data fetched
 * over RPC. At startup, init computes the delay to the next quarter-hour boundary and
 * synchronously fills the entries missed since each queue's latest stored entry, or since midnight
 * for a queue without any. It then schedules PeriodicQueueHistoryUpdater every 15 minutes on the
 * executor from HistoryScheduler. Each entry is inserted, and an insert that hits a duplicate key
 * becomes an update keyed by queue and start time, so recalculated quarters overwrite stored ones.
 * destroy waits for the running update before the executor stops.
 */
package com.obmelix.starface.callboard.backend.application.schedule;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.bo.QueueHistoryEntryCreator;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.FinishedCall;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueHistoryEntryDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueHistoryDataResponseHandler;
import com.obmelix.starface.gmw.liveview.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
 * Scheduler to create all history data for the queues.
 */
@ManagedBean(eager = true)
@ApplicationScoped
public class QueueHistoryScheduler extends HistoryScheduler {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @PostConstruct
    public void init() {
        executorService = Executors.newScheduledThreadPool(MAX_SIMULTANEOUS_THREADS);
        // At 10:07 the last quarter is 10:00, so the first periodic run is delayed by 10:15 minus
        // 10:07, which is 8 minutes.
        long initialDelayMinutes = unixEpochInMinutes(getLastQuarterHourBefore(new Date())) + QUARTER_HOUR_IN_MINUTES - unixEpochInMinutes(new Date());
        // Creates the latest not yet existing quarter hour entries before scheduling the delayed jobs.
        calculateMissingNewestQueueHistoryEntries();
        executorService.scheduleAtFixedRate(new PeriodicQueueHistoryUpdater(), initialDelayMinutes, QUARTER_HOUR_IN_MINUTES, TimeUnit.MINUTES);
    }

    /**
     * Insert all missed QueueHistory entries. If there are no queue entries yet, create all entries for this day.
     */
    private void calculateMissingNewestQueueHistoryEntries() {
        QueueHistoryEntryDao dao = (QueueHistoryEntryDao) BackendManager.getInstance()
                .getDaoManager()
                .getDao(QueueHistoryEntry.class);
        QueueHistoryEntryCreator queueHistoryEntryCreator = new QueueHistoryEntryCreator();
        String moduleInstanceName = Config.getInstance().getModuleInstanceName();
        CallBoardModule module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);
        Date lastQuarterHour = getLastQuarterHourBefore(new Date());
        List<Queue> queues = BackendManager.getInstance().getQueues();
        List<QueueHistoryEntry> entries = new ArrayList<>();
        queues.forEach(queue -> {
            // The range starts at the latest stored entry's start time, so that quarter can be
            // produced again and then goes through the duplicate-key update path.
            QueueHistoryEntry latestEntry = dao.selectLatestOfQueue(queue.getKey());
            Date starttime = latestEntry != null ? latestEntry.getStarttime() : getDayStart();
            List<FinishedCall> calls = module.getHistoryData(queue.getKey(), starttime, lastQuarterHour, new QueueHistoryDataResponseHandler());
            entries.addAll(queueHistoryEntryCreator.createByQuarter(starttime, lastQuarterHour, queue.getKey(), calls));
        });
        entries.forEach(entry -> {
            try {
                dao.create(entry);
            } catch (DuplicateKeyException duplicateEx) {
                // The entry already exists, so it is updated instead.
                dao.updateBasedOnQueueAndStarttime(entry);
            }
        });
    }

    @PreDestroy
    public void destroy() {
        shutdown();
    }

    /**
     * Created once in init, so it copies the queue list as it is at that moment; queues added
     * afterwards are not fetched by this updater.
     */
    private final class PeriodicQueueHistoryUpdater extends PeriodicUpdater {

        private final List<Queue> queues = new ArrayList<>();
        private final QueueHistoryEntryCreator queueHistoryEntryCreator = new QueueHistoryEntryCreator();

        protected PeriodicQueueHistoryUpdater() {
            this.queues.addAll(BackendManager.getInstance().getQueues());
        }

        @Override
        public void run() {
            try {
                super.run();
                List<QueueHistoryEntry> entries = new ArrayList<>();
                queues.forEach(queue -> {
                    // The window set by super.run spans the previous four quarters plus the
                    // current one, e.g. 09:15 to 10:30 for a run at 10:15.
                    List<FinishedCall> calls = module.getHistoryData(queue.getKey(), start.getTime(), end.getTime(), new QueueHistoryDataResponseHandler());
                    entries.addAll(queueHistoryEntryCreator.createByQuarter(start.getTime(), end.getTime(), queue.getKey(), calls));
                });
                QueueHistoryEntryDao dao = (QueueHistoryEntryDao) BackendManager.getInstance().getDaoManager()
                        .getDao(QueueHistoryEntry.class);
                entries.forEach(entry -> {
                    try {
                        dao.create(entry);
                    } catch (DuplicateKeyException duplicateEx) {
                        // The entry already exists, so it is updated instead.
                        dao.updateBasedOnQueueAndStarttime(entry);
                    }
                });
            } catch (RuntimeException e) {
                // Without this catch, one exception would end the fixed-rate schedule, because a
                // ScheduledExecutorService suppresses further runs of a task that throws.
                log.error("Queue history update run failed", e);
            }
        }
    }
}
