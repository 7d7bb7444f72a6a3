/*
 * Holds the connection settings for a remote SQL address book and turns them into a JDBC
 * DataSource for PostgreSQL, Oracle, SQL Server or MySQL, chosen by the dbType string. The module
 * runtime fills the input fields. validate() adds Oracle SID and SSL rules on top of the inherited
 * checks. execute() then publishes this object through the instance output so that sync functions
 * can read it. getDataSource() builds the source lazily on its first call, runs a test query
 * through it and caches it for later calls.
 */
package com.obmelix.starface.addressbookconnector.module.sql;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;
import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;
import com.obmelix.starface.addressbookconnector.core.ValidationException;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.configuration.ConnectionSource;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.sql.DataSource;

import oracle.jdbc.pool.OracleDataSource;

import org.apache.commons.lang3.StringUtils;
import org.postgresql.ds.PGSimpleDataSource;

@Function(name = "SQLConfiguration", visibility = Visibility.Private)
public class SQLConfiguration extends Configuration implements ConnectionSource {

    /**
     * Parsed by Database.fromString in both getType() and getDataSource(); it defaults to the
     * string form of the PostgreSQL constant.
     */
    @InputVar(type = VariableType.STRING)
    public String dbType = Database.POSTGRE_SQL.toString();

    /**
     * A host name, not a full JDBC URL: it is passed to setServerName, or placed inside the Oracle
     * thin URL.
     */
    @Validate(required = true)
    @InputVar(type = VariableType.STRING)
    public String url;

    @Validate(required = true)
    @InputVar(type = VariableType.NUMBER)
    public int port;

    @Validate(required = true)
    @InputVar(type = VariableType.STRING)
    public String database;

    @InputVar(type = VariableType.STRING)
    public String username;

    @InputVar(type = VariableType.STRING)
    public String password;

    @InputVar(type = VariableType.STRING)
    public String oracleSID;

    @InputVar(type = VariableType.NUMBER)
    public int partitionSize = 2000;

    /**
     * Returned unchanged by getPriority().
     */
    @InputVar(type = VariableType.NUMBER)
    public int priority = 0;

    /**
     * When true, validate() accepts only MySQL and requires all four keystore and truststore
     * fields, and createMySQLDataSource passes the flag to setRequireSSL.
     */
    @InputVar(type = VariableType.BOOLEAN)
    public boolean enableSSL = false;

    @InputVar(type = VariableType.STRING)
    public String pathToKeystoreFile;

    @InputVar(type = VariableType.STRING)
    public String keystorePassword;

    @InputVar(type = VariableType.STRING)
    public String pathToTruststoreFile;

    @InputVar(type = VariableType.STRING)
    public String truststorePassword;


    @InputVar(label = "isEnabled", description = "indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
    @Validate(required = true)
    public Boolean isEnabled = false;


    /**
     * Set to this object by execute(), so the whole configuration is handed on as an OBJECT
     * output.
     */
    @OutputVar(type = VariableType.OBJECT, label = "sqlConfiguration")
    public SQLConfiguration instance;


    /**
     * Cached after the first build and never reassigned afterwards, so field changes made after
     * that first call do not reach the data source.
     */
    private DataSource dataSource;

    @Override
    public DataSource getDataSource() throws Exception {
        // If a factory throws, the field stays null and the next call tries to build the source
        // again.
        if (dataSource == null) {
            switch (ConnectionSource.Database.fromString(dbType)) {
                case POSTGRE_SQL:
                    dataSource = createPostgreSQLDataSource();
                    break;
                case ORACLE_DB:
                    dataSource = createOracleDataSource();
                    break;
                case MICROSOFT_SQL_SERVER:
                    dataSource = createMsSQLDataSource();
                    break;
                case MY_SQL:
                    dataSource = createMySQLDataSource();
                    break;
                default:
                    // Reached for any Database constant other than the four handled above.
                    throw new Exception("Invalid remote database!");
            }
        }
        return dataSource;
    }

    @Override
    protected void validate() throws ValidationException {
        super.validate();

        // The validated flag is cleared before the SID check and set again only when the check
        // passes, so a blank SID leaves the object marked invalid.
        if (getType() == Database.ORACLE_DB) {
            validated = false;
            if (StringUtils.isBlank(oracleSID)) {
                throw new ValidationException("field oracleSID must not be null nor empty");
            }
            validated = true;
        }
        if (enableSSL) {
            if (getType() != Database.MY_SQL) {
                throw new ValidationException("SSL is currently only supported for MySQL");
            }
            // isAnyEmpty rejects null and empty strings but, unlike isBlank, it accepts values
            // that contain only whitespace.
            if (StringUtils.isAnyEmpty(pathToKeystoreFile, keystorePassword, pathToTruststoreFile, truststorePassword)) {
                throw new ValidationException("The following fields must not be blank:\n\npathToKeystoreFile, keystorePassword, pathToTruststoreFile, truststorePassword");
            }

            // These are JVM-wide system properties, so they apply to every TLS connection in the
            // process and not just to this data source.
            System.setProperty("javax.net.ssl.keyStore", pathToKeystoreFile);
            System.setProperty("javax.net.ssl.keyStorePassword", keystorePassword);
            System.setProperty("javax.net.ssl.trustStore", pathToTruststoreFile);
            System.setProperty("javax.net.ssl.trustStorePassword", truststorePassword);
        }
    }

    @Override
    public Database getType() {
        return ConnectionSource.Database.fromString(dbType);
    }

    private DataSource createMsSQLDataSource() throws Exception {
        SQLServerDataSource sqlServerDataSource = new SQLServerDataSource();
        sqlServerDataSource.setServerName(url);
        sqlServerDataSource.setPortNumber(port);
        sqlServerDataSource.setDatabaseName(database);
        sqlServerDataSource.setUser(username);
        sqlServerDataSource.setPassword(password);
        testConnection(sqlServerDataSource);
        return sqlServerDataSource;
    }

    private DataSource createOracleDataSource() throws Exception {
        OracleDataSource oracleDataSource = new OracleDataSource();
        // For example, url db.local, port 1521 and SID ORCL give
        // jdbc:oracle:thin:@db.local:1521:ORCL; the database name is set separately.
        oracleDataSource.setURL("jdbc:oracle:thin:@" + url + ":" + port + ":" + oracleSID);
        oracleDataSource.setUser(username);
        oracleDataSource.setPassword(password);
        oracleDataSource.setDatabaseName(database);
        testConnection(oracleDataSource);
        return oracleDataSource;
    }

    private DataSource createPostgreSQLDataSource() throws Exception {
        PGSimpleDataSource pgSimpleDataSource = new PGSimpleDataSource();
        pgSimpleDataSource.setServerName(url);
        pgSimpleDataSource.setPortNumber(port);
        pgSimpleDataSource.setDatabaseName(database);
        pgSimpleDataSource.setUser(username);
        pgSimpleDataSource.setPassword(password);
        testConnection(pgSimpleDataSource);
        return pgSimpleDataSource;
    }

    private DataSource createMySQLDataSource() throws Exception {
        // Loads the MySQL driver class by name before the data source is created.
        Class.forName("com.mysql.jdbc.Driver");

        MysqlDataSource mysqlDataSource = new MysqlDataSource();
        mysqlDataSource.setServerName(url);
        mysqlDataSource.setPortNumber(port);
        mysqlDataSource.setDatabaseName(database);
        mysqlDataSource.setUser(username);
        mysqlDataSource.setPassword(password);
        mysqlDataSource.setLoggerClassName("com.mysql.jdbc.log.StandardLogger");
        mysqlDataSource.setRequireSSL(enableSSL);
        testConnection(mysqlDataSource);
        return mysqlDataSource;
    }

    /**
     * Opens one connection and runs SELECT 1; Oracle needs FROM dual for this. Any exception is
     * logged at debug level and the method returns normally, so the caller still receives and
     * caches the data source even when the database is unreachable.
     */
    private void testConnection(DataSource dataSource) throws Exception {
        Connection conn = null;
        try {
            String sql = getType() == Database.ORACLE_DB ? "SELECT 1 FROM dual" : "SELECT 1";
            conn = dataSource.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sql);
            Integer result = SQLOperations.getInteger(stmt);
            // A null result or any value other than 1 is only logged, and nothing is thrown.
            if (result != null && result == 1) {
                log.debug("successfully connected to database and executed test query: " + sql);
            } else {
                log.debug("successfully connected to database but test query result is wrong");
            }
        } catch (Exception e) {
            log.debug("unable to connect to database");
            return;
        } finally {
            // This runs even after the return in the catch block, and closes the connection
            // whenever one was obtained.
            if (conn != null) conn.close();
        }
    }

    @Override
    protected void execute() {
        instance = this;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }


    @Override
    public String toString() {
        // The password is replaced by a fixed mask, and the SSL and Oracle fields are left out.
        return "RemoteConnectionSource{" +
                "dbType='" + dbType + '\'' +
                ", url='" + url + '\'' +
                ", port=" + port +
                ", database='" + database + '\'' +
                ", username='" + username + '\'' +
                ", password='********'" +
                '}';
    }
}
