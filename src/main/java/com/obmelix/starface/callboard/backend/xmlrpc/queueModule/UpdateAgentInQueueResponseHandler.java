package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcResponseHandler;
import com.obmelix.starface.gmw.liveview.gmw.GroupAgentLoginState;

import java.util.Map;

/**
 * Turns the answer of UpdateAgentQueueLoginState (the agent's new login state in the queue) into
 * the login state; ERROR throws.
 */
public class UpdateAgentInQueueResponseHandler implements StarfaceRpcResponseHandler {

    @Override
    public GroupAgentLoginState convertResponse(Map<String, Object> response) {
        return QueueAgent.GroupAgentLoginStateResponse.valueOf((String) response.get("state")).parseFromResponse();
    }
}
