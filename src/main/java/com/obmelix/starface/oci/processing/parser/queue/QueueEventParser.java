package com.obmelix.starface.oci.processing.parser.queue;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.parser.StarfaceEventParser;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * Base class for all queue event parser
 *
 * @param <E> the queue event type
 */
public abstract class QueueEventParser<E> extends StarfaceEventParser<QueueTrackerData, E, QueueTracker> {

	/**
	 * Sole constructor
	 *
	 * @param data							the QueueTrackerData of the queue call
	 * @param event							the queue event to process
	 * @param accountData				the AccountDataCache
	 * @param log 							the OciLogger
	 * @param internalEventSender 	the InternalEventExecutor for internal events
	 * @param starfaceSettings 	the StarfaceConfigSettings
	 * @param callRoutingApi 		the CallRoutingApi
	 * @param eventSender 			the OciEventHandler
	 * @param tracker 					the QueueTracker
	 */
	public QueueEventParser(QueueTrackerData data, E event, AccountDataCache accountData, OciLogger log, InternalEventExecutor internalEventSender,
			StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi, OciEventHandler eventSender, QueueTracker tracker) {
		super(data, event, accountData, log, internalEventSender, starfaceSettings, callRoutingApi, eventSender, tracker);
	}

}
