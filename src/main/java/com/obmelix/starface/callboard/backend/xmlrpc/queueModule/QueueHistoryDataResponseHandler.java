/*
 * Turns each row of a GetHistoryData answer into one FinishedCall, keeping the row order. It reads
 * the same rows as the agent handler and also keeps the call id.
 */
package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import com.obmelix.starface.callboard.backend.model.FinishedCall;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the answer of GetHistoryData into the queue's finished calls.
 */
public class QueueHistoryDataResponseHandler implements StarfaceRpcResponseHandler {

    @Override
    public List<FinishedCall> convertResponse(Map<String, Object> response) {
        List<FinishedCall> calls = new ArrayList<>();
        // A missing historyData gives an empty list, while one bad row makes the whole conversion
        // throw.
        for (Map<String, Object> row : HistoryDataResponse.rows(response)) {
            // The argument order must match FinishedCall: id, time, caller, external, agent, wait,
            // duration, answered. This differs from FinishedAgentCall.
            calls.add(new FinishedCall(
                    HistoryDataResponse.text(row, "callId"),
                    HistoryDataResponse.callTime(row),
                    HistoryDataResponse.text(row, "callerNumber"),
                    HistoryDataResponse.bool(row, "external"),
                    HistoryDataResponse.text(row, "agentLoginId"),
                    HistoryDataResponse.seconds(row, "waitDurationSeconds"),
                    HistoryDataResponse.seconds(row, "callDurationSeconds"),
                    HistoryDataResponse.bool(row, "answered")));
        }
        return calls;
    }
}
