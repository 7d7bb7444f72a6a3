/*
 * Stores configuration key/value rows, each tied to one app instance and one user device, in a
 * PostgreSQL table, and puts a Guava cache in front of lookups by app instance, device and key.
 * The base DAO runs the SQL for create, update and delete, using the column map and row mapper
 * defined here. Each override wraps the base call in cache invalidations for the affected key.
 * Reads go through findByParams, which loads misses via selectByParams and caches absent results
 * as well as found ones. Mapping a row resolves the referenced app instance and device through the
 * DAO manager singleton, so that must be set up before rows are read.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.google.common.base.Optional;
import com.google.common.cache.Cache;
import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.AppUserdeviceConfig;
import com.obmelix.starface.callboard.backend.model.UserDevice;
import com.obmelix.starface.callboard.backend.persistence.dao.AppUserdeviceConfigDao;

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

public class AppUserdeviceConfigPgsqlDao extends PersistablePgsqlDao<AppUserdeviceConfig> implements AppUserdeviceConfigDao {

    private final Logger log = LoggerFactory.getLogger(getClass());

    // Memory cache of lookups by app instance, device and key.
    private final Cache<ParamType, Optional<AppUserdeviceConfig>> configCache = cacheBuilder.build();

    /**
     * Cache key. Because equals compares exact runtime classes via getClass, only another
     * ParamType can match. Any field may be null, and a null field equals only a null field.
     */
    private class ParamType {

        private final AppInstance appInstance;
        private final UserDevice userDevice;
        private final String key;

        public ParamType(AppInstance appInstance, UserDevice userDevice, String key) {
            this.appInstance = appInstance;
            this.userDevice = userDevice;
            this.key = key;
        }

        @Override
        public int hashCode() {
            // Summing the parts keeps hashCode consistent with equals, since equal keys give equal
            // sums. The sum ignores field order, so keys whose part hashes are swapped collide but
            // still differ under equals.
            int result = appInstance == null ? 0 : appInstance.hashCode();
            result += key == null ? 0 : key.hashCode();
            result += userDevice == null ? 0 : userDevice.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            ParamType other = (ParamType) obj;
            if (appInstance == null) {
                if (other.appInstance != null) {
                    return false;
                }
            } else if (!appInstance.equals(other.appInstance)) {
                return false;
            }
            if (userDevice == null) {
                if (other.userDevice != null) {
                    return false;
                }
            } else if (!userDevice.equals(other.userDevice)) {
                return false;
            }
            if (key == null) {
                if (other.key != null) {
                    return false;
                }
            } else if (!key.equals(other.key)) {
                return false;
            }
            return true;
        }
    }

    public AppUserdeviceConfigPgsqlDao(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public AppUserdeviceConfig create(AppUserdeviceConfig config) {
        // Invalidating before the write drops a stale entry. Invalidating again afterwards drops
        // an entry that a lookup cached between the first invalidation and the end of the write.
        // If the base call throws, only the first invalidation has happened.
        configCache.invalidate(new ParamType(config.getAppInstance(), config.getDevice(), config.getKey()));
        AppUserdeviceConfig created = super.create(config);
        configCache.invalidate(new ParamType(config.getAppInstance(), config.getDevice(), config.getKey()));
        return created;
    }

    @Override
    public AppUserdeviceConfig update(AppUserdeviceConfig config) {
        configCache.invalidate(new ParamType(config.getAppInstance(), config.getDevice(), config.getKey()));
        AppUserdeviceConfig updated = super.update(config);
        configCache.invalidate(new ParamType(config.getAppInstance(), config.getDevice(), config.getKey()));
        return updated;
    }

    @Override
    public void delete(AppUserdeviceConfig config) {
        // Same bracketing as create. The key is built from the passed object, so its app instance,
        // device and key must match those of the stored row for the right entry to be dropped.
        configCache.invalidate(new ParamType(config.getAppInstance(), config.getDevice(), config.getKey()));
        super.delete(config);
        configCache.invalidate(new ParamType(config.getAppInstance(), config.getDevice(), config.getKey()));
    }

    @Override
    protected Map<String, Object> getColumnValueMap(AppUserdeviceConfig t) {
        // Keys are the table's column names. The app instance and device are stored as their ids,
        // which the row mapper turns back into objects, so both references must be non-null here.
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("appinstance", t.getAppInstance().getId());
        map.put("userdevice", t.getDevice().getId());
        map.put("keyname", t.getKey());
        map.put("configvalue", t.getValue());
        return map;
    }

    @Override
    protected RowMapper<AppUserdeviceConfig> getRowMapper() {
        return new RowMapper<AppUserdeviceConfig>() {
            @Override
            public AppUserdeviceConfig mapRow(ResultSet rs, int numRow) throws SQLException {
                // Each row triggers two lookups through other DAOs, served from their id caches
                // when present.
                AppInstance appInstance = BackendManager.getInstance().getDaoManager().getDao(AppInstance.class).findOne(rs.getObject("appinstance"));
                UserDevice userDevice = BackendManager.getInstance().getDaoManager().getDao(UserDevice.class).findOne(rs.getObject("userdevice"));
                // The id column is cast to UUID, so a value of any other type fails here with
                // ClassCastException.
                return new AppUserdeviceConfig((UUID) rs.getObject("id"),
                        appInstance,
                        userDevice,
                        rs.getString("keyname"),
                        rs.getString("configvalue"));
            }
        };
    }

    @Override
    public AppUserdeviceConfig findByParams(final AppInstance appInstance, final UserDevice userDevice, String key) {
        // Use the memory cache to avoid re-querying for the same configurations.
        final ParamType params = new ParamType(appInstance, userDevice, key);
        try {
            // Values are wrapped in Optional because a Guava Cache cannot hold null. Caching an
            // absent result means a missing configuration is queried once, then answered from
            // memory until create, update or delete invalidates that key.
            Optional<AppUserdeviceConfig> cachedOptional = configCache.get(
                params,
                new Callable<Optional<AppUserdeviceConfig>>() {
                    @Override
                    public Optional<AppUserdeviceConfig> call() throws Exception {
                        return selectByParams(params);
                    }
                }
            );
            // An absent result reaches callers as null, both here and in the fallback below.
            return cachedOptional.isPresent() ? cachedOptional.get() : null;
        } catch (ExecutionException e) {
            // Don't let cache hiccups bring down the party.
            log.warn("Cache failed hard; falling back to simple SQL SELECT", e);
            // The fallback result is not stored in the cache.
            Optional<AppUserdeviceConfig> optional = selectByParams(params);
            return optional.isPresent() ? optional.get() : null;
        }
    }

    private Optional<AppUserdeviceConfig> selectByParams(ParamType params) {
        try {
            // queryForObject expects exactly one row. No row raises
            // EmptyResultDataAccessException, which is turned into absent below, while several
            // rows raise IncorrectResultSizeDataAccessException, which is not caught. The app
            // instance and device must be non-null, since their ids are read for the query
            // parameters.
            final AppUserdeviceConfig result = jdbcTemplate.queryForObject(
                "SELECT * FROM " + this.table + " WHERE appinstance = ? AND userdevice = ? AND keyname = ?",
                new Object[]{
                    params.appInstance.getId(), params.userDevice.getId(), params.key
                },
                this.getRowMapper()
            );
            // On a matching row the mapper builds a new object, which is wrapped and returned for
            // the cache or the fallback path to use.
            return Optional.fromNullable(result);
        } catch (EmptyResultDataAccessException emptyResultEx) {
            return Optional.absent();
        }
    }

}
