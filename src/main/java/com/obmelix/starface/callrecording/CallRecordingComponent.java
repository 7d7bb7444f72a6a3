/*
 * Records calls whose numbers match configured trigger sets and exports each recording once its
 * file appears in the spool directory. Connect events, attended transfers (checked at hangup) and
 * manual monitor-start events each put a MonitoredCall into monitoredCalls, keyed by the recording
 * file name. When the directory watcher reports a file, onFileCreated removes that entry and
 * passes it to the export bean. attendedTransferredCalls links a transfer's destination call to
 * the call it came from, so the hangup handler can decide whether to record the transferred call.
 * Both maps exist only between startComponent and shutdownComponent.
 */
package com.obmelix.starface.callrecording;

import callhandling.FastAgiHandler;

import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.ConnectEvent;
import com.obmelix.starface.oci.events.HangupEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;
import com.obmelix.starface.oci.models.IncomingCall;
import com.obmelix.starface.oci.models.Extern;
import com.obmelix.starface.oci.OciComponent;
import com.obmelix.starface.callrecording.exceptions.UnknownPathElementException;
import com.obmelix.starface.callrecording.handler.DirectoryWatchHandler;
import com.obmelix.starface.callrecording.model.ExportTarget;
import com.obmelix.starface.callrecording.model.MonitoredCall;
import com.obmelix.starface.callrecording.model.TransferredCallModel;
import com.obmelix.starface.callrecording.service.AddressBookBean;
import com.obmelix.starface.callrecording.service.CallRecordBean;
import com.obmelix.starface.callrecording.service.DirectoryWatchService;
import com.obmelix.starface.callrecording.service.DirectoryWatchServiceBean;
import com.obmelix.starface.callrecording.service.FileExportBean;
import com.obmelix.starface.callrecording.service.FileOperationBean;
import com.obmelix.starface.callrecording.service.LogBean;
import com.obmelix.starface.callrecording.service.MailBean;
import com.obmelix.starface.callrecording.service.PathNameBean;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.callactions.CallActions;
import de.starface.ch.processing.calltracking.events.TransferEventListener;
import de.starface.ch.processing.model.CallModel;
import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.routing.impl.commands.MonitorCommandHandler;
import de.starface.ch.routing.bo.api.CallRoutingException;
import de.starface.core.component.annotation.ComponentField;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bushe.swing.event.annotation.EventSubscriber;
import org.joda.time.DateTime;

public class CallRecordingComponent extends OciComponent implements DirectoryWatchHandler {
	private static final String ANONYMOUS_COMPANY = "Anonym";
	private static final String INTERN_COMPANY = "Intern";
	private static final String RECORD_DIR = "/var/spool/asterisk/monitor/";
	private static final String TMP_DIR = "/tmp/";
	private static final String RECORD_FILE_EXTENSION = "wav";
	private static final String INFO_FILE_EXTENSION = "txt";
	/**
	 * Used twice: as the recheck interval while a hangup waits for an export, and as the pause
	 * before each export.
	 */
	private static final long EXPORT_DELAY_MILLIS = 100;

	@ComponentField
	protected FastAgiHandler fah;

	/**
	 * Keyed by the file name including the extension, the same name the watcher passes to
	 * onFileCreated. A concurrent map, since the watcher callback and the event handlers reach it
	 * from different threads.
	 */
	private Map<String, MonitoredCall> monitoredCalls;
	/**
	 * Key is the destination call's id and value is the transfer's source call, as resolved from
	 * the CDR event's two leg ids.
	 */
	private Map<UUID, Call> attendedTransferredCalls;
	/**
	 * Matched against remote, caller and called numbers, in both directions.
	 */
	private Set<String> triggerNumbers;
	/**
	 * Matched against the dialed or called number of incoming and transferred calls.
	 */
	private Set<String> incomingTriggerNumbers;
	private DirectoryWatchService directoryWatchService;
	private CallRecordBean callRecordBean;
	private PathNameBean pathNameBean;
	private FileExportBean fileExportBean;
	private FileOperationBean fileOperationBean;
	private AddressBookBean addressBookBean;
	private MailBean mailBean;
	private LogBean logBean;
	private CallModel callModel;
	private ExecutorService executor;

	@Override
	public void initComponent(IRuntimeEnvironment context) {
		super.initComponent(context);
		// With both sets empty, no connect or hangup event starts a recording until the setters
		// are called.
		triggerNumbers = Collections.emptySet();
		incomingTriggerNumbers = Collections.emptySet();
		callModel = context.provider().fetch(CallModel.class);
		CallActions callActions = context.provider().fetch(CallActions.class);
		logBean = new LogBean(context.getLog());
		pathNameBean = new PathNameBean(TMP_DIR, RECORD_DIR);
		fileOperationBean = new FileOperationBean(context);
		// One cached pool shared by the mail and address book beans, and shut down in
		// shutdownComponent.
		executor = Executors.newCachedThreadPool();
		mailBean = new MailBean(context, executor);
		addressBookBean = new AddressBookBean(executor, logBean);
		callRecordBean = new CallRecordBean(RECORD_FILE_EXTENSION, pathNameBean, callModel, callActions, callRoutingApi, logBean);
		fileExportBean = new FileExportBean(logBean, RECORD_FILE_EXTENSION, INFO_FILE_EXTENSION, INTERN_COMPANY, ANONYMOUS_COMPANY, addressBookBean, fileOperationBean, pathNameBean, mailBean);
		directoryWatchService = new DirectoryWatchServiceBean(logBean, RECORD_FILE_EXTENSION);
		// The handler is attached before listening starts, so it is in place for the first
		// reported file.
		directoryWatchService.addDirectoryWatchHandler(this);
		try {
			directoryWatchService.registerDirectory(RECORD_DIR);
			directoryWatchService.startListening();
		} catch (IOException e) {
			// The failure is only logged. startupCondition checks isListening, so this component's
			// start depends on the watcher listening.
			logBean.error("Could not start the DirectoryWatchService", e);
		}
	}

	public void setTriggerNumbers(List<String> numbers) {
		// The whole set is replaced rather than edited. Duplicate numbers in the list collapse to
		// one entry.
		triggerNumbers = new CopyOnWriteArraySet<>();
		triggerNumbers.addAll(numbers);
	}

	public void setIncomingTriggerNumbers(List<String> numbers) {
		incomingTriggerNumbers = new CopyOnWriteArraySet<>();
		incomingTriggerNumbers.addAll(numbers);
	}

	public void setExportTarget(ExportTarget exportTarget) {
		fileExportBean.setExportTarget(exportTarget);
	}

	public void setExportPathOptions(String options) throws UnknownPathElementException {
		pathNameBean.setExportPathOptions(options);
	}

	public void setRecipients(List<String> recipients) {
		mailBean.setRecipients(recipients);
	}

	@Override
	public void onCallEvent(CallEvent event) {
		if (event instanceof ConnectEvent) {
			onConnectEvent(event);
		} else if (event instanceof HangupEvent) {
			onHangupEvent(event);
		}
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onCdrAttendedTransferEvent(TransferEventListener.CdrAttendedTransferEvent cdrAttendedTransferEvent) {
		// Only the first event for a destination call is kept. Later transfers into the same
		// destination keep the earlier source call.
		Call destinationCall = callModel.getCallContextMapper().getMasterCallByCallLegId(cdrAttendedTransferEvent.getDestinationCallLegId());
		if (!attendedTransferredCalls.containsKey(destinationCall.getId())) {
			Call resourceCall = callModel.getCallContextMapper().getMasterCallByCallLegId(cdrAttendedTransferEvent.getCallLegId());
			attendedTransferredCalls.put(destinationCall.getId(), resourceCall);
		}
	}

	/**
	 * Synchronized on the component, so it shares a lock with onConnectEvent. The wait in
	 * waitForCleaningMonitoredCalls needs this monitor to be held.
	 */
	private synchronized void onHangupEvent(CallEvent event) {
		UUID callId = event.getCall().getId();
		if (attendedTransferredCalls.containsKey(callId)) {
			// Blocks until onFileCreated has exported and removed this call's entry. The component
			// lock is released while waiting, so connect and hangup handling can proceed. An
			// interrupt ends the wait, and the hangup is not handled further.
			waitForCleaningMonitoredCalls(event);
			if (Thread.currentThread().isInterrupted()) {
				return;
			}
			// Another hangup of the same call may have taken the entry while this one waited.
			Call resourceCall = attendedTransferredCalls.remove(callId);
			if (resourceCall == null) {
				return;
			}
			// Caller and called numbers come from the source call, while the target comes from the
			// transferred call itself.
			String callerNumber = resourceCall.getCallerParticipationInfo().getCallerId().getPhoneCallerIdNumber();
			String calledNumber = resourceCall.getCalledParticipationInfo().getCallerId().getPhoneCallerIdNumber();
			Call transferredCall = callModel.getCallContextMapper().getCallById(callId);
			String targetNumber = transferredCall.getCalledParticipationInfo().getCallerId().getPhoneCallerIdNumber();
			// If the source call's caller was in triggerNumbers, the transferred call is recorded
			// even when its new target matches nothing. The caller number is not checked against
			// incomingTriggerNumbers.
			if (incomingTriggerNumbers.contains(targetNumber) || triggerNumbers.contains(targetNumber) || incomingTriggerNumbers.contains(calledNumber) || triggerNumbers.contains(calledNumber) || triggerNumbers.contains(callerNumber)) {
				startRecording(TransferredCallModel.makeFromTransferredCall(transferredCall));
			}
		}
	}

	/**
	 * Rechecks every EXPORT_DELAY_MILLIS and stops as soon as the recording entry or the transfer
	 * entry is gone. Called only from the synchronized onHangupEvent, which wait() requires.
	 */
	private void waitForCleaningMonitoredCalls(CallEvent event) {
		String recordFileName = callRecordBean.getCallRecordFileName(event);
		UUID callId = event.getCall().getId();
		while (monitoredCalls.containsKey(recordFileName) && attendedTransferredCalls.containsKey(callId)) {
			try {
				wait(EXPORT_DELAY_MILLIS);
			} catch (InterruptedException e) {
				logBean.warn("Exception while waiting for cleaning of monitored calls", e);
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	private synchronized void onConnectEvent(CallEvent event) {
		// The file name doubles as a duplicate guard: a further connect for a call whose recording
		// is already tracked is ignored.
		if (monitoredCalls.containsKey(callRecordBean.getCallRecordFileName(event))) {
			return;
		}
		boolean isIncomingCall = event.getCall() instanceof IncomingCall;
		// A call counts as internal whenever its remote party is not an Extern.
		boolean isInternalCall = !(event.getCall().getRemote() instanceof Extern);
		String remoteNumber = event.getCall().getRemote().getNumber();
		try {
			if (isIncomingCall) {
				IncomingCall call = (IncomingCall) event.getCall();
				// An incoming call is recorded if the number it dialed is an incoming trigger or
				// its remote number is a trigger. An outgoing call is recorded only by its remote
				// number.
				if (incomingTriggerNumbers.contains(call.getDialedNumber()) || triggerNumbers.contains(remoteNumber)) {
					startRecording(event, isIncomingCall, isInternalCall);
				}
			} else {
				if (triggerNumbers.contains(remoteNumber)) {
					startRecording(event, isIncomingCall, isInternalCall);
				}
			}
		} catch (CallRoutingException | NullPointerException e) {
			logBean.error(event, "Could not start record", e);
		} catch (Exception e) {
			logBean.error(event, "An unexpected error occurred", e);
		}
	}

	private void startRecording(CallEvent event, boolean isIncomingCall, boolean isInternalCall) {
		logBean.info(event, "Start recording");
		Call call = callModel.getCallContextMapper().getCallById(event.getCall().getId());
		// The returned name becomes the key that onFileCreated later looks up.
		String fileName = callRecordBean.startRecording(event);
		MonitoredCall monitoredCall = new MonitoredCall(
				call,
				logBean,
				fileName,
				event.getCall().getConnectTime(),
				call.getDialedPhoneNumber().getRawNumber(),
				event.getCall().getRemote().getNumber(),
				isIncomingCall,
				isInternalCall);
		monitoredCalls.put(fileName, monitoredCall);
	}

	/**
	 * Same bookkeeping as for connect events, but the numbers, direction and connect time come
	 * from the transfer model.
	 */
	private void startRecording(TransferredCallModel transferred) {
		logBean.info(transferred.getCall(), "Start recording transferred call");
		Call call = transferred.getCall();
		String fileName = callRecordBean.startRecording(call);
		MonitoredCall monitoredCall = new MonitoredCall(
				call,
				logBean,
				fileName,
				transferred.getConnectTime(),
				transferred.getCallerNumber(),
				transferred.getTargetNumber(),
				transferred.isIncomingCall(),
				transferred.isInternalCall());
		monitoredCalls.put(fileName, monitoredCall);
	}

	/**
	 * Group and queue call events do not trigger recording.
	 */
	@Override
	public void onGroupCallEvent(GroupCallEvent event) {
	}

	@Override
	public void onQueueCallEvent(QueueCallEvent event) {
	}

	@EventSubscriber(eventServiceName = "CallProcessingEventService")
	public void onMonitorStartedCdrEvent(MonitorCommandHandler.MonitorStartedCdrEvent event) {
		logBean.info("Manual record start triggered " + event.getData().getFile());
		String recorderNumber = fah.getPrimaryNumber4Accountid(event.getRecorderAccount());
		PojoCallLeg pojoCallLeg = callRoutingApi.getPojoCallLegById(event.getCallerLegUUID(), false);
		PojoCall pojoCall = callRoutingApi.getPojoCallById(pojoCallLeg.getCallId(), false);
		boolean callerHasAccount = pojoCall.getCallerParticipationInfo().hasAccountId();
		boolean calledHasAccount = pojoCall.getCalledParticipationInfo().hasAccountId();
		// Internal only when both parties have accounts. Otherwise exactly one side is treated as
		// external.
		boolean isInternalCall = callerHasAccount && calledHasAccount;
		String remoteNumber;
		boolean isIncomingCall;
		if (isInternalCall) {
			// For example, with recorder account 12: if the caller's account is also 12, the call
			// is outgoing and the remote is the called account's primary number. If the caller's
			// account is 15, the call is incoming and the remote is account 15's primary number.
			isIncomingCall = event.getRecorderAccount() != pojoCall.getCallerParticipationInfo().getAccountId().intValue();
			if (isIncomingCall) {
				remoteNumber = fah.getPrimaryNumber4Accountid(pojoCall.getCallerParticipationInfo().getAccountId());
			} else {
				remoteNumber = fah.getPrimaryNumber4Accountid(pojoCall.getCalledParticipationInfo().getAccountId());
			}
		} else {
			// The party without an account is the external one. If it is the caller, the call is
			// incoming.
			isIncomingCall = !callerHasAccount;
			if (isIncomingCall) {
				remoteNumber = pojoCall.getCallerParticipationInfo().getNumber();
			} else {
				remoteNumber = pojoCall.getCalledParticipationInfo().getNumber();
			}
		}
		// The event's file name comes without an extension. Appending ".wav" makes it match the
		// key that onFileCreated receives.
		String fileName = event.getData().getFile() + "." + RECORD_FILE_EXTENSION;
		MonitoredCall monitoredCall = new MonitoredCall(
				callModel.getCallContextMapper().getCallById(pojoCall.getCallId()),
				logBean,
				fileName,
				DateTime.now(),
				recorderNumber,
				remoteNumber,
				isIncomingCall,
				isInternalCall);
		monitoredCalls.put(fileName, monitoredCall);
	}

	@Override
	public void onFileCreated(String recordFileName) {
		logBean.info("Start exporting " + recordFileName);
		// Files without a tracked call, such as recordings started elsewhere, are logged and not
		// exported.
		if (!monitoredCalls.containsKey(recordFileName)) {
			logBean.error("No monitored call found for file " + recordFileName);
			return;
		}
		try {
			// An interrupt only shortens the pause, and the export still runs.
			Thread.sleep(EXPORT_DELAY_MILLIS);
		} catch (InterruptedException e) {
			logBean.warn("Sleep interrupted for file " + recordFileName);
		}
		MonitoredCall monitoredCall = monitoredCalls.get(recordFileName);
		// Removing the entry ends the wait of any hangup handler blocked on this recording.
		monitoredCalls.remove(recordFileName);
		fileExportBean.export(monitoredCall);
	}

	@Override
	protected boolean startupCondition() {
		return super.startupCondition() && directoryWatchService.isListening();
	}

	@Override
	protected void startComponent() throws Throwable {
		super.startComponent();
		// Fresh maps on each start, so entries from a previous run do not carry over.
		monitoredCalls = new ConcurrentHashMap<>();
		attendedTransferredCalls = new ConcurrentHashMap<>();
	}

	@Override
	protected void shutdownComponent() throws Throwable {
		super.shutdownComponent();
		// Watching stops before the references are dropped.
		directoryWatchService.stopListening();
		directoryWatchService.removeDirectoryWatchHandler(this);
		directoryWatchService = null;
		monitoredCalls = null;
		attendedTransferredCalls = null;
		triggerNumbers = null;
		incomingTriggerNumbers = null;
		callRecordBean = null;
		pathNameBean = null;
		fileExportBean = null;
		fileOperationBean = null;
		mailBean = null;
		// shutdown stops new tasks but does not wait for running mail or address book tasks to
		// finish.
		executor.shutdown();
		executor = null;
		logBean = null;
		callModel = null;
	}
}
