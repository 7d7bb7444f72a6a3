/*
 * Builds the SLA gauge for the active queue. It shows the share of calls answered within the SLA
 * over a chosen interval. refreshInternalData rebuilds and caches the chart model, which
 * getMeterGaugeModel then returns. The SLA option, target percentage and interval are persisted
 * settings read through ViewableApp.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendAccessor;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.model.AppInstance;

import java.util.Arrays;
import java.util.List;

import javax.faces.context.FacesContext;

import org.primefaces.model.chart.MeterGaugeChartModel;

public class Sla extends ViewableAppWithSingleActiveQueue {
    private static final int DEFAULT_SLA_PERCENTAGE = 80;
    private static final String SETTING_SLA_OPTION = "slaOption";
    private static final String SETTING_SLA_PERCENTAGE = "slaPercentage";
    private static final String SETTING_INTERVAL = "interval";

    private MeterGaugeChartModel model;

    public Sla(AppInstance instance) {
        super(instance);
    }

    @Override
    protected void refreshInternalData() {
        model = prepareMeterGaugeModel();
    }

    public MeterGaugeChartModel getMeterGaugeModel() {
        return this.model;
    }

    private MeterGaugeChartModel prepareMeterGaugeModel() {
        // The gauge bands come from the target percentage using integer division. For example, the
        // default 80 gives bands 40, 80 and 100, and a target of 75 gives 37, 75 and 100.
        List<Number> intervals = Arrays.asList(
          getSlaPercentage()/2,
          getSlaPercentage(),
          100);
        MeterGaugeChartModel model = new MeterGaugeChartModel(getCurrentSlaLevel(), intervals);
        return model;
    }

    public Number getCurrentSlaLevel(){

        FacesContext context = FacesContext.getCurrentInstance();
        // The accessor is resolved through a JSF expression, so this needs a current FacesContext
        // even when no queue is active.
        BackendAccessor backendAccessor = (BackendAccessor) context.getApplication().evaluateExpressionGet(context, "#{BackendAccessor}", BackendAccessor.class);
        Queue activeQueue = getActiveQueueAsObject();
        if(activeQueue == null){
            return 0;
        }
        // if the history lookup fails (e.g. the queue has been deleted), a "0" (red zone) is shown at the gauge
       try{
        ConditionedQueueHistoryEntry historyEntry = backendAccessor.getPersistenceAccessor().getLastConditionedQueueHistoryEntry(
                activeQueue,
                getSlaOption(),
                getInterval());
        if(historyEntry.getCallCount() == 0){
            // no calls within the interval count as a fully met SLA
            return 100;
        } else {
            // Float math keeps the fraction before rounding. For example, 7 of 9 calls within the
            // SLA gives 100f*7/9 = 77.78, which rounds to 78.
            return Math.round(100f * historyEntry.getCallsWithinSLA() / historyEntry.getCallCount());
        }
        } catch (RuntimeException re){
            return 0;
        }
    }

    public void setSlaOption(QueueHistory.SLAOption slaOption){
        saveSetting(SETTING_SLA_OPTION, slaOption.toString());
    }

    public QueueHistory.SLAOption getSlaOption(){
        // With nothing stored this falls back to SLA30. A stored text that names no enum constant
        // makes valueOf throw.
        return QueueHistory.SLAOption.valueOf(getSetting(SETTING_SLA_OPTION,QueueHistory.SLAOption.SLA30.toString()));
    }

    public void setSlaPercentage(Integer slaPercentage){
        saveSetting(SETTING_SLA_PERCENTAGE, slaPercentage);
    }

    public Integer getSlaPercentage(){
        // An empty stored value yields the default 80. A non-numeric stored value throws
        // NumberFormatException from the integer getSetting.
        return getSetting(SETTING_SLA_PERCENTAGE, Sla.DEFAULT_SLA_PERCENTAGE);
    }

    public QueueHistory.Interval getInterval(){
        // With nothing stored this falls back to MINUTES_15.
        return QueueHistory.Interval.valueOf(getSetting(SETTING_INTERVAL, QueueHistory.Interval.MINUTES_15.toString()));
    }

    public void setInterval(QueueHistory.Interval interval){
        saveSetting(SETTING_INTERVAL,interval.toString());
    }
}
