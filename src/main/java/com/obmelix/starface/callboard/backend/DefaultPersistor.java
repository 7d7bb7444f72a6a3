/*
 * Implements the backend's persistence operations by fetching the matching DAO for each entity
 * class from the BackendManager singleton and delegating to it, with some logic on top. Device and
 * app-setting lookups create or update rows when none match. Saving an agent's deliberate state
 * also logs the agent into or out of groups over RPC and, when enabled in Config, resets group
 * redirections from the LiveData view. History queries load raw entries for a date and time
 * window, can compare their count with the expected number of 15-minute steps, and hand them to a
 * conditioner that builds interval entries and a summary.
 */
package com.obmelix.starface.callboard.backend;

import com.obmelix.starface.callboard.backend.bo.HistoryEntryConditioner;
import com.obmelix.starface.callboard.backend.bo.IntervalAndSLAConditioner;
import com.obmelix.starface.callboard.backend.bo.IntervalConditioner;
import com.obmelix.starface.callboard.backend.exceptions.HistoryDataIntegrityException;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistory;
import com.obmelix.starface.callboard.backend.logicalModel.AgentHistoryRequest;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistoryRequest;
import com.obmelix.starface.callboard.backend.model.AgentBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateState;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.AppUserdeviceConfig;
import com.obmelix.starface.callboard.backend.model.Persistable;
import com.obmelix.starface.callboard.backend.model.QueueBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.model.UserDevice;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentBackupSettingsDao;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentDeliberateStateEntryDao;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentHistoryEntryDao;
import com.obmelix.starface.callboard.backend.persistence.dao.AppInstanceDao;
import com.obmelix.starface.callboard.backend.persistence.dao.AppUserdeviceConfigDao;
import com.obmelix.starface.callboard.backend.persistence.dao.Dao;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueBackupSettingsDao;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueHistoryEntryDao;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDao;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDeviceDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.gmw.liveview.Config;
import com.obmelix.starface.gmw.liveview.LiveData;
import com.obmelix.starface.gmw.liveview.gmw.Group;
import com.obmelix.starface.gmw.liveview.gmw.GroupAgentState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;
import org.joda.time.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no state except its logger, and each method fetches its DAO again on every call, so
 * nothing needs initialising before use.
 */
class DefaultPersistor implements PersistenceAccessor {

    /**
     * Only the group availability debug messages in saveAgentDeliberateState write to it.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public <T extends Persistable> T findOne(Class<T> type, UUID id) {
        Dao<T> dao = getDao(type);
        return dao.findOne(id);
    }

    @Override
    public <T extends Persistable> List<T> selectAll(Class<T> type) {
        Dao<T> dao = getDao(type);
        return dao.selectAll();
    }

    @Override
    public UserDevice getOrCreateUserDevice(String deviceName) {
        // The cast relies on the DAO manager returning a UserDeviceDao for UserDevice; the name is
        // the only lookup key, so a known name returns the stored device unchanged.
        UserDeviceDao dao = (UserDeviceDao) getDao(UserDevice.class);
        UserDevice userDevice = dao.findByName(deviceName);
        if (userDevice != null) {
            return userDevice;
        }

        // Reached only when no device has this name; the new device is stored and the same
        // instance is returned.
        userDevice = new UserDevice(deviceName);

        dao.create(userDevice);
        return userDevice;
    }

    @Override
    public String getAppSetting(AppInstance appInstance, UserDevice userDevice, String key) {
        AppUserdeviceConfigDao dao = (AppUserdeviceConfigDao) getDao(AppUserdeviceConfig.class);

        // Any NullPointerException here, including the one from calling getValue when the lookup
        // finds no row, makes the method return null.
        try {
            AppUserdeviceConfig foundConfig = dao.findByParams(appInstance, userDevice, key);
            return foundConfig.getValue();
        }
        catch (NullPointerException npe) {
            return null;
        }
    }

    @Override
    public void saveAppSetting(AppInstance appInstance, UserDevice userDevice, String key, String value) {
        AppUserdeviceConfigDao dao = (AppUserdeviceConfigDao) getDao(AppUserdeviceConfig.class);

        // Upsert keyed by app instance, device and key: a found row has its value replaced and is
        // updated, otherwise a new row is created, so saving the same key twice changes the stored
        // value rather than creating a second row for this lookup.
        AppUserdeviceConfig appUserdeviceConfig = dao.findByParams(appInstance, userDevice, key);

        if (appUserdeviceConfig != null) {
            appUserdeviceConfig.setValue(value);
            dao.update(appUserdeviceConfig);
        }
        else {
            appUserdeviceConfig = new AppUserdeviceConfig(appInstance, userDevice, key);
            appUserdeviceConfig.setValue(value);
            dao.create(appUserdeviceConfig);
        }
    }

    @Deprecated
    @Override
    public List<AppInstance> getAppInstances() {
        // Returns instances of every app type; getAppInstances(App) restricts the result to one
        // type.
        return selectAll(AppInstance.class);
    }


    /**
     * Creates a new app instance with the given app as the type and currentUser, both linked.
     *
     * @param appType     The type of which the AppInstance should belong to.
     * @param currentUser The user who created the AppInstance.
     *
     * @return Returns the created instance.
     */
    @Override
    public AppInstance createAppInstance(App appType, User currentUser) {

        AppInstance appInstance = new AppInstance(appType, currentUser);

        return create(AppInstance.class, appInstance);
    }

    /**
     * Retrieves ALL app instances for a given app type.
     *
     * @param app The type of app to query for.
     *
     * @return Returns a list of instances for given app type.
     */
    @Override
    public List<AppInstance> getAppInstances(App app) {
        AppInstanceDao dao = (AppInstanceDao) getDao(AppInstance.class);

        return dao.selectAllByApp(app);
    }

    /**
     * Stores the entity through its type's DAO and hands back the very object passed in, so
     * callers see whatever create set on it.
     */
    private <T extends Persistable> T create(Class<T> type, T t) {
        Dao<T> dao = getDao(type);

        dao.create(t);

        return t;
    }

    /**
     * Every DAO in this class comes from the BackendManager singleton's DaoManager; the casts at
     * call sites depend on it returning the specialised DAO for each entity class.
     */
    private <T extends Persistable> Dao<T> getDao(Class<T> type) {
        return BackendManager.getInstance().getDaoManager().getDao(type);
    }

    @Override
    public void saveAgentDeliberateState(User currentUser, AgentDeliberateState state) {

        AgentDeliberateStateEntryDao dao = (AgentDeliberateStateEntryDao) getDao(AgentDeliberateStateEntry.class);

        // Stored before the redirection check so that this user's new state is already their most
        // recent entry when hasGroupAvailableAgents reads it.
        dao.create(new AgentDeliberateStateEntry(currentUser, state, new Date()));

        String moduleInstanceName = Config.getInstance().getModuleInstanceName();
        // A new RPC proxy is created on each call, addressed by the module instance name from
        // Config.
        CallBoardModule cbm = new StarfaceRpcFactory().createRpc(CallBoardModule.class, moduleInstanceName);

        // ONCALL logs the agent into their groups, while ONBREAK, POSTCALL and UNAVAILABLE log
        // them off; the agent is identified to the module by their Starface login.
        switch (state) {
            case ONCALL:
                cbm.logAgentIntoGroups(currentUser.getStarfaceLogin());
                break;

            case ONBREAK:
            case POSTCALL:
            case UNAVAILABLE:
                cbm.logOffAgentFromGroups(currentUser.getStarfaceLogin());
                break;

            default:
                // Ignore these states
        }

        // With automatic redirections disabled the method stops here, after the state row is
        // stored and the group login or logoff is sent.
        if (!Config.getInstance().isAutosetRedirectionsEnabled()) {
            // Skip the check if it's disabled
            return;
        }

        // Check which groups still have available agents, then set the group redirections accordingly
        LiveData liveData = LiveData.getInstance();

        // Get all groups.
        Collection<Group> allGroups = liveData.getGroups();
        // Group keys, not names, are collected, since the keys are what the redirection calls
        // receive.
        List<String> activeGroupIds = new ArrayList<>();
        List<String> inactiveGroupIds = new ArrayList<>();

        // Split the groups by whether they have available agents
        allGroups.forEach(group -> {
            if (hasGroupAvailableAgents(group, liveData)) {
                log.debug("Group " + group.getName() + " has available agents");
                activeGroupIds.add(group.getKey());
            }
            else {
                log.debug("Group " + group.getName() + " has no available agents");
                inactiveGroupIds.add(group.getKey());
            }
        });

        // Set the groups active/inactive accordingly.
        cbm.activeRedirection(inactiveGroupIds);
        // Redirection is switched on for groups without available agents by the call above, and
        // switched off here for groups that have at least one.
        cbm.inactiveRedirection(activeGroupIds);
    }

    /**
     * True when at least one group member, taken from LiveData and matched to a stored user by
     * account login, has a latest deliberate state other than UNAVAILABLE; a group whose only
     * member is ONBREAK therefore still counts as available, while members with no user row or no
     * state entry are ignored.
     */
    private boolean hasGroupAvailableAgents(Group group, LiveData liveData) {
        UserDao userDao = (UserDao) getDao(User.class);
        AgentDeliberateStateEntryDao stateEntryDao = (AgentDeliberateStateEntryDao) getDao(AgentDeliberateStateEntry.class);

        // An agent counts as a member when their state for this group key is anything but
        // GroupAgentState.NULL; anyMatch stops at the first available member, and a group with no
        // members yields false.
        return liveData.getAgents()
                .stream()
                .filter(agent -> agent.getGroupState(group.getKey()) != GroupAgentState.NULL)
                .map(agent -> userDao.getByLogin(agent.getAccount()))
                .filter(user -> user != null)
                .map(stateEntryDao::getMostRecentOfUser)
                .filter(agentDeliberateStateEntry -> agentDeliberateStateEntry != null)
                .anyMatch(stateEntry -> stateEntry.getAgentDeliberateState() != AgentDeliberateState.UNAVAILABLE);
    }

    @Override
    public AgentDeliberateStateEntry getCurrentDeliberateState(User currentUser) {
        AgentDeliberateStateEntryDao dao = (AgentDeliberateStateEntryDao) getDao(AgentDeliberateStateEntry.class);
        // Reads the same latest entry that the group availability check relies on.
        return dao.getMostRecentOfUser(currentUser);
    }

    @Override
    public QueueHistory getQueueHistory(QueueHistoryRequest queueHistoryRequest) throws HistoryDataIntegrityException {
        // This public path always checks integrity, so an entry count that does not match the
        // requested span surfaces as HistoryDataIntegrityException rather than as a history.
        return getQueueHistoryImpl(queueHistoryRequest, true);
    }

    private QueueHistory getQueueHistoryImpl(QueueHistoryRequest queueHistoryRequest, boolean checkIntegrity)
        throws HistoryDataIntegrityException
    {
        QueueHistoryEntryDao dao = (QueueHistoryEntryDao) getDao(QueueHistoryEntry.class);

        // The date range and the daily time window are passed separately; the integrity check
        // below counts days times 15-minute steps per day, so it treats the result as that window
        // on each day of the range.
        List<QueueHistoryEntry> historyEntries = dao.selectBetweenDatesWithinTimes(
            queueHistoryRequest.getQueue().getKey(),
            queueHistoryRequest.getFrom(),
            queueHistoryRequest.getUntil(),
            queueHistoryRequest.getTimeFrom(),
            queueHistoryRequest.getTimeUntil()
        );

        // Runs on the raw entries before the conditioner sees them, because the expected count is
        // measured in 15-minute steps.
        if (checkIntegrity) {
            checkQueueHistoryDataIntegrity(
                queueHistoryRequest.getFrom(),
                queueHistoryRequest.getUntil(),
                queueHistoryRequest.getTimeFrom(),
                queueHistoryRequest.getTimeUntil(),
                historyEntries
            );
        }

        // The request's interval and SLA option drive the conditioner, whose conditioned entries
        // and summary form the result; from and until are copied from the request as given,
        // without the clamping to today that the check applies.
        HistoryEntryConditioner historyEntryConditioner = new IntervalAndSLAConditioner(queueHistoryRequest.getInterval(), queueHistoryRequest.getSlaOption());

        historyEntryConditioner.performConditions(historyEntries);

        return new QueueHistory(
            queueHistoryRequest.getFrom(),
            queueHistoryRequest.getUntil(),
            queueHistoryRequest.getInterval(),
            historyEntryConditioner.getConditionedEntries(),
            historyEntryConditioner.getSummary()
        );
    }

    @Override
    public QueueHistory getQueueHistoryWithoutIntegrityCheck(QueueHistoryRequest queueHistoryRequest) {
        try {
            return getQueueHistoryImpl(queueHistoryRequest, false);
        }
        catch (HistoryDataIntegrityException integrityEx) {
            // With checkIntegrity false the check is skipped, so the checked exception is not
            // expected; should it appear anyway it is rethrown unchecked, which keeps this method
            // free of a throws clause.
            throw new RuntimeException("This exception is a programming error!", integrityEx);
        }
    }

    /**
     * Compares the entry count with the number of 15-minute steps the request spans. Example:
     * Monday to Wednesday from 08:00 to 17:00 gives 3 days times 36 steps, so 108 entries are
     * expected, give or take one.
     */
    private void checkQueueHistoryDataIntegrity(Date from, Date until, Date timeFrom, Date timeUntil, List<QueueHistoryEntry> historyEntries) throws HistoryDataIntegrityException {

        LocalDate requestedStartDate = new LocalDate(from);
        LocalDate requestedEndDate = new LocalDate(until);

        // An end date in the future is clamped to today, since no entries can exist for later
        // days.
        LocalDate actualEndDate = requestedEndDate
            .isAfter(LocalDate.now()) ? LocalDate.now() : requestedEndDate;

        // daysBetween excludes the last day, so Monday to Wednesday gives 2 and the plus one makes
        // it 3; from equal to until gives 1.
        int daysRequested = Days.daysBetween(requestedStartDate, actualEndDate)
            .plus(1) // as we need to account for 00:Tuesday to 23:Wednesday and not just until the last day ends
            .getDays();

        LocalTime dayEnd = new LocalTime(timeUntil);

        // Minutes between the daily start and end, divided by 15 with integer truncation: 08:00 to
        // 17:00 is 540 minutes, so 36 steps, and 08:00 to 08:20 is 1 step.
        int stepsPerDay = Minutes
            .minutesBetween(new LocalTime(timeFrom), dayEnd)
            .dividedBy(15)
            .getMinutes();

        int stepsRequired = daysRequested * stepsPerDay;

        // now, because we may have entries we never saved (like not having yesterday/today if the timeUntil is after now)
        if (actualEndDate.isEqual(LocalDate.now()) && dayEnd.isAfter(LocalTime.now())) {
            // handle today's offset by the quarter hour, not counting today
            int todaysOverlapSteps = Math.abs(Minutes.minutesBetween(dayEnd, LocalTime.now())
                .dividedBy(15)
                .getMinutes());
            // When the window ends later today, the quarter hours still to come are subtracted,
            // plus 2. Example: at 14:10 with an end of 17:00 the difference is -170 minutes,
            // truncated to -11 steps, absolute 11, so 108 drops to 95.
            stepsRequired -= (todaysOverlapSteps + 2); // 1 for list off by one, another for safety
        }

        // Any count within one of the expectation passes, so 94, 95 or 96 are accepted for 95,
        // while an empty list fails whenever at least two steps are expected.
        if (Math.abs(historyEntries.size() - stepsRequired) > 1) { // list might be one off
            throw new HistoryDataIntegrityException(
                "Queue history data integrity error! Expected " + stepsRequired + " but found " + historyEntries.size() + " queue history entries");
        }
    }

    /**
     * Same arithmetic, clamping and tolerance as the queue check, applied to agent history
     * entries; only the error message differs.
     */
    private void checkAgentHistoryDataIntegrity(Date from, Date until, Date timeFrom, Date timeUntil, List<AgentHistoryEntry> historyEntries) throws HistoryDataIntegrityException {
        LocalDate requestedStartDate = new LocalDate(from);
        LocalDate requestedEndDate = new LocalDate(until);

        LocalDate actualEndDate = requestedEndDate
            .isAfter(LocalDate.now()) ? LocalDate.now() : requestedEndDate;

        int daysRequested = Days.daysBetween(requestedStartDate, actualEndDate)
            .plus(1) // as we need to account for 00:Tuesday to 23:Wednesday and not just until the last day ends
            .getDays();

        LocalTime dayEnd = new LocalTime(timeUntil);

        int stepsPerDay = Minutes
            .minutesBetween(new LocalTime(timeFrom), dayEnd)
            .dividedBy(15)
            .getMinutes();

        int stepsRequired = daysRequested * stepsPerDay;

        // now, because we may have entries we never saved (like not having yesterday/today if the timeUntil is after now)
        if (actualEndDate.isEqual(LocalDate.now()) && dayEnd.isAfter(LocalTime.now())) {
            // handle today's offset by the quarter hour, not counting today
            int todaysOverlapSteps = Math.abs(Minutes.minutesBetween(dayEnd, LocalTime.now())
                .dividedBy(15)
                .getMinutes());
            stepsRequired -= (todaysOverlapSteps + 2); // 1 for list off by one, another for safety
        }

        if (Math.abs(historyEntries.size() - stepsRequired) > 1) { // list might be one off
            throw new HistoryDataIntegrityException(
                "Agent history data integrity error! Expected " + stepsRequired + " but found " + historyEntries.size() + " agent history entries");
        }
    }

    @Override
    public QueueHistoryEntry getLastQueueHistoryEntry(Queue queue) {
        QueueHistoryEntryDao dao = (QueueHistoryEntryDao) getDao(QueueHistoryEntry.class);

        // Only the queue's key is passed; the DAO selects that queue's latest entry.
        return dao.selectLatestOfQueue(queue.getKey());
    }

    /**
     * Fetches the latest entry in the queue history and returns it rightaway.
     * <b>Does not write it to the database!</b>
     * It can then be written by calling
     * {@link Dao#create(Persistable)} (QueueHistory Dao)
     *
     * @return the latest ConditionedQueueHistoryEntry entry
     */
    @Override
    public ConditionedQueueHistoryEntry getLastConditionedQueueHistoryEntry(Queue queue, QueueHistory.SLAOption slaOption, QueueHistory.Interval interval) {

        /*
         *  Determines startTime of the interval and takes all
         *  QueueHistoryEntries that are between that startTime and
         *  the next 15 min interval
         */
        DateTime startTime = getLastIntervalStart(interval);

        QueueHistoryEntryDao dao = (QueueHistoryEntryDao) getDao(QueueHistoryEntry.class);

        // Upper bound of the window: the start of the last complete quarter hour plus one second,
        // e.g. 10:30:01 when called at 10:47.
        DateTime now = getLastIntervalStart(QueueHistory.Interval.MINUTES_15).plusSeconds(1);

        // The same two bounds serve as date range and daily time window. Example at 10:47 with
        // HOURS_1: the start is 10:00, so entries from 10:00 to 10:30:01 are selected.
        List<QueueHistoryEntry> historyEntries = dao.selectBetweenDatesWithinTimes(
            queue.getKey(),
            startTime.toDate(),
            now.toDate(),
            startTime.toDate(),
            now.toDate()
        );

        HistoryEntryConditioner historyEntryConditioner = new IntervalAndSLAConditioner(interval, slaOption);
        historyEntryConditioner.performConditions(historyEntries);

        List<ConditionedQueueHistoryEntry> queueHistoryEntries = historyEntryConditioner.getConditionedEntries();

        // The window spans one interval, so the conditioner must yield exactly one entry; any
        // other count, zero included, throws an unchecked exception.
        if (queueHistoryEntries.size() != 1) {
            throw new RuntimeException("Somehow the history entries got miscalculated... (" +
                queueHistoryEntries.size() + ")");
        }

        return queueHistoryEntries.get(0);
    }

    @Override
    public boolean isBackupAgent(String agentAccount, String groupKey) {
        // The backup-setting methods look up their DAO through BackendManager directly, the same
        // lookup getDao performs, and delegate by agent account and group key.
        AgentBackupSettingsDao dao = (AgentBackupSettingsDao) BackendManager.getInstance().getDaoManager().getDao(AgentBackupSettingsEntry.class);

        return dao.isBackupAgent(agentAccount, groupKey);
    }

    @Override
    public void setBackupAgent(String agentAccount, String groupKey, String previousState) {
        // previousState is handed to the DAO together with the agent account and group key.
        AgentBackupSettingsDao dao = (AgentBackupSettingsDao) BackendManager.getInstance().getDaoManager().getDao(AgentBackupSettingsEntry.class);

        dao.setBackupAgent(agentAccount, groupKey, previousState);
    }

    @Override
    public void updateBackupAgent(String agentAccount, String groupKey, String previousState) {
        AgentBackupSettingsDao dao = (AgentBackupSettingsDao) BackendManager.getInstance().getDaoManager().getDao(AgentBackupSettingsEntry.class);

        dao.updatePreviousState(agentAccount, groupKey, previousState);
    }

    @Override
    public void unsetBackupAgent(String agentAccount, String groupKey) {
        AgentBackupSettingsDao dao = (AgentBackupSettingsDao) BackendManager.getInstance().getDaoManager().getDao(AgentBackupSettingsEntry.class);

        dao.unsetBackupAgent(agentAccount, groupKey);
    }

    /**
     * Returns the clock-aligned start of the most recent interval of the given length that has run
     * for at least 15 minutes; if the current interval is younger than that, the start of the
     * previous one is returned.
     */
    private DateTime getLastIntervalStart(QueueHistory.Interval interval) {
        DateTime startTime;
        // Truncating to the whole minute keeps the modulo arithmetic below on exact minute
        // boundaries.
        DateTime now = DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0);
        Period intervalPeriod;

        switch (interval) {
            case MINUTES_15:
                // At 10:47 this gives 10:45; since at most 14 minutes can have elapsed, the check
                // at the end always steps back, here to 10:30.
                startTime = now.minusMinutes(now.getMinuteOfHour() % 15);
                intervalPeriod = Period.minutes(15);
                break;
            case MINUTES_30:
                // At 10:47 this gives 10:30, which is 17 minutes old and so is returned as is.
                startTime = now.minusMinutes(now.getMinuteOfHour() % 30);
                intervalPeriod = Period.minutes(30);
                break;
            case HOURS_1:
                startTime = now.withMinuteOfHour(0);
                intervalPeriod = Period.hours(1);
                break;
            case HOURS_2:
                // Even hours start each block, so 13:20 becomes 12:00; HOURS_4 and HOURS_8 work
                // the same way and turn 13:20 into 12:00 and 08:00.
                startTime = now.withMinuteOfHour(0).minusHours(now.getHourOfDay() % 2);
                intervalPeriod = Period.hours(2);
                break;
            case HOURS_4:
                startTime = now.withMinuteOfHour(0).minusHours(now.getHourOfDay() % 4);
                intervalPeriod = Period.hours(4);
                break;
            case HOURS_8:
                startTime = now.withMinuteOfHour(0).minusHours(now.getHourOfDay() % 8);
                intervalPeriod = Period.hours(8);
                break;
            case DAY:
                startTime = now.withHourOfDay(0).withMinuteOfHour(0);
                intervalPeriod = Period.days(1);
                break;
            case WEEK:
                // In Joda-Time day 1 of the week is Monday, so this is Monday 00:00 of the current
                // week.
                startTime = now.withDayOfWeek(1).withHourOfDay(0).withMinuteOfHour(0);
                intervalPeriod = Period.weeks(1);
                break;
            case MONTH_1:
                startTime = now.withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0);
                intervalPeriod = Period.months(1);
                break;
            case MONTH_3:
                // Quarters start in January, April, July and October: in May (month 5) four modulo
                // three is 1, so April 1 is the start; MONTH_6 uses January and July the same way.
                startTime = now.withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).minusMonths((now.getMonthOfYear() - 1) % 3);
                intervalPeriod = Period.months(3);
                break;
            case MONTH_6:
                startTime = now.withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).minusMonths((now.getMonthOfYear() - 1) % 6);
                intervalPeriod = Period.months(6);
                break;
            case YEAR:
                startTime = now.withMonthOfYear(1).withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0);
                intervalPeriod = Period.years(1);
                break;
            default:
                throw new RuntimeException("Unreachable code");
        }


        // An interval less than 15 minutes old has no complete quarter hour yet, so the whole
        // previous period's start is returned. Example: HOURS_1 at 10:07 gives 09:00.
        if (Minutes.minutesBetween(startTime, now).isLessThan(Minutes.minutes(15))) {
            return startTime.minus(intervalPeriod);
        }
        else {
            return startTime;
        }
    }

    @Override
    public AgentHistory getAgentHistoryWithoutIntegrityCheck(AgentHistoryRequest agentHistoryRequest) {
        try {
            // Mirrors getQueueHistoryWithoutIntegrityCheck for agent data.
            return getAgentHistoryImpl(agentHistoryRequest, false);
        }
        catch (HistoryDataIntegrityException integrityEx) {
            throw new RuntimeException("This exception is a programming error!", integrityEx);
        }
    }

    private AgentHistory getAgentHistoryImpl(AgentHistoryRequest agentHistoryRequest, boolean checkIntegrity) throws HistoryDataIntegrityException {

        AgentHistoryEntryDao dao = (AgentHistoryEntryDao) BackendManager.getInstance().getDaoManager()
            .getDao(AgentHistoryEntry.class);

        // Entries are narrowed by both the queue key and the agent's account, with the same date
        // range and daily window as queue history.
        List<AgentHistoryEntry> historyEntries = dao.selectBetweenDatesWithinTimes(
            agentHistoryRequest.getQueue().getKey(),
            agentHistoryRequest.getAgent().getAccount(),
            agentHistoryRequest.getFrom(),
            agentHistoryRequest.getUntil(),
            agentHistoryRequest.getTimeFrom(),
            agentHistoryRequest.getTimeUntil()
        );

        if (checkIntegrity) {
            checkAgentHistoryDataIntegrity(
                agentHistoryRequest.getFrom(),
                agentHistoryRequest.getUntil(),
                agentHistoryRequest.getTimeFrom(),
                agentHistoryRequest.getTimeUntil(),
                historyEntries);
        }

        // The agent conditioner takes only the interval; unlike the queue path there is no SLA
        // option.
        IntervalConditioner historyEntryConditioner = new IntervalConditioner(agentHistoryRequest.getInterval());

        historyEntryConditioner.performConditions(historyEntries);

        return new AgentHistory(
            agentHistoryRequest.getFrom(),
            agentHistoryRequest.getUntil(),
            agentHistoryRequest.getInterval(),
            historyEntryConditioner.getConditionedEntries(),
            historyEntryConditioner.getSummary()
        );
    }

    @Override
    public void setBackupQueueWaitingCallersLimit(String key, int waitingCallersLimit) {
        QueueBackupSettingsDao dao = (QueueBackupSettingsDao) BackendManager.getInstance().getDaoManager()
            .getDao(QueueBackupSettingsEntry.class);

        // The waiting-callers limit is stored per queue key through the queue backup settings DAO.
        dao.setWaitingCallersLimitForQueue(key, waitingCallersLimit);
    }

    @Override
    public int getBackupQueueWaitingCallersLimit(String key) {
        QueueBackupSettingsDao dao = (QueueBackupSettingsDao) BackendManager.getInstance().getDaoManager().getDao(
            QueueBackupSettingsEntry.class);

        return dao.getWaitingCallersLimitForQueue(key);
    }
}
