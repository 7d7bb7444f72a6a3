/*
 * Puts an agent into do-not-disturb after an outgoing external call ends and clears it again after
 * a configured number of seconds. initComponent must run before any event, because it creates the
 * shared executor and fetches both handlers. onCallEvent filters the hangup. When the account
 * belongs to the configured group, it sets DND at once and hands a RunnableWithAccount to the
 * executor, which later clears DND. Group and queue call events have empty handlers.
 */
package com.obmelix.starface.wrapuptime;

import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.HangupEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;
import com.obmelix.starface.oci.models.OutgoingCall;
import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.OciComponent;

import de.starface.core.component.annotation.ComponentField;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;

public class WrapUpTimeComponent extends OciComponent
{
    @ComponentField
    private PersonAndAccountHandler personAndAccountHandler;

    @ComponentField
    private GroupHandler groupHandler;

    private ScheduledExecutorService service;

    private Integer groupId;
    /**
     * Delay in seconds, because it is scheduled with TimeUnit.SECONDS. Both this and groupId stay
     * null until their setters run, and until then onCallEvent returns early.
     */
    private Long wrapUpTime;

    private Log ctxLog;

    public void setGroupId(int groupId)
    {
        this.groupId = groupId;
    }

    public void setWrapUpTime(long wrapUpTime)
    {
        this.wrapUpTime = wrapUpTime;
    }

    @Override
    public void initComponent(IRuntimeEnvironment context)
    {
        super.initComponent(context);
        ctxLog = context.getLog();
        // On re-initialization the old executor stops taking new tasks. Under the default
        // ScheduledThreadPoolExecutor policy, its already scheduled DND removals still run.
        if (service != null)
        {
            service.shutdown();
        }
        // Four threads are shared by every pending DND removal.
        service = Executors.newScheduledThreadPool(4);

        personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        groupHandler = context.provider().fetch(GroupHandler.class);
    }

    public void onCallEvent(CallEvent callEvent)
    {
        if (groupId == null)
        {
            log.debug("group id not set");
            return;
        }

        if (wrapUpTime == null)
        {
            log.debug("wrap-up time not set");
            return;
        }

        try
        {
            if (callEvent instanceof HangupEvent)
            {
                // callDirection outgoing?
                if (callEvent.getCall() instanceof OutgoingCall)
                {
                    // callDuration > 0 and not an internal call
                    if (callEvent.getCall().getCallDurationMillis() > 0 && !callEvent.getCall().isInternal())
                    {
                        // Assumes the event account is a User. A ClassCastException from this cast
                        // is caught below and logged.
                        int accountId = (int) ((User) callEvent.getAccount()).getId();

                        // is accountId in the configured group?
                        if (groupHandler.getGroupsWhereAccountIsMember(accountId).contains(groupId))
                        {
                            log.debug("received hangup-event from outgoing call with callDuration > 0 for accountId " + accountId);
                            personAndAccountHandler.setDNDStateForAccountId(accountId, true);

                            // schedule removal of dnd after the wrap-up time
                            service.schedule(new RunnableWithAccount(ctxLog, personAndAccountHandler, accountId), wrapUpTime, TimeUnit.SECONDS);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure in the checks, the DND update or scheduling is logged, and that event is
            // dropped.
            ctxLog.error(e);
        }
    }

    public void onGroupCallEvent(GroupCallEvent groupCallEvent)
    {

    }

    public void onQueueCallEvent(QueueCallEvent queueCallEvent)
    {

    }

    /**
     * Static, so a pending task keeps no reference to the component. The log and handler are held
     * only weakly.
     */
    private final static class RunnableWithAccount implements Runnable
    {
        private final int accountId;
        private final WeakReference<Log> log;
        private final WeakReference<PersonAndAccountHandler> personAndAccountHandler;

        public RunnableWithAccount(Log log, PersonAndAccountHandler personAndAccountHandler, int accountId)
        {
            this.log = new WeakReference<>(log);
            this.personAndAccountHandler = new WeakReference<>(personAndAccountHandler);
            this.accountId = accountId;
        }

        @Override
        public void run()
        {
            try
            {
                PersonAndAccountHandler personAndAccountHandler = this.personAndAccountHandler.get();
                // A null handler means it was garbage-collected before the delay ended, so DND is
                // left on without any log entry.
                if (personAndAccountHandler != null)
                {
                    personAndAccountHandler.setDNDStateForAccountId(accountId, false);
                }
            }
            catch (Exception e)
            {
                // The log is weak too, so if it has been collected the error goes unreported.
                Log log = this.log.get();
                if (log != null)
                {
                    log.error(e);
                }
            }
        }
    }
}
