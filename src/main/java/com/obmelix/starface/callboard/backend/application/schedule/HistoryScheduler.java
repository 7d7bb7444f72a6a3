package com.obmelix.starface.callboard.backend.application.schedule;

import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.gmw.liveview.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for all scheduler for history data.
 */
public abstract class HistoryScheduler {

    protected static final int QUARTER_HOUR_IN_MINUTES = 15;

    protected static final int MAX_SIMULTANEOUS_THREADS = 5;

    protected static final int COUNT_OF_BACKWARD_STEPS_TO_RECALCULATE = 4;

    private final Logger log = LoggerFactory.getLogger(getClass());

    protected ScheduledExecutorService executorService;


    /**
     * Converts the given date into the Unix time stamp in minutes.
     */
    protected long unixEpochInMinutes(Date date) {
        // Integer division truncates, so 10:07:30 yields the minute of 10:07.
        return date.getTime() / 1000 / 60;
    }

    /**
     * Returns today's midnight in the JVM's default time zone.
     */
    protected Date getDayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Create a new date with the starttime of the quarter hour that lies at or before the given date.
     */
    protected Date getLastQuarterHourBefore(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Rounds the minute down to its quarter. For example, minute 37 gives 37 / 15 * 15 = 30,
        // and a date already on a boundary keeps its minute.
        int minuteBlock = (cal.get(Calendar.MINUTE) / QUARTER_HOUR_IN_MINUTES) * QUARTER_HOUR_IN_MINUTES;
        cal.set(Calendar.MINUTE, minuteBlock);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Wait for the current scheduled job to finish and stop all others.
     */
    protected void shutdown() {
        // executorService is null when a subclass skipped creating the executor.
        if (executorService == null) {
            return;
        }
        try {
            // With the scheduled pool's default policy, shutdown cancels the periodic schedule, so
            // the wait only covers a run already in progress.
            executorService.shutdown();
            executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            executorService.shutdownNow();
        } catch (InterruptedException e) {
            log.error("Waiting thread interrupted by destruction.", e);
        }
    }

    protected abstract class PeriodicUpdater implements Runnable {

        private final String moduleInstanceName = Config.getInstance().getModuleInstanceName();

        protected CallBoardModule module;
        protected Calendar start;
        protected Calendar end;

        @Override
        public void run() {
            module = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);
            start = Calendar.getInstance();
            start.setTime(getLastQuarterHourBefore(new Date()));
            end = Calendar.getInstance();
            end.setTime(start.getTime());
            end.add(Calendar.MINUTE, QUARTER_HOUR_IN_MINUTES);
            // The last four quarter hours (one hour) are recalculated as well.
            start.add(Calendar.MINUTE, -(QUARTER_HOUR_IN_MINUTES * COUNT_OF_BACKWARD_STEPS_TO_RECALCULATE));
        }
    }
}
