/*
 * Stores per-queue history rows in the table held by PersistablePgsqlDao and reads them back
 * through the base class's jdbcTemplate. Each row has a start time, a call count, summed
 * durations, intern and failed counts, and six SLA counters. The row mapper and the column map use
 * the same column names, so an entry that is read back has the fields that were written. Reads
 * filter by queueId and order by starttime, and the update finds its row by queueId together with
 * starttime.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueHistoryEntryDao;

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

public class QueueHistoryEntryPgsqlDao extends PersistablePgsqlDao<QueueHistoryEntry> implements QueueHistoryEntryDao {

    public QueueHistoryEntryPgsqlDao(DataSource dataSource) {
		super(dataSource);
	}

	@Override
	protected RowMapper<QueueHistoryEntry> getRowMapper() {
		return new RowMapper<QueueHistoryEntry>() {
			@Override
			public QueueHistoryEntry mapRow(ResultSet rs, int numRow) throws SQLException {
				// Constructor arguments go in this order: starttime, queueId, callCount, the four
				// summed durations, internCount, failedCount, then sla10 to sla60. The map below
				// lists them differently, which is harmless because it is keyed by column name.
				return new QueueHistoryEntry(rs.getTimestamp("starttime"), 
						rs.getString("queueId"), rs.getInt("callCount"), 
						rs.getInt("summedWaitDuration"), rs.getInt("summedAbortedWaitDuration"), rs.getInt("summedSucceededWaitDuration"),
						rs.getInt("summedCallDuration"), rs.getInt("internCount"), rs.getInt("failedCount"), 
						rs.getInt("sla10Count"), rs.getInt("sla20Count"), rs.getInt("sla30Count"), 
						rs.getInt("sla40Count"), rs.getInt("sla50Count"), rs.getInt("sla60Count"));
			}
		};
	}

	@Override
	protected Map<String, Object> getColumnValueMap(QueueHistoryEntry t) {
		// HashMap gives no fixed iteration order, so code that builds SQL from this map has to
		// pair each column with its value in the same pass.
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("starttime", t.getStarttime());
		args.put("queueId", t.getQueueId());
		args.put("summedWaitDuration", t.getSummedWaitDuration());
		args.put("summedAbortedWaitDuration", t.getSummedAbortedWaitDuration());
		args.put("summedSucceededWaitDuration", t.getSummedSucceededWaitDuration());
		args.put("summedCallDuration", t.getSummedCallDuration());
		args.put("callCount", t.getCallCount());
		args.put("internCount", t.getInternCount());
		args.put("failedCount", t.getFailedCount());
		args.put("sla10Count", t.getSla10Count());
		args.put("sla20Count", t.getSla20Count());
		args.put("sla30Count", t.getSla30Count());
		args.put("sla40Count", t.getSla40Count());
		args.put("sla50Count", t.getSla50Count());
		args.put("sla60Count", t.getSla60Count());
		return args;
	}

	@Override
	public List<QueueHistoryEntry> selectBetweenDatesWithinTimes(String queueId, Date from, Date to, Date timestart, Date timeend) {
		// The date range and the time-of-day window are applied separately: dates are inclusive at
		// both ends, and times include the start but exclude the end. For example, from Monday to
		// Wednesday with 08:00–12:00 returns entries from all three days that start between 08:00
		// and 11:59:59. The casts drop the time part of from/to and the date part of
		// timestart/timeend.
		return jdbcTemplate.query("SELECT * FROM " + table + " WHERE queueId = ? AND starttime::date >= ?::date AND starttime::date <= ?::date AND starttime::time >= ?::time AND starttime::time < ?::time "
				+ "ORDER BY starttime", new Object[] {queueId, from, to, timestart, timeend}, getRowMapper());
	}

	@Override
	public QueueHistoryEntry selectLatestOfQueue(String queueId) {
		try {
			return jdbcTemplate.queryForObject("SELECT * FROM " + table + " WHERE queueId = ? "
					+ "ORDER BY starttime DESC "
					+ "LIMIT 1", new Object[] {queueId}, getRowMapper());
		} catch(EmptyResultDataAccessException emptyEx) {
			// queryForObject throws when LIMIT 1 finds no row; that case becomes null, meaning the
			// queue has no history yet.
			return null;
		}
	}

	@Override
	public QueueHistoryEntry updateBasedOnQueueAndStarttime(QueueHistoryEntry entry) {
		Map<String, Object> args = getColumnValueMap(entry);
		List<String> assignments = new ArrayList<String>(args.size());
		List<Object> values = new ArrayList<Object>(args.size() + 2); // extra values for queueId & startTime
		// Each assignment and its value are added in the same iteration, so the placeholders line
		// up whatever order the HashMap yields.
		for(String columnname : args.keySet()) {
			assignments.add(columnname + " = ?");
			values.add(args.get(columnname));
		}
		// The key values are appended after all SET values to match the two WHERE placeholders.
		// queueId and starttime are also reassigned in SET to these same values.
		values.add(entry.getQueueId());
		values.add(entry.getStarttime());
		jdbcTemplate.update("UPDATE " + table + " SET " + StringUtils.join(assignments, ", ") + " WHERE queueId = ? AND starttime = ?", values.toArray());
		// Returns the argument as it was passed, whether or not any row matched; no row is
		// inserted when none matches.
		return entry;
	}
}
