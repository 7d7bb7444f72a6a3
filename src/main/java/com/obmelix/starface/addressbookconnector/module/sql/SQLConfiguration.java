/*
 * Builds and caches a JDBC DataSource for one of several database kinds, chosen by the dbType
 * string, from connection fields the module runtime fills in as input variables. validate adds
 * checks beyond the base class: Oracle needs an SID, and SSL is allowed only for MySQL and sets
 * JVM-wide keystore and truststore properties. execute only publishes the object through its
 * output variable. getDataSource then picks a vendor-specific create method that fills in server,
 * port, database and credentials and runs a test query through testConnection before the source is
 * cached in a private field.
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

@Function(
    name = "SQLConfiguration",
    visibility = Visibility.Private)
public class SQLConfiguration extends Configuration implements ConnectionSource {
  /**
   * Defaults to the string form of POSTGRE_SQL. It is parsed again by Database.fromString on every
   * getType call, but getDataSource reads it only when it first builds the source.
   */
  @InputVar(type = VariableType.STRING)
  public String dbType = Database.POSTGRE_SQL.toString();
  @Validate(required = true)
  @InputVar(type = VariableType.STRING)
  public String url;
  /**
   * A primitive int, so a value that was never set reads as 0 rather than null. Every create
   * method passes it on, and Pervasive takes it as a string.
   */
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
   * Read only on the Oracle path, where it becomes the last segment of the thin URL.
   */
  @InputVar(type = VariableType.STRING)
  public String oracleSID;
  @InputVar(type = VariableType.NUMBER)
  public int partitionSize = 2000;
  /**
   * Returned unchanged by getPriority, and 0 when not set.
   */
  @InputVar(type = VariableType.NUMBER)
  public int priority = 0;
  /**
   * When true, validate rejects every type but MySQL and requires all four keystore and truststore
   * fields.
   */
  @InputVar(type = VariableType.BOOLEAN)
  public boolean enableSSL;
  @InputVar(type = VariableType.STRING)
  public String pathToKeystoreFile;
  @InputVar(type = VariableType.STRING)
  public String keystorePassword;
  @InputVar(type = VariableType.STRING)
  public String pathToTruststoreFile;
  @InputVar(type = VariableType.STRING)
  public String truststorePassword;

  /**
   * Boxed Boolean: isEnabled() unboxes it, so a null value here would throw NullPointerException
   * there.
   */
  @InputVar(label = "isEnabled", description = "indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
  @Validate(required = true)
  public Boolean isEnabled = false;

  /**
   * Set to this by execute, so the output variable carries the configuration itself.
   */
  @OutputVar(type = VariableType.OBJECT, label = "sqlConfiguration")
  public SQLConfiguration instance;
  /**
   * Stays null until a create method returns. If one throws, nothing is assigned and the next
   * getDataSource call tries again.
   */
  private DataSource dataSource;


  /**
   * Built once, on the first call. Later changes to dbType or the connection fields do not affect
   * the cached source.
   */
  @Override
  public DataSource getDataSource() throws Exception {
    if (dataSource == null) {
      // The switch runs only when nothing is cached. Any Database constant without a case here
      // ends in the default branch and the generic exception.
      switch (Database.fromString(dbType)) {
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
        case PERVASIVE:
          dataSource = createPervasiveDataSource();
          break;
        case HANA:
          dataSource = createHanaDataSource();
          break;
        default:
          throw new Exception("Invalid remote database!");
      }
    }
    return dataSource;
  }

  @Override
  protected void validate() throws ValidationException {
    super.validate();

    // getType reparses dbType, so this check follows the current string value.
    if (getType() == Database.ORACLE_DB) {
      // Cleared while the SID is checked, so a failed Oracle check leaves the configuration
      // unvalidated.
      this.validated = false;

      if (StringUtils.isBlank(oracleSID))
        throw new ValidationException("field oracleSID must not be null nor empty");

      this.validated = true;
    }

    if (enableSSL) {
      // The SSL settings are only passed to the MySQL data source, through setRequireSSL.
      if (getType() != Database.MY_SQL)
        throw new ValidationException("SSL is currently only supported for MySQL");

      // isAnyEmpty treats null and "" as empty but lets whitespace-only values through, so a path
      // of " " passes this check.
      if (StringUtils.isAnyEmpty(pathToKeystoreFile, keystorePassword, pathToTruststoreFile, truststorePassword))
        throw new ValidationException("The following fields must not be blank:\n\n" +
          "pathToKeystoreFile, keystorePassword, pathToTruststoreFile, truststorePassword");


      // These are JVM-wide system properties. They apply to every TLS connection in the process,
      // not just this one.
      System.setProperty("javax.net.ssl.keyStore", pathToKeystoreFile);
      System.setProperty("javax.net.ssl.keyStorePassword", keystorePassword);
      System.setProperty("javax.net.ssl.trustStore", pathToTruststoreFile);
      System.setProperty("javax.net.ssl.trustStorePassword", truststorePassword);
    }
  }

  @Override
  public Database getType() {
    return Database.fromString(dbType);
  }

  /**
   * Unlike Oracle, url is used as a bare server name here, not as a JDBC URL.
   */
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
    // Thin URL in host:port:SID form, e.g. url "host", port 1521, SID "SID1" gives
    // "jdbc:oracle:thin:@host:1521:SID1". This is why validate requires oracleSID for Oracle.
    oracleDataSource.setURL("jdbc:oracle:thin:@" + this.url + ":" + this.port + ":" + this.oracleSID);
    oracleDataSource.setUser(username);
    oracleDataSource.setPassword(password);
    // The database name is set as well, although the URL built above already selects the instance
    // through the SID.
    oracleDataSource.setDatabaseName(this.database);

    testConnection(oracleDataSource);

    return oracleDataSource;
  }

  private DataSource createPervasiveDataSource() throws Exception {
    com.pervasive.jdbc.v2.DataSource ds = new com.pervasive.jdbc.v2.DataSource();

    ds.setServerName(url);
    // This data source takes the port as a string.
    ds.setPortNumber(String.valueOf(port));
    ds.setDatabaseName(database);
    ds.setUser(username);
    ds.setPassword(password);

    testConnection(ds);

    return ds;
  }

  /**
   * Used both when dbType names PostgreSQL and through the field's default value.
   */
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

  private DataSource createHanaDataSource() throws Exception {
    HanaDataSource hanaDataSource = new HanaDataSource();

    hanaDataSource.setServerName(url);
    hanaDataSource.setPortNumber(port);
    // This source takes the database name as a generic connection property rather than through a
    // dedicated setter.
    hanaDataSource.setConnectionProperty("databaseName", database);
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
    // requireSSL follows enableSSL. The certificates come from the javax.net.ssl system properties
    // that validate sets, so validate has to have run first for SSL to work.
    mysqlDataSource.setRequireSSL(enableSSL);

    testConnection(mysqlDataSource);

    return mysqlDataSource;
  }

  /**
   * Only logs the outcome. A failed connection or query is reported at debug level and not
   * rethrown, so the caller still gets the data source. An exception from close() does propagate.
   */
  private void testConnection(DataSource dataSource) throws Exception {
    Connection conn = null;

    try {
      // Oracle needs a FROM clause, so it selects from dual.
      String sql = getType() == Database.ORACLE_DB ? "SELECT 1 FROM dual" : "SELECT 1";

      // If this throws, conn stays null, the catch only logs, and finally skips close.
      conn = dataSource.getConnection();

      PreparedStatement stmt = conn.prepareStatement(sql);
      // The result may be null, which the check below handles. A result of 1 logs success, while
      // null or any other number logs the wrong-result message.
      Integer result = SQLOperations.getInteger(stmt);

      if (result != null && result == 1)
        log.debug("successfully connected to database and executed test query: " + sql);
      else
        log.debug("successfully connected to database but test query result is wrong");
    } catch (Exception e) {
      // The exception itself is dropped. Only this fixed message reaches the debug log, so the
      // cause of a failed connection does not appear.
      log.debug("unable to connect to database");
    } finally {
      if (conn != null)
        conn.close();
    }
  }


  /**
   * Performs no connection work, so it finishes without error even when the database is
   * unreachable.
   */
  @Override
  protected void execute() {
    // Only publishes the object. The data source is created later, on the first getDataSource
    // call.
    this.instance = this;
  }

  @Override
  public int getPriority() {
    // Returns the configured value without a range check, so negative numbers pass through.
    return this.priority;
  }

  @Override
  public boolean isEnabled() {
    // Reports the current flag, which defaults to false unless the input sets it.
    return isEnabled;
  }

  @Override
  public String toString() {
    // The password is masked. The keystore and truststore passwords are not included.
    return "RemoteConnectionSource{" +
      "dbType='" + dbType + '\'' +
      ", url='" + url + '\'' +
      ", port='" + port + '\'' +
      ", database='" + database + '\'' +
      ", username='" + username + '\'' +
      ", password='" + "********" + '\'' +
      '}';
  }
}
