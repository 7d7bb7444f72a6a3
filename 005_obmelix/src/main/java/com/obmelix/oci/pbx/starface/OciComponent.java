/*
 * Receives call-processing and queue events from the Starface event bus, drops those the filter
 * factory marks, and hands each remaining event to a parser built from tracked data, running it on
 * an executor keyed by account id or queue call UUID. initComponent sets the logger and fetches
 * the routing API and AMI service, startupCondition holds start until those three exist, and
 * startComponent then builds the account data API, one shared cached thread pool, three executors,
 * the trackers, the filter and parser factories and an AMI listener. The OciEventExecutor is given
 * this component as its OciEventHandler. The private-flag tracker is shared between the AMI
 * listener and the parsers. shutdownComponent clears the trackers, shuts down the pool and
 * executors and detaches the AMI listener.
 */
package com.obmelix.oci.pbx.starface;

import callhandling.FastAgiHandler;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.pbx.starface.data.QueueTrackerData;
import com.obmelix.oci.pbx.starface.exceptions.AccountDataException;
import com.obmelix.oci.pbx.starface.exceptions.NoDataForEventException;
import com.obmelix.oci.pbx.starface.exceptions.NoParserForEventException;
import com.obmelix.oci.pbx.starface.executor.AccountExecutor;
import com.obmelix.oci.pbx.starface.executor.OciEventExecutor;
import com.obmelix.oci.pbx.starface.executor.QueueCallExecutor;
import com.obmelix.oci.pbx.starface.factory.EventFilterFactory;
import com.obmelix.oci.pbx.starface.factory.EventParserFactory;
import com.obmelix.oci.pbx.starface.listener.AsteriskEventListener;
import com.obmelix.oci.pbx.starface.tracker.GroupTracker;
import com.obmelix.oci.pbx.starface.tracker.PrivateFlagTracker;
import com.obmelix.oci.pbx.starface.tracker.QueueTracker;
import com.obmelix.oci.pbx.starface.tracker.UserTracker;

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
import de.starface.license.manager.LicenseComponent;
import de.vertico.starface.helpers.network.NetworkConfigurationComponent;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.asteriskjava.manager.ManagerConnection;
import org.bushe.swing.event.annotation.EventSubscriber;

/**
 * Starface component to handle OCI events
 */
public abstract class OciComponent extends StarfaceComponent implements OciEventHandler {

	/* REQUIRED COMPONENTS */
	@ComponentField
	protected PersonAndAccountHandler pah;
	@ComponentField
	protected FastAgiHandler fah;
	@ComponentField
	protected GroupHandler gh;
	@ComponentField
	protected StarfaceSettingsCache starfaceSettings;
	@ComponentField
	protected LicenseComponent licenseComponent;

	/* STARFACE REFERENCES */
	protected AmiEventConnectionService amiConnectionService;
	/**
	 * Kept after start so shutdownComponent can remove the same listener it registered.
	 */
	protected ManagerConnection managerConnection;
	protected AsteriskEventListener asteriskEventListener;
	protected CallRoutingApi callRoutingApi;

	/* TRACKERS */
	protected UserTracker userTracker;
	protected GroupTracker groupTracker;
	protected QueueTracker queueTracker;
	protected PrivateFlagTracker privateFlagTracker;

	/* API */
	protected AccountDataApi accountData;

	/* EXECUTORS */
	protected ExecutorService threadPool;
	/**
	 * The account, queue-call and OCI event executors all wrap the single threadPool built in
	 * startComponent.
	 */
	protected AccountExecutor accountExecutor;
	protected QueueCallExecutor queueExecutor;
	protected OciEventExecutor ociEventExecutor;

	/* EVENT FACTORY */
	protected EventParserFactory parserFactory;
	/**
	 * Null until startComponent, and every event handler calls it first, so the handlers depend on
	 * the component having started.
	 */
	protected EventFilterFactory filterFactory;

	/* LOGGING */
	protected OciLogger log;

	@Override
	public void initComponent(IRuntimeEnvironment context) {
		// Wraps the runtime log and tags entries with the concrete subclass name, so each subclass
		// logs under its own name.
		log = new OciLoggerImpl(context.getLog(),
				this.getClass().getSimpleName());
		callRoutingApi = context.provider().fetch(CallRoutingApi.class);
		amiConnectionService = context.provider().fetch(
				AmiEventConnectionService.class);
	}

	/**
	 * The cast holds because initComponent always creates an OciLoggerImpl. Before initComponent,
	 * log is null and this throws NullPointerException.
	 */
	public void setOciLogLevel(OciLoggerImpl.OciLogLevel logLevel) {
		((OciLoggerImpl) log).setOciLogLevel(logLevel);
	}

	@EventSubscriber
	public void onNewCallStateEvent(NewCallStateEvent event) {
		
		// Filtered events end here without logging or tracking. The same guard opens every handler
		// below.
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		// Parsing for this event is keyed by the account the event itself reports.
		long accountId = event.getAccountId();
		log.ociDebug("UserTracker<" + accountId + "> " + event.getCall().toString());
		parseStarfaceEvent(accountId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onCallChangesUuidEvent(Call.CallChangesUuidEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		long accountId = event.getAccountId();
		log.ociDebug("UserTracker<" + accountId + "> " + event.toString());
		parseStarfaceEvent(accountId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onCdrForwarderEvent(Call.CdrForwarderEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		// The account is taken from the call's forwarder info, so the parser works on the
		// forwarding user's tracked data rather than the event's own account.
		long accountId = event.getCall().getForwarderInfo().getForwarderAccountId();
		log.ociDebug("UserTracker<" + accountId + "> " + event.toString());
		parseStarfaceEvent(accountId, event);
	}
	
	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onCallLegGrabbedEvent(CallLeg.CallLegGrabbedEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		// Keyed by the grabbing account, so the grabber's tracked data is what gets updated.
		long accountId = event.getGrabberAccount().getId();
		log.ociDebug("UserTracker<" + accountId + "> " + event.toString());
		parseStarfaceEvent(accountId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallChangedIdEvent(QueueCallChangedIdEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		// The old call id is logged, along with the new id. This event is only logged and never
		// reaches a parser.
		String callId = event.getOldCallId();
		log.ociDebug("QueueTracker<" + callId + "> "
				+ event.getClass().getSimpleName() + " accountId:"
				+ event.getAccountId() + " newId:" + event.getNewCallId());
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onNewQueueCallEvent(NewQueueCallEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		// The queue call is identified by the caller's call UUID, and that UUID keys the queue
		// tracker and executor.
		UUID callId = event.getQueueCaller().getCallUuid();
		log.ociDebug("QueueTracker<" + callId + "> "
				+ event.getClass().getSimpleName() + " queueAccountId:"
				+ event.getQueueAccountId() + " queueCaller:"
				+ event.getQueueCaller().toString());
		parseQueueEvent(callId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallRingingEvent(QueueCallRingingEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		// Later queue events carry the call UUID directly, and it must match the one from
		// NewQueueCallEvent to find the same tracked data.
		UUID callId = event.getCallId();
		log.ociDebug("QueueTracker<" + callId + "> "
				+ event.getClass().getSimpleName() + " agents:"
				+ event.getAgents());
		parseQueueEvent(callId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallConnectedEvent(QueueCallConnectedEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		UUID callId = event.getCallId();
		log.ociDebug("QueueTracker<" + callId + "> "
				+ event.getClass().getSimpleName() + " agentAccountID:"
				+ event.getAgentAccountId() + " connectedTimestamp:"
				+ event.getConnectedTimestamp());
		parseQueueEvent(callId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallDisconnectedEvent(QueueCallDisconnectedEvent event) {
		
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return;
		}
		
		UUID callId = event.getCallId();
		log.ociDebug("QueueTracker<" + callId + "> "
				+ event.getClass().getSimpleName());
		parseQueueEvent(callId, event);
	}

	/**
	 * The user data is fetched and the parser built on the calling thread, and only the parser's
	 * run goes to the account executor.
	 */
	private void parseStarfaceEvent(long accountId, Object event) {
		try {
			accountExecutor.execute(
					accountId,
					parserFactory.createStarfaceEventParser(event,
							userTracker.getData(accountId)));
		} catch (NoDataForEventException e) {
			// A missing-data failure is worth a warning. A missing parser or missing account data
			// is dropped silently, and in either case the event is lost.
			log.ociWarn(e);
		} catch (NoParserForEventException | AccountDataException e) {
			// Events without a parser or account data are ignored
		}
	}

	private void parseQueueEvent(UUID callId, Object event) {
		try {
			QueueTrackerData data;
			// Only a new queue call supplies the queue account id to the tracker lookup. Every
			// later event for that call is looked up by UUID alone.
			if (event instanceof NewQueueCallEvent) {
				NewQueueCallEvent newQueueCallEvent = (NewQueueCallEvent) event;
				data = queueTracker.getData(callId,
						newQueueCallEvent.getQueueAccountId());
			} else {
				data = queueTracker.getData(callId);
			}
			// Keying by call UUID passes the queue call's id to the executor with each parser.
			queueExecutor
					.execute(callId,
							parserFactory.createQueueEventParser(event, data));
		} catch (NoDataForEventException e) {
			log.ociWarn(e);
		} catch (NoParserForEventException | AccountDataException e) {
			// Events without a parser or account data are ignored
		}
	}

	/**
	 * Start waits for initComponent, which sets the logger, fetches CallRoutingApi and the AMI
	 * service. startComponent uses all three.
	 */
	@Override
	protected boolean startupCondition() {
		return this.log != null && this.callRoutingApi != null && this.amiConnectionService != null;
	}

	@Override
	protected void startComponent() throws Throwable {
		// The settings cache's AMT value is turned into a String with String.valueOf, and the
		// country and local area codes are passed along with it.
		StarfaceConfigSettings starfaceConfigSettings = new StarfaceConfigSettings(
				String.valueOf(starfaceSettings.getAMT()),
				starfaceSettings.getCountryAreaCode(),
				starfaceSettings.getLocalAreaCode());

		// One AccountDataApi instance is shared by the trackers, filter factory and parser factory
		// built below.
		accountData = new AccountDataApi(this.pah, this.callRoutingApi, starfaceConfigSettings);

		// A cached pool creates threads on demand and reuses idle ones, so the pool itself sets no
		// thread limit.
		threadPool = Executors.newCachedThreadPool();
		accountExecutor = new AccountExecutor(threadPool);
		queueExecutor = new QueueCallExecutor(threadPool);
		// Passing this lets parsed OCI events reach the subclass through its OciEventHandler
		// methods.
		ociEventExecutor = new OciEventExecutor(threadPool, this, log);

		userTracker = new UserTracker(accountData);
		groupTracker = new GroupTracker(accountData);
		queueTracker = new QueueTracker(accountData);

		filterFactory = new EventFilterFactory(log, accountData);
		
		privateFlagTracker = new PrivateFlagTracker();
		// Identifies this PBX by license hardware id and local host name, and the parser factory
		// receives it.
		Starface starface = new Starface(licenseComponent.getHardwareId(),
				NetworkConfigurationComponent.readLocalHostName());
		// The parser factory receives every tracker and executor, so parsers can read and update
		// shared state and schedule follow-up work.
		parserFactory = new EventParserFactory(log, accountData, userTracker,
				groupTracker, queueTracker, ociEventExecutor, accountExecutor,
				queueExecutor, privateFlagTracker, this.callRoutingApi, starface);

		asteriskEventListener = new AsteriskEventListener(privateFlagTracker,
				log);
		managerConnection = amiConnectionService.getManagerConenction();
		// From here, Asterisk manager events feed privateFlagTracker on the connection's threads,
		// alongside the event-bus parsers that read the same tracker.
		managerConnection.addEventListener(asteriskEventListener);

		log.info(this.getClass().getSimpleName() + " started up");
	}

	@Override
	protected void shutdownComponent() throws Throwable {
		// Trackers are cleared before being dropped, so data still referenced elsewhere does not
		// keep stale entries.
		userTracker.clear();
		userTracker = null;
		groupTracker.clear();
		groupTracker = null;
		queueTracker.clear();
		queueTracker = null;

		accountData = null;

		// ExecutorService.shutdown stops new submissions but lets queued tasks finish. The
		// wrapping executors are shut down after it.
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
		
		// Detaching the listener stops further AMI events from reaching the private-flag tracker,
		// which is dropped below.
		managerConnection.removeEventListener(asteriskEventListener);
		managerConnection = null;
		asteriskEventListener = null;
		privateFlagTracker = null;

		log.info(this.getClass().getSimpleName() + " shutted down");
	}
}
