/*
 * States that Group.getState chooses from; FREE is a new group's starting value.
 */
package com.obmelix.starface.gmw.liveview.gmw;

public enum GroupState {
	
	FREE(),
	WAITING(),
	FULL(),
	CRITICAL()
}
