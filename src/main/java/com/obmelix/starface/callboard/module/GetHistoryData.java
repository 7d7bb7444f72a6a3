/*
 * Reads call history for one account from the local PostgreSQL call records and returns it as a
 * list of maps, one per call, ordered by start time. CDR_QUERY does all the computation in SQL,
 * deriving talk time, wait time and the answering agent's login from related rows of the same
 * call. Execute binds the inputs, runs the query and copies each row's columns into a map under
 * fixed keys.
 */
package com.obmelix.starface.callboard.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Function
public class GetHistoryData implements IBaseExecutable {
    /**
     * Times are in milliseconds, and every difference is divided by 1000 to give seconds. For an
     * answered call, talk time is the earliest callresulttime minus the earliest linktime among
     * the other incoming, answered rows of the same call aimed at this account. Those rows are
     * matched by the causing account when callresultcausedby is above zero, and otherwise by the
     * same called number and serviceid 13. Example: linktime 10000 and callresulttime 75000 give
     * 65. Unanswered calls get 0, and an answered call with a null callresultcausedby gets NULL,
     * since the inner CASE has no ELSE.
     */
    private static final String CDR_QUERY = "SELECT cdr.callid, cdr.starttime AS callTime, cdr.callernumber, "
            + "cdr.callbacknumberextern AS external, cdr.answered, "
            + "CASE WHEN cdr.answered THEN " +
            "\tCASE WHEN cdr.callresultcausedby IS NOT NULL THEN " +
                "\t\tCASE WHEN cdr.callresultcausedby > 0 THEN " +
                    "\t\t\t(SELECT ((MIN(cdrs.callresulttime) - MIN(cdrs.linktime)) / 1000) " +
                    "\t\t\tFROM cdrsummary AS cdrs " +
                    "\t\t\tWHERE cdr.callid = cdrs.callid AND cdr.cdraccountid = cdrs.calledaccountid " +
                        "\t\t\t\tAND cdr.id != cdrs.id AND cdrs.answered AND cdrs.incoming " +
                        "\t\t\t\tAND cdr.callresultcausedby = cdrs.cdraccountid) " +
                "\t\tELSE " +
                    "\t\t\t(SELECT ((MIN(cdrs.callresulttime) - MIN(cdrs.linktime)) / 1000) " +
                    "\t\t\tFROM cdrsummary AS cdrs " +
                    "\t\t\tWHERE cdr.callid = cdrs.callid AND cdr.cdraccountid = cdrs.calledaccountid " +
                        "\t\t\t\tAND cdr.id != cdrs.id AND cdrs.answered AND cdrs.incoming AND cdr.callednumber = cdrs.callednumber " +
                        "\t\t\t\tAND cdrs.serviceid = 13) " +
                "\t\tEND " +
            "\tEND " +
            "ELSE " +
            "\t(SELECT 0) END AS callDurationSeconds, " +
            "CASE WHEN cdr.answered THEN " +
            "\tCASE WHEN cdr.callresultcausedby IS NOT NULL THEN " +
                "\t\tCASE WHEN cdr.callresultcausedby > 0 THEN " +
                    "\t\t\t(SELECT ((MIN(cdrs.linktime) - CASE WHEN cdr.ringingtime IS NOT NULL AND " +
                        "cdr.ringingtime < cdr.starttime THEN cdr.ringingtime ELSE cdr.starttime END) / 1000) " +
                    "\t\t\tFROM cdrsummary AS cdrs " +
                    "\t\t\tWHERE cdr.callid = cdrs.callid AND cdr.cdraccountid = cdrs.calledaccountid " +
                        "\t\t\t\tAND cdr.id != cdrs.id AND cdrs.answered AND cdrs.incoming " +
                        "\t\t\t\tAND cdr.callresultcausedby = cdrs.cdraccountid) " +
                "\t\tELSE " +
                    "\t\t\t(SELECT ((MIN(cdrs.linktime) - CASE WHEN cdr.ringingtime IS NOT NULL AND " +
                        "cdr.ringingtime < cdr.starttime THEN cdr.ringingtime ELSE cdr.starttime END) / 1000) " +
                    "\t\t\tFROM cdrsummary AS cdrs " +
                    "\t\t\tWHERE cdr.callid = cdrs.callid AND cdr.cdraccountid = cdrs.calledaccountid " +
                        "\t\t\t\tAND cdr.id != cdrs.id AND cdrs.answered AND cdrs.incoming AND cdr.callednumber = cdrs.callednumber " +
                        "\t\t\t\tAND cdrs.serviceid = 13) " +
                "\t\tEND " +
            "\tEND " +
        "ELSE " +
            "\t((cdr.callresulttime - CASE WHEN cdr.ringingtime IS NOT NULL AND cdr.ringingtime < cdr.starttime " +
                "THEN cdr.ringingtime ELSE cdr.starttime END) / 1000) END AS waitDurationSeconds, " +
                "CASE WHEN al.login IS NOT NULL THEN al.login ELSE '0' END AS agentLoginId " +
        "FROM cdrsummary AS cdr " +
        "LEFT JOIN accountlogin AS al ON cdr.callresultcausedby = al.accountid " +
        "WHERE NOT cdr.deleted " +
        "AND cdr.cdraccountid = ? " +
        "AND cdr.starttime >= ? " +
        "AND cdr.starttime < ? " +
        "ORDER BY starttime ASC";

    @InputVar(label = "iQueue Account", type = VariableType.STARFACE_ACCOUNT)
    public Integer queueAccount;

    /**
     * The window is half-open, from <= starttime < to. This bound, to and queueAccount are all
     * unboxed when bound, so each must be set.
     */
    @InputVar(label = "From", type = VariableType.DATE_TIME)
    public Long from;

    @InputVar(label = "To", type = VariableType.DATE_TIME)
    public Long to;

    @OutputVar(label = "History Data", type = VariableType.LIST)
    public List<Map<String, Object>> historyData;


    public void execute(IRuntimeEnvironment context) throws Exception {
        // A fresh list each run, so an empty window yields an empty list.
        historyData = new ArrayList<>();

        // Try-with-resources closes the connection on both normal return and exception.
        try (Connection connection = createPostgreSQLConnection()) {
            CallableStatement statement = connection.prepareCall(CDR_QUERY);
            statement.setInt(1, queueAccount);
            statement.setLong(2, from);
            statement.setLong(3, to);
            statement.execute();

            ResultSet rs = statement.getResultSet();
            while(rs.next()){
                Map<String, Object> call = new HashMap<>();

                // ResultSet label lookup is case-insensitive, so "callId" reads the callid column,
                // and "callTime" reads the aliased starttime as a string.
                call.put("callId", rs.getString("callId"));
                call.put("callTime", rs.getString("callTime"));
                call.put("callerNumber", rs.getString("callerNumber"));
                // external is the callbacknumberextern column read as a boolean.
                call.put("external", rs.getBoolean("external"));
                call.put("answered", rs.getBoolean("answered"));
                // getInt returns 0 for SQL NULL, so the NULL from an answered call without
                // callresultcausedby also shows up as 0.
                call.put("callDurationSeconds", rs.getInt("callDurationSeconds"));
                // Waiting counts from ringingtime if it is set and earlier than starttime,
                // otherwise from starttime. Answered calls end it at the matched rows' earliest
                // linktime, and unanswered ones at their own callresulttime. Example: starttime
                // 1000, ringingtime 500 and linktime 21500 give 21.
                call.put("waitDurationSeconds", rs.getInt("waitDurationSeconds"));
                // The login of the account in callresultcausedby, or '0' when no login row joins.
                call.put("agentLoginId", rs.getString("agentLoginId"));

                historyData.add(call);
            }
        }
    }

    private Connection createPostgreSQLConnection() throws ClassNotFoundException, SQLException {
        Class.forName("org.postgresql.Driver");
        final String url = "jdbc:postgresql://localhost/asterisk";
        final String user = "asterisk";
        final String password = "asterisk";
        return DriverManager.getConnection(url, user, password);
    }

}
