package com.obmelix.license.v1.protocol.responses;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer that also carries lines of text for the log.
 */
public class MessageResponse extends V1Response {
	
	private List<String> message = new ArrayList<>();
	
	public List<String> getMessage() {
		return message;
	}
	
	public void setMessage(List<String> message) {
		this.message = message;
	}
}
