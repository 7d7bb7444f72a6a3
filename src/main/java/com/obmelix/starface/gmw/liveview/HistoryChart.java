/*
 * A chart app that shows, for its active queue, average waiting time and average call duration per
 * 15-minute interval within today's configured hours. Each read of the chart model through
 * getLinear runs refreshInternalData again. That builds the time window from the history section
 * of Config, fetches the entries from persistence and rebuilds both line series. getProperMaxTime
 * and getProperWidth size the chart from the same entries.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistoryRequest;
import com.obmelix.starface.callboard.backend.model.AppInstance;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.primefaces.model.chart.CartesianChartModel;
import org.primefaces.model.chart.LineChartSeries;

public class HistoryChart extends ViewableAppWithSingleActiveQueue implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Shared by every instance, so formatting is wrapped in a synchronized block; SimpleDateFormat
     * is not thread-safe.
     */
    private static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");
    private List<ConditionedQueueHistoryEntry> entries;
    private CartesianChartModel linear;
    
    public HistoryChart(AppInstance appInstance) {
        super(appInstance);
    }
    
    private void createLinearModel() {
        String averageWaitingTimeTitle = LanguageBean.getTranslation("AVERAGE_WAITING_TIME_FOR_GRAPHIC");
        String averageCallDurationTitle = LanguageBean.getTranslation("AVERAGE_CALL_DURATION_FOR_GRAPHIC");
        
        LineChartSeries waitingtime = new LineChartSeries(averageWaitingTimeTitle);
        LineChartSeries callduration = new LineChartSeries(averageCallDurationTitle);
 
        synchronized (shortTimeFormat) {
            for(ConditionedQueueHistoryEntry e : entries) {
                // Each point is keyed by the entry's start time as HH:mm.
                waitingtime.set(shortTimeFormat.format(e.getStarttime()), e.getAverageWaitDuration());
                callduration.set(shortTimeFormat.format(e.getStarttime()), e.getAverageCallDuration());
            }
        }
        // Only for showing on graph - display empty graph
        if (entries.size() == 0){
            // Without entries, both series get a single (0, 0) point so the chart can still be
            // drawn empty.
            waitingtime.set(0,0);
            callduration.set(0,0);
        }
         
        linear = new CartesianChartModel();
        linear.addSeries(waitingtime);
        linear.addSeries(callduration);
    }

    public List<ConditionedQueueHistoryEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<ConditionedQueueHistoryEntry> entries) {
        this.entries = entries;
    }

    public CartesianChartModel getLinear() {
        // Every read re-queries persistence before returning the model.
        refreshInternalData();
        return linear;
    }

    public void setLinear(CartesianChartModel linear) {
        this.linear = linear;
    }
    
    public Integer getProperMaxTime() {
        Integer maxTime = 0;
        for(ConditionedQueueHistoryEntry e : entries) {
            if(e.getAverageCallDuration() > maxTime) {
                maxTime = e.getAverageCallDuration();
            }
            if(e.getAverageWaitDuration() > maxTime) {
                maxTime = e.getAverageWaitDuration();
            }
        }
        // Rounds the largest average up to the next multiple of 10: 37 gives 40, 40 stays 40, and
        // no entries give 0.
        return ((maxTime + 9) / 10) * 10;
    }
    
    public Integer getProperWidth() {
        Integer width = entries.size() * 43;
        // 43 units per entry with a floor of 400: nine entries give 387, raised to 400, and twelve
        // give 516.
        return width < 400 ? 400 : width;
    }

    @Override
    protected void refreshInternalData() {
        Queue activeQueue = getActiveQueueAsObject();
        // Without an active queue the method returns before createLinearModel, so linear keeps
        // whatever model it last held.
        if (activeQueue == null) {
            this.entries = Collections.emptyList();
            return;
        }
        
        Date startTime = this.getTimeConstraintFromHour(this.getLegacyHourConstraintStart());
        Date endTime = this.getTimeConstraintFromHour(this.getLegacyHourConstraintEnd());
        
        QueueHistoryRequest queueHistoryRequest = new QueueHistoryRequest(activeQueue, new Date(), new Date(),
                startTime, endTime, QueueHistory.Interval.MINUTES_15, QueueHistory.SLAOption.SLA30);
        
        this.entries = this.getPersistenceAccessor().getQueueHistoryWithoutIntegrityCheck(queueHistoryRequest).getEntries();        
        createLinearModel();
    }

    private int getLegacyHourConstraintStart() {
        // The value from the history section is cast to int, so the key must be present and hold
        // an integer.
        return (int)Config.getInstance().getHistory().get("daystartsathour");
    }

    private int getLegacyHourConstraintEnd() {
        return (int)Config.getInstance().getHistory().get("dayendsathour");
    }

    private Date getTimeConstraintFromHour(int hour) {
        // Set default day start and end
        Calendar cal = Calendar.getInstance();
        // Keeps today's date and sets the configured hour with zeroed minutes, seconds and
        // milliseconds; hour 8 gives today at 08:00:00.000.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
    
}
