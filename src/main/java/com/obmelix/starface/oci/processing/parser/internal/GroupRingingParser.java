/*
 * Registers a group call on its first ringing and publishes the ringing to listeners only once per
 * call. Every ringing adds the ringing user's id to the entry's associated users.
 * GroupHangupParser later removes these ids and ends the call when none remain, so this set counts
 * which users are still involved. Queue calls are stored as ModifiableQueueCall so that later
 * queue events can cast the entry.
 */
package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.events.GroupRingingEvent;
import com.obmelix.starface.oci.events.QueueRingingEvent;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.GroupTrackerData;
import com.obmelix.starface.oci.processing.events.InternalGroupRingingEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableGroupCall;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The Parser for internal GroupRingers
 * 
 *
 */
public class GroupRingingParser extends InternalGroupEventParser<InternalGroupRingingEvent> {

		/**
		 * Sole constructor
		 * 
		 * @param data 							the GroupDataObject to parse
		 * @param eventSender				the InternalGroupExecutor
		 * @param event 						the InternalGroupRingingEvent to parse
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log		 						the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 * @param ociEventExecutor 	the OciEventExecutor
		 */
		public GroupRingingParser(GroupTrackerData data, AccountExecutor eventSender, InternalGroupRingingEvent event, AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, 
						CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
		}

		@Override
		public void parseEvent(InternalGroupRingingEvent event) {
				GroupCall submittedCall = event.getCall();
				UUID callId = submittedCall.getId();								
				// Only the first ringing for a call id creates the entry; later ringings for other
				// users reuse it.
				if(!data.getCallRegister().containsKey(callId)) {
					ModifiableGroupCall modifiableCall;
					// The entry type follows the submitted call: a QueueCall yields a
					// ModifiableQueueCall, anything else a plain ModifiableGroupCall.
					if (submittedCall instanceof QueueCall) {
							modifiableCall = new ModifiableQueueCall(callId);
					} else {
							modifiableCall = new ModifiableGroupCall(callId);
					}
					// Start time, state, dialed number, remote and group are set only on creation,
					// so later ringings do not refresh them.
					modifiableCall.setStartTime();
					modifiableCall.setState(submittedCall.getState());
					modifiableCall.setDialedNumber(submittedCall.getDialedNumber());			
					modifiableCall.setRemote(submittedCall.getRemote());
					modifiableCall.setGroup(submittedCall.getGroup());
					data.getCallRegister().put(callId, modifiableCall);
				}
				ModifiableGroupCall modifiableCall = data.getCallRegister().get(callId);
				// Events are sent only while no user is associated yet. For example, when user A
				// rings first, the events are sent and A is added; when user B then rings on the
				// same call, the set is not empty, so nothing is sent and only B is added.
				if(!modifiableCall.hasAssociatedUserId()) {
						ociEventExecutor.onGroupCallEvent(new GroupRingingEvent(data.getGroup(), (GroupCall) modifiableCall.clone()));	
						if(submittedCall instanceof QueueCall) {
								ociEventExecutor.onQueueCallEvent(new QueueRingingEvent((Queue) data.getGroup(), (QueueCall) modifiableCall.clone()));
						}			
				}
				// The id is added after the check; adding it before would make the set non-empty
				// and suppress even the first ringing event.
				modifiableCall.addAssociatedUserId(event.getSource().getId());
		}


}
