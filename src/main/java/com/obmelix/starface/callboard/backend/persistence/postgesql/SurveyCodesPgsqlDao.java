/*
 * Reads one queue's survey answers within a time range from the surveyCodes table, through a
 * JdbcTemplate of its own rather than a shared base class. Both bounds are inclusive and rows come
 * oldest first.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.callboard.backend.model.SurveyCodesEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.SurveyCodesDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public class SurveyCodesPgsqlDao implements SurveyCodesDao {

	private final JdbcTemplate jdbcTemplate;

	public SurveyCodesPgsqlDao(DataSource dataSource) {
		jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Override
	public List<SurveyCodesEntry> getSurveyCodes(Queue queue, Date startdate, Date enddate) {
		return jdbcTemplate.query("SELECT id, answerTime, callerNo, userLogin, answers FROM surveyCodes "
				+ "WHERE groupLogin = ? AND answerTime >= ? AND answerTime <= ? ORDER BY answerTime ASC", new Object[] {queue.getKey(), startdate, enddate}, new RowMapper<SurveyCodesEntry>() {
					@Override
					public SurveyCodesEntry mapRow(ResultSet rs, int numRow) throws SQLException {
						// groupLogin is not selected. Each entry takes the queue key from the
						// argument instead, which the WHERE clause guarantees equals the row's
						// groupLogin.
						return new SurveyCodesEntry(rs.getInt("id"), rs.getTimestamp("answerTime"), rs.getString("callerNo"), rs.getString("userLogin"), queue.getKey(), rs.getString("answers"));
					}
				});
	}

}
