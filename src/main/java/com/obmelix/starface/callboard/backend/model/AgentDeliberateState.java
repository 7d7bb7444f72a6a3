package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

/**
 * Fixed agent states, each keyed by a constant UUID that fromId matches against.
 */
public enum AgentDeliberateState {
    //State IDs
    UNAVAILABLE (UUID.fromString("8a719587-dc27-4d25-8834-32af75abab01")),
    ONCALL (UUID.fromString("936cc633-7c59-47b1-b965-a0dde9b21472")),
    POSTCALL (UUID.fromString("6e163cad-dad9-4141-ac24-76e2b2de7c92")),
    ONBREAK (UUID.fromString("ce14233c-991c-4102-9ea2-c313a566b4fd"));
    
    //Classfields
    private final UUID id;

    //Constructor to set IDs in classFields
    private AgentDeliberateState (UUID id) {
        this.id = id;
    }

    //ID getter
    public UUID getId() {
        return id;
    }

    //Look up the AgentDeliberateState by its ID
    //If no state is known throw IllegalArgumentException
    public static AgentDeliberateState fromId(final UUID id) {
        // A null id never equals a stored id, so null ends in the exception below just like an
        // unknown id.
        for (AgentDeliberateState state : values()) {
            if (state.id.equals(id)) {
                return state;
            }
        }
        throw new IllegalArgumentException("No state with id " + id + "known");
    }
}
