/*
 * Chooses a dialect-specific QueryBuilder from the configured database type and turns its SQL into
 * prepared statements on a connection taken from the configured data source. Each statement method
 * opens a new connection and keeps it in the connection field, so callers use the statement, close
 * it, and then call closeConnection to release that connection. The paging methods bind start and
 * page size in the form each dialect's query expects.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql;

import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.MsSqlQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.MySqlQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.OracleDbQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.PostgreSqlQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.QueryBuilder;
import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;
import com.obmelix.starface.addressbookconnector.module.sql.SQLConfiguration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.commons.logging.Log;

public class StatementBuilder {

  private final SQLConfiguration configuration;
  private final Log log;

  private final QueryBuilder queryBuilder;

  /**
   * Connection opened by the latest statement call; null before the first call and after
   * closeConnection.
   */
  private Connection connection;

  public StatementBuilder(
      SQLConfiguration configuration,
      SQLColumnConfiguration columnConfiguration,
      Log log
  ) throws Exception {

    this.configuration = configuration;
    this.log = log;

    // Only these four types are accepted; any other type makes construction fail before a
    // connection is ever opened.
    switch (configuration.getType()) {
      case POSTGRE_SQL:
        queryBuilder = new PostgreSqlQueryBuilder(columnConfiguration, log);
        break;
      case MICROSOFT_SQL_SERVER:
        queryBuilder = new MsSqlQueryBuilder(columnConfiguration, log);
        break;
      case ORACLE_DB:
        queryBuilder = new OracleDbQueryBuilder(columnConfiguration, log);
        break;
      case MY_SQL:
        queryBuilder = new MySqlQueryBuilder(columnConfiguration, log);
        break;
      default:
        throw new Exception("Invalid database selected");
    }

    log.debug("new instance of " + queryBuilder.getClass().getSimpleName() + " assigned");
  }

  public PreparedStatement countAll() throws Exception {

    String query = queryBuilder.countAll();

    connection = configuration.getDataSource().getConnection();
    PreparedStatement stmt = connection.prepareStatement(query);

    log.debug(stmt.toString());

    return stmt;
  }

  public PreparedStatement getAllBetween(long start, long offset) throws Exception {

    String query = queryBuilder.getAll();

    connection = configuration.getDataSource().getConnection();
    PreparedStatement stmt = connection.prepareStatement(query);
    configureGetAllStatement(start, offset, stmt);

    return stmt;
  }

  public PreparedStatement countAllWhereDeletedIsNull() throws Exception {

    String query = queryBuilder.countAllNotDeleted();

    connection = configuration.getDataSource().getConnection();
    PreparedStatement stmt = connection.prepareStatement(query);

    return stmt;
  }

  public PreparedStatement getAllWhereDeletedIsNull(long start, long offset) throws Exception {

    String query = queryBuilder.getAllWhereDeletedIsNull();

    connection = configuration.getDataSource().getConnection();
    PreparedStatement stmt = connection.prepareStatement(query);

    configureGetAllStatement(start, offset, stmt);

    return stmt;
  }

  /**
   * PostgreSQL and MySQL take a row offset and a row count, while SQL Server and Oracle compare a
   * row number against a lower and an upper bound. For start 200 and size 100 the first pair binds
   * 200 and 100 (rows 201 to 300 via OFFSET and LIMIT), and the second binds 200 and 300 (row
   * number above 200 and at most 300, the same rows).
   */
  private void configureGetAllStatement(long start, long offset, PreparedStatement stmt) throws Exception {

    switch (configuration.getType()) {

      case POSTGRE_SQL:
      case MY_SQL:
        stmt.setLong(1, start);
        stmt.setLong(2, offset);
        break;

      case MICROSOFT_SQL_SERVER:
      case ORACLE_DB:
        stmt.setLong(1, start);
        stmt.setLong(2, (start + offset));
        break;
    }
  }

  public void closeConnection() {

    if (connection != null) {

      try {
        connection.close();
      } catch (SQLException ignored) {
        // maybe already closed, no need to handle this case
      } finally {
        // Clearing the field in finally makes a repeated call a no-op even when close threw.
        connection = null;
      }
    }
  }
}
