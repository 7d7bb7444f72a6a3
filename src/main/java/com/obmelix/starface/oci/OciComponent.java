/*
 * Abstract base for a Starface component that receives call-processing and queue events, drops
 * those its filter rejects, and runs a parser for each on an executor. initComponent fetches the
 * logger, routing API and AMI service, which startupCondition checks. startComponent builds the
 * shared AccountDataCache, one cached thread pool behind all three executors, the trackers and
 * both factories, then registers the Asterisk listener. The event handlers use filterFactory,
 * parserFactory and the executors, so they need startComponent to have run, and shutdownComponent
 * clears and nulls that state. Parsed results reach subclasses through the OciEventHandler
 * methods, because this component hands itself to OciEventExecutor.
 */
package com.obmelix.starface.oci;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.exceptions.NoDataForEventException;
import com.obmelix.starface.oci.exceptions.NoParserForEventException;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.OciLoggerImpl;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.executor.OciEventExecutor;
import com.obmelix.starface.oci.processing.executor.QueueCallExecutor;
import com.obmelix.starface.oci.processing.factory.EventFilterFactory;
import com.obmelix.starface.oci.processing.factory.EventParserFactory;
import com.obmelix.starface.oci.processing.listener.AsteriskEventListener;
import com.obmelix.starface.oci.processing.tracker.GroupTracker;
import com.obmelix.starface.oci.processing.tracker.PrivateFlagTracker;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.bo.events.NewQueueCallEvent;
import de.starface.bo.events.QueueCallChangedIdEvent;
import de.starface.bo.events.QueueCallConnectedEvent;
import de.starface.bo.events.QueueCallDisconnectedEvent;
import de.starface.bo.events.QueueCallRingingEvent;
import de.starface.ch.processing.ami.impl.AmiEventConnectionService;
import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.model.data.CallLeg;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.core.asterisk.config.StarfaceSettingsCache;
import de.starface.core.component.StarfaceComponent;
import de.starface.core.component.annotation.ComponentField;
import de.starface.integration.uci.bo.events.NewCallStateEvent;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.FastAgiHandler;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.asteriskjava.manager.ManagerConnection;
import org.bushe.swing.event.annotation.EventSubscriber;

public abstract class OciComponent extends StarfaceComponent implements OciEventHandler {

    /**
     * Tags the runtime log with the concrete subclass's simple name, so each subclass logs under
     * its own name.
     */
    public void initComponent(IRuntimeEnvironment context) {
        this.log = new OciLoggerImpl(context.getLog(), getClass().getSimpleName());
        this.callRoutingApi = context.provider().fetch(CallRoutingApi.class);
        this.amiConnectionService = context.provider().fetch(AmiEventConnectionService.class);
    }

    @ComponentField
    protected PersonAndAccountHandler pah;
    @ComponentField
    protected FastAgiHandler fah;
    @ComponentField
    protected GroupHandler gh;
    // component settings like AMT, country and local area code
    @ComponentField
    protected StarfaceSettingsCache starfaceSettings;

    /**
     * Set in initComponent and used in startComponent to reach the AMI manager connection.
     */
    protected AmiEventConnectionService amiConnectionService;
    /**
     * Kept so that shutdownComponent can remove the same listener from the same connection that
     * startComponent added it to.
     */
    protected ManagerConnection managerConnection;
    protected AsteriskEventListener asteriskEventListener;
    protected CallRoutingApi callRoutingApi;

    protected UserTracker userTracker;
    protected GroupTracker groupTracker;
    protected QueueTracker queueTracker;
    protected PrivateFlagTracker privateFlagTracker;

    /**
     * One cache shared by the trackers, the filter factory and the parser factory, so they all
     * read the same account data.
     */
    protected AccountDataCache accountData;

    /**
     * One pool backs the account, queue and OCI event executors, so work from all three competes
     * for the same threads.
     */
    protected ExecutorService threadPool;
    protected AccountExecutor accountExecutor;
    protected QueueCallExecutor queueExecutor;
    protected OciEventExecutor ociEventExecutor;

    protected EventParserFactory parserFactory;
    protected EventFilterFactory filterFactory;
    protected OciLogger log;

    /**
     * Casts log to OciLoggerImpl, which only holds while log is the instance set in initComponent,
     * and log is null before that call.
     */
    public void setOciLogLevel(OciLoggerImpl.OciLogLevel logLevel) {
        ((OciLoggerImpl) this.log).setOciLogLevel(logLevel);
    }

    /**
     * Unlike the handlers below, this one names no event service. Filtered events are dropped
     * before logging, and the rest are parsed for the event's account.
     */
    @EventSubscriber
    public void onNewCallStateEvent(NewCallStateEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        long accountId = event.getAccountId();

        log.ociDebug("UserTracker<" + accountId + "> " + event.getCall().toString());
        parseStarfaceEvent(accountId, event);
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onCallChangesUuidEvent(Call.CallChangesUuidEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        long accountId = event.getAccountId();

        log.ociDebug("UserTracker<" + accountId + "> " + event);
        parseStarfaceEvent(accountId, event);
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onCdrForwarderEvent(Call.CdrForwarderEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        // Keys the event by the forwarder's account from the call's forwarder info, not by an
        // account id on the event.
        long accountId = event.getCall().getForwarderInfo().getForwarderAccountId();

        log.ociDebug("UserTracker<" + accountId + "> " + event);
        parseStarfaceEvent(accountId, event);
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onCallLegGrabbedEvent(CallLeg.CallLegGrabbedEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        // Keys the event by the account that grabbed the call leg.
        long accountId = event.getGrabberAccount().getId();

        log.ociDebug("UserTracker<" + accountId + "> " + event);
        parseStarfaceEvent(accountId, event);
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onQueueCallChangedIdEvent(QueueCallChangedIdEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        // The old call id is a String, not a UUID, so this event is only logged and is never
        // passed to parseQueueEvent.
        String callId = event.getOldCallId();

        log.ociDebug("QueueTracker<" + callId + "> "
                + event.getClass().getSimpleName()
                + " accountId:" + event.getAccountId()
                + " newId:" + event.getNewCallId()
        );
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onNewQueueCallEvent(NewQueueCallEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        // The queue call is keyed by the queue caller's call UUID, the same id that later ringing,
        // connected and disconnected events carry.
        UUID callId = event.getQueueCaller().getCallUuid();

        log.ociDebug("QueueTracker<" + callId + "> "
                + event.getClass().getSimpleName()
                + " queueAccountId:" + event.getQueueAccountId()
                + " queueCaller:" + event.getQueueCaller().toString()
        );
        parseQueueEvent(callId, event);
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onQueueCallRingingEvent(QueueCallRingingEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        UUID callId = event.getCallId();

        log.ociDebug("QueueTracker<" + callId + "> "
                + event.getClass().getSimpleName()
                + " agents:" + event.getAgents()
        );
        parseQueueEvent(callId, event);
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onQueueCallConnectedEvent(QueueCallConnectedEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        UUID callId = event.getCallId();

        log.ociDebug("QueueTracker<" + callId + "> "
                + event.getClass().getSimpleName()
                + " agentAccountID:" + event.getAgentAccountId()
                + " connectedTimestamp:" + event.getConnectedTimestamp()
        );
        parseQueueEvent(callId, event);
    }

    @EventSubscriber(eventServiceName = "CallProcessingEventService")
    public void onQueueCallDisconnectedEvent(QueueCallDisconnectedEvent event) {
        if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered())
            return;
        UUID callId = event.getCallId();

        log.ociDebug("QueueTracker<" + callId + "> "
                + event.getClass().getSimpleName()
        );
        parseQueueEvent(callId, event);
    }

    /**
     * userTracker.getData runs first, then the parser is built, then it is queued under the
     * account id. NoDataForEventException from any of these steps is logged as a warning, while
     * NoParserForEventException and AccountDataException end the handling with nothing logged.
     */
    private void parseStarfaceEvent(long accountId, Object event) {
        try {
            // Work is submitted under the account id, so the executor can group events of one
            // account.
            accountExecutor.execute(
                    accountId,
                    parserFactory.createStarfaceEventParser(event, userTracker.getData(accountId))
            );
        } catch (NoDataForEventException e) {
            log.ociWarn(e);
        } catch (NoParserForEventException | AccountDataException e) {
            // do nothing
        }
    }

    private void parseQueueEvent(UUID callId, Object event) {
        try {
            QueueTrackerData data;
            // Only a new queue call carries the queue account id, so only then does the tracker
            // get it with the call id. Every other queue event is looked up by call id alone.
            if (event instanceof NewQueueCallEvent) {
                NewQueueCallEvent newQueueCallEvent = (NewQueueCallEvent) event;
                int queueAccountId = newQueueCallEvent.getQueueAccountId();
                data = queueTracker.getData(callId, queueAccountId);
            } else {
                data = queueTracker.getData(callId);
            }
            // Queued under the call UUID. Exceptions are handled as in parseStarfaceEvent.
            queueExecutor.execute(
                    callId,
                    parserFactory.createQueueEventParser(event, data)
            );
        } catch (NoDataForEventException e) {
            log.ociWarn(e);
        } catch (NoParserForEventException | AccountDataException e) {
            // do nothing
        }
    }

    /**
     * startComponent runs only after initComponent has set log, callRoutingApi and
     * amiConnectionService.
     */
    protected boolean startupCondition() {
        return (log != null) && (callRoutingApi != null) && (amiConnectionService != null);
    }

    /**
     * The order matters. accountData is built before the trackers and the filter factory that take
     * it, and the executors and trackers are built before parserFactory, which receives them all.
     * The Asterisk listener is registered last, once privateFlagTracker exists.
     */
    protected void startComponent() throws Throwable {
        accountData = new AccountDataCache(pah, callRoutingApi);
        // A cached pool creates threads on demand and reuses idle ones, with no fixed upper bound.
        threadPool = Executors.newCachedThreadPool();
        accountExecutor = new AccountExecutor(threadPool);
        queueExecutor = new QueueCallExecutor(threadPool);
        // Passing this lets parsed events come back to the subclass's OciEventHandler methods.
        ociEventExecutor = new OciEventExecutor(threadPool, this, log);
        userTracker = new UserTracker(accountData);
        groupTracker = new GroupTracker(accountData);
        queueTracker = new QueueTracker(accountData);
        filterFactory = new EventFilterFactory(log, accountData);
        privateFlagTracker = new PrivateFlagTracker();
        // The AMT is converted with String.valueOf, and it is bundled with the country and local
        // area codes for the parsers.
        StarfaceConfigSettings starfaceConfigSettings = new StarfaceConfigSettings(String.valueOf(starfaceSettings.getAMT()), starfaceSettings.getCountryAreaCode(), starfaceSettings.getLocalAreaCode());
        parserFactory = new EventParserFactory(
                log,
                accountData,
                userTracker,
                groupTracker,
                queueTracker,
                ociEventExecutor,
                accountExecutor,
                queueExecutor,
                privateFlagTracker,
                callRoutingApi,
                starfaceConfigSettings
        );

        // Only the private-flag tracker is fed from raw Asterisk manager events.
        asteriskEventListener = new AsteriskEventListener(privateFlagTracker, log);
        managerConnection = amiConnectionService.getManagerConenction();
        managerConnection.addEventListener(asteriskEventListener);

        log.info(getClass().getSimpleName() + " started up");
    }

    /**
     * Trackers are cleared before their references are dropped, so any other holder of them also
     * sees them empty. Events that arrive after this point meet null fields.
     */
    protected void shutdownComponent() throws Throwable {
        userTracker.clear();
        userTracker = null;
        groupTracker.clear();
        groupTracker = null;
        queueTracker.clear();
        queueTracker = null;
        accountData = null;
        // ExecutorService.shutdown lets tasks already submitted finish but rejects new ones, and
        // it does not wait for them.
        threadPool.shutdown();
        threadPool = null;
        accountExecutor.shutdown();
        accountExecutor = null;
        queueExecutor.shutdown();
        queueExecutor = null;
        ociEventExecutor.shutdown();
        ociEventExecutor = null;
        filterFactory = null;
        parserFactory = null;

        // Removes the listener while both references are still set, before nulling them.
        managerConnection.removeEventListener(asteriskEventListener);
        managerConnection = null;
        asteriskEventListener = null;
        privateFlagTracker = null;

        log.info(getClass().getSimpleName() + " shutted down");
    }

}
