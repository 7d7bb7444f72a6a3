/*
 * Builds a CSV file of call records for one account within a time window. Records are read from
 * the ocicdr table over the OciCdrPersister connection, with account ids translated to logins.
 * Depending on the export mode they are either summarised per interval into a report or written as
 * a plain call list. The resulting lines go to the runtime's CSVWriter, which overwrites the
 * target file.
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

@Function
public class CreateCsvReport extends FileFunction {
	
	/**
	 * Start time is matched from inclusive to exclusive, so two windows sharing a boundary never
	 * both count the same call.
	 */
	private static final String FETCH_CALLS = "SELECT "
			+ "groupaccount, callid, incoming, caller, dialed, answeredby, "
			+ "starttime, connecttime, hanguptime "
			+ "FROM ocicdr WHERE account = ? AND starttime >= ? AND starttime < ?";
	
	/**
	 * Appended only when group calls are ignored, and before ORDER_BY, because the ordering clause
	 * has to come last in the SQL.
	 */
	private static final String IGNORE_GROUPCALLS = " AND groupaccount IS NULL";
	
	private static final String ORDER_BY = " ORDER BY starttime ASC";
	
	/**
	 * Loads every account id with its login, used to turn the input account and each row's group
	 * account into logins.
	 */
	private static final String FETCH_ACCOUNTS = "SELECT accountid, login FROM accountlogin";
	
	private static final String DELIMITER = "SEMICOLON";
	
	private static final String ENCODING = "UTF-8";
	
	@InputVar(type = VariableType.STARFACE_ACCOUNT)
	public long account = -1;
	
	@InputVar(type = VariableType.DATE_TIME)
	public long from = -1;
	
	@InputVar(type = VariableType.DATE_TIME)
	public long to = -1;
	
	@InputVar(type = VariableType.BOOLEAN)
	public boolean ignoreGroupCalls = false;
	
	/**
	 * Defaults to REPORT; any other value, null included, produces a call list instead.
	 */
	@InputVar(type = VariableType.OBJECT)
	public ExportMode mode = ExportMode.REPORT;
	
	@InputVar(type = VariableType.OBJECT)
	public Interval interval;
	
	@InputVar(type = VariableType.OBJECT)
	public SLA sla;
	
	@InputVar(type = VariableType.STRING)
	public String workingTimeFrom;
	
	@InputVar(type = VariableType.STRING)
	public String workingTimeTo;
	
	@InputVar(type = VariableType.STRING)
	public String formatString;
	
	@InputVar(type = VariableType.FILE_RESOURCE)
	public String csvFile;
	
	/**
	 * Held so the private helpers can reach the provider, the log and the CSV writer's execute;
	 * execute sets it before calling them.
	 */
	private IRuntimeEnvironment context;

	public void execute(IRuntimeEnvironment context) throws Exception {

		this.context = context;
		List<CallDataRecord> allCdrs = fetchCallDataRecords();
		List<Object> lines;
		// Calling equals on the constant keeps a null mode from throwing; it falls to the
		// call-list branch.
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

	private void writeCsvFile(List<Object> lines) throws Exception {
		CSVWriter csvWriter = new CSVWriter();
		csvWriter.delimiter = DELIMITER;
		csvWriter.encoding = ENCODING;
		// With append false, each run replaces the previous contents of csvFile.
		csvWriter.append = false;
		csvWriter.preserveSpaces = false;
		csvWriter.items = lines;
		csvWriter.file = csvFile;
		csvWriter.execute(context);
	}

	private List<CallDataRecord> fetchCallDataRecords() {
		WorkingTimeChecker wtc = new WorkingTimeChecker(workingTimeFrom, workingTimeTo);
		List<CallDataRecord> cdrs = new ArrayList<>();
		OciCdrPersister persister = context.provider().fetch(OciCdrPersister.class);
		StringBuilder sql = new StringBuilder(FETCH_CALLS);
		if (ignoreGroupCalls) {
			sql.append(IGNORE_GROUPCALLS);
		}
		sql.append(ORDER_BY);
		try (Connection conn = persister.getConnection();
				CallableStatement accountLoginStatement = conn.prepareCall(FETCH_ACCOUNTS);
				CallableStatement cdrStatement = conn.prepareCall(sql.toString())) {
			ResultSet rs = accountLoginStatement.executeQuery();
			Map<Long, String> accountLogin = new HashMap<>();
			while (rs.next()) {
				accountLogin.put(rs.getLong("accountid"), rs.getString("login"));
			}
			rs.close();

			cdrStatement.setLong(1, account);
			cdrStatement.setLong(2, from);
			cdrStatement.setLong(3, to);
			rs = cdrStatement.executeQuery();
			while (rs.next()) {
				// A connect time of 0 or less, which getLong also returns for NULL, means the call
				// was never connected and becomes a null DateTime.
				long connectTimeTicks = rs.getLong("connecttime");
				// The first login comes from the input account, not the row; groupaccount reads as
				// 0 when NULL, so the group login is null unless account id 0 has a login.
				cdrs.add(new CallDataRecord(wtc, accountLogin.get(account), accountLogin.get(rs.getLong("groupaccount")),
						UUID.fromString(rs.getString("callid")), rs.getBoolean("incoming"), rs.getString("caller"),
						rs.getString("dialed"), rs.getString("answeredby"), new DateTime(rs.getLong("starttime")),
						connectTimeTicks > 0 ? new DateTime(connectTimeTicks) : null,
						new DateTime(rs.getLong("hanguptime"))));
			}

		} catch (SQLException e) {
			context.getLog().error("Could not persist call to database", e);
			// SQL failures are logged and rethrown unchecked, so execute aborts before any file is
			// written.
			throw new IllegalStateException("Could not fetch call records", e);
		}
		return cdrs;
	}

}
