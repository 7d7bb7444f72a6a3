package com.obmelix.starface.callboard.backend.model;

import java.util.Date;
import java.util.UUID;

/**
 * Records one user entering a deliberate state at a given time. All fields are final, so an entry
 * never changes after construction.
 */
public class AgentDeliberateStateEntry  extends Persistable implements UserOwned {
    
    private final User user;
    private final AgentDeliberateState deliberateState;
    private final Date timestamp;
    
    /**
     * Constructor with ID
     * 
     * @param id        ID which was assigned to this instance
     * @param user      User
     * @param deliberateState  DeliberateState
     * @param timestamp Timestamp
     */
    public AgentDeliberateStateEntry(UUID id, User user, AgentDeliberateState deliberateState, Date timestamp) {
        super(id);
        this.user = user;
        this.deliberateState = deliberateState;
        this.timestamp = timestamp;
    }
    
    /**
     * Default Constructor (without ID)
     * 
     * @param user      User
     * @param deliberateState  DeliberateState
     * @param timestamp Timestamp
     */
    public AgentDeliberateStateEntry(User user, AgentDeliberateState deliberateState, Date timestamp) {
        // No ID is passed to Persistable here, unlike the constructor above.
        this.user = user;
        this.deliberateState = deliberateState;
        this.timestamp = timestamp;
    }

    //Getters
    @Override
    public User getUser() {
        return user;
    }

    public AgentDeliberateState getAgentDeliberateState() {
        return deliberateState;
    }

    public Date getTimestamp() {
        return timestamp;
    }

}
