/*
 * Writes a call detail record into the PostgreSQL table ocicdr whenever a tracked user, group or
 * queue call hangs up. Each of the three event handlers ignores events other than hangups and
 * accounts missing from the configured id sets. It then reads caller, dialed number, times and who
 * answered, opens its own connection through getConnection, and passes everything to persistCdr
 * before closing the connection in finally. persistCdr picks one of four INSERT statements
 * depending on whether a group id is given and whether the call was answered. The module and
 * instance UUIDs built in initComponent fill two columns of every row, and startupCondition stays
 * false until they exist.
 */
package com.obmelix.starface.callreports;

import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.HangupEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.GroupHangupEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;
import com.obmelix.starface.oci.events.QueueHangupEvent;
import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.IncomingCall;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.OciComponent;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.postgresql.ds.PGSimpleDataSource;
import org.postgresql.util.PGobject;

public class OciCdrPersister extends OciComponent {

	/**
	 * All four statements share the first nine columns in the same order; the group variants put
	 * groupaccount at position 10, which moves answeredby and connecttime to positions 11 and 12.
	 */
	private static final String INSERT_ANSWERED = "INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid, answeredby, connecttime ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
	private static final String INSERT_UNANSWERED = "INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ? )";
	private static final String INSERT_ANSWERED_WITH_GROUP = "INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid, groupaccount, answeredby, connecttime ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
	private static final String INSERT_UNANSWERED_WITH_GROUP = "INSERT INTO ocicdr ( account, callid, incoming, caller, dialed, starttime, hanguptime, moduleid, instanceid, groupaccount ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * Passed to PGobject so the driver sends the string values as PostgreSQL uuid values rather
	 * than text.
	 */
	private static final String UUID_TYPE = "uuid";

	/**
	 * Both sets start empty, so nothing is persisted until the setters supply ids; the setters
	 * replace the reference and do not add to it.
	 */
	private Collection<Long> userAccountIds = new HashSet<Long>();
	private Collection<Long> groupAccountIds = new HashSet<Long>();

	/**
	 * Set to true only after both UUID objects are built without an SQLException.
	 */
	private boolean initialized = false;
	private PGobject moduleId;
	private PGobject instanceId;

	/**
	 * Used only to format the debug log line; the table receives epoch milliseconds.
	 */
	private static final DateTimeFormatter dtf = DateTimeFormat.forPattern( "HH:mm:ss dd.MM.yyyy" );

	@Override
	public void initComponent( IRuntimeEnvironment context ) {
		super.initComponent( context );

		try {
			moduleId = new PGobject();
			moduleId.setType( UUID_TYPE );
			// setValue declares SQLException, which skips the assignment of initialized so the
			// component reports it cannot start.
			moduleId.setValue( context.getInvocationInfo().getModule().getId() );

			instanceId = new PGobject();
			instanceId.setType( UUID_TYPE );
			instanceId.setValue( context.getInvocationInfo().getModuleInstance().getId() );

			initialized = true;
		} catch ( SQLException e ) {
			log.error( "Could not fetch module or instance id.", e );
		}
	}

	public void setUserAccountIds( Collection<Long> userAccountIds ) {
		this.userAccountIds = userAccountIds;
	}

	public void setGroupAccountIds( Collection<Long> groupAccountIds ) {
		this.groupAccountIds = groupAccountIds;
	}

	@Override
	public void onCallEvent( CallEvent event ) {

		// Only hangups are recorded, since only then are start and hangup times both known.
		if ( !( event instanceof HangupEvent ) ) {
			return;
		}

		if ( !userAccountIds.contains( event.getAccount().getId() ) ) {
			return;
		}

		Connection conn = null;
		try {
			conn = getConnection();

			HangupEvent hangupEvent = ( HangupEvent ) event;
			Call call = hangupEvent.getCall();

			PGobject callId = new PGobject();
			callId.setType( UUID_TYPE );
			callId.setValue( call.getId().toString() );

			// Direction decides which side is the caller: an outgoing call from account number 20
			// to remote 0301234 gives caller 20 and dialed 0301234, while an incoming call swaps
			// the two.
			boolean incoming = call instanceof IncomingCall;
			boolean answered = call.isAnswered();

			long account = event.getAccount().getId();
			// A null group selects the statements without the groupaccount column.
			Long group = call instanceof GroupCall ? ( ( GroupCall ) call ).getGroup().getId() : null;

			String caller = incoming ? call.getRemote().getNumber() : event.getAccount().getNumber();
			String dialed = incoming ? event.getAccount().getNumber() : call.getRemote().getNumber();

			long startTime = call.getStartTime().getMillis();
			long hangupTime = call.getHangupTime().getMillis();

			String answeredBy = null;
			Long connectTime = null;
			if ( answered ) {
				// For user calls the answering party is the dialed side: the remote number on
				// outgoing calls, the account's own number on incoming ones.
				answeredBy = dialed;
				// The connect time is read only for answered calls, and persistCdr needs it in
				// that case.
				connectTime = hangupEvent.getCall().getConnectTime().getMillis();
			}

			persistCdr( conn, answered, account, group, callId, incoming, caller, dialed, answeredBy, startTime,
					connectTime, hangupTime );

		} catch ( SQLException e ) {
			log.error( "Could not persist call to database", e );
		} finally {
			if ( conn != null ) {
				try {
					conn.close();
				} catch ( SQLException e ) {
					log.warn( "Could not close connection", e );
				}
			}
		}
	}

	@Override
	public void onGroupCallEvent( GroupCallEvent event ) {

		if ( !( event instanceof GroupHangupEvent ) ) {
			return;
		}

		// Group hangups whose call is a QueueCall are not written by this handler.
		if ( event.getCall() instanceof QueueCall ) {
			return;
		}

		if ( !groupAccountIds.contains( event.getAccount().getId() ) ) {
			return;
		}

		Connection conn = null;
		try {
			conn = getConnection();

			GroupHangupEvent hangupEvent = ( GroupHangupEvent ) event;
			GroupCall call = hangupEvent.getCall();

			PGobject callId = new PGobject();
			callId.setType( UUID_TYPE );
			callId.setValue( call.getId().toString() );

			boolean answered = call.isAnswered();

			long account = event.getAccount().getId();

			// Group calls are recorded as incoming: the remote party is the caller and dialed is
			// the number that was called.
			String caller = call.getRemote().getNumber();
			String dialed = call.getDialedNumber();

			long startTime = call.getStartTime().getMillis();
			long hangupTime = call.getHangupTime().getMillis();

			String answeredBy = null;
			Long connectTime = null;
			if ( answered ) {
				// Unlike user calls, the answering party comes from the user named on the hangup
				// event.
				answeredBy = hangupEvent.getAnsweredByUser().getNumber();
				connectTime = hangupEvent.getCall().getConnectTime().getMillis();
			}

			// The group account id is passed as both account and group, so a group statement is
			// chosen and groupaccount equals account.
			persistCdr( conn, answered, account, account, callId, true, caller, dialed, answeredBy, startTime,
					connectTime, hangupTime );

		} catch ( SQLException e ) {
			log.error( "Could not persist call to database", e );
		} finally {
			if ( conn != null ) {
				try {
					conn.close();
				} catch ( SQLException e ) {
					log.warn( "Could not close connection", e );
				}
			}
		}
	}

	@Override
	public void onQueueCallEvent( QueueCallEvent event ) {

		if ( !( event instanceof QueueHangupEvent ) ) {
			return;
		}

		if ( !groupAccountIds.contains( event.getAccount().getId() ) ) {
			return;
		}

		Connection conn = null;
		try {
			conn = getConnection();

			QueueHangupEvent hangupEvent = ( QueueHangupEvent ) event;
			QueueCall call = hangupEvent.getCall();

			PGobject callId = new PGobject();
			callId.setType( UUID_TYPE );
			callId.setValue( call.getId().toString() );

			boolean answered = call.isAnswered();

			long account = event.getAccount().getId();

			// Queue calls are recorded the same way as group calls, with the remote party as
			// caller.
			String caller = call.getRemote().getNumber();
			String dialed = call.getDialedNumber();

			long startTime = call.getStartTime().getMillis();
			long hangupTime = call.getHangupTime().getMillis();

			String answeredBy = null;
			Long connectTime = null;
			if ( answered ) {
				answeredBy = hangupEvent.getAnsweredByUser().getNumber();
				connectTime = hangupEvent.getCall().getConnectTime().getMillis();
			}

			// As for group calls, the queue account fills both the account and groupaccount
			// columns.
			persistCdr( conn, answered, account, account, callId, true, caller, dialed, answeredBy, startTime,
					connectTime, hangupTime );

		} catch ( SQLException e ) {
			log.error( "Could not persist call to database", e );
		} finally {
			if ( conn != null ) {
				try {
					conn.close();
				} catch ( SQLException e ) {
					log.warn( "Could not close connection", e );
				}
			}
		}
	}

	/**
	 * Builds the debug line alongside the statement and binds the branch-specific columns first,
	 * then the nine shared ones. When answered is true, callers must pass a non-null connectTime,
	 * because it is unboxed for setLong and formatted for the log. SQLException reaches the
	 * calling handler, which logs it.
	 */
	private void persistCdr( Connection conn, boolean answered, long account, Long group, PGobject callId,
			boolean incoming, String caller, String dialed, String answeredBy, long startTime, Long connectTime,
			long hangupTime )
			throws SQLException {
		CallableStatement statement;
		StringBuilder logEntry = new StringBuilder( "Write CDR -" );
		logEntry.append( " account:" ).append( account );
		logEntry.append( " callid:" ).append( callId.getValue() );
		logEntry.append( " incoming:" ).append( incoming );
		logEntry.append( " remote:" ).append( caller );
		logEntry.append( " dialed:" ).append( dialed );
		logEntry.append( " starttime:" ).append( dtf.print( startTime ) );
		logEntry.append( " hanguptime:" ).append( dtf.print( hangupTime ) );

		// Four cases: group and answered fill columns 10 to 12, group only fills 10, answered only
		// fills 10 and 11, neither fills nothing beyond the shared nine.
		if ( group != null ) {
			logEntry.append( " groupaccount:" ).append( group );
			if ( answered ) {
				logEntry.append( " answeredBy:" ).append( answeredBy );
				logEntry.append( " connect:" ).append( dtf.print( connectTime ) );

				statement = conn.prepareCall( INSERT_ANSWERED_WITH_GROUP );
				statement.setString( 11, answeredBy );
				statement.setLong( 12, connectTime );
			} else {
				statement = conn.prepareCall( INSERT_UNANSWERED_WITH_GROUP );
			}
			// Bound after the inner branch because position 10 holds the group in both group
			// variants.
			statement.setLong( 10, group );
		} else {
			if ( answered ) {
				logEntry.append( " answeredBy:" ).append( answeredBy );
				logEntry.append( " connect:" ).append( dtf.print( connectTime ) );

				statement = conn.prepareCall( INSERT_ANSWERED );
				statement.setString( 10, answeredBy );
				statement.setLong( 11, connectTime );
			} else {
				statement = conn.prepareCall( INSERT_UNANSWERED );
			}
		}

		// Positions 1 to 9 mean the same in every statement, so they are bound once for all four
		// branches.
		statement.setLong( 1, account );
		statement.setObject( 2, callId );
		statement.setBoolean( 3, incoming );
		statement.setString( 4, caller );
		statement.setString( 5, dialed );
		statement.setLong( 6, startTime );
		statement.setLong( 7, hangupTime );
		// The module and instance ids come from initComponent and are the same for every row
		// written by this instance.
		statement.setObject( 8, moduleId );
		statement.setObject( 9, instanceId );

		log.debug( logEntry.toString() );

		statement.execute();
	}

	/**
	 * Builds a new data source on each call and connects to the local PostgreSQL server on the
	 * default port 5432; the caller owns the returned connection and must close it.
	 */
	public Connection getConnection() throws SQLException {
		PGSimpleDataSource pgSimpleDataSource = new PGSimpleDataSource();
		pgSimpleDataSource.setServerName( "localhost" );
		pgSimpleDataSource.setPortNumber( 5432 );
		pgSimpleDataSource.setDatabaseName( "asterisk" );
		pgSimpleDataSource.setUser( "asterisk" );
		pgSimpleDataSource.setPassword( "asterisk" );
		return pgSimpleDataSource.getConnection();
	}

	@Override
	protected boolean startupCondition() {
		// Startup also needs initComponent to have built both UUID objects, so a failed id lookup
		// keeps the component from starting.
		return super.startupCondition() && initialized;
	}
}
