package com.obmelix.starface.callboard.backend.model;

//Implemented by objects that belong to a user
public interface UserOwned {
    /**
     * AgentDeliberateStateEntry and AppInstance return the user given to their constructor.
     */
    public User getUser();
}
