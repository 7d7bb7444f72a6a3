// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.types;

import java.util.ArrayList;
import java.util.List;

import de.starface.integration.uci.java.v30.values.CallForwardType;
import de.starface.integration.uci.java.v30.values.CallState;

/** One user's view of a call, as carried by a NewCallStateEvent. */
public class Call {
    private final String id;
    private final CallState state;
    private final String callerNumber;
    private final String callerName;
    private final String calledNumber;
    private final boolean caller;
    private final boolean internalCall;
    private final CallForwardType forwardType;
    private final String forwarderCallerIdNumber;
    private final String groupId;
    private final List<String> channelNames;

    public Call(String id, CallState state, String callerNumber, String callerName, String calledNumber, boolean caller,
            boolean internalCall, CallForwardType forwardType, String forwarderCallerIdNumber, String groupId,
            List<String> channelNames) {
        this.id = id;
        this.state = state;
        this.callerNumber = callerNumber;
        this.callerName = callerName;
        this.calledNumber = calledNumber;
        this.caller = caller;
        this.internalCall = internalCall;
        this.forwardType = forwardType;
        this.forwarderCallerIdNumber = forwarderCallerIdNumber;
        this.groupId = groupId;
        this.channelNames = new ArrayList<>(channelNames);
    }

    public String getId() {
        return id;
    }

    public CallState getState() {
        return state;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public String getCallerName() {
        return callerName;
    }

    public String getCalledNumber() {
        return calledNumber;
    }

    /** Whether the user of the event placed the call. */
    public boolean isCaller() {
        return caller;
    }

    public boolean isInternalCall() {
        return internalCall;
    }

    public CallForwardType getForwardType() {
        return forwardType;
    }

    public String getForwarderCallerIdNumber() {
        return forwarderCallerIdNumber;
    }

    /** The account id of the group or queue the call came through, or "". */
    public String getGroupId() {
        return groupId;
    }

    public List<String> getChannelNames() {
        return channelNames;
    }

    @Override
    public String toString() {
        return "Call(id:" + id + " state:" + state + " caller:" + callerNumber + " called:" + calledNumber
                + " isCaller:" + caller + " internal:" + internalCall + " forward:" + forwardType
                + " forwarder:" + forwarderCallerIdNumber + " group:" + groupId + " channels:" + channelNames + ")";
    }
}
