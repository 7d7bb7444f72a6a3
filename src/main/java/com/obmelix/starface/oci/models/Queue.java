/*
 * Group subtype with no extra fields; AccountDataCache builds it for queue-served groups.
 */
package com.obmelix.starface.oci.models;

public class Queue extends Group {

	public Queue(long id, String login, String number) {
		super(id, login, number);
	}
	
	public Queue(Queue group) {
		super(group);
	}
	
}
