/*
 * Mutable call record used by event parsers and trackers, which update state, remote party, times,
 * dialed number and flags as events arrive for one call. clone turns the current values into a
 * PrivateCall, OutgoingCall or IncomingCall depending on the caller and private flags.
 * saveLastCall keeps such a snapshot, and hasRemoteChanged, getLastRemote and equalsLastCall
 * compare against it. The ignore counters let a parser skip a set number of upcoming connects,
 * hangups or id changes.
 */
package com.obmelix.oci.pbx.starface.models;

import com.obmelix.oci.enums.CallState;
import com.obmelix.oci.models.calls.Call;
import com.obmelix.oci.models.calls.IncomingCall;
import com.obmelix.oci.models.calls.OutgoingCall;
import com.obmelix.oci.models.calls.PrivateCall;
import com.obmelix.oci.models.participants.Participant;

import java.util.UUID;

import org.joda.time.DateTime;

public class ModifiableCall extends IncomingCall {
	/**
	 * Snapshot from the latest saveLastCall, and null until saveLastCall is first called.
	 */
	private Call lastCall;
	private String lastCallerNumber;
	
	/* Generells */
	protected boolean caller = false; /* Call is Outgoing */
	protected boolean privateCall = false; /* Call is private */
	
	/* Helpers for Event-Parser/Tracker */
	private boolean transfered = false;
	/**
	 * Each counter is consumed one step per isIgnore* call. For example, after
	 * setIgnoreConnects(2), the first two isIgnoreConnect calls return true and the third returns
	 * false.
	 */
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
	 * Without a snapshot, or when the snapshot's remote is null, any non-null current remote
	 * counts as changed. Otherwise the result follows the snapshot remote's equals.
	 */
	public boolean hasRemoteChanged() {
		if (lastCall == null) {
			return remote != null;
		}
		
		if(lastCall.getRemote() == null) {
			return remote != null;
		}
		
		return !lastCall.getRemote().equals(remote);
	}
	
	public Participant getLastRemote() {
		if (lastCall == null) {
			return null;
		}
		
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
	
	/**
	 * This flag can only be set, never cleared. It affects clone only when caller is true.
	 */
	public void setPrivateCall() {
		this.privateCall = true;
	}

	/* Helpers for Event-Parser/Tracker */

	public boolean wasTransfered() {
		return transfered;
	}
	
	public void setTransfered() {
		this.transfered = true;
	}
	
	/**
	 * Querying consumes one ignore, so use getIgnoreConnects to inspect without changing the
	 * count. A negative count never reaches zero and keeps returning true.
	 */
	public boolean isIgnoreConnect() {
		if (ignoreConnects == 0) {
			return false;
		}
		ignoreConnects--;
		return true;
	}
	
	public int getIgnoreConnects() {
		return ignoreConnects;
	}
	
	public void setIgnoreConnects(int ignoreConnects) {
		this.ignoreConnects = ignoreConnects;
	}

	/**
	 * Same consume-on-check rule as isIgnoreConnect, applied to hangups.
	 */
	public boolean isIgnoreHangup() {
		if (ignoreHangups == 0) {
			return false;
		}
		ignoreHangups--;
		return true;
	}

	public int getIgnoreHangups() {
		return ignoreHangups;
	}

	public void setIgnoreHangups(int ignoreHangups) {
		this.ignoreHangups = ignoreHangups;
	}

	/**
	 * Same consume-on-check rule, applied to id changes.
	 */
	public boolean isIgnoreIdChange() {
		if (ignoreIdChange == 0) {
			return false;
		}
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
	public Call clone() {
		// Caller and private together give a PrivateCall, and caller alone gives an OutgoingCall.
		// Neither carries dialedNumber. Non-callers always give an IncomingCall, whatever the
		// private flag says.
		if (caller) {
			if (privateCall) {
				return new PrivateCall(id, state, remote, startTime,
						connectTime, hangupTime);
			} else {
				return new OutgoingCall(id, state, remote, startTime,
						connectTime, hangupTime);
			}
		} else {
			return new IncomingCall(id, state, remote, startTime, connectTime,
					hangupTime, dialedNumber);
		}
	}

	public void saveLastCall() {
		lastCall = clone();
	}

	/**
	 * Compares a fresh clone with the saved snapshot, so a change in either flag can also change
	 * the result type.
	 */
	public boolean equalsLastCall() {
		return clone().equals(lastCall);
	}
}
