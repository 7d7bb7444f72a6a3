/*
 * Holds one caller read from a live-data map and formats it for display. Equality depends only on
 * the caller id, so two snapshots of the same call compare equal even when position or state
 * changed.
 */
package com.obmelix.starface.gmw.liveview.gmw;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class GmWCall {
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private String id;
	private String number;
	private String name;
	private Date time;
	private int position;
	private String state;
	private String agentId;

	/**
	 * CallerTime must be a string of epoch milliseconds and CallerPosition an Integer, otherwise
	 * the parse or the cast throws.
	 */
	public GmWCall(HashMap call) {
		id = (String) call.get("CallerId");
		number = (String) call.get("CallerNumber");
		name = (String) call.get("CallerName");
		time = new Date(Long.valueOf((String) call.get("CallerTime")));
		position = (int) call.get("CallerPosition");
		state = (String) call.get("CallerState");
		agentId = (String) call.get("AgentId");
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public Date getTime() {
		return time;
	}

	public long getTimeMillis() {
		return time.getTime();
	}

	public int getPosition() {
		return position;
	}

	public String getState() {
		return state;
	}

	public String getAgentId() {
		return agentId;
	}

	public String getCallerId() {
		// An empty name shows only the number; otherwise the result is name then number in
		// brackets, e.g. "Support (100)".
		return name.isEmpty() ? number : name + " (" + number + ")";
	}

	@Override
	public String toString() {
		// Renders e.g. "Support seit 09:30 Uhr", with the hour and minute formatted in the default
		// time zone.
		String result = name.isEmpty() ? number : name;

		return result + " seit " + timeFormat.format(time) + " Uhr";
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (o.getClass() != getClass()) {
			return false;
		}
		GmWCall compare = (GmWCall) o;
		if (Objects.equals(compare.id, this.id)) {
			return true;
		} else {
			return false;
		}
	}

}
