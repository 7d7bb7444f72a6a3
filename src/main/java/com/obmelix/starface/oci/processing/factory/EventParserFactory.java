/*
 * Builds the parser that acts on one event for one tracked account, choosing the class by the
 * event's runtime type and, for call-state and CDR events, also by the call's current state. Three
 * public entry points split the work: internal events with user or group tracker data, Starface
 * call events with user tracker data, and queue events with queue tracker data. Each parser is
 * constructed with the subset of the shared collaborators held in the fields that its class needs.
 * Unlike the filter factory, there is no fallback: missing tracker data or an unhandled type ends
 * in a checked exception.
 */
package com.obmelix.starface.oci.processing.factory;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.exceptions.NoDataForEventException;
import com.obmelix.starface.oci.exceptions.NoParserForEventException;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.AccountTrackerData;
import com.obmelix.starface.oci.processing.data.GroupTrackerData;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.IgnoreCallIdChangesEvent;
import com.obmelix.starface.oci.processing.events.IgnoreConnectsEvent;
import com.obmelix.starface.oci.processing.events.IgnoreHangupsEvent;
import com.obmelix.starface.oci.processing.events.InternalEvent;
import com.obmelix.starface.oci.processing.events.InternalGroupConnectedEvent;
import com.obmelix.starface.oci.processing.events.InternalGroupEvent;
import com.obmelix.starface.oci.processing.events.InternalGroupForwardEvent;
import com.obmelix.starface.oci.processing.events.InternalGroupHangupEvent;
import com.obmelix.starface.oci.processing.events.InternalGroupRingingEvent;
import com.obmelix.starface.oci.processing.events.InternalUserEvent;
import com.obmelix.starface.oci.processing.events.QueueCallWasAnsweredEvent;
import com.obmelix.starface.oci.processing.events.QueueCallWasFinishedEvent;
import com.obmelix.starface.oci.processing.events.TransferDetectedEvent;
import com.obmelix.starface.oci.processing.events.WaitForNewCallIdEvent;
import com.obmelix.starface.oci.processing.events.WasTransferedEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.executor.QueueCallExecutor;
import com.obmelix.starface.oci.processing.parser.CallChangesUuidEventParser;
import com.obmelix.starface.oci.processing.parser.CallLegGrabbedParser;
import com.obmelix.starface.oci.processing.parser.CdrForwarderParkedParser;
import com.obmelix.starface.oci.processing.parser.NewCallStateConnectedParser;
import com.obmelix.starface.oci.processing.parser.NewCallStateEventParser;
import com.obmelix.starface.oci.processing.parser.NewCallStateHangupParser;
import com.obmelix.starface.oci.processing.parser.NewCallStateOutgoingParser;
import com.obmelix.starface.oci.processing.parser.NewCallStateRingbackParser;
import com.obmelix.starface.oci.processing.parser.NewCallStateRingingParser;
import com.obmelix.starface.oci.processing.parser.UserEventParser;
import com.obmelix.starface.oci.processing.parser.internal.GroupConnectedParser;
import com.obmelix.starface.oci.processing.parser.internal.GroupForwardParser;
import com.obmelix.starface.oci.processing.parser.internal.GroupHangupParser;
import com.obmelix.starface.oci.processing.parser.internal.GroupRingingParser;
import com.obmelix.starface.oci.processing.parser.internal.IgnoreCallIdChangesParser;
import com.obmelix.starface.oci.processing.parser.internal.IgnoreConnectsParser;
import com.obmelix.starface.oci.processing.parser.internal.IgnoreHangupsParser;
import com.obmelix.starface.oci.processing.parser.internal.InternalEventParser;
import com.obmelix.starface.oci.processing.parser.internal.InternalGroupEventParser;
import com.obmelix.starface.oci.processing.parser.internal.InternalUserEventParser;
import com.obmelix.starface.oci.processing.parser.internal.QueueCallWasAnsweredParser;
import com.obmelix.starface.oci.processing.parser.internal.QueueCallWasFinishedParser;
import com.obmelix.starface.oci.processing.parser.internal.TransferDetectedParser;
import com.obmelix.starface.oci.processing.parser.internal.WaitForNewCallIdParser;
import com.obmelix.starface.oci.processing.parser.internal.WasTransferedParser;
import com.obmelix.starface.oci.processing.parser.queue.NewQueueCallEventParser;
import com.obmelix.starface.oci.processing.parser.queue.QueueCallConnectedEventParser;
import com.obmelix.starface.oci.processing.parser.queue.QueueCallDisconnectedEventParser;
import com.obmelix.starface.oci.processing.parser.queue.QueueCallRingingEventParser;
import com.obmelix.starface.oci.processing.parser.queue.QueueEventParser;
import com.obmelix.starface.oci.processing.tracker.GroupTracker;
import com.obmelix.starface.oci.processing.tracker.PrivateFlagTracker;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.bo.events.NewQueueCallEvent;
import de.starface.bo.events.QueueCallConnectedEvent;
import de.starface.bo.events.QueueCallDisconnectedEvent;
import de.starface.bo.events.QueueCallRingingEvent;
import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.model.data.CallLeg;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

public class EventParserFactory {

	private final OciLogger log;
	private final AccountDataCache accountData;
	private final UserTracker userTracker;
	private final GroupTracker groupTracker;
	private final QueueTracker queueTracker;
	private final PrivateFlagTracker privateFlagTracker;
	/**
	 * Holds the constructor's outgoingExecutor argument under a different name; it is the
	 * OciEventHandler that most parsers receive.
	 */
	private final OciEventHandler ociEventExecutor;
	private final AccountExecutor accountExecutor;
	private final QueueCallExecutor queueCallExecutor;
	/**
	 * Not injected but created in the constructor, so all Starface and queue parsers from this
	 * factory share one InternalEventExecutor instance.
	 */
	private final InternalEventExecutor internalEventSender;
	private final CallRoutingApi callRoutingApi;
	private final StarfaceConfigSettings starfaceSettings;

	public EventParserFactory(OciLogger log, 
							  AccountDataCache accountData, 
							  UserTracker userTracker,
			                  GroupTracker groupTracker,
			                  QueueTracker queueTracker,
			                  OciEventHandler outgoingExecutor,
			                  AccountExecutor accountExecutor,
			                  QueueCallExecutor queueCallExecutor,
			                  PrivateFlagTracker privateFlagTracker,
			                  CallRoutingApi callRoutingApi,
			                  StarfaceConfigSettings starfaceSettings
			                 ) {
		
		// Runs before any other field is assigned and passes this, so the executor gets a factory
		// whose fields are still null at that moment. The executor keeps a reference to this
		// factory while the factory hands the executor to its parsers, tying the two together in a
		// cycle.
		this.internalEventSender = new InternalEventExecutor(accountExecutor, userTracker, groupTracker, this, log);
		this.log = log;
		this.accountData = accountData;
		this.userTracker = userTracker;
		this.groupTracker = groupTracker;
		this.queueTracker = queueTracker;
		this.privateFlagTracker = privateFlagTracker;
		this.ociEventExecutor = outgoingExecutor;
		this.accountExecutor = accountExecutor;
		this.queueCallExecutor = queueCallExecutor;
		this.callRoutingApi = callRoutingApi;
		this.starfaceSettings = starfaceSettings;
	}
	
	/**
	 * Public entry for internal events. Null data is rejected first, even for event types no
	 * branch handles, then the event goes to one of the two private overloads by its user or group
	 * base type. The casts assume the caller paired a user event with UserTrackerData and a group
	 * event with GroupTrackerData. A mismatch surfaces as ClassCastException, not as one of the
	 * declared exceptions.
	 */
	public InternalEventParser createInternalEventParser(InternalEvent event, AccountTrackerData data) throws NoParserForEventException, NoDataForEventException {
		if (data == null) {
			// The message calls event.toString(), so a null event combined with null data throws
			// NullPointerException here instead.
			throw new NoDataForEventException("No data for event submitted.\n" + event.toString());
		} else if (event instanceof InternalUserEvent) {
			return createInternalEventParser((InternalUserEvent)event, (UserTrackerData)data);
		} else if (event instanceof InternalGroupEvent) {
			return createInternalEventParser((InternalGroupEvent)event, (GroupTrackerData)data);			
		}

		// Reached when the event is neither a user nor a group internal event. A null event with
		// non-null data also ends here, with NullPointerException from getClass().
		throw new NoParserForEventException("For this event of type " + event.getClass().getSimpleName() + " is no parser available.");
	}

	/**
	 * Maps eight user-level internal event types to their parsers. All share the same base
	 * arguments: data, account executor, event, cache, logger, settings and routing API. Only the
	 * transfer-detected and queue-finished parsers also receive the OCI handler, and only the
	 * queue-finished parser gets the user tracker.
	 */
	private InternalUserEventParser createInternalEventParser(InternalUserEvent event, UserTrackerData data) throws NoParserForEventException {
		if (event instanceof TransferDetectedEvent) {
			return new TransferDetectedParser(data, accountExecutor, (TransferDetectedEvent)event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
		} else if (event instanceof WasTransferedEvent) {
			return new WasTransferedParser(data, accountExecutor, (WasTransferedEvent)event, accountData, log, starfaceSettings, callRoutingApi);
		} else if (event instanceof IgnoreConnectsEvent) {
			return new IgnoreConnectsParser(data, accountExecutor, (IgnoreConnectsEvent)event, accountData, log, starfaceSettings, callRoutingApi);
		} else if (event instanceof IgnoreHangupsEvent) {
			return new IgnoreHangupsParser(data, accountExecutor, (IgnoreHangupsEvent)event, accountData, log, starfaceSettings, callRoutingApi);
		} else if (event instanceof IgnoreCallIdChangesEvent) {
			return new IgnoreCallIdChangesParser(data, accountExecutor, (IgnoreCallIdChangesEvent)event, accountData, log, starfaceSettings, callRoutingApi);
		} else if (event instanceof WaitForNewCallIdEvent) {
			return new WaitForNewCallIdParser(data, accountExecutor, (WaitForNewCallIdEvent)event, accountData, log, starfaceSettings, callRoutingApi);
		} else if (event instanceof QueueCallWasAnsweredEvent) {
			return new QueueCallWasAnsweredParser(data, accountExecutor, (QueueCallWasAnsweredEvent)event, accountData, log, starfaceSettings, callRoutingApi);
		} else if (event instanceof QueueCallWasFinishedEvent) {
			return new QueueCallWasFinishedParser(data, accountExecutor, (QueueCallWasFinishedEvent)event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor, userTracker);
		}

		// A subtype of InternalUserEvent with no branch above fails here at dispatch time, so each
		// new internal user event needs its own branch.
		throw new NoParserForEventException("For this event of type " + event.getClass().getSimpleName() + " is no parser available.");
	}

	/**
	 * Group counterpart with four event types. Each group parser also receives the OCI handler,
	 * and only the hangup parser gets the group tracker.
	 */
	private InternalGroupEventParser createInternalEventParser(InternalGroupEvent event, GroupTrackerData data) throws NoParserForEventException {
		if (event instanceof InternalGroupRingingEvent) {
			return new GroupRingingParser(data, accountExecutor, (InternalGroupRingingEvent) event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
		} else if (event instanceof InternalGroupConnectedEvent) {
			return new GroupConnectedParser(data, accountExecutor, (InternalGroupConnectedEvent) event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
		} else if (event instanceof InternalGroupHangupEvent) {
			return new GroupHangupParser(data, accountExecutor, (InternalGroupHangupEvent) event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor, groupTracker);
		} else if (event instanceof InternalGroupForwardEvent) {
			return new GroupForwardParser(data, accountExecutor, (InternalGroupForwardEvent) event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
		}

		throw new NoParserForEventException("For this event of type " + event.getClass().getSimpleName() + " is no parser available.");
	}	

	/**
	 * Entry for Starface user-level events. Of the four handled types, call-state and CDR events
	 * are resolved further by call state in the helpers below. The uuid-change and leg-grabbed
	 * parsers are built directly; like all user parsers, they receive the user tracker and the
	 * shared internal executor rather than the account executor.
	 */
	public UserEventParser createStarfaceEventParser(Object event, UserTrackerData data) throws NoParserForEventException, NoDataForEventException {
		if (data == null) {
			throw new NoDataForEventException("No data for event submitted.\n" + event.toString());
		} else if (event instanceof NewCallStateEvent) {
			return createNewCallStateEventParser((NewCallStateEvent)event, data);
		} else if (event instanceof Call.CallChangesUuidEvent) {
			return new CallChangesUuidEventParser(data, (Call.CallChangesUuidEvent)event, accountData, log, userTracker, ociEventExecutor, internalEventSender, starfaceSettings, callRoutingApi);
		} else if (event instanceof Call.CdrForwarderEvent) {
			// Only a parked call yields a parser; other states throw from the helper, so the same
			// CDR event type is accepted or rejected depending on the call's state.
			return createCdrForwarderParkedParser((Call.CdrForwarderEvent)event, data);
		} else if (event instanceof CallLeg.CallLegGrabbedEvent) {
			return new CallLegGrabbedParser(data, (CallLeg.CallLegGrabbedEvent)event, accountData, log, userTracker, ociEventExecutor, internalEventSender, starfaceSettings, callRoutingApi);
		}

		// The event parameter is an Object, so unrelated types end up here, including the queue
		// events meant for createQueueEventParser.
		throw new NoParserForEventException("For this event of type " + event.getClass().getSimpleName() + " is no parser available.");
	}

	/**
	 * Queue events: every queue parser gets the internal executor and the queue tracker, and only
	 * the ringing parser also receives the account executor. The null-data check comes before the
	 * type checks, so an unknown type without data raises NoDataForEventException, not
	 * NoParserForEventException.
	 */
	public QueueEventParser createQueueEventParser(Object event, QueueTrackerData data) throws NoParserForEventException, NoDataForEventException {
		if (data == null) {
			throw new NoDataForEventException("No data for event submitted.\n" + event.toString());
		} else if (event instanceof NewQueueCallEvent) {
			return new NewQueueCallEventParser(data, (NewQueueCallEvent)event, accountData, internalEventSender, starfaceSettings, callRoutingApi, 
											   log, ociEventExecutor, queueTracker);
		} else if (event instanceof QueueCallRingingEvent) {
			return new QueueCallRingingEventParser(data, (QueueCallRingingEvent)event, accountData, internalEventSender, starfaceSettings, callRoutingApi, 
					   							   log, ociEventExecutor, queueTracker, accountExecutor);
		} else if (event instanceof QueueCallConnectedEvent) {
			return new QueueCallConnectedEventParser(data, (QueueCallConnectedEvent)event, accountData, internalEventSender, starfaceSettings, callRoutingApi, 
					   								 log, ociEventExecutor, queueTracker);
		} else if (event instanceof QueueCallDisconnectedEvent) {
			return new QueueCallDisconnectedEventParser(data, (QueueCallDisconnectedEvent)event, accountData, internalEventSender, starfaceSettings, callRoutingApi, 
					 								    log, ociEventExecutor, queueTracker);
		}

		throw new NoParserForEventException("For this queue event of type " + event.getClass().getSimpleName() + " is no parser available.");
	}
	
	/**
	 * Switches on the call state, not the event type. RINGING, RINGBACK, CONNECTED, HANGUP and
	 * OUTGOING each map to a parser; any other state leaves the switch, which has no default, and
	 * reaches the throw below. A null state throws NullPointerException from the switch itself.
	 */
	private NewCallStateEventParser createNewCallStateEventParser(NewCallStateEvent event, UserTrackerData data) throws NoParserForEventException {
		switch (event.getCall().getState()) {
			case RINGING:
				// Ringing and connected parsers get the queue tracker, since a ringing or
				// connected call may belong to a queue.
				return new NewCallStateRingingParser(data, (NewCallStateEvent)event, accountData, log, userTracker, ociEventExecutor, 
												     internalEventSender, starfaceSettings, callRoutingApi, queueTracker);
			case RINGBACK:
				// Ringback and hangup are the two states whose parsers receive the private-flag
				// tracker.
				return new NewCallStateRingbackParser(data, (NewCallStateEvent)event, accountData, log, userTracker, ociEventExecutor, 
												    internalEventSender, starfaceSettings, privateFlagTracker, callRoutingApi);
			case CONNECTED:
				// The connected parser is the only one from this factory that receives the
				// queue-call executor.
				return new NewCallStateConnectedParser(data, (NewCallStateEvent)event, accountData, log, userTracker, ociEventExecutor, 
												     	internalEventSender, starfaceSettings, callRoutingApi, 
												     	queueTracker, queueCallExecutor);
			case HANGUP:
				return new NewCallStateHangupParser(data, (NewCallStateEvent)event, accountData, log, userTracker, ociEventExecutor, 
												  internalEventSender, starfaceSettings, privateFlagTracker, callRoutingApi);
			case OUTGOING:
				return new NewCallStateOutgoingParser(data, (NewCallStateEvent)event, accountData, log, userTracker, ociEventExecutor, 
												    internalEventSender, starfaceSettings, callRoutingApi);
		}
		
		// The message names the unmatched state, so a log entry shows which call state still lacks
		// a parser.
		throw new NoParserForEventException("For this NewCallStateEvent with state " + event.getCall().getState() + " is no parser available.");
	}
	
	/**
	 * Unlike the call-state helper, this switch has a default, so every state other than PARKED
	 * throws inside the switch and control never reaches the end of the method. The parked parser
	 * gets the same collaborators as the uuid-change parser.
	 */
	private CdrForwarderParkedParser createCdrForwarderParkedParser(Call.CdrForwarderEvent event, UserTrackerData data) throws NoParserForEventException {
		switch (event.getCall().getState()) {
			case PARKED:
				return new CdrForwarderParkedParser(data, event, accountData, log, userTracker, ociEventExecutor, internalEventSender, 
													starfaceSettings, callRoutingApi);
			default:
					throw new NoParserForEventException("For this CdrForwarderParkedParser with state " + event.getCall().getState() + " is no parser available.");
		}
		
	}

}
