// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.bo.events;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipant;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipantType;
import de.starface.ch.processing.bo.api.pojo.data.PojoPhoneNumber;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.java.v30.types.Call;
import de.starface.integration.uci.java.v30.values.CallForwardType;
import de.starface.integration.uci.java.v30.values.CallState;
import host.HostProvider;

/** A call of a user changed its state (published on the default event service). */
public class NewCallStateEvent {
    private final long accountId;
    private final Call call;

    public NewCallStateEvent(long accountId, Call call) {
        this.accountId = accountId;
        this.call = call;
    }

    public long getAccountId() {
        return accountId;
    }

    public Call getCall() {
        return call;
    }

    @Override
    public String toString() {
        return "NewCallStateEvent(account:" + accountId + " " + call + ")";
    }

    /**
     * From an event line: accountId, callId, state, caller, called and optionally callerName,
     * isCaller, internal, forward, forwarder, groupId, channels (comma separated) and leg (the
     * user's call leg id). The host also records the call for the routing API.
     */
    static NewCallStateEvent fromArgs(Map<String, String> args) {
        String callId = args.get("callId");
        boolean isCaller = Boolean.parseBoolean(args.getOrDefault("isCaller", "false"));
        String channels = args.getOrDefault("channels", "");
        Call call = new Call(callId, CallState.valueOf(args.get("state")), args.getOrDefault("caller", ""),
                args.getOrDefault("callerName", ""), args.getOrDefault("called", ""), isCaller,
                Boolean.parseBoolean(args.getOrDefault("internal", "false")),
                CallForwardType.valueOf(args.getOrDefault("forward", "NONE")), args.getOrDefault("forwarder", ""),
                args.getOrDefault("groupId", ""),
                channels.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(channels.split(",")));
        long accountId = Long.parseLong(args.get("accountId"));
        track(accountId, call, args.get("leg"));
        return new NewCallStateEvent(accountId, call);
    }

    private static void track(long accountId, Call call, String leg) {
        CallRoutingApi api = HostProvider.INSTANCE.fetch(CallRoutingApi.class);
        PojoCall pojo = api.trackCall(UUID.fromString(call.getId()));
        UUID legId = leg == null ? UUID.randomUUID() : UUID.fromString(leg);
        synchronized (pojo) {
            if (pojo.getCallerParticipationInfo().getNumber() == null) {
                pojo.getCallerParticipationInfo().setNumber(call.getCallerNumber());
                pojo.getCallerParticipationInfo().getCallerId().setCallerName(call.getCallerName());
                pojo.getCalledParticipationInfo().setNumber(call.getCalledNumber());
            }
            PojoParticipant account = api.getPojoAccountByAccountId((int) accountId, false);
            if (call.isCaller()) {
                if (pojo.getCaller().getParticipant() == null) {
                    pojo.setCaller(new PojoCallLeg(legId, account));
                    pojo.getCallerParticipationInfo().setAccountId((int) accountId);
                }
                return;
            }
            if (pojo.getCaller().getParticipant() == null && !call.isInternalCall()) {
                pojo.setCaller(new PojoCallLeg(pojo.getCaller().getCallLegId(), new PojoParticipant(-1, PojoParticipantType.EXTERNAL,
                        call.getCallerName(), Arrays.asList(new PojoPhoneNumber(call.getCallerNumber(), false, null)))));
            }
            for (PojoCallLeg called : pojo.getCalled()) {
                if (called.getAccount() != null && called.getAccount().getAccountId() == accountId) {
                    return;
                }
            }
            pojo.getCalled().add(new PojoCallLeg(legId, account));
            if (pojo.getCalledParticipationInfo().getAccountId() < 0) {
                pojo.getCalledParticipationInfo().setAccountId((int) accountId);
            }
        }
    }
}
