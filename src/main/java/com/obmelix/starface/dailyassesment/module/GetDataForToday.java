package com.obmelix.starface.dailyassesment.module;

import com.obmelix.starface.di.DIBaseExecutable;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.logging.Log;

/**
 * Function that fills result with today's answered call seconds for the accounts behind loginIds;
 * query failures are reported through errorOccured instead of being thrown.
 */
@Function(visibility = Visibility.Private)
public class GetDataForToday extends DIBaseExecutable {

  /**
   * Sums up today's answered call durations (in seconds) per active user or group account, split into
   * external/internal and outgoing/incoming. The placeholder takes a comma separated list of account IDs.
   */
  private static final String QUERY = "SELECT CASE     WHEN acc.isgroup THEN grp.description || ' (Gruppe)'     ELSE acc.comment   END AS \"Name\",   SUM(CASE         WHEN cdr.callbacknumberextern           AND NOT cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden extern ausgehend\",   SUM(CASE         WHEN NOT cdr.callbacknumberextern           AND NOT cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden intern ausgehend\",   SUM(CASE         WHEN cdr.callbacknumberextern           AND cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden extern eingehend\",   SUM(CASE         WHEN NOT cdr.callbacknumberextern           AND cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden intern eingehend\" FROM cdrsummary AS cdr RIGHT JOIN   ( SELECT id,            COMMENT,            (accounttypeid = 5) AS isgroup     FROM account     WHERE accounttypeid IN (1,5)     AND id IN (%s)    AND active = 1 ) AS acc ON cdr.cdraccountid = acc.id LEFT JOIN   ( SELECT accountid,            description     FROM logicalgroup) AS grp ON cdr.cdraccountid = grp.accountid WHERE answered   AND starttime >= (EXTRACT(EPOCH FROM CURRENT_DATE) * 1000)   AND starttime <  (EXTRACT(EPOCH FROM CURRENT_DATE + INTERVAL '1 day') * 1000) GROUP BY acc.comment,          grp.description,          isgroup ORDER BY isgroup, \"Name\" ASC;";

  /**
   * Comma separated list of login IDs
   */
  @InputVar(type = VariableType.STRING)
  public String loginIds;

  /**
   * The rows of the query result, each row being a list of its column values.
   */

  @OutputVar(description = "Result set is a list with lists, where sublists stand for single rows")
  public List<List<Object>> result = new ArrayList<>();

  /**
   * Set to true if executing the query failed.
   */
  @OutputVar(description = "Will be 'true' if an error occured while executing the SQL statement")
  public Boolean errorOccured = false;

  /**
   * Resolves the given login IDs to account IDs.
   */
  @Inject
  private PersonAndAccountHandler personAndAccountHandler;

  /**
   * Provides the database connection the query is run on.
   */
  @Inject
  private StarfaceDataSource dataSource;

  /**
   * This logger object will be used to write to the SFS-internal log files in order to track debug/runtime
   * data of this module Instance.
   */
  @Inject
  private Log log;

  /**
   * The account ID lookup runs outside the try block, so an exception there propagates to the
   * caller and does not set errorOccured.
   */
  @Override
  protected void execute() throws Exception {
    /* First of all, the account ID string has to be retrieved */
    String accountIds = this.getAccountIdString();
    if (accountIds.isEmpty()) {
      return;
    }

    /*
     * The account IDs are formatted into the query, as a single parameter cannot be bound to an IN clause.
     * They are numeric IDs resolved by the account handler.
     */
    try (Connection connection = dataSource.getConnection(); PreparedStatement stmt = connection.prepareStatement(
        String.format(QUERY, accountIds))) {
      try (ResultSet resultSet = stmt.executeQuery()) {
        // Each row holds the five SELECT columns in order: Name, then the four second sums. Rows
        // come ordered non-group accounts first, then groups, each sorted by Name.
        final ResultSetMetaData meta = resultSet.getMetaData();

        while (resultSet.next()) {
          final List<Object> row = new ArrayList<>(meta.getColumnCount());

          // JDBC column indexes start at 1.
          for (int i = 1; i <= meta.getColumnCount(); i++) {
            row.add(resultSet.getObject(i));
          }

          result.add(row);
        }
      }
    } catch (final Exception e) {
      // Rows read before a failure stay in result, so result can be partial when errorOccured is
      // true.
      log.error("Error executing SQL query", e);
      errorOccured = true;
    }
  }

  /**
   * Convert a string of comma separated login IDs to account IDs, dropping logins without a valid account.
   *
   * @return Comma-separated list of account IDs
   */
  private String getAccountIdString() {
    // Entries are not trimmed, and logins whose account ID is not positive are dropped. For
    // example, logins resolving to 12, -1 and 30 yield "12,30".
    return Arrays.stream(loginIds.split(","))
        .map(loginId -> personAndAccountHandler.getAccountId4Login(loginId))
        .filter(accountId -> accountId > 0)
        .map(accountId -> accountId.toString())
        .collect(Collectors.joining(","));

  }
}
