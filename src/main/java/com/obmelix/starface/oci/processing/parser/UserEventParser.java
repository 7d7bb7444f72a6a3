package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * Base class for all user event parser
 * 
 *
 */
public abstract class UserEventParser<E> extends StarfaceEventParser<UserTrackerData, E, UserTracker> {

		/**
		 * Sole constructor
		 * 
		 * @param data							the target TrackerData
		 * @param event							the external AbstractEvent to process
		 * @param accountData				the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param tracker 					the calling UserTracker
		 * @param eventSender 			the OciEventHandler
		 * @param internalEventSender 	the InternalEventExecutor for internal events
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 */
		public UserEventParser(UserTrackerData data, E event, AccountDataCache accountData, OciLogger log, UserTracker tracker, OciEventHandler eventSender, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				// This constructor takes tracker and eventSender before internalEventSender, but
				// the superclass expects internalEventSender first and tracker last. The arguments
				// are reordered here, so keep this mapping in step when parameters change.
				super(data, event, accountData, log, internalEventSender, starfaceSettings, callRoutingApi, eventSender, tracker);
		}
}
