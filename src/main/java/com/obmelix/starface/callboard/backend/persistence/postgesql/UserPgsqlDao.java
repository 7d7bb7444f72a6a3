/*
 * Persists users through the inherited JDBC DAO and caches lookups by their mapped login in a
 * per-instance Guava cache. create, update and delete write through the superclass and evict cache
 * entries. getByLogin reads through the cache, loads with selectByLogin on a miss, and queries the
 * table directly if the cache load fails.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.google.common.base.Optional;
import com.google.common.cache.Cache;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.model.UserRole;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class UserPgsqlDao extends PersistablePgsqlDao<User> implements UserDao {

    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Maps login to an Optional; absent caches a login that has no user, since the cache cannot
     * store null.
     */
    private final Cache<String, Optional<User>> loginMappedUserCache;

    public UserPgsqlDao(DataSource dataSource) {
        super(dataSource);
        loginMappedUserCache = cacheBuilder.build();
    }

    @Override
    public User create(User t) {
        User created = super.create(t);
        // Evicted after the insert so that a cached absent result for this login is dropped.
        loginMappedUserCache.invalidate(t.getStarfaceLogin());
        return created;
    }

    @Override
    public User update(User t) {
        // Clears all entries because the row's previous login is unknown here; a changed login
        // would leave the old key returning the stale user.
        loginMappedUserCache.invalidateAll();
        return super.update(t);
    }

    @Override
    public void delete(User t) {
        // Evicts the current login so that getByLogin stops returning the deleted user.
        loginMappedUserCache.invalidate(t.getStarfaceLogin());
        super.delete(t);
    }

    @Override
    protected Map<String, Object> getColumnValueMap(User t) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The role is stored as its id and read back through UserRole.fromId in the row mapper, so
        // both sides must agree on the id.
        map.put("role", t.getRole().getId());
        map.put("mappedstarfacelogin", t.getStarfaceLogin());
        return map;
    }

    @Override
    protected RowMapper<User> getRowMapper() {
        return new RowMapper<User>() {
            public User mapRow(ResultSet rs, int i) throws SQLException {
                // Column names match the keys written by getColumnValueMap; id and role must come
                // back from the driver as UUID objects.
                return new User(
                        (UUID) rs.getObject("id"),
                        rs.getString("mappedstarfacelogin"),
                        UserRole.fromId((UUID) rs.getObject("role")));
            }
        };
    }

    @Override
    public User getByLogin(final String login) {
        try {
            // A hit skips the query; a miss runs selectByLogin and caches its Optional, absent
            // included.
            Optional<User> cachedOptionalUser = loginMappedUserCache.get(login,
                    new Callable<Optional<User>>() {
                        public Optional<User> call() throws Exception {
                            return selectByLogin(login);
                        }
                    });
            return cachedOptionalUser.isPresent() ? cachedOptionalUser.get() : null;
        } catch (ExecutionException e) {
            log.warn("Cache failed hard; falling back to simple SQL SELECT",e);
            // The fallback result is not cached.
            Optional<User> optional = selectByLogin(login);
            return optional.isPresent() ? optional.get() : null;
        }
    }

    private Optional<User> selectByLogin(final String login) {
        try {
            // Zero rows become absent through the catch below; several rows with the same login
            // make queryForObject throw, and that exception is not caught here.
            String credsSql = "SELECT * FROM " + table
                    + " WHERE mappedstarfacelogin = ?";
            User result = jdbcTemplate.queryForObject(credsSql,
                    new Object[] { login }, getRowMapper());
            return Optional.fromNullable(result);

        } catch (EmptyResultDataAccessException emptyResultEx) {
            return Optional.absent();
        }
    }
}
