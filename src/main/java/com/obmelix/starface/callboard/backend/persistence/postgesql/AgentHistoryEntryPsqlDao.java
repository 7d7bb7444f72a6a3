/*
 * Reads and writes rows of per-user, per-queue call counts and summed durations in PostgreSQL. It
 * builds on the generic DAO base, which supplies the table name, the JdbcTemplate, and the
 * id-based insert, update, delete and cached lookup. The row mapper and the column map defined
 * here are the two halves of that contract: one turns a result row into an entry, and the other
 * turns an entry into column values. Beyond the id-based operations, rows are also selected and
 * updated by their natural key of queue, user and start time.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentHistoryEntryDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class AgentHistoryEntryPsqlDao extends PersistablePgsqlDao<AgentHistoryEntry> implements AgentHistoryEntryDao {

    /**
     * Column names, used both as result-set labels in the row mapper and as keys of the column
     * map, so a change here alters reads and writes alike.
     */
    private static final String FAILED_COUNT = "failedCount";
    private static final String INTERN_COUNT = "internCount";
    private static final String ANSWERED_COUNT = "answeredCount";
    private static final String SUMMED_CALL_DURATION = "summedCallDuration";
    private static final String SUMMED_SUCCEEDED_WAIT_DURATION = "summedSucceededWaitDuration";
    private static final String SUMMED_ABORTED_WAIT_DURATION = "summedAbortedWaitDuration";
    private static final String SUMMED_WAIT_DURATION = "summedWaitDuration";
    private static final String CALL_COUNT = "callCount";
    private static final String QUEUE_ID = "queueId";
    private static final String USER_ID = "userId";
    private static final String STARTTIME = "starttime";

    public AgentHistoryEntryPsqlDao(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    protected RowMapper<AgentHistoryEntry> getRowMapper() {
        return new RowMapper<AgentHistoryEntry>() {
            @Override
            public AgentHistoryEntry mapRow(ResultSet rs, int numRow) throws SQLException {
                // Argument order must match the AgentHistoryEntry constructor; getInt yields 0 for
                // a SQL NULL, so a missing count or duration reads as zero.
                return new AgentHistoryEntry(rs.getTimestamp(STARTTIME), rs.getString(USER_ID), rs.getString(QUEUE_ID),
                                             rs.getInt(CALL_COUNT),
                                             rs.getInt(SUMMED_WAIT_DURATION),
                                             rs.getInt(SUMMED_ABORTED_WAIT_DURATION),
                                             rs.getInt(SUMMED_SUCCEEDED_WAIT_DURATION),
                                             rs.getInt(SUMMED_CALL_DURATION),
                                             rs.getInt(INTERN_COUNT),
                                             rs.getInt(FAILED_COUNT),
                                             rs.getInt(ANSWERED_COUNT));
            }
        };
    }

    @Override
    public List<AgentHistoryEntry> selectBetweenDatesWithinTimes(String queueId, String userId, Date from, Date to, Date timestart, Date timeend) {
        // Date and time of starttime are filtered separately: the date range includes both ends,
        // and the time window includes timestart but excludes timeend. So Monday to Wednesday with
        // 08:00 and 12:00 returns rows from all three days between 08:00 and just before 12:00,
        // oldest first; a timestart at or after timeend matches nothing.
        return jdbcTemplate.query(
            "SELECT * FROM " + this.table + " WHERE " + QUEUE_ID + " = ? AND " + USER_ID + " = ? AND " + STARTTIME + "::date >= ?::date AND " + STARTTIME +
                "::date <= ?::date AND " + STARTTIME + "::time >= ?::time AND " + STARTTIME + "::time < ?::time ORDER BY " + STARTTIME,
            new Object[]{queueId, userId, from, to, timestart, timeend}, getRowMapper());
    }

    @Override
    public AgentHistoryEntry selectLatestOfQueue(String queueId) {
        try {
            // Takes the row with the newest starttime for the queue, whichever user it belongs to.
            return jdbcTemplate.queryForObject(
                "SELECT * FROM " + this.table + " WHERE " + QUEUE_ID + " = ? ORDER BY " + STARTTIME + " DESC LIMIT 1", new Object[]{queueId},
                getRowMapper());
        } catch (EmptyResultDataAccessException emptyEx) {
            // queryForObject signals an empty result by exception, which is turned into null for
            // callers.
            return null;
        }
    }

    @Override
    protected Map<String, Object> getColumnValueMap(AgentHistoryEntry t) {
        // Holds every column except id, which the base class adds for inserts; the natural-key
        // update below therefore also rewrites queueId, userId and starttime with their current
        // values.
        final Map<String, Object> args = new HashMap<>();
        args.put(STARTTIME, t.getStarttime());
        args.put(QUEUE_ID, t.getQueueId());
        args.put(USER_ID, t.getUserId());
        args.put(SUMMED_WAIT_DURATION, t.getSummedWaitDuration());
        args.put(SUMMED_ABORTED_WAIT_DURATION, t.getSummedAbortedWaitDuration());
        args.put(SUMMED_SUCCEEDED_WAIT_DURATION, t.getSummedSucceededWaitDuration());
        args.put(SUMMED_CALL_DURATION, t.getSummedCallDuration());
        args.put(CALL_COUNT, t.getCallCount());
        args.put(INTERN_COUNT, t.getInternCount());
        args.put(FAILED_COUNT, t.getFailedCount());
        args.put(ANSWERED_COUNT, t.getAnsweredCount());
        return args;
    }

    @Override
    public AgentHistoryEntry updateBasedOnQueueAndAgentAndStarttime(AgentHistoryEntry entry) {
        final Map<String, Object> args = getColumnValueMap(entry);
        final List<String> assignments = new ArrayList<String>(args.size());
        final List<Object> values = new ArrayList<Object>(args.size() + 2);
        // Assignments and values come from the same key iteration, so each placeholder lines up
        // with its value whatever order the HashMap yields.
        for (String columnname : args.keySet()) {
            assignments.add(columnname + " = ?");
            values.add(args.get(columnname));
        }
        // Appended last, in the order queue, user, starttime, to fill the three WHERE
        // placeholders.
        values.add(entry.getQueueId());
        values.add(entry.getUserId());
        values.add(entry.getStarttime());

        jdbcTemplate.update("UPDATE " + this.table + " SET " + StringUtils.join(assignments, ", ") + " WHERE " + QUEUE_ID + " = " +
            "?" + " AND " + USER_ID +
            " = ? AND " + STARTTIME + " = ?", values.toArray());

        // The affected-row count is not checked: if no row has this key, nothing is written and
        // the entry is still returned.
        return entry;
    }

}
