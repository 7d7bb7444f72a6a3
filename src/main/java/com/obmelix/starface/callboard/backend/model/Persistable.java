package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

/**
 * Base of all stored models: a UUID id, chosen at random for a new object. Two objects are equal
 * when their ids are.
 */
public abstract class Persistable {

    protected final UUID id;

    public Persistable() {
        this(UUID.randomUUID());
    }

    public Persistable(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Persistable other = (Persistable) obj;
        return id == null ? other.id == null : id.equals(other.id);
    }
}
