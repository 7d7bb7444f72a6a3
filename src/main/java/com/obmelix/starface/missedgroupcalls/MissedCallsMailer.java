/*
 * Watches chosen group and queue accounts and mails a group's recipients when a call to it ends
 * unanswered. Group and queue events are filtered by watched account and by the internal-call
 * setting. They are then routed to a shared ringing step, which caches the caller's display name
 * by caller number, and a hangup step, which takes that name out and, if the call was not
 * answered, builds a German subject and body and sends them. A name only appears when the ringing
 * step ran first; otherwise the number alone is used. Both maps are concurrent and are emptied on
 * shutdown.
 */
package com.obmelix.starface.missedgroupcalls;

import com.obmelix.starface.oci.events.GenrericCallEvent;
import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.GroupHangupEvent;
import com.obmelix.starface.oci.events.GroupRingingEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;
import com.obmelix.starface.oci.events.QueueHangupEvent;
import com.obmelix.starface.oci.events.QueueRingingEvent;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.OciComponent;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipant;
import de.starface.core.component.annotation.ComponentField;
import de.starface.core.component.utils.MailComponent;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.functions.net.Email;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MissedCallsMailer extends OciComponent
{
    private static final String DEFAULT_FROM_NAME = "mailer.example Verpasster Gruppenanruf";
    private static final String SUBJECT_PART1 = "Bitte um Rückruf: '";
    private static final String SUBJECT_PART2 = "' via Gruppe '";
    private static final String SUBJECT_PART3 = "'";

    private static final String MESSAGE_PART1 = "Sehr geehrter Teilnehmer,\n\nSie haben einen verpassten Anruf von ";
    private static final String MESSAGE_PART2 = " über die Gruppe ";
    private static final String MESSAGE_PART3 = " erhalten. Sollte der Anrufer eine Mailboxnachricht hinterlassen haben, erhalten Sie Diese in einer separaten Mail.\n\nBesten Dank!\nIhre STARFACE";

    private static final String DASH = " / ";

    /**
     * Keyed by group account id; adding an id already present replaces its settings instead of
     * adding a second entry.
     */
    private final Map<Long, GroupSettings> watchedGroups = new ConcurrentHashMap<>();
    /**
     * Maps caller number to cached display name and is shared by all watched groups, so calls from
     * the same number to two groups use one entry.
     */
    private final Map<String, String> callerNames = new ConcurrentHashMap<>();
    /**
     * One sender name for every group; each start function call overwrites it.
     */
    private String fromName;

    @ComponentField
    private MailComponent mailer;

    /**
     * Kept from initComponent because sendMail runs the Email function with it; it stays null
     * until initComponent is called.
     */
    private IRuntimeEnvironment context;

    @Override
    public void initComponent(IRuntimeEnvironment context)
    {
        super.initComponent(context);
        this.context = context;
    }

    /**
     * Returns the watched-group count after insertion. For example, adding ids 5 and 7 gives 2,
     * and adding 5 again still gives 2.
     */
    public int addGroup(GroupSettings group)
    {
        watchedGroups.put(group.getAccountId(), group);
        return watchedGroups.size();
    }

    /**
     * Returns the remaining count, and an unknown id changes nothing; a result of 0 is what lets
     * the stop function shut the component down.
     */
    public int removeGroup(long groupAccountId)
    {
        if (watchedGroups.containsKey(groupAccountId))
        {
            watchedGroups.remove(groupAccountId);
        }
        return watchedGroups.size();
    }

    @Override
    public void onCallEvent(CallEvent event)
    {
        // Do nothing. Implementation has to be enforced by OciComponent.
    }

    @Override
    public void onGroupCallEvent(GroupCallEvent event)
    {
        if (event.getCall() instanceof QueueCall)
        {
            return; // Queue calls are handled in onQueueCallEvent.
        }
        long groupId = event.getAccount().getId();
        if (!watchedGroups.containsKey(groupId))
        {
            return; // Group is not watched.
        }

        GroupSettings groupSettings = watchedGroups.get(groupId);
        // With ignoreInternal set, an internal call neither caches a name nor triggers a mail.
        if (groupSettings.isIgnoreInternal() && event.getCall().isInternal())
        {
            return;
        }

        // The two type checks are independent; an event of neither kind passes the filters and
        // then does nothing.
        if (event instanceof GroupRingingEvent)
        {
            onGroupRingingEvent(event);
        }
        if (event instanceof GroupHangupEvent)
        {
            onGroupHangupEvent(event, groupSettings);
        }
    }

    @Override
    public void onQueueCallEvent(QueueCallEvent event)
    {
        long groupId = event.getAccount().getId();
        if (!watchedGroups.containsKey(groupId))
        {
            return; // Group is not watched.
        }

        GroupSettings groupSettings = watchedGroups.get(groupId);
        if (groupSettings.isIgnoreInternal() && event.getCall().isInternal())
        {
            return;
        }

        if (event instanceof QueueRingingEvent)
        {
            onGroupRingingEvent(event);
        }
        if (event instanceof QueueHangupEvent)
        {
            onGroupHangupEvent(event, groupSettings);
        }
    }

    /**
     * Takes the caller ID name from the call's participation info when present. It falls back to
     * the caller leg's participant name only when that name is an empty string. A null result is
     * stored as empty. A later ringing from the same number overwrites the entry.
     */
    private void onGroupRingingEvent(GenrericCallEvent event)
    {
        String callerNumber = event.getCall().getRemote().getNumber();
        UUID callId = event.getCall().getId();

        // Looks up the call's routing model by id through the inherited callRoutingApi to reach
        // the caller leg and caller ID data.
        PojoCall call = callRoutingApi.getPojoCallById(callId, false);
        PojoCallLeg callLeg = call.getCaller();
        PojoParticipant participant = callLeg.getParticipant();
        String callerName = "";
        if (call.getCallerParticipationInfo() != null && call.getCallerParticipationInfo().getCallerId() != null)
        {
            callerName = call.getCallerParticipationInfo().getCallerId().getCallerName();
        }
        if (callerName != null && callerName.isEmpty())
        {
            callerName = participant.getName();
        }

        callerNames.put(callerNumber, callerName != null ? callerName : "");
    }

    private void onGroupHangupEvent(GenrericCallEvent event, GroupSettings groupSettings)
    {
        String callerNumber = event.getCall().getRemote().getNumber();
        String callerName = "";
        // The entry is removed before the answered check, so every hangup, answered or not, clears
        // its cached name and the map does not keep growing.
        if (callerNames.containsKey(callerNumber))
        {
            callerName = callerNames.get(callerNumber);
            callerNames.remove(callerNumber);
        }

        if (event.getCall().isAnswered())
        {
            return;
        }

        // Example: name 'Reception' and number '0123' give 'Reception / 0123', or just '0123' with
        // no cached name; for group 'Sales' the subject is Bitte um Rückruf: 'Reception / 0123'
        // via Gruppe 'Sales'.
        String caller = callerName.isEmpty() ? callerNumber : callerName + DASH + callerNumber;
        String subject = SUBJECT_PART1 + caller + SUBJECT_PART2 + groupSettings.getName() + SUBJECT_PART3;
        String message = MESSAGE_PART1 + caller + MESSAGE_PART2 + groupSettings.getName() + MESSAGE_PART3;
        sendMail(groupSettings.getRecipients(), getFromName(), subject, message);
        // The settings are fetched again by the event's account id to use that group's own log.
        // sendMail absorbs its own failures, so this line runs whether or not delivery succeeded.
        watchedGroups.get(event.getAccount().getId()).getLog().info("Mail versendet: " + subject);
    }

    /**
     * Joins recipients with semicolons into one address string, so [a, b] becomes 'a;b' and an
     * empty list gives an empty string. Any failure, including an unsuccessful result, is logged
     * and not rethrown.
     */
    private void sendMail(List<String> toList, String fromName, String subject, String message)
    {
        Email email = new Email();
        email.attachments = new ArrayList<>(0);
        email.mailBrandingFlag = false;

        StringBuilder toSb = new StringBuilder();
        boolean first = true;
        for (String to : toList)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                toSb.append(";");
            }
            toSb.append(to);
        }
        email.to = toSb.toString();

        email.fromName = fromName;
        email.subject = subject;
        email.text = message;

        try
        {
            email.execute(context);
            // The function reports failure through this flag rather than an exception, so it is
            // turned into one to share the catch block's logging.
            if (!email.successful)
            {
                throw new Exception("Function returned success = false");
            }
        }
        catch (Exception e)
        {
            log.error("Mail to " + email.to + " subject '" + email.subject + "' could not been send.", e);
        }
    }

    @Override
    protected void startComponent() throws Throwable
    {
        super.startComponent();
    }

    @Override
    protected void shutdownComponent() throws Throwable
    {
        // After clearing, a restart begins with no watched groups and no cached names, and groups
        // must be added again.
        super.shutdownComponent();
        // Release all resources.
        watchedGroups.clear();
        callerNames.clear();
    }

    /**
     * Falls back to the default with a warning whenever the name is null or empty; the warning
     * repeats for every mail sent.
     */
    public String getFromName()
    {
        if (fromName != null && !fromName.isEmpty())
        {
            return fromName;
        }
        log.warn("Sender name is not specified. Use default name: " + DEFAULT_FROM_NAME);
        return DEFAULT_FROM_NAME;
    }

    public void setFromName(String fromName)
    {
        this.fromName = fromName;
    }
}
