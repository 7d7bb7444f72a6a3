package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.events.GroupHangupEvent;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.GroupTrackerData;
import com.obmelix.starface.oci.processing.events.InternalGroupHangupEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableGroupCall;
import com.obmelix.starface.oci.processing.tracker.GroupTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The Parser for internal GroupHangups
 * 
 *
 */
public class GroupHangupParser extends InternalGroupEventParser<InternalGroupHangupEvent> {

		/**
		 * Needed to drop the whole group entry once its last call has ended.
		 */
		protected final GroupTracker tracker;
	
		/**
		 * Sole constructor
		 * 
		 * @param data 							the GroupDataObject for this parser
		 * @param eventSender 			the InternalExecutor for the parsers
		 * @param event 						the InternalGroupHangupEvent
		 * @param accountData 			the corresponding AccountDataCache 
		 * @param log								the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 * @param ociEventExecutor	the corresponding UserOciEventExecutor
		 * @param tracker 					the corresoponding GroupTracker
		 */
		public GroupHangupParser(GroupTrackerData data, AccountExecutor eventSender, InternalGroupHangupEvent event, AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, 
						CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor, GroupTracker tracker) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
				this.tracker = tracker;
		}

		@Override
		public void parseEvent(InternalGroupHangupEvent event) {
				GroupCall submittedCall = event.getCall();
				UUID callId = submittedCall.getId();								
				// A hangup for a call ID that was never registered by a ringing event is ignored.
				if(!data.getCallRegister().containsKey(callId)) {
						return;
				}
				ModifiableGroupCall modifiableCall = data.getCallRegister().get(callId);

				modifiableCall.setHangupTime();
				modifiableCall.setState(submittedCall.getState());
				// Each user's hangup removes only that user's ID. For example, with three ringing
				// users, the first two hangups emit nothing and the third ends the group call.
				modifiableCall.removeAssociatedUserId(event.getSource().getId());
				
				// the group call ends once no user is associated anymore or the queue itself hung up
				if(!modifiableCall.hasAssociatedUserId() || event.getSource() instanceof Queue) {
						// The clone is taken before the call leaves the register, so the event
						// still carries the final state and hangup time.
						ociEventExecutor.onGroupCallEvent(new GroupHangupEvent(data.getGroup(), (GroupCall) modifiableCall.clone(), modifiableCall.getAnsweredByUser()));
						data.getCallRegister().remove(callId);
						// The group data is removed only when no other call of this group is still
						// tracked.
						if(data.getCallRegister().isEmpty()) {
								tracker.removeData(data.getGroup().getId());
						}
				}
		}



}
