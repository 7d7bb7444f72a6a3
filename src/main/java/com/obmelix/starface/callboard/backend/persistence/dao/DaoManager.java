package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.Persistable;

public interface DaoManager {

    /**
     * Returns the Dao that handles the given Persistable model class.
     */
    public <T extends Persistable> Dao<T> getDao(Class<T> modelClass);

    /**
     * Get the Dao object managing access for the SurveyCodesEntry class
     * @return
     */
    public SurveyCodesDao getSurveyCodesDao();

}
