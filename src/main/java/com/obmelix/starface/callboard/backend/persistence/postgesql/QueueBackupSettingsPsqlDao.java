/*
 * Keeps one waiting-callers limit per queue group key in a PostgreSQL table, using plain JDBC with
 * a fresh connection from the DataSource for each statement. createTableIfNotExists looks up the
 * table in the system catalog and creates it with a UUID id, a group key and an integer limit.
 * setWaitingCallersLimitForQueue runs the exists query first and then updates or inserts. The
 * insert also guards itself against an existing key and falls back to an update. SQLExceptions are
 * logged and not rethrown, so on failure callers get false, 0 or no change.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.obmelix.starface.callboard.backend.model.QueueBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.QueueBackupSettingsDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.RowMapper;

public class QueueBackupSettingsPsqlDao extends PersistablePgsqlDao<QueueBackupSettingsEntry> implements QueueBackupSettingsDao {

	private final Logger log = LoggerFactory.getLogger(this.getClass());

	public QueueBackupSettingsPsqlDao(DataSource dataSource) {
		super(dataSource);
	}

	@Override
	protected Map<String, Object> getColumnValueMap(QueueBackupSettingsEntry t) {
		Map<String, Object> args = new HashMap<String, Object>();
		return args;
	}

	@Override
	protected RowMapper<QueueBackupSettingsEntry> getRowMapper() {
		return (rs, numRow) -> {
			return new QueueBackupSettingsEntry();
		};
	}

	@Override
	public void createTableIfNotExists() {
		
		// The check matches only an ordinary table (relkind 'r') in the public schema, so a view
		// or a table of the same name in another schema does not count as existing.
		String selectExists="SELECT EXISTS " +
			  "  ( SELECT 1" +
			   "    FROM pg_catalog.pg_class c" +
			   "    JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace" +
			   "    WHERE n.nspname = 'public'" +
			   "      AND c.relname = 'cb2queuebackupsettingsentry'" +
			   "      AND c.relkind = 'r'" +
			" );";

		boolean tableExists;
		try (Connection connection=dataSource.getConnection();
				PreparedStatement selectStmt=connection.prepareStatement(selectExists);
				ResultSet existsRs=selectStmt.executeQuery();) {

			// SELECT EXISTS always yields one row; the table is created only when that row says
			// false.
			if (existsRs.next()) {
				tableExists=existsRs.getBoolean(1);

				if (!tableExists) {
					String createStatement="CREATE TABLE cb2queuebackupsettingsentry ("					+

					"    id UUID PRIMARY KEY," +

					"    groupkey VARCHAR(10) NOT NULL," +

					"    waitingcallerslimit INTEGER NOT NULL" +

					");";

					// The CREATE runs on the connection that was opened for the check, inside the
					// same try block, so one failure is logged once under the same message.
					try (PreparedStatement statement=connection.prepareStatement(createStatement);) {
						statement.executeUpdate();
					}
				}
			}

		} catch (SQLException e) {
			log.error("Failed to create table ", e);
		}
	}

	@Override
	public boolean waitingCallersLimitForQueueExists(String groupKey) {

		String sql="SELECT EXISTS (SELECT 1 FROM " + table + " WHERE groupkey = ?)";
		try (Connection connection=dataSource.getConnection();
				PreparedStatement statement=connection.prepareStatement(sql);) {

			statement.setString(1, groupKey);
			try (ResultSet resultSet=statement.executeQuery();) {
				if (resultSet.next()) {
					// Returns false both when no row has the key and when the query fails.
					return resultSet.getBoolean(1);
				}
			}
		} catch (SQLException e) {
			log.error("Failed to execute selectExists on cb2agentbackupsettings", e);
		}
		return false;
	}

	@Override
	public int getWaitingCallersLimitForQueue(String groupKey) {

		String sql="SELECT waitingcallerslimit FROM " + table + " WHERE groupkey = ?";
		try (Connection connection=dataSource.getConnection();
				PreparedStatement statement=connection.prepareStatement(sql);) {

			statement.setString(1, groupKey);
			try (ResultSet resultSet=statement.executeQuery();) {
				if (resultSet.next()) {
					// With no ORDER BY, if several rows share the key, this returns whichever the
					// database yields first. A result of 0 can mean a stored limit of 0, a missing
					// key or a failed query.
					return resultSet.getInt(1);
				}
			}
		} catch (SQLException e) {
			log.error("Failed to select waitingcallerslimit on cb2queuebackupsettingsentry", e);
		}
		return 0;
	}

	@Override
	public void setWaitingCallersLimitForQueue(String groupKey, int waitingCallersLimit) {

		// groupkey has no unique constraint, so this method is serialised and the insert skips a
		// key that already has a row. The check and the write use separate connections.
		synchronized (this) {
			if (waitingCallersLimitForQueueExists(groupKey)) {
				update(groupKey, waitingCallersLimit);
			} else {
				insert(groupKey, waitingCallersLimit);
			}
		}

	}

	@Override
	public void removeWaitingCallersLimitForQueue(String groupKey) {
		// The DELETE removes every row with this key; the early return only skips opening a
		// connection when there is none.
		if (!waitingCallersLimitForQueueExists(groupKey)) {
			return;
		}

		String sql="DELETE FROM " + table + " WHERE groupkey = ?";
		try (Connection connection=dataSource.getConnection();
				PreparedStatement statement=connection.prepareStatement(sql);) {

			statement.setString(1, groupKey);
			statement.executeUpdate();

		} catch (SQLException e) {
			log.error("Failed to delete from cb2queuebackupsettingsentry", e);
		}
	}

	private void update(String groupKey, int waitingCallersLimit) {

		// Changes the limit on every row carrying this group key, not just one.
		String sql="UPDATE " + table + " SET waitingcallerslimit = ? WHERE groupkey = ?";
		try (Connection connection=dataSource.getConnection();
				PreparedStatement statement=connection.prepareStatement(sql);) {

			statement.setInt(1, waitingCallersLimit);
			statement.setString(2, groupKey);
			statement.executeUpdate();

		} catch (SQLException e) {
			log.error("Failed to update cb2queuebackupsettingsentry", e);
		}

	}

	private void insert(String groupKey, int waitingCallersLimit) {

		// INSERT … SELECT … WHERE NOT EXISTS writes a row only if no row has this key yet, which
		// is why the group key is bound twice, as parameters 2 and 4.
		String sql="INSERT INTO " + table + "(id, groupkey, waitingcallerslimit) SELECT ?, ?, ? WHERE NOT EXISTS (SELECT 1 FROM " + table + " WHERE groupkey = ?)";
		try (Connection connection=dataSource.getConnection();
				PreparedStatement statement=connection.prepareStatement(sql);) {
			// A new random UUID becomes the primary key, passed as a java.util.UUID object for the
			// uuid id column.
			statement.setObject(1, UUID.randomUUID());
			statement.setString(2, groupKey);
			statement.setInt(3, waitingCallersLimit);
			statement.setString(4, groupKey);
			// An update count of 0 means a row with this key already existed when the insert ran.
			// The limit is then written through update instead: for example, set("Q1", 5) reaching
			// insert while a "Q1" row exists still ends with that row holding 5.
			if (statement.executeUpdate() == 0) {
				update(groupKey, waitingCallersLimit);
			}
		} catch (SQLException e) {
			log.error("Failed to insert into cb2queuebackupsettingsentry", e);

		}

	}

}
