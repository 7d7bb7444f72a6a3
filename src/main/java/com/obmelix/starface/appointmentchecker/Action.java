package com.obmelix.starface.appointmentchecker;

import java.util.Objects;

/**
 * A change to make for a user: DND or redirection on or off, or a new status or status message.
 */
public class Action {

    public enum Type {
        DND_ON,
        DND_OFF,
        REDIRECTION_ON,
        REDIRECTION_OFF,
        STATUS,
        STATUS_MESSAGE
    }

    private final Type type;
    private final String value;

    public Action(Type type, String value) {
        this.type = type;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    /**
     * The status or status message to set; null for the other types.
     */
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Action)) {
            return false;
        }
        Action other = (Action) o;
        return type == other.type && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value);
    }

    @Override
    public String toString() {
        return value == null ? type.name() : type + "(" + value + ")";
    }
}
