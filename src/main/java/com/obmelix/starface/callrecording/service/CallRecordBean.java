package com.obmelix.starface.callrecording.service;

import com.obmelix.starface.oci.events.CallEvent;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.callactions.CallActions;
import de.starface.ch.processing.model.CallModel;
import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.ch.routing.bo.api.CallRoutingException;

import java.util.UUID;

/**
 * Starts the PBX's recording of a call. A call's record file is named after the call's id in the
 * record folder, so the file the watcher reports leads back to the call.
 */
public class CallRecordBean {

    /**
     * Mixes both directions into one file.
     */
    private static final String MONITOR_OPTIONS = "m";

    private final String recordFileExtension;
    private final PathNameBean pathNameBean;
    private final CallModel callModel;
    private final CallActions callActions;
    private final CallRoutingApi callRoutingApi;
    private final LogBean log;

    public CallRecordBean(String recordFileExtension, PathNameBean pathNameBean, CallModel callModel,
                          CallActions callActions, CallRoutingApi callRoutingApi, LogBean log) {
        this.recordFileExtension = recordFileExtension;
        this.pathNameBean = pathNameBean;
        this.callModel = callModel;
        this.callActions = callActions;
        this.callRoutingApi = callRoutingApi;
        this.log = log;
    }

    /**
     * The record file of the event's call: record folder, call id, extension.
     */
    public String getCallRecordFileName(CallEvent event) {
        return getCallRecordFileName(event.getCall().getId());
    }

    private String getCallRecordFileName(UUID callId) {
        return pathNameBean.getRecordDir() + callId + "." + recordFileExtension;
    }

    /**
     * Records the event's call.
     *
     * @return the record file
     * @throws CallRoutingException when the PBX has no such call running
     */
    public String startRecording(CallEvent event) {
        return startRecording(callModel.getCallContextMapper().getCallById(event.getCall().getId()));
    }

    /**
     * Records the call, from the caller's leg.
     *
     * @return the record file
     * @throws CallRoutingException when the PBX has no such call running
     */
    public String startRecording(Call call) {
        PojoCall pojoCall = call == null ? null : callRoutingApi.getPojoCallById(call.getId(), false);
        if (pojoCall == null) {
            throw new CallRoutingException("Call " + (call == null ? null : call.getId()) + " is not running");
        }
        String fileName = getCallRecordFileName(call.getId());
        log.info("Recording call " + call.getId() + " to " + fileName);
        callActions.startMonitor(pojoCall.getCaller().getCallLegId(), pathNameBean.getRecordDir() + call.getId(),
                recordFileExtension, MONITOR_OPTIONS);
        return fileName;
    }
}
