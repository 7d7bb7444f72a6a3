/*
 * Shared base for the history export jobs. It reads export settings for each app instance, decides
 * whether a run is due, and works out the report's date range and file name. It also sends the
 * finished CSV to an SMB share through an RPC call. Settings are AppUserdeviceConfig rows looked
 * up by app instance, setting key and a placeholder user device named FAKE_DEVICE, which is
 * created on first use. A subclass calls checkExportTime first, then getFrom, getUntil and
 * buildFileName with the same now, and finally exportCsvToSmb.
 */
package com.obmelix.starface.callboard.backend.application.quartz;

import com.google.common.base.Strings;
import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.AppUserdeviceConfig;
import com.obmelix.starface.callboard.backend.model.UserDevice;
import com.obmelix.starface.callboard.backend.persistence.dao.AppInstanceDao;
import com.obmelix.starface.callboard.backend.persistence.dao.AppUserdeviceConfigDao;
import com.obmelix.starface.callboard.backend.persistence.dao.DaoManager;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDeviceDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.gmw.liveview.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.quartz.Job;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HistoryExportJob implements Job {

    protected static final String TIME_PATTERN = "HH:mm";
    /**
     * Instance fields rather than static ones, because SimpleDateFormat keeps mutable state and is
     * not thread-safe; subclasses use them for the date and time cells.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    protected final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Monthly-day value that selects the last day of the month instead of a day number.
     */
    protected static final String LASTDAY = "LASTDAY";
    /**
     * Name of the placeholder user device under which every export setting is stored.
     */
    protected static final String FAKE_DEVICE = "fakeDevice";
    protected static final String SETTING_EXPORT_INTERVAL = "exportInterval";
    protected static final String SETTING_EXPORT_MONTHLY_DAY = "exportMonthlyDay";
    protected static final String SETTING_EXPORT_WEEKLY_DAY = "exportWeeklyDay";
    protected static final String SETTING_EXPORT_TIME = "exportTime";
    protected static final String SETTING_EXPORT_HOSTNAME = "exportHostname";
    protected static final String SETTING_EXPORT_SHARE = "exportShare";
    protected static final String SETTING_EXPORT_DOMAIN = "exportDomain";
    protected static final String SETTING_EXPORT_USERNAME = "exportUsername";
    protected static final String SETTING_EXPORT_PASSWORD = "exportPassword";
    protected static final String SETTING_EXPORT_TYPE = "exportType";
    protected static final String SETTING_DAY_BEGINS_AT = "dayBeginsAt";

    /**
     * Resolved while the job object is constructed, so BackendManager.getInstance() must already
     * provide a DAO manager when a subclass is created.
     */
    private final DaoManager daoManager = BackendManager.getInstance().getDaoManager();
    private final AppUserdeviceConfigDao appUserDeviceConfigdao = (AppUserdeviceConfigDao)daoManager.getDao(AppUserdeviceConfig.class);
    private final Logger log = LoggerFactory.getLogger(getClass());

    protected boolean checkExportTime(AppInstance appInstance, DateTime now) {
        // A missing export-type row means this instance never exports. The check has to run first,
        // because getExportTypeSetting would call getValue on the null row.
        AppUserdeviceConfig exportTypeSetting = findSettingByParams(appInstance, SETTING_EXPORT_TYPE);
        if (exportTypeSetting == null) {
            return false;
        }

        // The stored value must be an ExportType constant name, or valueOf throws
        // IllegalArgumentException out of this method.
        ExportType exportType = getExportTypeSetting(appInstance);
        if(exportType.equals(ExportType.NOEXPORT)){
            return false;
        }

        // export only at configured time
        DateTime exportTime = getExportTime(appInstance, now);
        // Minutes are truncated toward zero, so the minute before exportTime gives 0 as well and
        // is skipped by the isBefore check. With 06:30, a run at 06:30:45 exports and runs at
        // 06:29:59 and 06:31:00 do not. Two runs inside that minute export twice.
        int minutes = Minutes.minutesBetween(exportTime, now).getMinutes();
        if (minutes != 0 || now.isBefore(exportTime)) {
            log.debug("No exporting since time does not match");
            return false;
        }

        // DAILY needs no day check; WEEKLY and MONTHLY must also match a day below.
        if(!exportType.equals(ExportType.DAILY)){
            switch (exportType) {
                case WEEKLY:
                    // export only on correct day of week
                    try {
                        String dayOfWeekString = getExportWeeklyDaySetting(appInstance);
                        // getAsText gives the weekday name in the JVM's default locale, and the
                        // comparison ignores case, so the setting must use that locale's spelling,
                        // for example monday under an English locale.
                        if (!StringUtils.equalsIgnoreCase(now.dayOfWeek().getAsText(), dayOfWeekString)) {
                            log.debug("No exporting since day of week does not match");
                            return false;
                        }
                    } catch (NullPointerException npe) {
                        log.warn("Unable to read export settings from database");
                        return false;
                    }
                    break;
                case MONTHLY:
                    // export only on correct day of month
                    try {
                        String dayOfMonthString = getDayOfMonthSetting(appInstance);
                        // LASTDAY matches only on the month's last day, for example the 30th in
                        // April or the 29th in a leap-year February.
                        if (dayOfMonthString.equals(LASTDAY)) {
                            if (!now.dayOfMonth().equals(now.dayOfMonth().withMaximumValue().dayOfMonth())) {
                                log.debug("No exporting since day of month does not match (LASTDAY)");
                                return false;
                            }
                            break;
                        }
                        // Any other value is read as a day number. A non-numeric value throws
                        // NumberFormatException, which this catch does not handle. A day beyond
                        // the month's length, such as 31 in April, never matches, so that month
                        // gets no export.
                        if (now.dayOfMonth().get() != Integer.parseInt(dayOfMonthString)) {
                            log.debug("No exporting since day of month does not match");
                            return false;
                        }
                    } catch (NullPointerException npe) {
                        log.warn("Unable to read export settings from database");
                        return false;
                    }
                    break;
            }
        }

        return true;
    }

    /**
     * Reads all five connection settings on each call, then passes them with the file name and CSV
     * text to a CallBoardModule RPC proxy addressed by this module instance's name.
     */
    protected void exportCsvToSmb(AppInstance appInstance, String filename, String data) {
        String host= getExportHostnameSetting(appInstance);
        String domain = getDomainSetting(appInstance);
        String share = getexportShareSetting(appInstance);
        String user = getExportUserNameSetting(appInstance);
        String password = getExportPasswordSetting(appInstance);
        String moduleInstanceName = Config.getInstance().getModuleInstanceName();

        CallBoardModule cbm = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);
        cbm.exportCsvDataToSmb(host, domain, share, user, password, filename, data);

    }

    /**
     * Every settings lookup passes through here, so each lookup also queries the device by name;
     * the device is created only when that query returns null.
     */
    private UserDevice getOrCreateFakeUserDevice() {
        UserDeviceDao dao = (UserDeviceDao) BackendManager.getInstance().getDaoManager().getDao(UserDevice.class);
        UserDevice userDevice = dao.findByName(FAKE_DEVICE);
        if (userDevice != null) {
            return userDevice;
        }
        userDevice = new UserDevice(FAKE_DEVICE);
        dao.create(userDevice);
        return userDevice;
    }

    protected Date getFrom(HistoryExportJob.ExportType exportType, AppInstance appInstance) {
        switch (exportType) {
            case WEEKLY:
                // Uses the system clock, not the job's now. Together with getUntil this covers the
                // current week from Monday to Sunday. LocalDate.toDate gives the start of the day,
                // so the range ends at midnight at the start of Sunday.
                LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
                return monday.toDate();
            case MONTHLY:
                return new LocalDate().withDayOfMonth(1).toDate();
            case DAILY:
                // Only the hour of dayBeginsAt is used, so 08:30 starts the range at 08:00 today.
                int ayBeginsAt = getDayBeginsAt(appInstance).getHours();
                LocalDateTime timeFrom = java.time.LocalDate.now().atTime(ayBeginsAt, 0);
                return Date.from(timeFrom.atZone(ZoneId.systemDefault()).toInstant());
        }
        // Reached only by NOEXPORT, which callers filter out through checkExportTime before
        // calling.
        throw new RuntimeException("Uneachable code");
    }

    protected Date getUntil(HistoryExportJob.ExportType exportType) {
        switch (exportType) {
            case WEEKLY:
                LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
                return monday.plusDays(6).toDate();
            case MONTHLY:
                // Last day of the current month, at the start of that day.
                return new LocalDate().dayOfMonth().withMaximumValue().toDate();
            case DAILY:
                // DAILY ends at the moment this line runs, slightly after the now passed to
                // checkExportTime.
                LocalDateTime timeUntil = LocalDateTime.now();
                return Date.from(timeUntil.atZone(ZoneId.systemDefault()).toInstant());
        }
        throw new RuntimeException("Uneachable code");
    }

    protected String getExportHostnameSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_HOSTNAME);
    }

    protected String getexportShareSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_SHARE);
    }

    protected String getExportUserNameSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_USERNAME);
    }

    protected String getExportPasswordSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_PASSWORD);
    }

    protected String getIntervalSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_INTERVAL);
    }

    protected String getExportTimeSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_TIME);
    }

    protected HistoryExportJob.ExportType getExportTypeSetting(AppInstance appInstance) {
        String exportTypeSetting = findSettingByParamsValue(appInstance, SETTING_EXPORT_TYPE);
        return HistoryExportJob.ExportType.valueOf(exportTypeSetting);
    }

    protected String getExportWeeklyDaySetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_WEEKLY_DAY);
    }

    protected String getDayOfMonthSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_MONTHLY_DAY);
    }

    protected String getDomainSetting(AppInstance appInstance) {
        return findSettingByParamsValue(appInstance, SETTING_EXPORT_DOMAIN);
    }

    protected String findSettingByParamsValue(AppInstance appInstance, String setting) {
        // Calls getValue with no null check, so a missing setting reaches the caller as a
        // NullPointerException; the catch blocks in checkExportTime rely on this.
        return findSettingByParams(appInstance, setting).getValue();
    }

    protected AppUserdeviceConfig findSettingByParams(AppInstance appInstance, String setting) {
        // Covers only the device lookup and the DAO call, where an NPE is logged and rethrown as a
        // RuntimeException. A missing row comes back as null, and callers test it.
        try {
            return appUserDeviceConfigdao.findByParams(appInstance, getOrCreateFakeUserDevice(), setting);
        } catch (NullPointerException e) {
            String message = "Unable to read export settings from database";
            log.warn(message);
            throw new RuntimeException(message, e);
        }
    }

    protected DateTime getTodayStart(DateTime now) {
        // Midnight of now's day in now's zone; getTodayEnd supplies the other end of the full-day
        // window.
        return now.withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
    }

    protected DateTime getTodayEnd(DateTime now) {
        return now.withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59)
                .withMillisOfSecond(999);
    }

    protected DateTime getExportTime(AppInstance appInstance, DateTime now) {
        String exportTimeString = getExportTimeSetting(appInstance);
        // Parses an HH:mm value such as 06:30; a malformed or missing value throws from
        // parseDateTime. The hour and minute are then placed on now's date in the default zone,
        // with seconds set to zero.
        DateTime exportTimeOnly = DateTimeFormat.forPattern(TIME_PATTERN).parseDateTime(exportTimeString);
        return new DateTime(now.year().get(), now.monthOfYear().get(),
                now.dayOfMonth().get(), exportTimeOnly.hourOfDay().get(),
                exportTimeOnly.minuteOfHour().get());
    }

    protected List<AppInstance> getAppInstances(App app) {
        DaoManager daoManager = BackendManager.getInstance().getDaoManager();
        AppInstanceDao appInstanceDao = (AppInstanceDao) daoManager.getDao(AppInstance.class);
        return appInstanceDao.selectAllByApp(app);
    }

    protected String buildFileName(AppInstance appInstance, String statisticOwner, DateTime now) {
        DateTime exportTime = getExportTime(appInstance, now);
        // Trims the owner name and replaces each run of whitespace with one underscore, so " Team
        // A " becomes Team_A, then adds the export time as yyyy-MM-dd-HH-mm and the .csv suffix.
        return statisticOwner.trim().replaceAll("\\s+", "_")
                + "-" + DateTimeFormat.forPattern("yyyy-MM-dd-HH-mm").print(exportTime)
                + ".csv";
    }

    /**
     * The parsed Date carries only a time of day, on the epoch date in the default zone, so
     * callers such as getFrom read only its hour.
     */
    public Date getDayBeginsAt(AppInstance appInstance) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_PATTERN);
        String massage = "Could not parse time string";
        try {
            AppUserdeviceConfig config = findSettingByParams(appInstance, SETTING_DAY_BEGINS_AT);
            // Falls back to 08:00 when the row is missing or its value is empty.
            return (config == null || Strings.isNullOrEmpty(config.getValue())) ? sdf.parse("08:00") : sdf.parse(config.getValue());
        } catch (ParseException | RuntimeException e) {
            log.error(massage, e);
            throw new RuntimeException(massage, e);
        }
    }

    /**
     * Stored export-type values must equal these names exactly; NOEXPORT turns export off for an
     * instance.
     */
    protected enum ExportType {
        NOEXPORT,
        DAILY,
        WEEKLY,
        MONTHLY;
    }

}
