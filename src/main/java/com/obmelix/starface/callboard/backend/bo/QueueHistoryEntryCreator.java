/*
 * Turns finished queue calls into QueueHistoryEntry records of sums and counters, either for one
 * collection or split into quarter-hour buckets. createByQuarter sorts the calls by call time and
 * groups them by the quarter-hour start from the inherited getLastQuarterHourBefore. It then walks
 * the steps from quarterStepsBetween, calling create for each filled bucket and adding an all-zero
 * entry for each empty one. The entries hold totals rather than averages; SummingHistoryEntry
 * later adds them up and divides.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.google.common.collect.HashMultimap;
import com.obmelix.starface.callboard.backend.model.FinishedCall;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class QueueHistoryEntryCreator extends HistoryEntryCreator {
	

	public QueueHistoryEntry create(Date starttime, String queueId, Collection<FinishedCall> finishedCalls) {
		int callCount =finishedCalls.size();
		// An empty collection returns at once, with zero in every count and sum.
		if (callCount ==0) {
			return new QueueHistoryEntry(starttime, queueId, callCount, 0, 0,0,0,0,0,0,0,0,0,0,0);
		}
		int summedWaitDuration=0;
		int summedAbortedWaitDuration=0;
		int summedSucceededWaitDuration=0;
		int summedCallDuration=0;
		int internCount=0;
		int failedCount=0;
		int sla10Count=0;
		int sla20Count=0;
		int sla30Count=0;
		int sla40Count=0;
		int sla50Count=0;
		int sla60Count=0;
		// Each call adds its wait to the overall sum and to exactly one of the answered or aborted
		// sums, so those two always add up to the overall wait.
		for (FinishedCall finishedCall: finishedCalls) {
			summedWaitDuration+=finishedCall.getWaitDurationSeconds();
			summedCallDuration+=finishedCall.getCallDurationSeconds();
			if(!finishedCall.isExternal()) {
				internCount++;
			}
			if(finishedCall.isAnswered()) {
				summedSucceededWaitDuration+=finishedCall.getWaitDurationSeconds();
			} else {
				failedCount++;
				summedAbortedWaitDuration+=finishedCall.getWaitDurationSeconds();
			}
			// The SLA counters are cumulative: a call that waited 15 seconds counts toward sla20
			// through sla60 but not sla10.
			if (finishedCall.getWaitDurationSeconds()<=10) sla10Count++;
			if (finishedCall.getWaitDurationSeconds()<=20) sla20Count++;
			if (finishedCall.getWaitDurationSeconds()<=30) sla30Count++;
			if (finishedCall.getWaitDurationSeconds()<=40) sla40Count++;
			if (finishedCall.getWaitDurationSeconds()<=50) sla50Count++;
			if (finishedCall.getWaitDurationSeconds()<=60) sla60Count++;
		}
		return new QueueHistoryEntry(starttime, queueId, callCount, summedWaitDuration, summedAbortedWaitDuration, summedSucceededWaitDuration, summedCallDuration, internCount, failedCount,
				sla10Count, sla20Count, sla30Count, sla40Count, sla50Count, sla60Count);
	}
	
	public List<QueueHistoryEntry> createByQuarter(Date starttime, Date endtime, String queueId, List<FinishedCall> finishedCalls) {
		// This sorts the caller's list in place.
		Collections.sort(finishedCalls, new Comparator<FinishedCall>() {
			@Override
			public int compare(FinishedCall o1, FinishedCall o2) {
				return o1.getCallTime().compareTo(o2.getCallTime());
			}
		});
		// A multimap keyed by quarter-hour start lets many calls share one bucket.
		HashMultimap<Date, FinishedCall> starttimeCallsMap = HashMultimap.create();
		for (FinishedCall finishedCall: finishedCalls) {
			Date entryStarttime= getLastQuarterHourBefore(finishedCall.getCallTime());
			starttimeCallsMap.put(entryStarttime, finishedCall);
		}
		List<Date> quarterSteps = quarterStepsBetween(starttime, endtime);
		List<QueueHistoryEntry> entryList= new ArrayList<>(quarterSteps.size());
		// Only buckets whose key equals a step from quarterStepsBetween reach the result, and the
		// list has exactly one entry per step, in step order.
		for (Date step: quarterSteps) {
			if (starttimeCallsMap.containsKey(step)) {
				entryList.add(create(step, queueId, starttimeCallsMap.get(step)));
			}
			else {
				entryList.add(new QueueHistoryEntry(step, queueId, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
			}
		}
		return entryList;

	}
	

}
