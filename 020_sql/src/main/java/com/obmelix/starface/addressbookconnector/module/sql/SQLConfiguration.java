/*
 * Holds the settings for one remote SQL database and turns them into a JDBC DataSource for the
 * chosen database type. Before use, the platform runs validate() and then execute(). validate()
 * checks the Oracle and SSL rules, and execute() publishes the object through the instance output
 * variable. getDataSource() builds the driver-specific DataSource on first call, runs a test query
 * against it, and caches it for later calls. getType() and the test query both read dbType, so a
 * change to that field after the first call has no effect on the cached source.
 */
package com.obmelix.starface.addressbookconnector.module.sql;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;
import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;
import com.obmelix.starface.addressbookconnector.core.ValidationException;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.configuration.ConnectionSource;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;
import com.sap.db.jdbcext.HanaDataSource;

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
     * Stored as the string form of a ConnectionSource.Database constant and parsed again on each
     * read by getType() and getDataSource(); it defaults to PostgreSQL.
     */
    @InputVar(type = VariableType.STRING)
    public String dbType = ConnectionSource.Database.POSTGRE_SQL.toString();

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

    /**
     * Used only by the Oracle branch, where it becomes the last part of the thin URL; validate()
     * rejects a blank value when the type is Oracle.
     */
    @InputVar(type = VariableType.STRING)
    public String oracleSID;
    
    @InputVar(type=VariableType.NUMBER)
    public int partitionSize = 2000;
    
    @InputVar(type = VariableType.NUMBER)
    public int priority = 0;
   
   
    // fields for SSL related configurations
    // Note: currently used for MySQL only
    @InputVar(type=VariableType.BOOLEAN)
    public boolean enableSSL;
    
    /**
     * This field and the three below must all be non-empty when enableSSL is set; validate() then
     * copies them into JVM-wide system properties.
     */
    @InputVar(type=VariableType.STRING)
    public String pathToKeystoreFile;
    
    @InputVar(type=VariableType.STRING)
    public String keystorePassword;
    
    @InputVar(type=VariableType.STRING)
    public String pathToTruststoreFile;
    
    @InputVar(type=VariableType.STRING)
    public String truststorePassword;
   

    /**
     * isEnabled() unboxes this field, so it must stay non-null.
     */
    @InputVar(label="isEnabled", description="indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
    @Validate(required = true)
    public Boolean isEnabled = false;
    
    /**
     * Left null until execute() runs, then points to this object so later module steps can receive
     * the whole configuration.
     */
    @OutputVar(type = VariableType.OBJECT, label="sqlConfiguration")
    public SQLConfiguration instance;
    
    /**
     * Built lazily and cached by getDataSource(); it is never rebuilt while the object lives.
     */
    private DataSource dataSource;

    /**
     * Only the first call builds a source. Later calls return the cached one, even if dbType, url
     * or the credentials have since changed. The chosen creator method also runs testConnection
     * before the source is stored.
     */
    public DataSource getDataSource() throws Exception {
        if (dataSource == null) {

            // Any Database value with no case below reaches the default branch and throws, so
            // nothing is cached and the next call tries again.
            switch (ConnectionSource.Database.fromString(dbType)) {
                case POSTGRE_SQL: {
                    dataSource = createPostgreSQLDataSource();
                    break;
                }
                case ORACLE_DB: {
                    dataSource = createOracleDataSource();
                    break;
                }
                case MICROSOFT_SQL_SERVER: {
                    dataSource = createMsSQLDataSource();
                    break;
                }
                case MY_SQL: {
                    dataSource = createMySQLDataSource();
                    break;
                }
                case PERVASIVE: {
                    dataSource = createPervasiveDataSource();
                    break;
                }
                case HANA: {
                    dataSource = createHanaDataSource();
                    break;
                }
                default: {
                    throw new Exception("Invalid remote database!");
                }
            }
        }
        return dataSource;
    }
    
    /**
     * Runs the inherited checks first, including the required-field rules, and then adds the rules
     * that depend on the database type.
     */
    @Override
    protected void validate() throws ValidationException {
    	super.validate();
    	if(getType() == Database.ORACLE_DB)
    	{
    		// validated is cleared before the SID check, so a blank SID leaves the object marked
    		// invalid when the exception propagates.
    		this.validated = false;
    		if(StringUtils.isBlank(this.oracleSID))
    		{
    			throw new ValidationException("field oracleSID must not be null nor empty");
    		}
    		this.validated = true;
    	}
    	// check all mandatory fields for beeing used when SSL is enabled	
    	if (this.enableSSL) {
    		// SSL is accepted only for MySQL and needs all four keystore and truststore values.
    		// The stores are set as javax.net.ssl system properties, which apply to the whole JVM
    		// and not just this connection.
    		if (this.getType() != Database.MY_SQL) {
    			throw new ValidationException("SSL is currently only supported for MySQL");
    		}
    		else if (StringUtils.isAnyEmpty(this.pathToKeystoreFile, this.keystorePassword, this.pathToTruststoreFile, this.truststorePassword)) {
    			throw new ValidationException("The following fields must not be blank:\n\npathToKeystoreFile, keystorePassword, pathToTruststoreFile, truststorePassword");
    		}
    		else {
    			// we need to set the jvm properties
    			System.setProperty("javax.net.ssl.keyStore", this.pathToKeystoreFile);
    			System.setProperty("javax.net.ssl.keyStorePassword", this.keystorePassword);
    			System.setProperty("javax.net.ssl.trustStore", this.pathToTruststoreFile);
    			System.setProperty("javax.net.ssl.trustStorePassword", this.truststorePassword);
    		}
    	}
    }
    
    /**
     * The same parsing getDataSource uses; testConnection relies on it to choose the Oracle form
     * of the test query.
     */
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

        // Builds the thin-driver URL in the host:port:SID form; for example, url "db1", port 1521
        // and SID "ORCL" give "jdbc:oracle:thin:@db1:1521:ORCL".
        oracleDataSource.setURL("jdbc:oracle:thin:@"+ url + ":" + port + ":" + oracleSID);
        oracleDataSource.setUser(username);
        oracleDataSource.setPassword(password);
        oracleDataSource.setDatabaseName(database);
        testConnection(oracleDataSource);
        return oracleDataSource;
    }

    private DataSource createPervasiveDataSource() throws Exception {
        com.pervasive.jdbc.v2.DataSource ds = new com.pervasive.jdbc.v2.DataSource();
        ds.setServerName(url);
        // This driver's setter takes the port as text, so the int is converted; 5432 becomes
        // "5432".
        ds.setPortNumber(String.valueOf(port));
        ds.setDatabaseName(database);
        ds.setUser(username);
        ds.setPassword(password);
        testConnection(ds);
        return ds;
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
    
    private DataSource createHanaDataSource()throws Exception{
    	HanaDataSource hanaDataSource = new HanaDataSource();
    	hanaDataSource.setServerName(url);
    	hanaDataSource.setPortNumber(port);
    	hanaDataSource.setServerName(database);
    	hanaDataSource.setUser(username);
    	hanaDataSource.setPassword(password);
    	testConnection(hanaDataSource);
    	return hanaDataSource;
    }

    private DataSource createMySQLDataSource() throws Exception {
        // Loads the MySQL driver class before the data source is created.
        Class.forName("com.mysql.jdbc.Driver");
        MysqlDataSource mysqlDataSource = new MysqlDataSource();
        mysqlDataSource.setServerName(url);
        mysqlDataSource.setPortNumber(port);
        mysqlDataSource.setDatabaseName(database);
        mysqlDataSource.setUser(username);
        mysqlDataSource.setPassword(password);
        mysqlDataSource.setLoggerClassName("com.mysql.jdbc.log.StandardLogger");
        // Ties the driver's SSL requirement to enableSSL, which validate() has already limited to
        // MySQL with the store properties set.
        mysqlDataSource.setRequireSSL(this.enableSSL);

        testConnection(mysqlDataSource);
        return mysqlDataSource;
    }

    /**
     * Opens one connection, runs a one-value query and logs the outcome. Any exception inside the
     * try is logged at debug level and not rethrown, so the caller still caches and returns the
     * source.
     */
    private void testConnection(DataSource dataSource) throws Exception {
        Connection conn = null;
        try {
        	// Oracle needs a FROM clause, so it selects from dual; the other databases accept a
        	// bare "SELECT 1".
        	String sql = getType() == Database.ORACLE_DB ? "SELECT 1 FROM dual"
 								 : "SELECT 1";
        	
            
            conn = dataSource.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sql);           
            Integer result = SQLOperations.getInteger(stmt);
            // A null result or a value other than 1 still counts as a working connection; only the
            // log message differs.
            if(result != null && result == 1){
                log.debug("successfully connected to database and executed test query: " + sql);
            }else{
                log.debug("successfully connected to database but test query result is wrong");
            }
        } catch (Exception e) {
            log.debug("unable to connect to database");
        } finally {
            // The connection is closed even when the query fails; an exception from close() itself
            // propagates to getDataSource.
            if (conn != null) {
                conn.close();
            }
        }
    }

    @Override
    protected void execute() {
        // Publishing this object is the only work done here; connecting is left to
        // getDataSource().
        this.instance = this;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
    
    @Override
    public String toString() {
        // The password is replaced by asterisks; the keystore and truststore passwords are not
        // printed.
        return "RemoteConnectionSource{" +
                "dbType='" + dbType + '\'' +
                ", url='" + url + '\'' +
                ", port='" + port + '\'' +
                ", database='" + database + '\'' +
                ", username='" + username + '\'' +
                ", password='********'" +
                '}';
    }

    
}
