/*
 * Turns each row of a GetHistoryData answer into one FinishedAgentCall, keeping the row order. The
 * shared HistoryDataResponse readers do the value parsing.
 */
package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import com.obmelix.starface.callboard.backend.model.FinishedAgentCall;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the answer of GetHistoryData into finished calls seen from the agents' side: the agent is
 * the one who answered ("0" when nobody did).
 */
public class AgentHistoryDataResponseHandler implements StarfaceRpcResponseHandler {

    @Override
    public List<FinishedAgentCall> convertResponse(Map<String, Object> response) {
        List<FinishedAgentCall> calls = new ArrayList<>();
        // A missing or unrecognised historyData gives an empty list. If one row has a bad time or
        // duration, the exception ends the whole conversion.
        for (Map<String, Object> row : HistoryDataResponse.rows(response)) {
            // The argument order must match FinishedAgentCall: agent, time, caller, wait,
            // duration, answered, external. The queue handler passes external and agent at other
            // positions.
            calls.add(new FinishedAgentCall(
                    HistoryDataResponse.text(row, "agentLoginId"),
                    HistoryDataResponse.callTime(row),
                    HistoryDataResponse.text(row, "callerNumber"),
                    HistoryDataResponse.seconds(row, "waitDurationSeconds"),
                    HistoryDataResponse.seconds(row, "callDurationSeconds"),
                    HistoryDataResponse.bool(row, "answered"),
                    HistoryDataResponse.bool(row, "external")));
        }
        return calls;
    }
}
