/*
 * Turns finished agent calls into per-quarter statistics rows. createByQuarter buckets calls by
 * quarter and emits one row per agent and quarter step. It uses create to sum a bucket for one
 * agent, and an all-zero row where a quarter has no calls. createAgentSummaryQueueByQuarter does
 * the same for a single agent under a summary key.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.google.common.collect.HashMultimap;
import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;
import com.obmelix.starface.callboard.backend.model.FinishedAgentCall;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AgentHistoryEntryCreator extends HistoryEntryCreator {
    public List<AgentHistoryEntry> createByQuarter(final Date starttime, final Date endtime, final String queueId,
            final List<FinishedAgentCall> finishedCalls, final List<Agent> registeredAgents) {
        // Sorts the caller's list in place, so the list passed in is reordered.
        Collections.sort(finishedCalls, new Comparator<FinishedAgentCall>() {
            @Override
            public int compare(final FinishedAgentCall o1, final FinishedAgentCall o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });

        final List<Date> quarterSteps = quarterStepsBetween(starttime, endtime);

        final HashMultimap<Date, FinishedAgentCall> starttimeCallsMap = HashMultimap.create();
        for (FinishedAgentCall finishedCall : finishedCalls) {
            // A call belongs to the quarter its start time floors to; calls whose quarter is not
            // one of the steps are bucketed but never emitted.
            final Date entryStarttime = getLastQuarterHourBefore(finishedCall.getStartTime());
            starttimeCallsMap.put(entryStarttime, finishedCall);
        }

        final List<AgentHistoryEntry> entryList = new ArrayList<>();
        // Rows are ordered by agent and then by quarter; every agent receives the whole bucket of
        // a step, and create keeps only that agent's calls.
        for (Agent agent : registeredAgents) {
            for (Date step : quarterSteps) {
                if (starttimeCallsMap.containsKey(step)) {
                    entryList.add(create(step, queueId, agent.getAccount(), starttimeCallsMap.get(step)));
                } else {
                    entryList.add(new AgentHistoryEntry(step, agent.getAccount(), queueId,
                            0, 0, 0, 0, 0, 0, 0, 0));
                }
            }
        }
        return entryList;
    }

    public List<AgentHistoryEntry> createAgentSummaryQueueByQuarter(final Date starttime, final Date endtime,
            final String queueId, final List<FinishedAgentCall> finishedCalls, final Agent agent) {
        return createByQuarter(starttime, endtime, queueId, finishedCalls, Collections.singletonList(agent));
    }

    /**
     * Example for agent A with three calls in a bucket: A's answered call (wait 10 s, talk 60 s),
     * an unanswered call with user id "0" (wait 20 s), and B's answered call (wait 5 s). B's call
     * is skipped, giving wait 30, talk 60, succeeded wait 10, aborted wait 20, one answered and
     * one failed.
     */
    public AgentHistoryEntry create(final Date starttime, final String queueId, final String agentId, final Collection<FinishedAgentCall> finishedCalls) {
        final int callCount = finishedCalls.size();
        if (callCount == 0) {
            return new AgentHistoryEntry(starttime, agentId, queueId,
                    callCount, 0, 0, 0, 0, 0, 0, 0);
        }

        int summedWaitDuration = 0;
        int summedAbortedWaitDuration = 0;
        int summedSucceededWaitDuration = 0;
        int summedCallDuration = 0;
        int internCount = 0;
        int failedCount = 0;
        int answeredCount = 0;

        for (FinishedAgentCall finishedCall : finishedCalls) {
            if (!finishedCall.getUserId().equals(agentId) && !finishedCall.getUserId().equals("0")) {
                continue;
            }

            summedWaitDuration += finishedCall.getWaitDurationSeconds();
            summedCallDuration += finishedCall.getCallDurationSeconds();

            if (!finishedCall.isExternal()) {
                ++internCount;
            }
            // Answered requires this agent's own id, so every counted call with user id "0" goes
            // to failed.
            if (finishedCall.isAnswered() && finishedCall.getUserId().equals(agentId)) {
                summedSucceededWaitDuration += finishedCall.getWaitDurationSeconds();
                ++answeredCount;
            } else {
                ++failedCount;
                summedAbortedWaitDuration += finishedCall.getWaitDurationSeconds();
            }
        }

        return new AgentHistoryEntry(starttime, agentId, queueId,
                callCount, summedWaitDuration, summedAbortedWaitDuration,
                summedSucceededWaitDuration, summedCallDuration, internCount, failedCount, answeredCount);
    }

}
