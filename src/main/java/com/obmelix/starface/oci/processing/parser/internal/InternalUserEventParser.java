package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.InternalUserEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * Internal base class for all user parser
 * 
 *
 */
public abstract class InternalUserEventParser<E extends InternalUserEvent> extends InternalEventParser<UserTrackerData, AccountExecutor, E> {

		/**
		 * Sole constructor
		 * 
		 * @param data 							the target UserTrackerData
		 * @param eventSender 			the InternalUserExecutor
		 * @param event 						the InternalUserEvent to parse
		 * @param accountData 			the given AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 */
		public InternalUserEventParser(UserTrackerData data, AccountExecutor eventSender, E event,
					AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
		}

		@Override
		public void run() {
				// The user data stays locked for the buffer check and the whole parse. The finally
				// block unlocks it on the early return and on exceptions alike.
				data.lock();
				try {
						// buffer events for a call id that is still awaited
						if(((InternalUserEvent)event).getCallId().equals(data.getNewCallIdToWaitFor())) {
								data.getInternalEventBuffer().offer(event);
								return;
						}
						parseEvent(event);
				} finally {
						data.unlock();
				}
		}

}
