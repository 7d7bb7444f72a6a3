/*
 * Abstract base for a call record: an id, a state, the remote participant and up to three
 * timestamps (start, connect, hangup), from which the wait and talk durations are derived. There
 * are no setters, so only subclasses and constructors set the protected fields. Equality and
 * hashing combine the concrete class with every field, so two different subclasses holding
 * identical data never compare equal.
 */
package com.obmelix.starface.oci.models;

import com.obmelix.starface.oci.enums.CallState;

import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

public abstract class Call {
	
	protected final UUID id;
	protected CallState state;
	protected Participant remote;
	protected DateTime startTime;
	protected DateTime connectTime;
	protected DateTime hangupTime;
	
	public Call(UUID id) {
		this.id = id;
		// Only the id is known here; remote and all timestamps stay null, so both duration methods
		// return 0 until a subclass fills them.
		this.state = CallState.UNKNOWN;
	}

	public Call(UUID id, CallState state, Participant remote, DateTime startTime, DateTime connectTime, DateTime hangupTime) {
		this.id = id;
		this.state = state;
		this.remote = remote;
		this.startTime = startTime;
		this.connectTime = connectTime;
		this.hangupTime = hangupTime;
	}
	
	public UUID getId() {
		return id;
	}
	
	public CallState getState() {
		return state;
	}
	
	public Participant getRemote() {
		return remote;
	}
	
	public DateTime getStartTime() {
		return startTime;
	}

	public DateTime getConnectTime() {
		return connectTime;
	}
	
	public DateTime getHangupTime() {
		return hangupTime;
	}

	public long getWaitDurationMillis() {
		// Waiting ends at connect, or at hangup for an unanswered call. Example: start 10:00:00,
		// no connect, hangup 10:00:30 gives 30000 ms.
		DateTime maxtime = connectTime == null ? hangupTime : connectTime;
		// no start or end time known, so no wait duration
		if (startTime == null || maxtime == null) { return 0; }
		return maxtime.minus(startTime.getMillis()).getMillis();
	}
	
	public long getCallDurationMillis() {
		// call not connected, so no call duration
		if (connectTime == null) { return 0; 
		} else {
			// use hangup- or current time as end time.
			DateTime maxtime = hangupTime == null ? DateTime.now() : hangupTime;
			// A call still running is measured up to now, so repeated calls return growing values;
			// subtracting the connect millis leaves the difference as the resulting epoch millis.
			return maxtime.minus(connectTime.getMillis()).getMillis();
		}
	}
	
	public boolean isAnswered() {
		return connectTime != null;
	}
	
	public boolean isInternal() {
		// A null remote is never internal.
		return remote instanceof Account;
	}
	
	@Override
	public int hashCode() {
		// The class name takes part so subclasses hash differently; null fields are skipped and
		// the int sum simply wraps on overflow.
		int hash = this.getClass().getCanonicalName().hashCode();
		if (this.id != null) { hash += this.id.hashCode(); }
		if (this.state != null) { hash += this.state.hashCode(); }
		if (this.remote != null) { hash += this.remote.hashCode(); }
		if (this.startTime != null) { hash += this.startTime.hashCode(); }
		if (this.connectTime != null) { hash += this.connectTime.hashCode(); }
		if (this.hangupTime != null) { hash += this.hangupTime.hashCode(); }
		return hash;
	}
	
	/**
	 * Two calls count as equal when they have the same class, the same hash sum and equal fields.
	 */
	@Override
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (!o.getClass().equals(this.getClass())) {
			return false;
		} else {
			Call c = (Call) o;
			// Equal fields always give equal hashes here, so the hash test can only reject early.
			return o.hashCode() == this.hashCode()
					&& Objects.equals(this.id, c.id)
					&& Objects.equals(this.state, c.state)
					&& Objects.equals(this.remote, c.remote)
					&& Objects.equals(this.startTime, c.startTime)
					&& Objects.equals(this.connectTime, c.connectTime)
					&& Objects.equals(this.hangupTime, c.hangupTime);
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		sb.append("id:");
		sb.append(this.id);
		sb.append(" state:");
		sb.append(this.state);
		sb.append(" remote:");
		sb.append(this.remote);
		sb.append(" startTime:");
		sb.append(this.startTime);
		sb.append(" connectTime:");
		sb.append(this.connectTime);
		sb.append(" hangupTime:");
		sb.append(this.hangupTime);
		sb.append(")");
		return sb.toString();
	}

}
