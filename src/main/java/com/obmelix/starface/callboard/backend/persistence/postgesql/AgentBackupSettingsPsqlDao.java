/*
 * Keeps backup-agent assignments in PostgreSQL, one row per agent account and group key holding a
 * previous state string. createTableIfNotExists creates the table cb2agentbackupsettingsentry when
 * it is missing. The other methods run against the table name held by the base class. Each method
 * takes its own connection from the data source and runs plain JDBC statements. SQL exceptions are
 * caught and logged or printed, never rethrown, so a database failure shows up to callers as
 * false, an empty map or no change.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.obmelix.starface.callboard.backend.model.AgentBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentBackupSettingsDao;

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

public class AgentBackupSettingsPsqlDao extends PersistablePgsqlDao<AgentBackupSettingsEntry>
        implements AgentBackupSettingsDao {


    private final Logger log = LoggerFactory.getLogger(getClass());

    public AgentBackupSettingsPsqlDao(DataSource dataSource) {
        super(dataSource);
    }


    @Override
    protected Map<String, Object> getColumnValueMap(AgentBackupSettingsEntry t) {
        return new HashMap<>();
    }

    @Override
    protected RowMapper<AgentBackupSettingsEntry> getRowMapper() {
        return (rs, numRow) -> new AgentBackupSettingsEntry();
    }

    /**
     * The catalog query looks for an ordinary table (relkind 'r') with exactly this name in schema
     * public. The CREATE runs only when that check answers false, so a same-named table in another
     * schema does not count.
     */
    @Override
    public void createTableIfNotExists() {

        String selectExists = "SELECT EXISTS " +
                "  ( SELECT 1 " +
                "   FROM pg_catalog.pg_class c " +
                "   JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace " +
                "   WHERE n.nspname = 'public' " +
                "     AND c.relname = 'cb2agentbackupsettingsentry' " +
                "     AND c.relkind = 'r' " +
                ");";
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement selectStmt = connection.prepareStatement(selectExists)) {
                try (ResultSet existsRs = selectStmt.executeQuery()) {
                    // An EXISTS select yields a single boolean row, and the CREATE runs on the
                    // same connection while that result set is still open.
                    if (existsRs.next() && !existsRs.getBoolean(1)) {
                        String createStatement = "CREATE TABLE cb2agentbackupsettingsentry (" +
                                "    id UUID PRIMARY KEY," +
                                "    agentaccount varchar(10) NOT NULL," +
                                "    groupkey VARCHAR(10) NOT NULL," +
                                "    previousstate varchar(10) NOT NULL" +
                                ");";

                        try (PreparedStatement createStmt = connection.prepareStatement(createStatement)) {
                            createStmt.executeUpdate();
                        }

                    }
                }
            }
        } catch (SQLException e) {
            // Failures of the check or of the create are only logged, so startup goes on whether
            // or not the table now exists.
            log.error("Failed to create table ", e);
        }

    }

    @Override
    public boolean isBackupAgent(String agentAccountId, String callBoardName) {
        // Both a missing row and a failed query give false, so a database error reads the same as
        // the agent not being a backup agent.
        String sql = "SELECT EXISTS (SELECT 1 FROM " + table + " WHERE agentaccount = ? AND groupkey = ?)";
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setString(1, agentAccountId);
                statement.setString(2, callBoardName);
                try (ResultSet resultSet = statement.executeQuery()) {
                    if (resultSet.next()) {
                        return resultSet.getBoolean(1);
                    }
                }
            }
        } catch (SQLException e) {
            log.error("Failed to execute selectExists on cb2agentbackupsettingsentry", e);
        }
        return false;
    }

    @Override
    public void setBackupAgent(String agentAccountId, String callBoardName, String previousState) {
        // replace an existing entry for this agent and group
        if (isBackupAgent(agentAccountId, callBoardName)) {
            unsetBackupAgent(agentAccountId, callBoardName);
        }

        // Each insert gets a fresh random UUID as key, so only the delete above keeps one row per
        // agent and group. Calling twice for agent 201 in group Q leaves one row holding the
        // second previous state. If the check fails it reports false, and the insert runs without
        // a delete.
        String sql = "INSERT INTO " + table + "(id, agentaccount, groupkey, previousstate) VALUES (?, ?, ?, ?)";
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setObject(1, UUID.randomUUID());
                statement.setString(2, agentAccountId);
                statement.setString(3, callBoardName);
                statement.setString(4, previousState);
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            log.error("Failed to insert into cb2agentbackupsettingsentry", e);
        }
    }

    @Override
    public void unsetBackupAgent(String agentAccountId, String callBoardName) {
        // only remove if record exists
        if (!isBackupAgent(agentAccountId, callBoardName)) {
            return;
        }
        // This removes every row for the pair, not just one. The check above skips it whenever
        // isBackupAgent reports false, including after a query error.
        String sql = "DELETE FROM " + table + " WHERE agentaccount = ? AND groupkey = ?";
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setString(1, agentAccountId);
                statement.setString(2, callBoardName);
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            log.error("Failed to delete from cb2agentbackupsettingsentry", e);
        }
    }

    @Override
    public Map<String, String> getAgentAccountIdsByGroupKey(String callBoardName) {
        // Maps each agent account to its previous state for all rows with this group key. If an
        // account has several rows, the last one read replaces the others in the map.
        Map<String, String> result = new HashMap<>();
        String sql = "SELECT agentaccount, previousstate FROM " + table + " WHERE groupkey = ?";
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setString(1, callBoardName);
                try (ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        result.put(rs.getString(1), rs.getString(2));
                    }
                }
            }
        } catch (SQLException e) {
            // On failure the stack trace is printed and the rows read so far stay in the map. With
            // no rows, or an early failure, the map is empty.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void updatePreviousState(String agentAccountId, String callBoardName, String previousState) {
        // Changes every row for the pair and never inserts, so an agent with no row in that group
        // stays without one.
        String sql = "UPDATE " + table + " SET previousstate = ? WHERE agentaccount =? AND groupkey = ?";
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setString(1, previousState);
                statement.setString(2, agentAccountId);
                statement.setString(3, callBoardName);
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            log.error("Failed to update cb2queuebackupsettingsentry", e);
        }
    }
}
