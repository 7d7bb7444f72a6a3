package com.obmelix.starface.callboard.backend.persistence.dao;

import java.util.List;

/**
 * Basic create, read, update and delete access for one model type.
 */
public interface Dao<T> {

    public List<T> selectAll();

    public T create(T newEntry);

    public T update(T newEntry);

    public void delete(T entry);

    /**
     *
     * @param id The id of the object to be returned
     * @return
     */
    public T findOne(Object id);

}
