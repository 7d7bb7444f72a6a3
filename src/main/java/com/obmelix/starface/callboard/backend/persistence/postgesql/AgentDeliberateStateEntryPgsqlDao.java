/*
 * Persists users' deliberate-state entries and answers two questions: which entry of a user is the
 * most recent, and over which time spans an agent stayed in each state. The most recent entry is
 * loaded by a query on demand and kept in a cache built from the base class's builder. Rows become
 * entries through a mapper that loads the related user through the shared DAO manager.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.google.common.base.Optional;
import com.google.common.cache.Cache;
import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.logicalModel.AgentStateStatistic;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateState;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.persistence.dao.AgentDeliberateStateEntryDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

/**
 * Stores agent deliberate state entries and caches the most recent entry per user id. Every
 * create, update and delete through this DAO drops that user's cached entry.
 */
public class AgentDeliberateStateEntryPgsqlDao extends PersistablePgsqlDao<AgentDeliberateStateEntry>
        implements AgentDeliberateStateEntryDao {

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Values are wrapped in Optional because Guava caches reject null, so a user with no entries
     * is cached as absent and not queried again until invalidated.
     */
    private final Cache<UUID, Optional<AgentDeliberateStateEntry>> mostRecentCache = cacheBuilder.build();

    public AgentDeliberateStateEntryPgsqlDao(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    protected RowMapper<AgentDeliberateStateEntry> getRowMapper() {
        return new RowMapper<AgentDeliberateStateEntry>() {
            @Override
            public AgentDeliberateStateEntry mapRow(ResultSet rs, int numRow) throws SQLException {
                // Each mapped row makes one findOne call on the User DAO, so reading many rows
                // means that many user lookups.
                User relatedUser = BackendManager.getInstance().getDaoManager().getDao(User.class)
                        .findOne(rs.getObject("userid"));
                return new AgentDeliberateStateEntry((UUID) rs.getObject("id"), relatedUser,
                        AgentDeliberateState.fromId((UUID) rs.getObject("deliberatestate")),
                        rs.getTimestamp("timestamp"));
            }
        };
    }

    @Override
    protected Map<String, Object> getColumnValueMap(AgentDeliberateStateEntry t) {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("deliberatestate", t.getAgentDeliberateState().getId());
        args.put("userid", t.getUser().getId());
        args.put("timestamp", t.getTimestamp());
        return args;
    }

    @Override
    public AgentDeliberateStateEntry create(AgentDeliberateStateEntry entry) {
        log.debug("Invalidating deliberate state cache of user " + entry.getUser());
        // Dropping the cache after the insert means a lookup made while the insert runs cannot
        // leave the older entry cached.
        AgentDeliberateStateEntry created = super.create(entry);
        mostRecentCache.invalidate(entry.getUser().getId());
        return created;
    }

    @Override
    public AgentDeliberateStateEntry update(AgentDeliberateStateEntry entry) {
        // Here the cache is dropped before the write; if the write throws, the entry is just
        // reloaded on the next lookup.
        mostRecentCache.invalidate(entry.getUser().getId());
        return super.update(entry);
    }

    @Override
    public void delete(AgentDeliberateStateEntry entry) {
        mostRecentCache.invalidate(entry.getUser().getId());
        super.delete(entry);
    }

    @Override
    public AgentDeliberateStateEntry getMostRecentOfUser(User user) {
        try {
            // On a miss the loader's Optional, absent included, is stored under the user id. An
            // absent value reaches the caller as null.
            Optional<AgentDeliberateStateEntry> cachedOptional = this.mostRecentCache.get(user.getId(),
                    new Callable<Optional<AgentDeliberateStateEntry>>() {
                        @Override
                        public Optional<AgentDeliberateStateEntry> call() throws Exception {
                            return selectMostRecentOfUser(user.getId());
                        }
                    });
            return cachedOptional.isPresent() ? cachedOptional.get() : null;
        } catch (ExecutionException e) {
            // This path repeats the query outside the cache, so its result is not stored.
            Optional<AgentDeliberateStateEntry> optional = selectMostRecentOfUser(user.getId());
            return optional.isPresent() ? optional.get() : null;
        }
    }

    private Optional<AgentDeliberateStateEntry> selectMostRecentOfUser(UUID userId) {
        try {
            // queryForObject throws EmptyResultDataAccessException when the user has no rows, and
            // that becomes absent. If two entries share the latest timestamp, the query does not
            // fix which one is returned.
            AgentDeliberateStateEntry result = jdbcTemplate.queryForObject(
                    "SELECT * FROM " + table + " WHERE userid = ? ORDER BY timestamp DESC LIMIT 1", new Object[] {userId},
                    getRowMapper());
            return Optional.fromNullable(result);
        } catch (EmptyResultDataAccessException emptyResultEx) {
            return Optional.absent();
        }
    }

    /**
     * The spans the agent (by STARFACE login) spent in each state: an entry lasts until the
     * agent's next entry, the latest one until now. Only spans that touch the days from..until
     * and, within a day, the times timeFrom..timeUntil are returned, oldest first.
     */
    public List<AgentStateStatistic> getStatisticsBetweenDates(Date from, Date until, Date timeFrom, Date timeUntil,
            String agentAccount) {
        // Spans are built from all of this agent's entries before the date filter, so LEAD sees
        // only this agent's rows and a span begun before from keeps its real start. The userid
        // column carries the mapped login, not the user UUID. The outer filter keeps spans
        // touching the day range that either cross midnight or overlap the time window strictly.
        // With window 10:00–12:00, a span 09:00–09:30 fails 09:30 > 10:00 and is dropped, while
        // 23:00 to 01:00 is kept.
        String sql = "SELECT userid, deliberatestate, startdate, enddate FROM ("
                + " SELECT u.mappedstarfacelogin AS userid, s.deliberatestate, s.timestamp AS startdate,"
                + " COALESCE(LEAD(s.timestamp) OVER (ORDER BY s.timestamp), LOCALTIMESTAMP) AS enddate"
                + " FROM " + table + " s JOIN cb2user u ON u.id = s.userid"
                + " WHERE u.mappedstarfacelogin = ?) spans"
                + " WHERE startdate::date <= ?::date AND enddate::date >= ?::date"
                + " AND (enddate::date > startdate::date OR (startdate::time < ?::time AND enddate::time > ?::time))"
                + " ORDER BY startdate";
        // Bind values follow the placeholder order: until before from, and timeUntil before
        // timeFrom. A null from or until makes the date tests unknown, so no rows come back.
        return jdbcTemplate.query(sql, new Object[] {agentAccount, until, from, timeUntil, timeFrom},
                (rs, rowNum) -> new AgentStateStatistic(rs.getString("userid"),
                        AgentDeliberateState.fromId((UUID) rs.getObject("deliberatestate")),
                        rs.getTimestamp("startdate"), rs.getTimestamp("enddate")));
    }

}
