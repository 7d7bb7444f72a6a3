/*
 * Puts members of one configured group into do-not-disturb after they hang up an external outgoing
 * call whose duration was above zero, then clears that state after a set number of seconds. Call
 * events arrive through onCallEvent, which reads the group id and delay that the setters stored
 * earlier. initComponent swaps in a fresh scheduler and the account and group handlers. Each reset
 * runs later on a four-thread scheduled pool as a RunnableWithAccount.
 */
package com.obmelix.starface.wrapuptime;

import com.obmelix.oci.events.call.CallEvent;
import com.obmelix.oci.events.call.HangupEvent;
import com.obmelix.oci.events.group.GroupCallEvent;
import com.obmelix.oci.events.queue.QueueCallEvent;
import com.obmelix.oci.models.calls.OutgoingCall;
import com.obmelix.oci.pbx.starface.OciComponent;

import de.starface.core.component.annotation.ComponentField;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;

public class WrapUpTimeComponent extends OciComponent {
	
	@ComponentField private PersonAndAccountHandler personAndAccountHandler;
	@ComponentField private GroupHandler groupHandler;
	
	/**
	 * Created in initComponent; handles all delayed DND resets for this component.
	 */
	private ScheduledExecutorService service;
	/**
	 * Stays null until setGroupId is called, and onCallEvent ignores every event while it is null.
	 */
	private Integer groupId;
	/**
	 * Delay in seconds, passed to schedule with TimeUnit.SECONDS.
	 */
	private Long wrapUpTime;
	private Log ctxLog;
	
	public void setGroupId(int groupId){
		this.groupId = groupId;
	}
	
	public void setWrapUpTime(long wrapUpTime){
		this.wrapUpTime = wrapUpTime;
	}
	
	
	@Override
	public void initComponent(IRuntimeEnvironment context) {
		super.initComponent(context);
		this.ctxLog = context.getLog();
		// On re-initialisation the old pool is shut down rather than dropped; with the default
		// ScheduledThreadPoolExecutor policy, delayed resets already queued there still run.
		if(this.service != null){
			this.service.shutdown();
		}
		this.service = Executors.newScheduledThreadPool(4);		
		this.personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);	
		this.groupHandler = context.provider().fetch(GroupHandler.class);
	}

	@Override
	public void onCallEvent(CallEvent callEvent) {
		if(groupId == null){
			log.debug("group id not set");
			return;
		}
		if(wrapUpTime == null){
			log.debug("wrap-up time not set");
		}
		try {
			// Only hangups of outgoing calls with a positive duration count, so outgoing calls
			// that never connected do not trigger wrap-up time.
			if(callEvent instanceof HangupEvent 
					&& callEvent.getCall() instanceof OutgoingCall 
					&& callEvent.getCall().getCallDurationMillis() > 0){
				// Calls flagged as internal get no wrap-up time.
				if(callEvent.getCall().isInternal()){
					return;
				}
				int accountId = (int)callEvent.getAccount().getId();
				// The account must currently belong to the configured group; the int group id is
				// boxed to Integer for the contains check.
				if(groupHandler.getGroupsWhereAccountIsMember(accountId).contains(groupId)){
					this.log.debug("received hangup-event from outgoing call with callDuration > 0 for accountId " + accountId);
					personAndAccountHandler.setDNDStateForAccountId(accountId, true);
					// DND is switched on first and the reset is queued afterwards; with wrapUpTime
					// 30, the account leaves DND about 30 seconds after the hangup.
					service.schedule(new RunnableWithAccount(ctxLog, personAndAccountHandler, accountId), wrapUpTime, TimeUnit.SECONDS);			
				}
			}
		} catch (Exception e) {
			// Failures from the handlers are logged and swallowed, so one bad event does not reach
			// the caller.
			ctxLog.error(e);
		}
	}

	@Override
	public void onGroupCallEvent(GroupCallEvent groupCallEvent) {
		
	}

	@Override
	public void onQueueCallEvent(QueueCallEvent queueCallEvent) {
		
	}
	
	/**
	 * Delayed task that switches DND off again for one account, holding the log and handler only
	 * through weak references.
	 */
	private static final class RunnableWithAccount implements Runnable {
	
		private final int accountId;
		
		private final WeakReference<Log> log;
		private final WeakReference<PersonAndAccountHandler> personAndAccountHandler;
		
		
		public RunnableWithAccount(Log log, PersonAndAccountHandler personAndAccountHandler, int accountId){
			this.log = new WeakReference<Log>(log);					
			this.personAndAccountHandler = new WeakReference<PersonAndAccountHandler>(personAndAccountHandler); 
			this.accountId = accountId; 
		}
		
		@Override
		public void run() {
			try {
				PersonAndAccountHandler personAndAccountHandler = this.personAndAccountHandler.get();
				// If the handler has already been garbage-collected, the reset is skipped and the
				// account stays in DND.
				if(personAndAccountHandler != null){
					personAndAccountHandler.setDNDStateForAccountId(accountId, false);
				}
			} catch (Exception e) {
				// The error is logged only while the log object is still reachable.
				Log log = this.log.get();
				if(log != null){
					log.error(e);
				}
			}
		}
		
	}

}
