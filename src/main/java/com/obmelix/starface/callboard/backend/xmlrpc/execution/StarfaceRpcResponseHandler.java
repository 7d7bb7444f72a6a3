package com.obmelix.starface.callboard.backend.xmlrpc.execution;

import java.util.Map;

/**
 * Interface of dynamic Starface RPC method response converters.
 */
public interface StarfaceRpcResponseHandler {

    /**
     * @param response raw representation of XML-RPC result
     * @return converted response, i.e. custom Java objects
     */
    Object convertResponse(Map<String, Object> response);
}
