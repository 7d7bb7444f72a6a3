package com.obmelix.starface.callreports;

import com.obmelix.oci.events.call.CallEvent;
import com.obmelix.oci.events.call.HangupEvent;
import com.obmelix.oci.events.group.GroupCallEvent;
import com.obmelix.oci.events.group.GroupHangupEvent;
import com.obmelix.oci.events.queue.QueueCallEvent;
import com.obmelix.oci.events.queue.QueueHangupEvent;
import com.obmelix.oci.models.calls.Call;
import com.obmelix.oci.models.calls.GroupCall;
import com.obmelix.oci.models.calls.IncomingCall;
import com.obmelix.oci.models.calls.QueueCall;
import com.obmelix.oci.pbx.starface.OciComponent;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.postgresql.ds.PGSimpleDataSource;
import org.postgresql.util.PGobject;

/**
 * Listens to hangup events and persists them to the database.
 */
public class OciCdrPersister extends OciComponent {

	/**
	 * Insert an answered call into the ocicdr table.
	 */
	private static final String INSERT_ANSWERED =
		"INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid, " +
		"answeredby, connecttime ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * Insert an unanswered call into the ocicdr table.
	 */
	private static final String INSERT_UNANSWERED =
		"INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid" +
		" ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * Insert an answered groupcall into the ocicdr table.
	 */
	private static final String INSERT_ANSWERED_WITH_GROUP =
		"INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid, " +
		"groupaccount, answeredby, connecttime ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * Insert an unanswered groupcall into the ocicdr table.
	 */
	private static final String INSERT_UNANSWERED_WITH_GROUP =
		"INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid, " +
		"groupaccount ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * The postgresql type name for a uuid.
	 */
	private static final String UUID_TYPE = "uuid";

	/**
	 * The datetime formatter for logging.
	 */
	private static final DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm:ss dd.MM.yyyy");

	/**
	 * The Ids of the configured user accounts events should be captured from.
	 */
	private final Collection<Integer> userAccountIds = new CopyOnWriteArraySet<Integer>();

	/**
	 * The Ids of the configured group accounts events should be captured from.
	 */
	private final Collection<Integer> groupAccountIds = new CopyOnWriteArraySet<Integer>();

	/**
	 * Indicates whether initialization is complete.
	 */
	private boolean initialized = false;

	/**
	 * Id of the current module.
	 */
	private PGobject moduleId;

	/**
	 * Id of the current module instance.
	 */
	private PGobject instanceId;

	@Override
	public void initComponent(IRuntimeEnvironment context) {
		super.initComponent(context);
		try {
			this.moduleId = new PGobject();
			this.moduleId.setType(UUID_TYPE);
			this.moduleId.setValue(context.getInvocationInfo().getModule().getId());

			this.instanceId = new PGobject();
			this.instanceId.setType(UUID_TYPE);
			this.instanceId.setValue(context.getInvocationInfo().getModuleInstance().getId());

			// Set only after both Ids are stored. On SQLException it stays false, and
			// startupCondition keeps the component from starting.
			this.initialized = true;

		} catch (SQLException e) {
			log.error("Could not fetch module or instance id.", e);
		}
	}

	/**
	 * Allows to bulk set the user account Ids events should be captured for.
	 * @param userAccountIds The user account Ids.
	 */
	public void setUserAccountIds(Collection<Integer> userAccountIds) {
		// The set drops duplicate Ids. Readers iterate over a snapshot, so replacing the contents
		// while events arrive does not throw.
		this.userAccountIds.clear();
		this.userAccountIds.addAll(userAccountIds);
	}

	/**
	 * Allows to bulk set the group account Ids events should be captured for.
	 * @param groupAccountIds The group account Ids.
	 */
	public void setGroupAccountIds(Collection<Integer> groupAccountIds) {
		this.groupAccountIds.clear();
		this.groupAccountIds.addAll(groupAccountIds);
	}

	@Override
	public void onCallEvent(CallEvent event) {

		log.ociDebug("Received call event");

		// Only hangup events write a row, so each finished call is stored once per matching
		// account.
		if(!(event instanceof HangupEvent)) {
			log.debug("Not a hangup event. Tapping out.");
			return;
		}

		// The account Id is a long, but the configured set holds Integer values, hence containsId.
		final long id = event.getAccount().getId();

		if(!containsId(id)) {
			log.debug("Event not related to any configured user account. Tapping out.");
			return;
		}

		Connection conn = null;
		try {
			log.debug("Received event is of type hangup.");

			conn = getConnection();
			HangupEvent hangupEvent = (HangupEvent)event;

			Call call = hangupEvent.getCall();
			PGobject callId = new PGobject();
			callId.setType(UUID_TYPE);
			// Sent as a uuid-typed PGobject so the uuid column receives a uuid value rather than
			// text.
			callId.setValue(call.getId().toString());

			boolean incoming = call instanceof IncomingCall;
			boolean answered = call.isAnswered();
			// A null group selects the statements without a groupaccount column.
			Long group = call instanceof GroupCall ? Long.valueOf(((GroupCall)call).getGroup().getId()) : null;
			// Caller and dialed swap with direction. For an incoming call the remote number is the
			// caller and the account's number is dialed. For an outgoing call it is the reverse.
			String caller = incoming ? call.getRemote().getNumber() : event.getAccount().getNumber();
			String dialed = incoming ? event.getAccount().getNumber() : call.getRemote().getNumber();
			long startTime = call.getStartTime().getMillis();
			long hangupTime = call.getHangupTime().getMillis();
			String answeredBy = null;
			Long connectTime = null;
			// Connect time and answering number are read only for answered calls. Otherwise they
			// stay null and the unanswered statement leaves those columns unset.
			if (answered) {
				// For a user call the answering party is recorded as the dialed number.
				answeredBy = dialed;
				connectTime = hangupEvent.getCall().getConnectTime().getMillis();
			}

			persistCdr(conn, answered, id, group, callId, incoming, caller, dialed, answeredBy, startTime, connectTime, hangupTime);

		} catch(SQLException e) {
			log.error("Could not persist call to database", e);

		} finally {
			// conn is still null if getConnection threw, and there is nothing to close.
			if(conn != null) {
				try {
					conn.close();
				} catch(SQLException e) {
					log.warn("Could not close connection", e);
				}
			}
		}
	}

	/**
	 * Check if a Id matches a user account Id. Recreating the
	 * {@link Collection#contains(Object)} method since Collections don't accept primitive long or
	 * Long values for primitive int values.
	 * @param id The account Id to be compared.
	 * @return {@code true} if the id is in the user accounts collection, {@code false} otherwise.
	 */
	private boolean containsId(final long id) {
		// accId is widened to long for the comparison, so Id 42L matches a stored 42.
		for(final int accId : userAccountIds) {
			if(accId == id) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onGroupCallEvent(GroupCallEvent event) {

		if(!(event instanceof GroupHangupEvent)) {
			return;
		}

		// Queue calls are left to onQueueCallEvent, so the same call is not written by both
		// handlers.
		if(event.getCall() instanceof QueueCall) {
			return;
		}

		// The set holds Integer values, so the long Id is cast to int first.
		// contains(Long.valueOf(5)) is false even when Integer 5 is present.
		if(!groupAccountIds.contains((int)event.getAccount().getId())) {
			return;
		}

		Connection conn = null;
		try {
			conn = getConnection();

			GroupHangupEvent hangupEvent = (GroupHangupEvent)event;

			GroupCall call = hangupEvent.getCall();
			PGobject callId = new PGobject();
			callId.setType(UUID_TYPE);
			callId.setValue(call.getId().toString());

			boolean answered = call.isAnswered();
			long account = event.getAccount().getId();
			String caller = call.getRemote().getNumber();
			String dialed = call.getDialedNumber();
			long startTime = call.getStartTime().getMillis();
			long hangupTime = call.getHangupTime().getMillis();
			String answeredBy = null;
			Long connectTime = null;
			if (answered) {
				// For group calls the answering number comes from the event's user, not from the
				// dialed number.
				answeredBy = hangupEvent.getAnsweredByUser().getNumber();
				connectTime = hangupEvent.getCall().getConnectTime().getMillis();
			}

			// Group and queue rows pass the event account as both account and group, so they
			// always use the groupaccount statements with groupaccount equal to account, and
			// incoming is always true.
			persistCdr(conn, answered, account, account, callId, true, caller, dialed, answeredBy, startTime, connectTime, hangupTime);

		} catch(SQLException e) {
			log.error("Could not persist call to database", e);

		} finally {
			if(conn != null) {
				try {
					conn.close();
				} catch(SQLException e) {
					log.warn("Could not close connection", e);
				}
			}
		}
	}

	@Override
	public void onQueueCallEvent(QueueCallEvent event) {

		if(!(event instanceof QueueHangupEvent)) {
			return;
		}

		if(!groupAccountIds.contains((int)event.getAccount().getId())) {
			return;
		}

		Connection conn = null;
		try {
			conn = getConnection();

			QueueHangupEvent hangupEvent = (QueueHangupEvent)event;

			QueueCall call = hangupEvent.getCall();
			PGobject callId = new PGobject();
			callId.setType(UUID_TYPE);
			callId.setValue(call.getId().toString());

			boolean answered = call.isAnswered();
			long account = event.getAccount().getId();
			String caller = call.getRemote().getNumber();
			String dialed = call.getDialedNumber();
			long startTime = call.getStartTime().getMillis();
			long hangupTime = call.getHangupTime().getMillis();
			String answeredBy = null;
			Long connectTime = null;
			if (answered) {
				answeredBy = hangupEvent.getAnsweredByUser().getNumber();
				connectTime = hangupEvent.getCall().getConnectTime().getMillis();
			}

			persistCdr(conn, answered, account, account, callId, true, caller, dialed, answeredBy, startTime, connectTime, hangupTime);

		} catch(SQLException e) {
			log.error("Could not persist call to database", e);

		} finally {
			if(conn != null) {
				try {
					conn.close();
				} catch(SQLException e) {
					log.warn("Could not close connection", e);
				}
			}
		}
	}

	/**
	 * Persist a call with the given information to the database.
	 * @param conn The Connection to be used.
	 * @param answered Indicates whether the call was answered.
	 * @param account The account of the event.
	 * @param group The group account if the call was made to a group.
	 * @param callId The call Id.
	 * @param incoming Indicates whether the call was incoming.
	 * @param caller The caller number.
	 * @param dialed The dialed number.
	 * @param answeredBy The number of the answering user if any.
	 * @param startTime The start timestamp in millis.
	 * @param connectTime The connect timestamp in millis if any.
	 * @param hangupTime The hangup timestamp in millis.
	 * @throws SQLException SQL errors.
	 */
	private void persistCdr(final Connection conn, final boolean answered, final long account, final Long group,
		final PGobject callId, final boolean incoming, final String caller, final String dialed,
		final String answeredBy, final long startTime, final Long connectTime, final long hangupTime)
		throws SQLException {

		StringBuilder logEntry = new StringBuilder("Write CDR -");
		logEntry.append(" account:").append(account);
		logEntry.append(" callid:").append(callId.getValue());
		logEntry.append(" incoming:").append(incoming);
		logEntry.append(" remote:").append(caller);
		logEntry.append(" dialed:").append(dialed);
		// Formatting is for the log line only. The stored times are raw epoch milliseconds.
		logEntry.append(" starttime:").append(dtf.print(startTime));
		logEntry.append(" hanguptime:").append(dtf.print(hangupTime));
		if (group != null) {
			logEntry.append(" groupaccount:").append(group);
		}

		CallableStatement statement;
		if(group != null) {
			// Parameter positions follow the column list. With a group, groupaccount is 10,
			// answeredby 11 and connecttime 12. Without a group, answeredby is 10 and connecttime
			// 11.
			if (answered){
				logEntry.append(" answeredBy:").append(answeredBy);
				// connectTime is unboxed here, so callers must supply it whenever answered is
				// true.
				logEntry.append(" connect:").append(dtf.print(connectTime.longValue()));
				statement = conn.prepareCall(INSERT_ANSWERED_WITH_GROUP);
				statement.setString(11, answeredBy);
				statement.setLong(12, connectTime.longValue());
			} else {
				statement = conn.prepareCall(INSERT_UNANSWERED_WITH_GROUP);
			}
			statement.setLong(10, group.longValue());
		} else {
			if(answered) {
				logEntry.append(" answeredBy:").append(answeredBy);
				logEntry.append(" connect:").append(dtf.print(connectTime.longValue()));
				statement = conn.prepareCall(INSERT_ANSWERED);
				statement.setString(10, answeredBy);
				statement.setLong(11, connectTime.longValue());
			} else {
				statement = conn.prepareCall(INSERT_UNANSWERED);
			}
		}

		// Positions 1 to 9 are shared by all four statements, which list these columns first and
		// in the same order.
		statement.setLong(1, account);
		statement.setObject(2, callId);
		statement.setBoolean(3, incoming);
		statement.setString(4, caller);
		statement.setString(5, dialed);
		statement.setLong(6, startTime);
		statement.setLong(7, hangupTime);
		statement.setObject(8, moduleId);
		statement.setObject(9, instanceId);

		log.debug(logEntry.toString());

		statement.execute();
	}

	/**
	 * Open a connection to the local asterisk database.
	 * @return The database connection.
	 */
	public Connection getConnection() throws SQLException {
		// A new data source and connection are built on every call. The caller owns the connection
		// and closes it.
		PGSimpleDataSource pgSimpleDataSource = new PGSimpleDataSource();
		pgSimpleDataSource.setServerName("localhost");
		pgSimpleDataSource.setPortNumber(5432);
		pgSimpleDataSource.setDatabaseName("asterisk");
		pgSimpleDataSource.setUser("asterisk");
		pgSimpleDataSource.setPassword("asterisk");
		return pgSimpleDataSource.getConnection();
	}

	/**
	 * Additional check to see if initialization is complete.
	 */
	@Override
	protected boolean startupCondition() {
		// Both the parent's condition and local initialization must hold.
		return super.startupCondition() && initialized;
	}
}
