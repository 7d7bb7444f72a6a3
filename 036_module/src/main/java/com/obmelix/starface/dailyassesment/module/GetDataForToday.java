/*
 * Sums today's answered call durations per active user or group account for a comma-separated list
 * of logins, and hands the rows back as lists. execute fetches the account handler and the data
 * source from the runtime, and only then calls getAccountIdString, which needs that handler. That
 * method turns the logins into numeric account ids, and these are spliced into the query's IN
 * clause before it runs. Each result row becomes a list of its column values in query order, and
 * any exception while connecting, querying or reading sets errorOccured instead of propagating.
 */
package com.obmelix.starface.dailyassesment.module;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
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

import org.apache.commons.logging.Log;

/**
 * The query yields one row per account with five columns. The first is a name: the group
 * description plus a suffix for accounts of type 5, otherwise the account comment. The other four
 * are sums of (callresulttime - linktime)/1000, split by external or internal callback number and
 * by outgoing or incoming. Only answered calls whose starttime lies between midnight of the
 * database's current date and the next midnight, both as epoch milliseconds, are counted.
 * Non-group rows sort before group rows, and then rows sort by name.
 */
@Function(visibility = Visibility.Private)
public class GetDataForToday implements IBaseExecutable {

    // %s is replaced by the comma-separated list of account ids
    private static final String QUERY = "SELECT CASE     WHEN acc.isgroup THEN grp.description || ' (Gruppe)'     ELSE acc.comment   END AS \"Name\",   SUM(CASE         WHEN cdr.callbacknumberextern           AND NOT cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS " +
            "\"Sekunden extern ausgehend\",   SUM(CASE         WHEN NOT cdr.callbacknumberextern           AND NOT cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS " +
            "\"Sekunden intern ausgehend\",   SUM(CASE         WHEN cdr.callbacknumberextern           AND cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS " +
            "\"Sekunden extern eingehend\",   SUM(CASE         WHEN NOT cdr.callbacknumberextern           AND cdr.incoming THEN (cdr.callresulttime - cdr.linktime)/1000         ELSE 0       END) AS " +
            "\"Sekunden intern eingehend\" FROM cdrsummary AS cdr RIGHT JOIN   ( SELECT id,            COMMENT,            (accounttypeid = 5) AS isgroup     FROM account     WHERE accounttypeid IN (1,5)     AND id IN (%s)    AND active = 1 )" +
            " AS acc ON cdr.cdraccountid = acc.id LEFT JOIN   ( SELECT accountid,            description     FROM logicalgroup) AS grp ON cdr.cdraccountid = grp.accountid WHERE answered   AND starttime >= (EXTRACT(EPOCH FROM CURRENT_DATE) * 1000) " +
            "  AND starttime <  (EXTRACT(EPOCH FROM CURRENT_DATE + INTERVAL '1 day') * 1000) GROUP BY acc.comment,          grp.description,          isgroup ORDER BY isgroup, \"Name\" ASC;";


    /**
     * Must not be null, because it is split before the try block and an exception there is not
     * caught.
     */
    @InputVar(type = VariableType.STRING)
    public String loginIds;
    /**
     * Rows are only appended here and never cleared, so a reused instance keeps the rows of
     * earlier runs.
     */
    @OutputVar(description = "Result set is a list with lists, where sublists stand for single rows")
    public List<List<Object>> result = new ArrayList<>();
    @OutputVar(description = "Will be 'true' if an error occured while executing the SQL statement")
    public Boolean errorOccured = false;
    private PersonAndAccountHandler personAndAccountHandler;
    private Log log;

    public void execute(IRuntimeEnvironment context) {
        log = context.getLog();
        personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        StarfaceDataSource ds = context.provider().fetch(StarfaceDataSource.class);

        String accountIds = getAccountIdString();

        // String.format puts the id string in place of the IN placeholder, and the three resources
        // close in reverse order when the block ends.
        try (
                Connection c = ds.getConnection();
                PreparedStatement stmt = c.prepareStatement(String.format(QUERY, accountIds));
                ResultSet resultSet = stmt.executeQuery()

        ) {

            ResultSetMetaData meta = resultSet.getMetaData();
            while (resultSet.next()) {
                // JDBC columns are 1-based, so the loop runs from 1 up to and including the column
                // count.
                List<Object> row = new ArrayList<>(meta.getColumnCount());
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.add(resultSet.getObject(i));
                }
                result.add(row);
            }

        } catch (Exception e) {
            log.error("Error executing SQL query", e);
            // Rows read before the failure stay in result, so callers should check this flag
            // before using them.
            errorOccured = true;
        }

    }

    private String getAccountIdString() {
        // Each login is mapped to an account id and only ids above zero are kept, so logins
        // "u1,u2" resolving to 12 and 0 give "12".
        return Arrays.stream(loginIds.split(","))
                .map(loginId -> personAndAccountHandler.getAccountId4Login(loginId))
                .filter(loginId -> loginId > 0)
                .map(String::valueOf)
                .collect(Collectors.joining(","));
    }

}
