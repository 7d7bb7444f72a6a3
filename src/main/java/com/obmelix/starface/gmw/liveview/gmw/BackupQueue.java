package com.obmelix.starface.gmw.liveview.gmw;

import java.io.Serializable;
import java.util.Objects;

/**
 * A choice of waiting callers limit for a group: from this many waiting callers on, the group's
 * backup agents are logged in. Equal by group and limit.
 */
public class BackupQueue implements Serializable {

	private final Group group;
	private final int waitingCallersSettings;

	public BackupQueue(Group group, int waitingCallersSettings) {
		this.group = group;
		this.waitingCallersSettings = waitingCallersSettings;
	}

	public Group getGroup() {
		return group;
	}

	public int getWaitingCallersSettings() {
		return waitingCallersSettings;
	}

	/**
	 * Group key and limit, e.g. "5000-10"; the converter finds the choice by it.
	 */
	public String getId() {
		return group.getKey() + "-" + waitingCallersSettings;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BackupQueue)) return false;

		BackupQueue other = (BackupQueue) o;

		return waitingCallersSettings == other.waitingCallersSettings && Objects.equals(group, other.group);
	}

	@Override
	public int hashCode() {
		return Objects.hash(group, waitingCallersSettings);
	}

	@Override
	public String toString() {
		return String.valueOf(waitingCallersSettings);
	}
}
