package com.obmelix.oci.pbx.starface.models;

import com.obmelix.oci.enums.CallState;
import com.obmelix.oci.models.calls.Call;
import com.obmelix.oci.models.calls.IncomingCall;
import com.obmelix.oci.models.calls.OutgoingCall;
import com.obmelix.oci.models.calls.PrivateCall;
import com.obmelix.oci.models.participants.Participant;

import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Wrapper class for {@link Call} that adds methods to modify a call.
 * <br>
 * Attention: A ModifiableCall is only a copy of a call, it does not represent the same instance.
 *
 * @see #clone() to convert a ModifiableCall into a Call again.
 */
public class ModifiableCall extends IncomingCall
{
    /**
     * Snapshot taken by saveLastCall, not the live call; equalsLastCall, hasRemoteChanged and
     * getLastRemote read it, and it stays null until the first save.
     */
    private Call lastCall;
    private String lastCallerNumber;
    protected boolean caller = false;
    protected boolean privateCall = false;

    private boolean transfered = false;
    private int ignoreConnects = 0;
    private int ignoreHangups = 0;
    private int ignoreIdChange = 0;

    public ModifiableCall(UUID id)
    {
        super(id);
    }

    public void setState(CallState state)
    {
        this.state = state;
    }

    public void setRemote(Participant remote)
    {
        this.remote = remote;
    }

    /**
     * With no snapshot, or a snapshot without a remote, any non-null current remote counts as a
     * change.
     */
    public boolean hasRemoteChanged()
    {
        if (lastCall == null) return remote != null;
        if (lastCall.getRemote() == null) return remote != null; // for safety

        return remote == null || !remote.equals(lastCall.getRemote());
    }

    public Participant getLastRemote()
    {
        if (lastCall == null) return null;
        return lastCall.getRemote();
    }

    public String getLastCallerNumber()
    {
        return lastCallerNumber;
    }

    public void setLastCallerNumber(String lastCallerNumber)
    {
        this.lastCallerNumber = lastCallerNumber;
    }

    public void setStartTime()
    {
        startTime = DateTime.now();
    }

    public void setConnectTime()
    {
        connectTime = DateTime.now();
    }

    public void setHangupTime()
    {
        hangupTime = DateTime.now();
    }

    public void setDialedNumber(String dialedNumber)
    {
        this.dialedNumber = dialedNumber;
    }

    public boolean isCaller()
    {
        return caller;
    }

    public void setCaller(boolean caller)
    {
        this.caller = caller;
    }

    public boolean isPrivateCall()
    {
        return privateCall;
    }

    /**
     * One-way flag: nothing here clears it again.
     */
    public void setPrivateCall()
    {
        this.privateCall = true;
    }

    public boolean wasTransfered()
    {
        return transfered;
    }

    /**
     * One-way flag: once set, wasTransfered stays true for the life of this object.
     */
    public void setTransfered()
    {
        this.transfered = true;
    }

    /**
     * Decrements the number of times the method returns true until 0 is reached (and then stays false).
     * If called with 1, will always return true once, but every further call will return false.
     *
     * @return if the connect should be ignored this time
     */
    public boolean isIgnoreConnect()
    {
        if (ignoreConnects == 0) return false;
        ignoreConnects--;
        return true;
    }

    public int getIgnoreConnects()
    {
        return ignoreConnects;
    }

    /**
     * Replaces the remaining count rather than adding to it, e.g. setting 4 while 1 is left leaves
     * 4.
     */
    public void setIgnoreConnects(int ignoreConnects)
    {
        this.ignoreConnects = ignoreConnects;
    }

    /**
     * Decrements the number of times the method returns true until 0 is reached (and then stays false).
     * If called with 1, will always return true once, but every further call will return false.
     *
     * @return if the hangup should be ignored this time
     */
    public boolean isIgnoreHangup()
    {
        if (ignoreHangups == 0) return false;
        ignoreHangups--;
        return true;
    }

    public int getIgnoreHangups()
    {
        return ignoreHangups;
    }

    public void setIgnoreHangups(int ignoreHangups)
    {
        this.ignoreHangups = ignoreHangups;
    }

    /**
     * Decrements the number of times the method returns true until 0 is reached (and then stays false).
     * If called with 1, will always return true once, but every further call will return false.
     *
     * @return if the id change should be ignored this time
     */
    public boolean isIgnoreIdChange()
    {
        if (ignoreIdChange == 0) return false;
        ignoreIdChange--;
        return true;
    }

    public int getIgnoreIdChange()
    {
        return ignoreIdChange;
    }

    public void setIgnoreIdChange(int ignoreIdChange)
    {
        this.ignoreIdChange = ignoreIdChange;
    }

    @Override
    public Call clone()
    {
        // Type follows the flags: caller and private gives PrivateCall, caller only gives
        // OutgoingCall, otherwise IncomingCall; privateCall is ignored for non-callers and only
        // IncomingCall carries dialedNumber.
        if (caller)
        {
            if (privateCall)
            {
                return new PrivateCall(id, state, remote, startTime, connectTime, hangupTime);
            }
            return new OutgoingCall(id, state, remote, startTime, connectTime, hangupTime);
        }
        return new IncomingCall(id, state, remote, startTime, connectTime, hangupTime, dialedNumber);
    }

    public void saveLastCall()
    {
        // Stores a clone, so later setters on this object do not alter the snapshot.
        lastCall = clone();
    }

    public boolean equalsLastCall()
    {
        // Compares a fresh clone with the snapshot, so flipping caller also changes the compared
        // type; relies on Call.equals and is false before the first save.
        return clone().equals(lastCall);
    }
}
