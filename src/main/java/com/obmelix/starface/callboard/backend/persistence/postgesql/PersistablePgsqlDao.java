/*
 * Generic PostgreSQL DAO base: subclasses supply a row mapper and a column map, and this class
 * turns them into select-all, insert, update by id, delete by id and lookup by id. Lookups by id
 * go through a per-DAO Guava cache of Optionals, so absent rows are cached as well as found ones.
 * Each write made through this class invalidates the entry for the written id, so the next lookup
 * reloads it from the database.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.google.common.base.Optional;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.obmelix.starface.callboard.backend.model.Persistable;
import com.obmelix.starface.callboard.backend.persistence.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

public abstract class PersistablePgsqlDao<T extends Persistable> implements Dao<T> {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    protected final String table;
    protected final DataSource dataSource;
    protected final JdbcTemplate jdbcTemplate;
    private final SimpleJdbcInsert jdbcInsert;
    protected final CacheBuilder<Object, Object> cacheBuilder;
    /**
     * Keys are row ids; values are Optional because the cache cannot store null, which lets a
     * missing row be cached as absent.
     */
    private final Cache<UUID, Optional<T>> objectCache;

    public PersistablePgsqlDao(DataSource dataSource) {
        // Reads T from the direct superclass's type argument, so only a class that extends
        // PersistablePgsqlDao with a concrete type argument works; a further subclass would get a
        // plain Class here and fail the cast.
        Type t = this.getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) t;
        Class<T> type = (Class) pt.getActualTypeArguments()[0];
        // The table name is the fixed prefix plus the lowercased simple class name; for example,
        // AppInstance gives cb2appinstance.
        table = "cb2" + type.getSimpleName().toLowerCase();

        this.dataSource = dataSource;
        this.jdbcTemplate = new JdbcTemplate(dataSource);
        this.jdbcInsert = new SimpleJdbcInsert(dataSource).withTableName(table);

        // Entries expire one hour after being loaded, and at most 1000 ids are kept per DAO.
        this.cacheBuilder = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.HOURS).maximumSize(1000);
        this.objectCache = this.cacheBuilder.build();
    }

    @Override
    public List<T> selectAll() {
        return jdbcTemplate.query("SELECT * FROM " + this.table, this.getRowMapper());
    }

    @Override
    public T create(T t) {
        jdbcInsert.execute(this.getInsertArgs(t));
        // Needed because a findOne before the insert may have cached an absent Optional for this
        // id, which would otherwise hide the new row.
        objectCache.invalidate(t.getId());
        return t;
    }

    private Map<String, Object> getInsertArgs(T t) {
        final Map<String, Object> args = this.getColumnValueMap(t);
        args.put("id", t.getId());
        return args;
    }

    @Override
    public T update(T t) {
        final Map<String, Object> args = getUpdateArgs(t);
        final List<String> assignments = new ArrayList<String>(args.size());
        final List<Object> values = new ArrayList<Object>(args.size() + 1);
        // Assignments and values share one key iteration, so placeholders and values stay aligned;
        // the id is appended last for the WHERE clause.
        for (String columnname : args.keySet()) {
            assignments.add(columnname + " = ?");
            values.add(args.get(columnname));
        }
        values.add(t.getId());
        jdbcTemplate.update("UPDATE " + this.table + " SET " + StringUtils.join(assignments, ", ") +
            " WHERE id = ?", values.toArray());
        log.trace("Invalidating cache for id " + t.getId() + " after update");
        objectCache.invalidate(t.getId());
        return t;
    }

    private Map<String, Object> getUpdateArgs(T t) {
        return this.getColumnValueMap(t);
    }

    @Override
    public void delete(final T t) {
        jdbcTemplate.update("DELETE FROM " + this.table + " WHERE id = ?", new Object[]{t.getId()});
        log.trace("Invalidating cache for id " + t.getId() + " after deletion");
        objectCache.invalidate(t.getId());
    }

    @Override
    public T findOne(Object id) {
        // Any id that is not a UUID fails this cast with a ClassCastException.
        final UUID uid = (UUID) id;
        try {
            log.trace("Trying cache for id " + uid);
            // The loader runs only on a miss or after expiry, and its result is stored whether
            // present or absent.
            Optional<T> cachedOptional = objectCache.get(uid, () -> {
                    log.trace("Updating cache for id " + uid);
                    return selectById(uid);
                }
            );
            return cachedOptional.isPresent() ? cachedOptional.get() : null;
        } catch (ExecutionException e) {
            // Don't let cache hiccups bring down the party.
            log.warn("Cache failed hard; falling back to simple SQL SELECT", e);
            // Falls back to an uncached query whose result is not stored.
            Optional<T> optional = selectById(uid);
            return optional.isPresent() ? optional.get() : null;
        }
    }

    private Optional<T> selectById(Object id) {
        try {
            log.trace("Performing uncached SQL SELECT");
            // Zero rows raise EmptyResultDataAccessException and become absent; more than one row
            // raises a different exception that is not caught here.
            T result = jdbcTemplate.queryForObject(
                "SELECT * FROM " + this.table + " WHERE id = ?",
                new Object[]{id},
                this.getRowMapper()
            );
            return Optional.fromNullable(result);
        } catch (EmptyResultDataAccessException emptyResultEx) {
            return Optional.absent();
        }
    }

    /**
     * Maps the entity's values to their column names (without the id column).
     */
    protected abstract Map<String, Object> getColumnValueMap(T t);

    /**
     * Supplies the mapper for every read in this class and in subclasses' own queries.
     */
    protected abstract RowMapper<T> getRowMapper();

}
