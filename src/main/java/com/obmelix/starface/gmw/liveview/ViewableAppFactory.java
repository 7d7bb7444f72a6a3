/*
 * Turns a stored AppInstance into the ViewableApp subclass that renders it, chosen by the
 * instance's app type. Each constructor runs ViewableApp's setup, which covers position defaults
 * and initializeApp.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;

public class ViewableAppFactory {

    public ViewableApp createViewableApp(AppInstance instance){
        // The switch uses the App constant looked up from the type's id.
        App appType = App.fromId(instance.getAppType().getId());
        switch(appType){
            case AGENTDATA:
                return new AgentData(instance);
            case HISTORYDATACHART:
                return new HistoryChart(instance);
            case HISTORYDATATABLE:
                return new HistoryDataTable(instance);
            case LIVEMATRIX:
                return new LiveDataTable(instance);
            case WAITINGCALLERS:
                return new WaitingCallers(instance);
            case SLA:
                return new Sla(instance);
            case SURVEYCODESDATA:
                return new SurveyCodesData(instance);
            case AGENTSTATISTIC:
                return new AgentStatisticViewableApp(instance);
            // Any app type not listed here fails with IllegalArgumentException naming that type.
            default:
                throw new IllegalArgumentException("No method known to create app of type "+appType);
        }
    }
}
