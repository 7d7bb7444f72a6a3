/*
 * Aggregates one queue's call statistics over a 15-minute block so they can be persisted. Static
 * helpers align timestamps to block boundaries. addCallInfo accumulates totals and counters. The
 * getters derive averages and shares from them and return zero when no call was counted.
 */
package com.obmelix.starface.gmw.liveview.gmw;

import com.obmelix.starface.callboard.backend.model.Persistable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GmWHistoryEntry extends Persistable implements Serializable {
	public final static int minuteBlockSize = 15;
	/**
	 * One static formatter is shared by every entry's getShortStarttime.
	 */
	public final static SimpleDateFormat shortTime = new SimpleDateFormat("HH:mm");

	/**
	 * Gives the start of the block before the one holding time, e.g. 10:37:12 aligns to 10:30:00
	 * and then steps back to 10:15:00.
	 */
	public static Date getStarttimeFromDate(Date time) {
		Calendar t = Calendar.getInstance();
		t.setTime(getLastBlockStepFromDate(time));
		t.add(Calendar.MINUTE, -minuteBlockSize);
		
		return t.getTime();
	}

	/**
	 * Rounds down by integer division, e.g. minute 37 gives 37 / 15 * 15 = 30, then zeroes seconds
	 * and milliseconds in the default time zone.
	 */
	public static Date getLastBlockStepFromDate(Date time) {
		Calendar t = Calendar.getInstance();
		t.setTime(time);
		
		int minuteBlock = (int)(t.get(Calendar.MINUTE) / minuteBlockSize) * minuteBlockSize;
		t.set(Calendar.MINUTE, minuteBlock);
		t.set(Calendar.SECOND, 0);
		t.set(Calendar.MILLISECOND, 0);
		
		return t.getTime();
	}
	
	private Date starttime = new Date();
	private String gmw = ""; // Queue name
	private Integer waitingTime = 0;
	private Integer callDuration = 0;
	private Integer callCount = 0;
	private Integer internCount = 0;
	private Integer failedCount = 0;

	public GmWHistoryEntry(Date starttime, String gmw) {
		this.starttime = starttime;
		this.gmw = gmw;
	}

	public GmWHistoryEntry(Date starttime, String gmw, Integer waitingTime, Integer callDuration, Integer callCount,
			Integer internCount, Integer failedCount) {
		this.starttime = starttime;
		this.gmw = gmw;
		this.waitingTime = waitingTime;
		this.callDuration = callDuration;
		this.callCount = callCount;
		this.internCount = internCount;
		this.failedCount = failedCount;
	}
	
	/**
	 * Each call adds one to callCount and adds its waiting time and duration to the totals; the
	 * intern and failed flags raise their own counters independently.
	 */
	public void addCallInfo(int waitingTime, int callDuration, boolean isIntern, boolean isFailed) {
		callCount++;
		this.waitingTime += waitingTime;
		this.callDuration += callDuration;
		if(isIntern) internCount++;
		if(isFailed) failedCount++;
	}

	public Integer getAverageWaitingTime() {
		// Integer division truncates, e.g. a total of 100 over 3 calls gives 33.
		return callCount == 0 ? 0 : waitingTime/callCount;
	}

	public Integer getAverageCallDuration() {
		return callCount == 0 ? 0 : callDuration/callCount;
	}

	public Integer getCallCount() {
		return callCount;
	}

	public Integer getInternCount() {
		return internCount;
	}

	public float getInternPercentage() {
		// Returns a fraction from 0 to 1, e.g. 1 intern call of 4 gives 0.25.
		return  callCount != 0 ? ((float) internCount) / callCount : 0;
	}

	public Integer getFailedCount() {
		return failedCount;
	}

	public float getFailedPercentage() {
		return callCount != 0 ? ((float) failedCount) / callCount : 0;
	}
	
	public Integer getWaitingTime() {
		return waitingTime;
	}
	
	public Integer getCallDuration() {
		return callDuration;
	}

	public Date getStarttime() {
		return starttime;
	}
	
	public String getShortStarttime() {
		return shortTime.format(starttime);
	}

	public String getGmw() {
		return gmw;
	}
	
	@Override
	public String toString() {
		return "GmW history entry of queue '" + gmw + "' at time " + starttime;
	}
}
