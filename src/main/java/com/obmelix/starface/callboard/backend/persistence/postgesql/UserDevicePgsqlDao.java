/*
 * Stores UserDevice rows through the inherited JDBC DAO and keeps a per-instance cache of lookups
 * by device name. Writes go to the superclass and evict cache entries, so later findByName calls
 * reload from the table. findByName reads through the cache, selectByName is the one query that
 * fills it, and a direct query is the fallback when the cache load fails.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.google.common.base.Optional;
import com.google.common.cache.Cache;
import com.obmelix.starface.callboard.backend.model.UserDevice;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDeviceDao;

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

public class UserDevicePgsqlDao extends PersistablePgsqlDao<UserDevice> implements
        UserDeviceDao {

    /**
     * Maps device name to an Optional because a Guava cache cannot hold null; an absent Optional
     * records that no row had that name, so misses are cached too.
     */
    private final Cache<String, Optional<UserDevice>> nameQueryCache;
    private Logger log = LoggerFactory.getLogger(getClass());

    public UserDevicePgsqlDao(DataSource dataSource) {
        super(dataSource);
        // Built from the cacheBuilder inherited from the superclass, so any expiry or size limits
        // come from there.
        nameQueryCache = cacheBuilder.build();
    }

    @Override
    public UserDevice create(UserDevice t) {
        UserDevice created = super.create(t);
        // Evicted after the insert so that a cached absent result for this name does not hide the
        // new row.
        nameQueryCache.invalidate(t.getName());
        return created;
    }

    @Override
    public UserDevice update(UserDevice t) {
        // Clears every entry because the row's previous name is not known here; if the name
        // changed, the entry under the old name would otherwise keep returning the device.
        nameQueryCache.invalidateAll();
        return super.update(t);
    }

    @Override
    public void delete(UserDevice t) {
        // Evicts the entry for the current name so that findByName stops returning the deleted
        // device.
        nameQueryCache.invalidate(t.getName());
        super.delete(t);
    }

    @Override
    protected Map<String, Object> getColumnValueMap(UserDevice t) {
        // Only the name column is supplied; id is not part of this map.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("name",t.getName());
        return args;
    }

    @Override
    protected RowMapper<UserDevice> getRowMapper() {
        return new RowMapper<UserDevice>() {
            public UserDevice mapRow(ResultSet rs, int i) throws SQLException {
                // The cast needs the driver to return the id column as a java.util.UUID object,
                // otherwise it throws ClassCastException.
                return new UserDevice(
                        (UUID) rs.getObject("id"),
                        rs.getString("name"));
            }
        };
    }

    @Override
    public UserDevice findByName(final String name) {

        try {
            // On a miss the Callable runs selectByName and its Optional is stored, absent
            // included; on a hit the database is not queried.
            Optional<UserDevice> cachedOptional = nameQueryCache.get(name,
                    new Callable<Optional<UserDevice>>() {

                        public Optional<UserDevice> call() throws Exception {
                            return selectByName(name);
                        }
                    });
            // Unwraps to the device or null, so callers get null for an unknown name.
            return cachedOptional.isPresent() ? cachedOptional.get() : null;
        } catch (ExecutionException e) {
            log.error("Cache failed hard; falling back to simple SQL SELECT",e);
            // The fallback result is not put into the cache.
            Optional<UserDevice> optional = selectByName(name);
            return optional.isPresent() ? optional.get() : null;
        }
    }

    /**
     * Selects a UserDevice from the underlying database using JDBC.
     *
     * @param name
     *            name of the UserDevice
     * @return the found UserDevice, or absent if there is none with this name
     */
    private Optional<UserDevice> selectByName(final String name) {
        try {
            // queryForObject throws EmptyResultDataAccessException on zero rows, which is turned
            // into absent below; more than one matching row throws a different exception that is
            // not caught here.
            UserDevice result = jdbcTemplate.queryForObject("SELECT * FROM "
                    + table + " WHERE name = ?", new Object[] { name },
                    getRowMapper());
            return Optional.fromNullable(result);

        } catch (EmptyResultDataAccessException emptyResultEx) {
            return Optional.absent();
        }
    }
}
