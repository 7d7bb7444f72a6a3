package com.obmelix.starface.callboard.backend.logicalModel;

import java.io.Serializable;

/**
 * A queue (group) of the PBX: its key (the group id the PBX answers with) and its name. Two queues
 * are equal when their keys are.
 */
public class Queue implements Serializable {

    private final String key;
    private final String name;

    public Queue(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Queue other = (Queue) obj;
        return key == null ? other.key == null : key.equals(other.key);
    }

    @Override
    public String toString() {
        return "Queue " + name + " [" + key + "]";
    }
}
