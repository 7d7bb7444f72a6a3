/*
 * Builds the parser for each incoming event by checking its runtime type and, for call events, the
 * call state, then wires in the shared trackers, APIs and executors held here. Three public entry
 * points cover internal events, STARFACE user call events and queue events. Each one rejects null
 * tracker data with NoDataForEventException and unknown types with NoParserForEventException.
 * Internal events choose their parser through private overloads split into user and group events.
 * The factory also owns an InternalEventExecutor built around itself, which every STARFACE and
 * queue parser receives.
 */
package com.obmelix.oci.pbx.starface.factory;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.data.AccountTrackerData;
import com.obmelix.oci.pbx.starface.data.GroupTrackerData;
import com.obmelix.oci.pbx.starface.data.QueueTrackerData;
import com.obmelix.oci.pbx.starface.data.UserTrackerData;
import com.obmelix.oci.pbx.starface.events.IgnoreCallIdChangesEvent;
import com.obmelix.oci.pbx.starface.events.IgnoreConnectsEvent;
import com.obmelix.oci.pbx.starface.events.IgnoreHangupsEvent;
import com.obmelix.oci.pbx.starface.events.InternalEvent;
import com.obmelix.oci.pbx.starface.events.InternalGroupConnectedEvent;
import com.obmelix.oci.pbx.starface.events.InternalGroupEvent;
import com.obmelix.oci.pbx.starface.events.InternalGroupForwardEvent;
import com.obmelix.oci.pbx.starface.events.InternalGroupHangupEvent;
import com.obmelix.oci.pbx.starface.events.InternalGroupRingingEvent;
import com.obmelix.oci.pbx.starface.events.InternalUserEvent;
import com.obmelix.oci.pbx.starface.events.QueueCallWasAnsweredEvent;
import com.obmelix.oci.pbx.starface.events.QueueCallWasFinishedEvent;
import com.obmelix.oci.pbx.starface.events.TransferDetectedEvent;
import com.obmelix.oci.pbx.starface.events.WaitForNewCallIdEvent;
import com.obmelix.oci.pbx.starface.events.WasTransferedEvent;
import com.obmelix.oci.pbx.starface.exceptions.NoDataForEventException;
import com.obmelix.oci.pbx.starface.exceptions.NoParserForEventException;
import com.obmelix.oci.pbx.starface.executor.AccountExecutor;
import com.obmelix.oci.pbx.starface.executor.InternalEventExecutor;
import com.obmelix.oci.pbx.starface.executor.QueueCallExecutor;
import com.obmelix.oci.pbx.starface.parser.CallChangesUuidEventParser;
import com.obmelix.oci.pbx.starface.parser.CallLegGrabbedParser;
import com.obmelix.oci.pbx.starface.parser.CdrForwarderEventParser;
import com.obmelix.oci.pbx.starface.parser.CdrForwarderParkedParser;
import com.obmelix.oci.pbx.starface.parser.NewCallStateConnectedParser;
import com.obmelix.oci.pbx.starface.parser.NewCallStateEventParser;
import com.obmelix.oci.pbx.starface.parser.NewCallStateHangupParser;
import com.obmelix.oci.pbx.starface.parser.NewCallStateOutgoingParser;
import com.obmelix.oci.pbx.starface.parser.NewCallStateRingbackParser;
import com.obmelix.oci.pbx.starface.parser.NewCallStateRingingParser;
import com.obmelix.oci.pbx.starface.parser.UserEventParser;
import com.obmelix.oci.pbx.starface.parser.internal.GroupConnectedParser;
import com.obmelix.oci.pbx.starface.parser.internal.GroupForwardParser;
import com.obmelix.oci.pbx.starface.parser.internal.GroupHangupParser;
import com.obmelix.oci.pbx.starface.parser.internal.GroupRingingParser;
import com.obmelix.oci.pbx.starface.parser.internal.IgnoreCallIdChangesParser;
import com.obmelix.oci.pbx.starface.parser.internal.IgnoreConnectsParser;
import com.obmelix.oci.pbx.starface.parser.internal.IgnoreHangupsParser;
import com.obmelix.oci.pbx.starface.parser.internal.InternalEventParser;
import com.obmelix.oci.pbx.starface.parser.internal.InternalGroupEventParser;
import com.obmelix.oci.pbx.starface.parser.internal.InternalUserEventParser;
import com.obmelix.oci.pbx.starface.parser.internal.QueueCallWasAnsweredParser;
import com.obmelix.oci.pbx.starface.parser.internal.QueueCallWasFinishedParser;
import com.obmelix.oci.pbx.starface.parser.internal.TransferDetectedParser;
import com.obmelix.oci.pbx.starface.parser.internal.WaitForNewCallIdParser;
import com.obmelix.oci.pbx.starface.parser.internal.WasTransferedParser;
import com.obmelix.oci.pbx.starface.parser.queue.NewQueueCallEventParser;
import com.obmelix.oci.pbx.starface.parser.queue.QueueCallConnectedEventParser;
import com.obmelix.oci.pbx.starface.parser.queue.QueueCallDisconnectedEventParser;
import com.obmelix.oci.pbx.starface.parser.queue.QueueCallRingingEventParser;
import com.obmelix.oci.pbx.starface.parser.queue.QueueEventParser;
import com.obmelix.oci.pbx.starface.tracker.GroupTracker;
import com.obmelix.oci.pbx.starface.tracker.PrivateFlagTracker;
import com.obmelix.oci.pbx.starface.tracker.QueueTracker;
import com.obmelix.oci.pbx.starface.tracker.UserTracker;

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

    private final AccountDataApi accountData;

    private final UserTracker userTracker;

    private final GroupTracker groupTracker;

    private final QueueTracker queueTracker;

    private final PrivateFlagTracker privateFlagTracker;

    /**
     * Holds the handler passed in as outgoingExecutor; parsers that take an OciEventHandler get
     * this instance.
     */
    private final OciEventHandler ociEventExecutor;

    /**
     * Given to every internal parser and to QueueCallRingingEventParser. The other STARFACE and
     * queue parsers get internalEventSender instead.
     */
    private final AccountExecutor accountExecutor;

    private final QueueCallExecutor queueCallExecutor;

    private final CallRoutingApi callRoutingApi;

    private final Starface device;

    /**
     * Created by this factory rather than injected, and shared by all STARFACE and queue parsers
     * it builds.
     */
    private final InternalEventExecutor internalEventSender;

    public EventParserFactory(
            OciLogger log,
            AccountDataApi accountData,
            UserTracker userTracker,
            GroupTracker groupTracker,
            QueueTracker queueTracker,
            OciEventHandler outgoingExecutor,
            AccountExecutor accountExecutor,
            QueueCallExecutor queueCallExecutor,
            PrivateFlagTracker privateFlagTracker,
            CallRoutingApi callRoutingApi,
            Starface device) {

        // Built first and given this factory along with the account executor and both trackers.
        // The fields below are still null at this point, so the factory's own methods are ready
        // only once the constructor has returned.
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
        this.device = device;
    }


    /**
     * This Factory can create any registered InternalEventParser based on
     * the given InternalEvent and AccountTrackerData.
     *
     * @param event Event to parse
     * @param data AccountTrackerData for the event.
     *
     * @return The desired parser.
     *
     * @throws NoParserForEventException If there is no parser for the
     *         given InternalEvent and AccountTrackerData.
     * @throws NoDataForEventException If the data submitted is null.
     */
    public InternalEventParser createInternalEventParser(InternalEvent event, AccountTrackerData data)
            throws NoParserForEventException, NoDataForEventException {

        // The null check comes before any type test, so null data throws NoDataForEventException
        // even for types that have no parser. A null event throws NullPointerException, either
        // here while the message is built or later at getClass.
        if(data == null) {
            throw new NoDataForEventException("No data for event submitted.\n" + event.toString());
        }

        // User events are tested before group events. The cast assumes the caller passed tracker
        // data that matches the event kind; a mismatch throws ClassCastException. Because of the
        // casts, Java picks the private overloads below instead of calling this method again.
        if(event instanceof InternalUserEvent) {
            return createInternalEventParser((InternalUserEvent)event, (UserTrackerData)data);
        }

        // Group events need GroupTrackerData; user or queue tracker data fails the cast.
        if(event instanceof InternalGroupEvent) {
            return createInternalEventParser((InternalGroupEvent)event, (GroupTrackerData)data);
        }

        // Reached for an InternalEvent that is neither a user event nor a group event.
        throw new NoParserForEventException("For this event of type " + event.getClass().getSimpleName() + " is no parser available.");
    }

    /**
     * Walks an instanceof chain in which the first match wins, so a subclass of one of these
     * events gets the parser of the earliest type it matches. Every parser gets the tracker data,
     * account executor, account data, logger, device and routing API; only some also get the
     * outgoing handler.
     */
    private InternalUserEventParser createInternalEventParser(InternalUserEvent event, UserTrackerData data) throws NoParserForEventException {

        if(event instanceof TransferDetectedEvent) {
            // One of two user parsers that are also handed ociEventExecutor.
            return new TransferDetectedParser(data, accountExecutor, (TransferDetectedEvent)event, accountData, log, device, callRoutingApi, ociEventExecutor);
        }
        if(event instanceof WasTransferedEvent) {
            return new WasTransferedParser(data, accountExecutor, (WasTransferedEvent)event, accountData, log, device, callRoutingApi);
        }
        if(event instanceof IgnoreConnectsEvent) {
            return new IgnoreConnectsParser(data, accountExecutor, (IgnoreConnectsEvent)event, accountData, log, device, callRoutingApi);
        }
        if(event instanceof IgnoreHangupsEvent) {
            return new IgnoreHangupsParser(data, accountExecutor, (IgnoreHangupsEvent)event, accountData, log, device, callRoutingApi);
        }
        if(event instanceof IgnoreCallIdChangesEvent) {
            return new IgnoreCallIdChangesParser(data, accountExecutor, (IgnoreCallIdChangesEvent)event, accountData, log, device, callRoutingApi);
        }
        if(event instanceof WaitForNewCallIdEvent) {
            return new WaitForNewCallIdParser(data, accountExecutor, (WaitForNewCallIdEvent)event, accountData, log, device, callRoutingApi);
        }

        // Queue-related user events. Of these, only the finished parser also gets the outgoing
        // handler and the user tracker.
        if(event instanceof QueueCallWasAnsweredEvent) {
            return new QueueCallWasAnsweredParser(data, accountExecutor, (QueueCallWasAnsweredEvent)event, accountData, log, device, callRoutingApi);
        }
        if(event instanceof QueueCallWasFinishedEvent) {
            return new QueueCallWasFinishedParser(data, accountExecutor, (QueueCallWasFinishedEvent)event, accountData, log, device, callRoutingApi, ociEventExecutor, userTracker);
        }

        // Reached for InternalUserEvent types that are not in the chain above.
        throw new NoParserForEventException("For this event of type " + event.getClass().getSimpleName() + " is no parser available.");
    }

    /**
     * Every group parser gets the outgoing handler; GroupHangupParser alone also gets the group
     * tracker.
     */
    private InternalGroupEventParser createInternalEventParser(InternalGroupEvent event, GroupTrackerData data) throws NoParserForEventException {


        if(event instanceof InternalGroupRingingEvent) {
            return new GroupRingingParser(data, accountExecutor, (InternalGroupRingingEvent)event, accountData, log, device, callRoutingApi, ociEventExecutor);
        }
        if(event instanceof InternalGroupConnectedEvent) {
            return new GroupConnectedParser(data, accountExecutor, (InternalGroupConnectedEvent)event, accountData, log, device, callRoutingApi, ociEventExecutor);
        }
        if(event instanceof InternalGroupHangupEvent) {
            return new GroupHangupParser(data, accountExecutor, (InternalGroupHangupEvent)event, accountData, log, device, callRoutingApi, ociEventExecutor, groupTracker);
        }
        if(event instanceof InternalGroupForwardEvent) {
            return new GroupForwardParser(data, accountExecutor, (InternalGroupForwardEvent)event, accountData, log, device, callRoutingApi, ociEventExecutor);
        }

        // Reached for any InternalGroupEvent type that is not listed above.
        throw new NoParserForEventException("For this event of type " + event.getClass().getSimpleName() + " is no parser available.");
    }

    /**
     * This Factory can create any registered StarfaceEventParser based on
     * the given event Object and UserTrackerData.
     *
     * @param event Event to parse
     * @param data UserTrackerData for the event.
     *
     * @return The desired parser.
     *
     * @throws NoParserForEventException If there is no parser for the
     *         given event Object and UserTrackerData.
     * @throws NoDataForEventException If the data submitted is null.
     */
    public UserEventParser createStarfaceEventParser(Object event, UserTrackerData data) throws NoParserForEventException, NoDataForEventException {

        // Because the event is typed Object, dispatch rests entirely on the instanceof tests
        // below, and unsupported types fall through to NoParserForEventException.
        if(data == null) {
            throw new NoDataForEventException("No data for event submitted.\n" + event.toString());
        }

        // NewCallStateEvent is split further by call state in createNewCallStateEventParser.
        if(event instanceof NewCallStateEvent) {
            return createNewCallStateEventParser((NewCallStateEvent)event, data);
        }

        if(event instanceof Call.CallChangesUuidEvent) {
            // Gets the same arguments as the outgoing call state parser, with no queue tracker or
            // private flag tracker.
            return new CallChangesUuidEventParser(data, (Call.CallChangesUuidEvent)event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, callRoutingApi);
        }

        // CdrForwarderEvent is also split by call state, and PARKED is the only state it supports.
        if(event instanceof Call.CdrForwarderEvent) {
            return createCdrForwarderEventParser((Call.CdrForwarderEvent)event, data);
        }

        if(event instanceof CallLeg.CallLegGrabbedEvent) {
            return new CallLegGrabbedParser(data, (CallLeg.CallLegGrabbedEvent)event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, callRoutingApi);
        }

        throw new NoParserForEventException("For this event of type "  + event.getClass().getSimpleName() + " is no parser available.");
    }

    /**
     * Same pattern as for user events: null data is rejected first, then the queue event type
     * picks the parser. All four parsers get the queue tracker, the internal event executor and
     * the outgoing handler.
     */
    public QueueEventParser createQueueEventParser(Object event, QueueTrackerData data) throws NoParserForEventException, NoDataForEventException {

        if(data == null) {
            throw new NoDataForEventException("No data for event submitted.\n" + event.toString());
        }

        if(event instanceof NewQueueCallEvent) {
            return new NewQueueCallEventParser(data, (NewQueueCallEvent)event, accountData, internalEventSender, device, callRoutingApi, log, ociEventExecutor, queueTracker);
        }

        if(event instanceof QueueCallRingingEvent) {
            // The ringing parser alone also receives the account executor.
            return new QueueCallRingingEventParser(data, (QueueCallRingingEvent)event, accountData, internalEventSender, device, callRoutingApi, log, ociEventExecutor, queueTracker, accountExecutor);
        }

        if(event instanceof QueueCallConnectedEvent) {
            return new QueueCallConnectedEventParser(data, (QueueCallConnectedEvent)event, accountData, internalEventSender, device, callRoutingApi, log, ociEventExecutor, queueTracker);
        }

        if(event instanceof QueueCallDisconnectedEvent) {
            return new QueueCallDisconnectedEventParser(data, (QueueCallDisconnectedEvent)event, accountData, internalEventSender, device, callRoutingApi, log, ociEventExecutor, queueTracker);
        }

        throw new NoParserForEventException("For this queue event of type "  + event.getClass().getSimpleName() + " is no parser available.");
    }

    /**
     * Called only from createStarfaceEventParser after its null-data check, so data is never null
     * here.
     */
    private NewCallStateEventParser createNewCallStateEventParser(NewCallStateEvent event, UserTrackerData data) throws  NoParserForEventException {

        // Example: a NewCallStateEvent whose call is RINGING yields a NewCallStateRingingParser.
        // Any state without a case reaches the default branch and throws, with that state named in
        // the message.
        switch (event.getCall().getState()) {

            case RINGING:
                // The ringing and connected parsers are the ones that get the queue tracker.
                return new NewCallStateRingingParser(data, event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, callRoutingApi, queueTracker);

            case RINGBACK:
                // Ringback and hangup are the two states whose parsers get the private flag
                // tracker.
                return new NewCallStateRingbackParser(data, event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, privateFlagTracker, callRoutingApi);

            case CONNECTED:
                // The only parser this factory builds with queueCallExecutor.
                return new NewCallStateConnectedParser(data, event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, callRoutingApi, queueTracker, queueCallExecutor);

            case HANGUP:
                return new NewCallStateHangupParser(data, event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, privateFlagTracker, callRoutingApi);

            case OUTGOING:
                // Outgoing calls need nothing beyond the common user-parser arguments.
                return new NewCallStateOutgoingParser(data, event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, callRoutingApi);

            default:
                throw new NoParserForEventException("For this NewCallStateEvent with state " + event.getCall().getState() + " is no parser available.");
        }
    }

    /**
     * Like the call state method, this is reached only after data was checked for null.
     */
    private CdrForwarderEventParser createCdrForwarderEventParser(Call.CdrForwarderEvent event, UserTrackerData data) throws NoParserForEventException {

        // Only PARKED has a parser here, and every other state throws NoParserForEventException.
        switch (event.getCall().getState()) {

            case PARKED:
                return new CdrForwarderParkedParser(data, event, accountData, log, userTracker, ociEventExecutor, internalEventSender, device, callRoutingApi);

            default:
                throw new NoParserForEventException("For this CdrForwarderParkedParser with state " + event.getCall().getState() + " is no parser available.");
        }
    }

}
