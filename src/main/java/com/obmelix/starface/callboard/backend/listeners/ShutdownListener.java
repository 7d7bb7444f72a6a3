/*
 * Servlet context listener that logs a banner when the web application starts. When it stops, the
 * listener first shuts down the LiveData instance and then closes the database connection held by
 * PgsqlDaoManager. Failures of either step are only logged and not rethrown, so container shutdown
 * carries on.
 */
package com.obmelix.starface.callboard.backend.listeners;

import com.obmelix.starface.callboard.backend.persistence.postgesql.PgsqlDaoManager;
import com.obmelix.starface.gmw.liveview.LiveData;

import java.sql.SQLException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShutdownListener implements ServletContextListener {
    
    private final Logger log = LoggerFactory.getLogger(getClass());
    
    @Override
    public void contextInitialized(ServletContextEvent event) {
        log.info("################ CallBoard startup ################");
    }
    
    @Override
    public void contextDestroyed(ServletContextEvent event) {
        log.info("################ CallBoard shutdown ################");
        // Both calls share one try block, so an InterruptedException from LiveData skips closing
        // the database connection.
        try {
            LiveData.getInstance().shutDown();
            PgsqlDaoManager.closeConnection();
        } catch (SQLException e) {
            log.error("SQL-Connection could not be closed on shutdown.", e);
        } catch (InterruptedException e) {
            log.error("Waiting thread interrupted on shutdown.", e);
        }
    }

}
