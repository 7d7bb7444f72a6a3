/*
 * Builds a CSV export of one account's call data records for a time range. execute first loads the
 * records from the ocicdr table through the connection that OciCdrPersister supplies, resolving
 * account and group ids to login names. It then turns them either into interval summaries
 * formatted by ReportCreator or into a plain call list from CallListCreator. Finally it writes the
 * resulting lines to csvFile with CSVWriter. The runtime context is kept in a field so that both
 * helper methods can reach the provider, the log and the writer.
 */
package com.obmelix.starface.callreports.module;

import com.obmelix.starface.callreports.OciCdrPersister;
import com.obmelix.starface.callreports.bo.CallListCreator;
import com.obmelix.starface.callreports.bo.IntervalCalculator;
import com.obmelix.starface.callreports.bo.ReportCreator;
import com.obmelix.starface.callreports.bo.WorkingTimeChecker;
import com.obmelix.starface.callreports.enums.ExportMode;
import com.obmelix.starface.callreports.enums.Interval;
import com.obmelix.starface.callreports.enums.SLA;
import com.obmelix.starface.callreports.model.CallDataRecord;
import com.obmelix.starface.callreports.model.IntervalSummary;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.functions.io.CSVWriter;
import de.vertico.starface.module.core.runtime.functions.io.FileFunction;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Generate a CSV file with call-report-data.
 *
 */
@Function(visibility = Visibility.Private)
public class CreateCsvReport extends FileFunction {

	/**
	 * Takes three parameters in order: account, the inclusive start and the exclusive end of the
	 * starttime range. The statement ends without ORDER BY so that the optional group filter can
	 * still be appended before the ordering.
	 */
	private static final String FETCH_CALLS = "SELECT groupaccount, "
        + "       callid, "
        + "       incoming, "
        + "       caller, "
        + "       dialed, "
        + "       answeredby, "
        + "       starttime, "
        + "       connecttime, "
        + "       hanguptime "
        + "FROM ocicdr "
        + "WHERE account = ? "
        + "  AND starttime >= ? "
        + "  AND starttime < ? ";

    /**
     * Keeps only rows with no group account, so calls that reached the account through a group are
     * dropped.
     */
    private static final String IGNORE_GROUPCALLS = " AND groupaccount IS NULL";
    private static final String ORDER_BY = " ORDER BY starttime ASC";

    private static final String FETCH_ACCOUNTS = "SELECT accountid, login FROM accountlogin";

    /**
     * Given to CSVWriter by name rather than as a literal character.
     */
    private static final String DELIMITER = "SEMICOLON";
    private static final String ENCODING = "UTF-8";

    /**
     * Bound as the first query parameter and also used as the key for the login name written into
     * every record.
     */
    @InputVar(type = VariableType.STARFACE_ACCOUNT)
    public long account = -1;

    /**
     * Bound as a long against starttime, so it must use the same unit as that column, which is
     * read back through new DateTime(long).
     */
    @InputVar(type = VariableType.DATE_TIME)
    public long from = -1;

    @InputVar(type = VariableType.DATE_TIME)
    public long to = -1;

    @InputVar(type = VariableType.BOOLEAN)
    public boolean ignoreGroupCalls = false;

    /**
     * Only REPORT selects the summary path; any other value, including null, produces the call
     * list.
     */
    @InputVar(type = VariableType.OBJECT)
    public ExportMode mode = ExportMode.REPORT;

    /**
     * Read only in REPORT mode, where it is passed to IntervalCalculator together with sla, from
     * and to.
     */
    @InputVar(type = VariableType.OBJECT)
    public Interval interval;

    @InputVar(type = VariableType.OBJECT)
    public SLA sla;

    /**
     * Together with workingTimeTo, it builds the single WorkingTimeChecker that is shared by every
     * record of one run.
     */
    @InputVar(type = VariableType.STRING)
    public String workingTimeFrom;

    @InputVar(type = VariableType.STRING)
    public String workingTimeTo;

    /**
     * Passed unchanged to whichever creator the mode selects.
     */
    @InputVar(type = VariableType.STRING)
    public String formatString;

    @InputVar(type = VariableType.FILE_RESOURCE)
    public String csvFile;

    /**
     * Set at the start of execute, so the helpers must not run before execute has stored it.
     */
    private IRuntimeEnvironment context;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

    	this.context = context;

    	// If the query fails, an exception is thrown and no CSV file is written.
    	List<CallDataRecord> allCdrs = fetchCallDataRecords();
        List<Object> lines;
        // Calling equals on the constant means a null mode does not throw and falls through to the
        // call list.
        if (ExportMode.REPORT.equals(mode)) {
            IntervalCalculator ic = new IntervalCalculator(sla, interval, from, to);
            List<IntervalSummary> summarys = ic.calculateIntervalSummarys(allCdrs);

            ReportCreator rc = new ReportCreator(formatString);
            lines = rc.create(summarys);

        } else {
        	CallListCreator clr = new CallListCreator(formatString);
        	lines = clr.create(allCdrs);
        }

        writeCsvFile(lines);
    }

    /**
     * Because append is false, an existing file at csvFile is replaced instead of extended.
     */
    private void writeCsvFile(List<Object> lines) throws Exception {

        CSVWriter csvWriter = new CSVWriter();
        csvWriter.delimiter = DELIMITER;
        csvWriter.encoding = ENCODING;
        csvWriter.append = false;
        csvWriter.preserveSpaces = false;
        csvWriter.items = lines;
        csvWriter.file = csvFile;

        csvWriter.execute(context);
    }

    private List<CallDataRecord> fetchCallDataRecords() {

    	// Created once here and handed to every CallDataRecord.
    	WorkingTimeChecker wtc = new WorkingTimeChecker(workingTimeFrom, workingTimeTo);

        List<CallDataRecord> cdrs = new ArrayList<CallDataRecord>();

        OciCdrPersister persister = context.provider().fetch(OciCdrPersister.class);
        StringBuilder sql = new StringBuilder(FETCH_CALLS);

        // The filter has to be appended before ORDER_BY, otherwise the SQL would be invalid.
        if (ignoreGroupCalls){
            sql.append(IGNORE_GROUPCALLS);
        }
        sql.append(ORDER_BY);

        // The connection and statements are closed when the block ends, including after an SQLException.
        try (Connection conn = persister.getConnection();
                CallableStatement accountLoginStatement = conn.prepareCall(FETCH_ACCOUNTS);
                CallableStatement cdrStatement = conn.prepareCall(sql.toString())) {
            // Account ids are mapped to logins first, so the cdr loop below can resolve both the
            // account and the group account from memory.
            ResultSet rs = accountLoginStatement.executeQuery();

            Map<Long, String> accountLogin = new HashMap<Long, String>();
            while (rs.next()) {
                // If accountid appears more than once, the last login read wins.
                accountLogin.put(rs.getLong("accountid"), rs.getString("login"));
            }

            rs.close();

            // Parameter order follows the placeholders in FETCH_CALLS: account, from, to.
            cdrStatement.setLong(1, account);
            cdrStatement.setLong(2, from);
            cdrStatement.setLong(3, to);

            rs = cdrStatement.executeQuery();
            while (rs.next()) {
                long connectTimeTicks = rs.getLong("connecttime");  // Returns '0' by default.

                // A NULL groupaccount is read by getLong as 0, so its name is whatever the map
                // holds for key 0, usually null. A zero connecttime becomes a null connect time,
                // for example when a call was never answered.
                cdrs.add(new CallDataRecord(
                        wtc,
                        accountLogin.get(account),
                        accountLogin.get(rs.getLong("groupaccount")),
                        UUID.fromString(rs.getString("callid")),
                        rs.getBoolean("incoming"),
                        rs.getString("caller"),
                        rs.getString("dialed"),
                        rs.getString("answeredby"),
                        new DateTime(rs.getLong("starttime")),
                        connectTimeTicks > 0 ? new DateTime(connectTimeTicks) : null,
                        new DateTime(rs.getLong("hanguptime"))
                        ));
            }
        } catch (SQLException e) {
            // The error is logged and rethrown, so no partial report is written.
            context.getLog().error("Could not persist call to database", e);
            // Wrapping the exception lets it propagate unchecked out of execute.
            throw new IllegalStateException("Could not fetch call data records", e);
        }
        return cdrs;
    }

}
