/*
 * Connects a Starface component to call processing events and Asterisk manager events, and
 * forwards them to parsers for OCI events. initComponent gathers the logger, call routing API and
 * AMI connection service, and startupCondition waits for all three. startComponent then builds one
 * AccountDataApi, shared by the trackers and the filter and parser factories, and three executors
 * over a single cached thread pool. Each subscriber asks for a filter, then hands the event to
 * parseStarfaceEvent (keyed by account id) or parseQueueEvent (keyed by call UUID), which pair it
 * with tracker data and submit a parser. Handlers depend on objects that exist only between
 * startComponent and shutdownComponent.
 */
package com.obmelix.oci.pbx.starface;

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
import de.vertico.starface.persistence.connector.FastAgiHandler;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.asteriskjava.manager.ManagerConnection;
import org.bushe.swing.event.annotation.EventSubscriber;

/**
 * TOTEST: Erstellen eines Queue Calls
 * TODO: UserEvent Channel sollte vollständig sein, mit User, Prio,
 * TODO: get AMT from asterisk
 */
public abstract class OciComponent extends StarfaceComponent implements OciEventHandler {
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

	/**
	 * Set in initComponent and checked by startupCondition before startComponent uses it.
	 */
	protected AmiEventConnectionService amiConnectionService;
	protected ManagerConnection managerConnection;
	protected AsteriskEventListener asteriskEventListener;
	protected CallRoutingApi callRoutingApi;
	/**
	 * Built in startComponent over the shared AccountDataApi, read when events are parsed, and
	 * cleared and nulled on shutdown.
	 */
	protected UserTracker userTracker;
	protected GroupTracker groupTracker;
	protected QueueTracker queueTracker;
	protected PrivateFlagTracker privateFlagTracker;
	protected AccountDataApi accountData;
	/**
	 * One cached pool backs accountExecutor, queueExecutor and ociEventExecutor.
	 */
	protected ExecutorService threadPool;
	protected AccountExecutor accountExecutor;
	protected QueueCallExecutor queueExecutor;
	protected OciEventExecutor ociEventExecutor;
	protected EventParserFactory parserFactory;
	protected EventFilterFactory filterFactory;
	protected OciLogger log;

	/**
	 * Only gathers dependencies; every working object is built in startComponent.
	 */
	@Override
	public void initComponent(IRuntimeEnvironment context) {
		//NOT closing the default logging stream and reuse the default logging.
		log = new OciLoggerImpl(context.getLog(), this.getClass().getSimpleName());
		callRoutingApi = context.provider().fetch(CallRoutingApi.class);
		amiConnectionService = context.provider().fetch(AmiEventConnectionService.class);
	}

	/**
	 * The cast relies on initComponent having created log as an OciLoggerImpl; before that, log is
	 * null.
	 */
	public void setOciLogLevel(OciLoggerImpl.OciLogLevel logLevel) {
		((OciLoggerImpl)log).setOciLogLevel(logLevel);
	}

	/**
	 * Each handler builds a fresh filter for its event from filterFactory and returns early if
	 * told to. Here the key is the account id carried on the event.
	 */
	@EventSubscriber
	public void onNewCallStateEvent(NewCallStateEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		long accountId = event.getAccountId();
		log.ociDebug("UserTracker<" + accountId + "> " + event.getCall().toString());
		parseStarfaceEvent(accountId, event);
	}

	/**
	 * Unlike onNewCallStateEvent, this handler and the remaining ones subscribe to the event
	 * service named CallProcessingEventService.
	 */
	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onCallChangesUuidEvent(Call.CallChangesUuidEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		long accountId = event.getAccountId();
		log.ociDebug("UserTracker<" + accountId + "> " + event);
		parseStarfaceEvent(accountId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onCdrForwarderEvent(Call.CdrForwarderEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		// Forwarder events are attributed to the forwarding account, so that account's tracker
		// data is used.
		long accountId = event.getCall().getForwarderInfo().getForwarderAccountId();
		log.ociDebug("UserTracker<" + accountId + "> " + event);
		parseStarfaceEvent(accountId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onCallLegGrabbedEvent(CallLeg.CallLegGrabbedEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		// A grabbed call leg is attributed to the account that grabbed it.
		long accountId = event.getGrabberAccount().getId();
		log.ociDebug("UserTracker<" + accountId + "> " + event);
		parseStarfaceEvent(accountId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallChangedIdEvent(QueueCallChangedIdEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		// Only logged: no parser runs and no tracker is touched. The old id is a string, while the
		// other queue handlers use UUIDs.
		String callId = event.getOldCallId();
		log.ociDebug("QueueTracker<" + callId + "> " + event.getClass().getSimpleName() + " accountId:" + event.getAccountId() + " newId:" + event.getNewCallId());
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onNewQueueCallEvent(NewQueueCallEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		// New queue calls are keyed by the queue caller's call UUID, the same key later used for
		// tracker lookup and submission.
		UUID callId = event.getQueueCaller().getCallUuid();
		log.ociDebug("QueueTracker<" + callId + "> " + event.getClass().getSimpleName() + " queueAccountId:" + event.getQueueAccountId() + " queueCaller:" + event.getQueueCaller().toString());
		parseQueueEvent(callId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallRingingEvent(QueueCallRingingEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		UUID callId = event.getCallId();
		log.ociDebug("QueueTracker<" + callId + "> " + event.getClass().getSimpleName() + " agents:" + event.getAgents());
		parseQueueEvent(callId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallConnectedEvent(QueueCallConnectedEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		UUID callId = event.getCallId();
		log.ociDebug("QueueTracker<" + callId + "> " + event.getClass().getSimpleName() + " agentAccountID:" + event.getAgentAccountId() + " connectedTimestamp:" + event.getConnectedTimestamp());
		parseQueueEvent(callId, event);
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onQueueCallDisconnectedEvent(QueueCallDisconnectedEvent event) {
		if (filterFactory.createStarfaceEventFilter(event).hasToBeFiltered()) {
			return; //Ignoring event.
		}

		UUID callId = event.getCallId();
		log.ociDebug("QueueTracker<" + callId + "> " + event.getClass().getSimpleName());
		parseQueueEvent(callId, event);
	}

	private void parseStarfaceEvent(long accountId, Object event) {
		try {
			// Tracker data for the account is fetched before the parser is built, so if that
			// lookup throws, nothing is submitted. The parser goes to accountExecutor keyed by
			// account id.
			accountExecutor.execute(accountId, parserFactory.createStarfaceEventParser(event, userTracker.getData(accountId)));
		} catch (NoDataForEventException e) {
			log.ociWarn(e);
		} catch (NoParserForEventException | AccountDataException e) {
			// events without parser or account are silently ignored
		}
	}

	private void parseQueueEvent(UUID callId, Object event) {
		try {
			QueueTrackerData data;
			// Only NewQueueCallEvent supplies the queue account id together with the call id.
			// Ringing, connected and disconnected events look up tracker data by call id alone.
			if (event instanceof NewQueueCallEvent) {
				var newQueueCallEvent = (NewQueueCallEvent)event;
				data = queueTracker.getData(callId, newQueueCallEvent.getQueueAccountId());
			} else {
				data = queueTracker.getData(callId);
			}

			// Queue parsers are keyed by call UUID, whereas Starface events are keyed by account
			// id.
			queueExecutor.execute(callId, parserFactory.createQueueEventParser(event, data));
		} catch (NoDataForEventException e) {
			log.ociWarn(e);
		} catch (NoParserForEventException | AccountDataException e) {
			// events without parser or account are silently ignored
		}
	}

	@Override
	protected boolean startupCondition() {
		// Startup waits until initComponent has supplied the logger, the call routing API and the AMI connection service.
		return (log != null) && (callRoutingApi != null) && (amiConnectionService != null);
	}

	@Override
	protected void startComponent() throws Throwable {
		// The AMT value is turned into a string and passed with the country and local area codes.
		// AccountDataApi later uses these settings when it normalizes numbers.
		var starfaceConfigSettings = new StarfaceConfigSettings(String.valueOf(starfaceSettings.getAMT()), starfaceSettings.getCountryAreaCode(),
				starfaceSettings.getLocalAreaCode());
		accountData = new AccountDataApi(pah, callRoutingApi, starfaceConfigSettings);

		// A cached pool creates threads on demand and is shared by all three executors.
		// ociEventExecutor also gets this component as its event handler, plus the logger.
		threadPool = Executors.newCachedThreadPool();
		accountExecutor = new AccountExecutor(threadPool);
		queueExecutor = new QueueCallExecutor(threadPool);
		ociEventExecutor = new OciEventExecutor(threadPool, this, log);

		// The trackers and both factories receive the same accountData, so they share its login
		// cache.
		userTracker = new UserTracker(accountData);
		groupTracker = new GroupTracker(accountData);
		queueTracker = new QueueTracker(accountData);

		filterFactory = new EventFilterFactory(log, accountData);

		// privateFlagTracker is shared by the parser factory and the Asterisk listener.
		privateFlagTracker = new PrivateFlagTracker();
		// The local Starface device is identified by license hardware id and local host name, and
		// is passed to the parser factory.
		var starface = new Starface(licenseComponent.getHardwareId(), NetworkConfigurationComponent.readLocalHostName());
		parserFactory = new EventParserFactory(log, accountData, userTracker, groupTracker, queueTracker, ociEventExecutor, accountExecutor, queueExecutor,
				privateFlagTracker, callRoutingApi, starface);

		// TODO: startup OCI client threading
		asteriskEventListener = new AsteriskEventListener(privateFlagTracker, log);
		// The Asterisk listener is attached only after the trackers and the parser factory exist.
		managerConnection = amiConnectionService.getManagerConenction();
		managerConnection.addEventListener(asteriskEventListener);
		log.info(this.getClass().getSimpleName() + " started up");
	}

	@Override
	protected void shutdownComponent() throws Throwable {
		// Trackers are emptied before their fields are nulled; the parser factory still refers to
		// them until it is nulled below.
		userTracker.clear();
		userTracker = null;
		groupTracker.clear();
		groupTracker = null;
		queueTracker.clear();
		queueTracker = null;

		accountData = null;

		// ExecutorService.shutdown stops new submissions to the shared pool but lets already
		// submitted tasks finish. The executors wrapping the pool are shut down after it.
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

		// TODO: shutdown UCI client threading
		managerConnection.removeEventListener(asteriskEventListener);
		// The listener was removed from the manager connection just above, so no further Asterisk
		// events reach privateFlagTracker once these fields are dropped.
		managerConnection = null;
		asteriskEventListener = null;
		privateFlagTracker = null;
		log.info(this.getClass().getSimpleName() + " shutted down");
	}
}
