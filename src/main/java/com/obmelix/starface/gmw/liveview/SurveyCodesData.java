package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.bo.SurveyCodesCsvCreator;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.SurveyCodesEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.SurveyCodesDao;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

/**
 * Offers a CSV download of survey codes for the active queue within a chosen date range.
 */
public class SurveyCodesData extends ViewableAppWithSingleActiveQueue {
    private final SurveyCodesDao dao = BackendManager.getInstance().getDaoManager().getSurveyCodesDao();
    private final SurveyCodesCsvCreator sccc = new SurveyCodesCsvCreator();

    /**
     * Both bounds sit at the start of a day. The "to" bound is stored as the start of the day
     * after the last selected day.
     */
    private DateTime customPeriodFrom;
    private DateTime customPeriodTo;

    public SurveyCodesData(AppInstance instance) {
        super(instance);
        // Defaults run from Monday of the current week (Joda ISO day 1) to the start of tomorrow,
        // so today is included.
        this.customPeriodTo = DateTime.now().plusDays(1).withTimeAtStartOfDay();
        this.customPeriodFrom = DateTime.now().withDayOfWeek(1).withTimeAtStartOfDay();
    }

    @Override
    protected void initializeApp() {
        // nothing to do
    }

    /**
     * creates the file for download that contains all survey codes for the
     * currently active queue and {@link #customPeriodFrom} to {@link #customPeriodTo}
     * If the queue does not exist anymore, an empty file gets created
     */
    public StreamedContent getFile() throws UnsupportedEncodingException {
        Queue queue = getActiveQueueAsObject();
        List<SurveyCodesEntry> results;
        if (queue == null) {
            // it can happen that we don't have a queue at all, in this case there is not much we can do but return an empty file
            results = Collections.emptyList();
        } else {
            results = dao.getSurveyCodes(queue, customPeriodFrom.toDate(), customPeriodTo.toDate());
        }
        String csvContent = sccc.getCsv(results);
        // UTF-8 is a charset every JVM must support, so the declared exception does not occur
        // here.
        InputStream stream = new ByteArrayInputStream(csvContent.getBytes("UTF-8"));
        // The download is named after the queue, or "surveycodes.csv" when there is none.
        return new DefaultStreamedContent(stream, "text/csv", (queue == null ? "surveycodes" : queue.getName()) + ".csv");
    }

    public Date getCustomPeriodFrom() {
        return customPeriodFrom.toDate();
    }

    public void setCustomPeriodFrom(Date customPeriodFrom) {
        // Any time of day is dropped.
        this.customPeriodFrom = new DateTime(customPeriodFrom).withTimeAtStartOfDay();
    }

    public Date getCustomPeriodTo() {
        // Undoes the extra day added in the setter. Selecting day D stores D+1 00:00, and this
        // getter shows D again.
        return customPeriodTo.minusDays(1).withTimeAtStartOfDay().toDate();
    }

    public void setCustomPeriodTo(Date customPeriodTo) {
        // Adds one day so the whole selected end day lies inside the range.
        this.customPeriodTo = new DateTime(customPeriodTo).plusDays(1).withTimeAtStartOfDay();
    }

    @Override
    protected void refreshInternalData() {
        // nothing to do
    }
}
