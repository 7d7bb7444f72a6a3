// Stand-in for the PBX host (module runtime); see README.
package com.pervasive.jdbc.v2;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

/**
 * The Pervasive PSQL data source. Its driver is not to be had here: connections go through
 * DriverManager to jdbc:pervasive://server:port/database, which no driver on this machine serves.
 */
public class DataSource implements javax.sql.DataSource {
    private String serverName;
    private String portNumber;
    private String databaseName;
    private String user;
    private String password;

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Connection getConnection() throws SQLException {
        return getConnection(user, password);
    }

    @Override
    public Connection getConnection(String username, String password) throws SQLException {
        return DriverManager.getConnection("jdbc:pervasive://" + serverName + ":" + portNumber + "/" + databaseName, username, password);
    }

    @Override
    public PrintWriter getLogWriter() {
        // Returns and shares the JVM-wide DriverManager writer, so a new data source can report a
        // non-null writer, whereas the javax.sql.DataSource contract gives each data source its
        // own writer, initially null.
        return DriverManager.getLogWriter();
    }

    @Override
    public void setLogWriter(PrintWriter out) {
        DriverManager.setLogWriter(out);
    }

    @Override
    public void setLoginTimeout(int seconds) {
        // Sets the timeout for every DriverManager connection in the JVM, where that contract
        // keeps one per data source.
        DriverManager.setLoginTimeout(seconds);
    }

    @Override
    public int getLoginTimeout() {
        return DriverManager.getLoginTimeout();
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException("Not a wrapper");
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) {
        return false;
    }
}
