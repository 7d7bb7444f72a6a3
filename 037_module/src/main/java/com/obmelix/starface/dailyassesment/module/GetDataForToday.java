/*
 * Builds, for logins given as one comma-separated string, a per-account report of answered call
 * seconds for the current day, split by external or internal and by outgoing or incoming. execute
 * first turns the logins into account ids with getAccountIdString, puts those ids into the query
 * text, then copies every result row into result as a list of column values. Database failures are
 * logged and flagged through errorOccured instead of being thrown, and the two output fields are
 * the only way results leave the class.
 */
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
 *
 * Selects several data (e.g. seconds of incoming calls) for specific accounts
 * and groups for the current day.
 *
 */
@Function(visibility = Visibility.Private)
public class GetDataForToday extends DIBaseExecutable {

    /**
     * Each row has five columns: the name (a group's description plus " (Gruppe)" when
     * accounttypeid is 5, else the account comment), then four sums of (callresulttime -
     * linktime)/1000, chosen by whether the number is external and whether the call is incoming;
     * e.g. linktime 1,000 and callresulttime 91,000 add 90 seconds. Only answered calls whose
     * starttime lies from today's midnight up to, but not including, tomorrow's midnight count,
     * with both bounds in epoch milliseconds. Rows are ordered by the group flag, then by name.
     */
    private static final String QUERY = "SELECT CASE     WHEN acc.isgroup THEN grp.description || ' (Gruppe)'     ELSE acc.comment   END AS \"Name\",   SUM(CASE         WHEN cdr.callbacknumberextern           AND NOT cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden extern ausgehend\",   SUM(CASE         WHEN NOT cdr.callbacknumberextern           AND NOT cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden intern ausgehend\",   SUM(CASE         WHEN cdr.callbacknumberextern           AND cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden extern eingehend\",   SUM(CASE         WHEN NOT cdr.callbacknumberextern           AND cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS \"Sekunden intern eingehend\" FROM cdrsummary AS cdr RIGHT JOIN   ( SELECT id,            COMMENT,            (accounttypeid = 5) AS isgroup     FROM account     WHERE accounttypeid IN (1,5)     AND id IN (%s)    AND active = 1 ) AS acc ON cdr.cdraccountid = acc.id LEFT JOIN   ( SELECT accountid,            description     FROM logicalgroup) AS grp ON cdr.cdraccountid = grp.accountid WHERE answered   AND starttime >= (EXTRACT(EPOCH FROM CURRENT_DATE) * 1000)   AND starttime <  (EXTRACT(EPOCH FROM CURRENT_DATE + INTERVAL '1 day') * 1000) GROUP BY acc.comment,          grp.description,          isgroup ORDER BY isgroup, \"Name\" ASC;";

    /**
     * Comma-separated login names, which must not be null.
     */
    @InputVar(type = VariableType.STRING)
    public String loginIds;

    @OutputVar(description = "Result set is a list with lists, where sublists stand for single rows")
    public List<List<Object>> result = new ArrayList<>();

    @OutputVar(description = "Will be 'true' if an error occured while executing the SQL statement")
    public Boolean errorOccured = false;

    @Inject
    private PersonAndAccountHandler personAndAccountHandler;

    @Inject
    private StarfaceDataSource dataSource;

    @Inject
    private Log log;

    @Override
    protected void execute() throws Exception {

        // Resolved before the try block, so a failure here propagates out of execute instead of
        // setting errorOccured.
        String accountIds = getAccountIdString();

        try (Connection connection = dataSource.getConnection();
             PreparedStatement stmt = connection.prepareStatement(String.format(QUERY, accountIds));
             ResultSet resultSet = stmt.executeQuery()) {

            ResultSetMetaData meta = resultSet.getMetaData();

            while (resultSet.next()) {
                // JDBC column indexes start at 1, so the loop runs from 1 to the column count and
                // copies each value unconverted.
                List<Object> row = new ArrayList<>(meta.getColumnCount());
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.add(resultSet.getObject(i));
                }
                result.add(row);
            }

        } catch (Exception e) {
            // Rows added before a failure stay in result, so callers should check errorOccured
            // before using it.
            log.error("Error executing SQL query", e);
            errorOccured = true;
        }
    }

    private String getAccountIdString() {

        // Each login is looked up on its own and ids of 0 or less are dropped; e.g. "user1,user2"
        // resolving to 12 and -1 yields "12". Names are not trimmed, so " user2" is looked up with
        // its leading space, and if nothing resolves the string is empty.
        String accountIds = Arrays.stream(loginIds.split(","))
                .map(loginId -> personAndAccountHandler.getAccountId4Login(loginId))
                .filter(loginId -> loginId > 0)
                .map(String::valueOf)
                .collect(Collectors.joining(","));
        return accountIds;

    }

}
