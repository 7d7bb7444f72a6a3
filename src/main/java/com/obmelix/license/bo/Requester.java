package com.obmelix.license.bo;

import com.obmelix.license.protocol.Request;

/**
 * Sends a protocol request to the license server and returns its reply.
 */
public interface Requester {
	
	<T> T sendRequest(Request request) throws Exception;
}
