/*
 * Updates a group's tracked call when one of its users connects and publishes the connect to
 * listeners. The call is looked up by id in the group data's call register, which
 * GroupRingingParser fills and GroupHangupParser empties, so a connect is only processed between
 * the first ringing and the final hangup. The entry gets a connect time, the submitted state and
 * the answering user. A GroupConnectEvent is then sent, plus a QueueConnectEvent when the call is
 * a queue call.
 */
package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.events.GroupConnectEvent;
import com.obmelix.starface.oci.events.QueueConnectEvent;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.GroupTrackerData;
import com.obmelix.starface.oci.processing.events.InternalGroupConnectedEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableGroupCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Parser for internal group connects
 * 
 *
 */
public class GroupConnectedParser extends InternalGroupEventParser<InternalGroupConnectedEvent> {

		/**
		 * Sole constructor
		 *
		 * @param data							the GroupTrackerData with the target group
		 * @param eventSender 			the InternalExecutor for parsers
		 * @param event							the InternalGroupConnectedEvent to parse
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log								the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 * @param ociEventExecutor	the OciEventExecutor for calling users
		 */
		public GroupConnectedParser(GroupTrackerData data, AccountExecutor eventSender, InternalGroupConnectedEvent event, AccountDataCache accountData, OciLogger log, 
						StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
		}

		@Override
		public void parseEvent(InternalGroupConnectedEvent event) {
				GroupCall submittedCall = event.getCall();
				UUID callId = submittedCall.getId();								
				// A connect for an id that was never registered by a ringing, or was already
				// removed by a hangup, is dropped without any event.
				if(!data.getCallRegister().containsKey(callId)) {
						return;
				}
				ModifiableGroupCall modifiableCall = data.getCallRegister().get(callId);
				modifiableCall.setConnectTime();
				modifiableCall.setState(submittedCall.getState());
				// The event source is taken as the answering user, so the cast needs the source to
				// be a User.
				modifiableCall.setAnsweredByUser((User) event.getSource());
				// A clone of the register entry is passed on, not the entry itself.
				ociEventExecutor.onGroupCallEvent(new GroupConnectEvent(data.getGroup(), (GroupCall) modifiableCall.clone(), modifiableCall.getAnsweredByUser()));
				// The type check uses the submitted call, while the casts apply to the group and
				// to the stored entry, which GroupRingingParser created as a ModifiableQueueCall
				// for QueueCall submissions.
				if(submittedCall instanceof QueueCall) {
						ociEventExecutor.onQueueCallEvent(new QueueConnectEvent((Queue) data.getGroup(), (QueueCall) modifiableCall.clone(), modifiableCall.getAnsweredByUser()));
				}
		}		
}
