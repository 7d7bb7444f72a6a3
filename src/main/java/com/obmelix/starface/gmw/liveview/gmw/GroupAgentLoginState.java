/*
 * Login states of an agent in a group, each printing as its own name. switchState toggles between
 * ACTIVE and INACTIVE, and fromString maps that text back to a constant.
 */
package com.obmelix.starface.gmw.liveview.gmw;

public enum GroupAgentLoginState{
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    DISABLED("DISABLED");

    protected String value;

    private GroupAgentLoginState(String value){
	this.value = value;
    }

    @Override
    public String toString() {
    	return value;
    }
    
	public String getValue() {
		return value;
	}

	/**
	 * A null state throws NullPointerException at the switch.
	 */
	public static GroupAgentLoginState switchState(GroupAgentLoginState state){
	    switch (state) {
	        case INACTIVE:
	            return GroupAgentLoginState.ACTIVE;
	        case ACTIVE:
	            return GroupAgentLoginState.INACTIVE;
	    }
	    // DISABLED and any other state fall back to INACTIVE
	    return GroupAgentLoginState.INACTIVE;
	}
	
	/**
	 * Compares against toString, so matching is case-sensitive; null or unknown text throws
	 * IllegalArgumentException.
	 */
	public static GroupAgentLoginState fromString(String string) {
        for (GroupAgentLoginState state : GroupAgentLoginState.values())
            if (state.toString().equals(string))
                return state;
        throw new IllegalArgumentException("No group agent login state known by string " + string);
    }
	
}
