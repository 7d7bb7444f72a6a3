/*
 * Builds a one-line log text for an XML-RPC result map by recursion. createMapLog writes each key
 * and value, passes nested maps back to itself and passes Object arrays to createArrayLog, which
 * recurses the same way. Each level is wrapped in "(" and " )", so a map holding a:1 renders as "(
 * a:1 )".
 */
package com.obmelix.starface.callboard.backend.bo;

import java.util.Map;

public class XmlRpcResultLogCreator {

	@SuppressWarnings("unchecked")
	public String createResultLog(String remoteProcedure, Map<String,Object> result) {
		
		return "Remote procedure "+remoteProcedure+" returned: "+createMapLog(result);
	}
	
	@SuppressWarnings("unchecked")
	private String createMapLog(Map<String,Object> result) {
		StringBuilder logMessage = new StringBuilder("(");
		// Keys appear in the map's own iteration order.
		for (String key : result.keySet()) {
			logMessage.append(" ").append(key).append(":");
			Object value = result.get(key);
			if (value instanceof Map) {
				logMessage.append(createMapLog((Map<String, Object>)value));
			}
			else if (value instanceof Object[]) {
				logMessage.append(createArrayLog((Object[])value));
			}
			else {
				// Nulls and other scalars go through StringBuilder.append(Object), which prints
				// "null" or the value's toString().
				logMessage.append(value);
			}
		}
		logMessage.append(" )");
		return logMessage.toString();
	}
	
	@SuppressWarnings("unchecked")
	private String createArrayLog(Object[] result) {
		StringBuilder logMessage = new StringBuilder("(");
		// Array elements get no keys, so an array of 1 and 2 renders as "( 1 2 )".
		for (Object value : result) {
			logMessage.append(" ");
			if (value instanceof Map) {
				logMessage.append(createMapLog((Map<String, Object>)value));
			}
			else if (value instanceof Object[]) {
				logMessage.append(createArrayLog((Object[])value));
			}
			else {
				logMessage.append(value);
			}
		}
		logMessage.append(" )");
		return logMessage.toString();
	}
}
