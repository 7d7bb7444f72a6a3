/*
 * Overall agent states that Agent derives from user and phone state.
 */
package com.obmelix.starface.gmw.liveview.gmw;

public enum AgentState {
	AVAILABLE, FLASHY, BUSY, DND, NOT_AVAILABLE, QUEUE_PAUSE
}
