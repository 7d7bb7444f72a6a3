/*
 * Persists app instances, each linking an app type to a user, storing both as ids and rebuilding
 * the linked user on read through the User DAO so that its cached lookup is reused.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.persistence.dao.AppInstanceDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowMapper;

public class AppInstancePgsqlDao extends PersistablePgsqlDao<AppInstance> implements AppInstanceDao {

    public AppInstancePgsqlDao(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    protected Map<String, Object> getColumnValueMap(AppInstance t) {
        final Map<String, Object> args = new HashMap<String, Object>();
        // Both getAppType() and getUser() must be non-null, since their ids are read directly.
        args.put("apptype", t.getAppType().getId());
        args.put("userid", t.getUser().getId());
        return args;
    }

    @Override
    protected RowMapper<AppInstance> getRowMapper() {
        return new RowMapper<AppInstance>() {
            @Override
            public AppInstance mapRow(ResultSet rs, int numRow) throws SQLException {
                // The userid column must hold a UUID because the User DAO's findOne casts its
                // argument to one; if that user row no longer exists, the instance gets a null
                // user.
                @SuppressWarnings("unchecked")
                User relatedUser = BackendManager.getInstance().getDaoManager().getDao(User.class).findOne(rs.getObject("userid"));
                return new AppInstance(
                    (UUID) rs.getObject("id"), App.fromId((UUID) rs.getObject("apptype")), relatedUser);
            }
        };
    }

    @Override
    public List<AppInstance> selectAllByApp(App app) {
        return jdbcTemplate.query("SELECT * FROM " + this.table + " WHERE apptype = ?", new Object[]{app.getId()}, getRowMapper());
    }

}
