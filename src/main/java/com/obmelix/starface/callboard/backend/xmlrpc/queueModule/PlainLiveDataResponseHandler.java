package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcResponseHandler;

import java.util.Map;

/**
 * Hands the answer of GetLiveData on as it came.
 */
public class PlainLiveDataResponseHandler implements StarfaceRpcResponseHandler {

    @Override
    public Map<String, Object> convertResponse(Map<String, Object> response) {
        return response;
    }
}
