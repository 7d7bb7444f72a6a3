/*
 * Mutable call record that is built up as call events arrive, extending the incoming call model
 * with setters, snapshot comparison and one-shot ignore counters. saveLastCall stores a model copy
 * produced by clone. hasRemoteChanged, getLastRemote and equalsLastCall compare the current state
 * against that copy, so a snapshot must be saved before any change can be detected. clone picks
 * the model type from the caller and private flags. The three ignore counters let callers skip a
 * set number of connect, hangup or id-change events.
 */
package com.obmelix.starface.oci.processing.models;

import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.IncomingCall;
import com.obmelix.starface.oci.models.OutgoingCall;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.PrivateCall;

import java.util.UUID;

import org.joda.time.DateTime;

public class ModifiableCall extends IncomingCall {

    /**
     * Snapshot taken by saveLastCall; it stays null until the first save, which the comparison
     * methods treat as having no previous state.
     */
    private Call lastCall;
    private String lastCallerNumber;
    protected boolean caller = false;
    protected boolean privateCall = false;
    private boolean transfered = false;
    private int ignoreConnects = 0;
    private int ignoreHangups = 0;
    private int ignoreIdChange = 0;

    public ModifiableCall(UUID id) {
        super(id);
    }

    public void setState(CallState state) {
        this.state = state;
    }

    public void setRemote(Participant remote) {
        this.remote = remote;
    }

    /**
     * With no snapshot, or a snapshot without a remote, any non-null current remote counts as a
     * change; otherwise equals on the stored remote decides, so a null current remote against a
     * stored one is also a change.
     */
    public boolean hasRemoteChanged() {
        if (lastCall == null) {
            return remote != null;
        }

        if (lastCall.getRemote() == null) {
            return remote != null;
        }

        return !lastCall.getRemote().equals(remote);
    }

    public Participant getLastRemote() {
        if (lastCall == null) { return null; }

        return lastCall.getRemote();
    }

    public String getLastCallerNumber() {
        return lastCallerNumber;
    }

    public void setLastCallerNumber(String lastCallerNumber) {
        this.lastCallerNumber = lastCallerNumber;
    }

    public void setStartTime() {
        this.startTime = DateTime.now();
    }

    public void setConnectTime() {
        this.connectTime = DateTime.now();
    }

    public void setHangupTime() {
        this.hangupTime = DateTime.now();
    }

    public void setDialedNumber(String dialedNumber) {
        this.dialedNumber = dialedNumber;
    }

    public boolean isCaller() {
        return caller;
    }

    public void setCaller(boolean caller) {
        this.caller = caller;
    }

    public boolean isPrivateCall() {
        return privateCall;
    }

    public void setPrivateCall() {
        this.privateCall = true;
    }

    public boolean wasTransfered() {
        return transfered;
    }

    public void setTransfered() {
        this.transfered = true;
    }

    /**
     * Each true result consumes one skip: with ignoreConnects at 2, the next two calls return true
     * and bring it to 0, and later calls return false. Hangups and id changes follow the same
     * pattern.
     */
    public boolean isIgnoreConnect() {
        if (ignoreConnects == 0)
            return false;

        ignoreConnects--;
        return true;
    }

    public int getIgnoreConnects() {
        return ignoreConnects;
    }

    public void setIgnoreConnects(int ignoreConnects) {
        this.ignoreConnects = ignoreConnects;
    }

    public boolean isIgnoreHangup() {
        if (ignoreHangups == 0)
            return false;

        ignoreHangups--;
        return true;
    }

    public int getIgnoreHangups() {
        return ignoreHangups;
    }

    public void setIgnoreHangups(int ignoreHangups) {
        this.ignoreHangups = ignoreHangups;
    }

    public boolean isIgnoreIdChange() {
        if (ignoreIdChange == 0)
            return false;

        ignoreIdChange--;
        return true;
    }

    public int getIgnoreIdChange() {
        return ignoreIdChange;
    }

    public void setIgnoreIdChange(int ignoreIdChange) {
        this.ignoreIdChange = ignoreIdChange;
    }

    @Override
    public Call clone()  {
        // The caller flag selects the private or outgoing models, which carry no dialed number;
        // only the incoming variant keeps it.
        if (caller) {
            if (privateCall)
                return new PrivateCall(id, state, remote, startTime, connectTime, hangupTime);
            else
                return new OutgoingCall(id, state, remote, startTime, connectTime, hangupTime);
        } else {
            return new IncomingCall(id, state, remote, startTime, connectTime, hangupTime, dialedNumber);
        }
    }

    public void saveLastCall() {
        lastCall = clone();
    }

    public boolean equalsLastCall() {
        return clone().equals(lastCall);
    }

}
