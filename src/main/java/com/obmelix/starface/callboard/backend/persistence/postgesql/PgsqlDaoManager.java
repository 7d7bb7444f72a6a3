/*
 * Sets up one pooled PostgreSQL connection source from the application config when the class is
 * first loaded. It then registers one DAO per persistable type on that pool, plus a separate
 * survey codes DAO. All state is static, so every manager instance hands out the same DAOs and
 * shares one pool, and closeConnection ends that pool for all of them.
 */
package com.obmelix.starface.callboard.backend.persistence.postgesql;

import com.obmelix.starface.callboard.backend.model.AgentBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.model.AgentDeliberateStateEntry;
import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.AppUserdeviceConfig;
import com.obmelix.starface.callboard.backend.model.Persistable;
import com.obmelix.starface.callboard.backend.model.QueueBackupSettingsEntry;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.model.UserDevice;
import com.obmelix.starface.callboard.backend.persistence.dao.Dao;
import com.obmelix.starface.callboard.backend.persistence.dao.DaoManager;
import com.obmelix.starface.callboard.backend.persistence.dao.SurveyCodesDao;
import com.obmelix.starface.gmw.liveview.Config;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.dbcp.BasicDataSource;

public class PgsqlDaoManager implements DaoManager {

    private static final Map<Class<? extends Persistable>, Dao<? extends Persistable>> daoMap;
    private static final SurveyCodesDao SURVEYCODES_DAO;
    private static final BasicDataSource dataSource;

    static {
        dataSource = new BasicDataSource();
        // The URL is assembled as jdbc:<type>://<server>/<name> from the config map, while the
        // driver class is fixed to PostgreSQL whatever type says. Any exception in this block
        // surfaces as ExceptionInInitializerError and leaves the class unusable.
        Map<String, String> database = Config.getInstance().getDatabase();
        String url = "jdbc:" + database.get("type") + "://" + database.get("server") + "/" + database.get("name");
        String username = database.get("login");
        String password = database.get("password");
        dataSource.setDriverClassName("org.postgresql.Driver");
        dataSource.setUrl(url);
        dataSource.setUsername(username);
        dataSource.setPassword(password);

        // Each key's DAO is built for exactly that entity type, which is what makes the unchecked
        // cast in getDao hold.
        daoMap = new HashMap<Class<? extends Persistable>, Dao<? extends Persistable>>();
        daoMap.put(User.class, new UserPgsqlDao(dataSource));
        daoMap.put(AppUserdeviceConfig.class, new AppUserdeviceConfigPgsqlDao(dataSource));
        daoMap.put(UserDevice.class, new UserDevicePgsqlDao(dataSource));
        daoMap.put(AppInstance.class, new AppInstancePgsqlDao(dataSource));
        daoMap.put(AgentDeliberateStateEntry.class, new AgentDeliberateStateEntryPgsqlDao(dataSource));
        daoMap.put(QueueHistoryEntry.class, new QueueHistoryEntryPgsqlDao(dataSource));
        daoMap.put(AgentHistoryEntry.class, new AgentHistoryEntryPsqlDao(dataSource));
        daoMap.put(AgentBackupSettingsEntry.class, new AgentBackupSettingsPsqlDao(dataSource));
        daoMap.put(QueueBackupSettingsEntry.class, new QueueBackupSettingsPsqlDao(dataSource));

        SURVEYCODES_DAO = new SurveyCodesPgsqlDao(dataSource);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Persistable> Dao<T> getDao(Class<T> type) {
        // Lookup is by exact class, so a subclass of a registered type is not found and leads to
        // IllegalArgumentException.
        if (daoMap.containsKey(type)) {
            return (Dao<T>) daoMap.get(type);
        } else {
            throw new IllegalArgumentException("No DAO known for type " + type);
        }
    }

    @Override
    public SurveyCodesDao getSurveyCodesDao() {
        return SURVEYCODES_DAO;
    }

    public static void closeConnection() throws SQLException {
        // Closes the shared pool, after which DAOs from this manager cannot open new connections.
        dataSource.close();
    }

}
