/*
 * Four plain constants for an agent's state within a group, carrying no data.
 */
package com.obmelix.starface.gmw.liveview.gmw;

public enum GroupAgentState {
	
	NULL(),
	NOT_AVAILABLE(),
	AVAILABLE(),
	BUSY()
}
