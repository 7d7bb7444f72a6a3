package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.SurveyCodesEntry;

import java.util.Date;
import java.util.List;

/**
 * This does not extend Dao, so it offers only the date range query. It is obtained through
 * DaoManager.getSurveyCodesDao.
 */
public interface SurveyCodesDao {

    /**
     * Retrieves all {@link SurveyCodesEntry} objects belonging to the {@link Queue} given as the first param, and whose
     * start time is within the range set by the second and third param (inclusive). Params that are {@code null}
     * represent default values
     * @param queue
     * @param dateFrom
     * @param dateTo
     * @return
     */
    List<SurveyCodesEntry> getSurveyCodes(Queue queue, Date dateFrom, Date dateTo);


}
