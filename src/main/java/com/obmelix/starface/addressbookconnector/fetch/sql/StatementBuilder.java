/*
 * Builds prepared statements for reading and updating the remote contact table and takes the SQL
 * text from a dialect-specific QueryBuilder chosen once in the constructor. Every statement method
 * opens a fresh connection from the configured data source and prepares the dialect's query. For
 * paged reads it also binds the two paging parameters through configureGetAllStatement. Callers
 * execute the returned statement and then call closeConnection. Because each call overwrites the
 * stored connection, one statement should be finished and closed before the next is requested.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql;

import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.MsSqlQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.MySqlQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.OracleDbQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.PervasiveSqlQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.PostgreSqlQueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.QueryBuilder;
import com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder.SapHanaQueryBuilder;
import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;
import com.obmelix.starface.addressbookconnector.module.sql.SQLConfiguration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.commons.logging.Log;

/**
 * Chooses the dialect query builder from the configured type. Each method keeps its connection in
 * the field. It holds only the last one stored, and closeConnection closes that one.
 */
public class StatementBuilder {

    private final QueryBuilder queryBuilder;
    private final Log log;
    private final SQLConfiguration configuration;
    private Connection connection;

    public StatementBuilder(SQLConfiguration configuration, SQLColumnConfiguration columnConfiguration, Log log) throws Exception {
        this.configuration = configuration;
        this.log = log;

        // Any type outside the six handled ones aborts construction, so the final queryBuilder is
        // set on every instance that is built.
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
            case PERVASIVE:
                queryBuilder = new PervasiveSqlQueryBuilder(columnConfiguration, log);
                break;
            case HANA:
                queryBuilder = new SapHanaQueryBuilder(columnConfiguration, log);
                break;
            default:
                throw new Exception("Invalid database selected");
        }

        log.debug("new instance of " + queryBuilder.getClass().getSimpleName() + " assigned");
    }

    public PreparedStatement countAll() throws Exception {
        String query = queryBuilder.countAll();
        this.connection = configuration.getDataSource().getConnection();
        PreparedStatement stmt = connection.prepareStatement(query);

        // Only the count statement is logged, and what appears depends on the driver's toString.
        log.debug(stmt.toString());
        return stmt;
    }

    /**
     * start and offset are handed to configureGetAllStatement unchanged; the dialect decides
     * whether offset is a row count or is added to start.
     */
    public PreparedStatement getAllBetween(long start, long offset) throws Exception {
        String query = queryBuilder.getAll();
        this.connection = configuration.getDataSource().getConnection();
        PreparedStatement stmt = connection.prepareStatement(query);
        this.configureGetAllStatement(start, offset, stmt);
        return stmt;
    }

    public PreparedStatement countAllWhereDeletedIsNull() throws Exception {
        String query = queryBuilder.countAllNotDeleted();
        this.connection = configuration.getDataSource().getConnection();
        PreparedStatement stmt = connection.prepareStatement(query);
        return stmt;
    }

    public PreparedStatement getAllWhereDeletedIsNull(long start, long offset) throws Exception {
        String query = queryBuilder.getAllWhereDeletedIsNull();
        this.connection = configuration.getDataSource().getConnection();
        PreparedStatement stmt = connection.prepareStatement(query);
        this.configureGetAllStatement(start, offset, stmt);
        return stmt;
    }

    public PreparedStatement updateRemotePerson(Person person, int timestamp) throws Exception {
        String query = queryBuilder.getUpdateStatement();
        this.connection = configuration.getDataSource().getConnection();
        PreparedStatement statement = connection.prepareStatement(query);

        // Parameter order follows the update query text: the timestamp first, then the person's
        // uuid, passed as a generic object so the driver picks the column type.
        statement.setInt(1, timestamp);
        statement.setObject(2, person.uuid);

        return statement;
    }

    /**
     * Each dialect expects the paging values in a different shape. MySQL's and Pervasive's
     * "LIMIT ?,?" take start as the row offset and offset as the row count. SQL Server and Oracle
     * get range bounds: start 100, offset 50 gives 100 and 150. HANA's "LIMIT ? OFFSET ?" needs
     * the count first.
     */
    private void configureGetAllStatement(long start, long offset, PreparedStatement stmt)
        throws Exception {
        switch (configuration.getType()) {
        // PostgreSQL shares the MySQL binding order, start then offset.
        case POSTGRE_SQL:
        case MY_SQL:
        case PERVASIVE:
            stmt.setLong(1, start);
            stmt.setLong(2, offset);
            break;
        case MICROSOFT_SQL_SERVER:
        case ORACLE_DB:
            stmt.setLong(1, start);
            stmt.setLong(2, start + offset);
            break;
        case HANA:
            stmt.setLong(1, offset);
            stmt.setLong(2, start);
            break;
        // Unknown types bind nothing here, since the constructor already rejects them.
        default:
            break;
        }
    }

    public void closeConnection(){
        if(this.connection != null){
            try {
                this.connection.close();
            } catch (SQLException e) {
                // Returning from the catch still runs finally, so the field is cleared whether or
                // not close succeeds, and a second call does nothing.
                return;
            }finally {
                this.connection = null;
            }
        }
    }
}
