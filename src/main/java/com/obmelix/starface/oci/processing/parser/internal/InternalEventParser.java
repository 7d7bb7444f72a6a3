package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.LockableDataObject;
import com.obmelix.starface.oci.processing.events.InternalEvent;
import com.obmelix.starface.oci.processing.executor.OrderedExecutor;
import com.obmelix.starface.oci.processing.parser.AbstractEventParser;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * Internal base parser class
 * 
 *
 * @param <D> the LockableDataObject type
 * @param <K> the OrderedExecutor to use for senting new events
 * @param <E> the InternalEvent type
 */
public abstract class InternalEventParser<D extends LockableDataObject, K extends OrderedExecutor<?>, E extends InternalEvent<?>> extends AbstractEventParser<D, E> {

	/**
	 * The executor this parser uses to submit new internal events. Its type is fixed by each
	 * subclass, for example AccountExecutor for user and group parsers.
	 */
	protected final K eventSender;
	
	/**
	 * Sole constructor
	 * 
	 * @param data							the target LockableDataObject
	 * @param eventSender 			the OrderedExecutor
	 * @param event							the InternalEvent to parse
	 * @param accountData 			the corresponding AccountDataCache
	 * @param log								the OciLogger
	 * @param starfaceSettings 	the StarfaceConfigSettings
	 * @param callRoutingApi 		the CallRoutingApi
	 */
	public InternalEventParser(D data, K eventSender, E event, AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
		// The executor is not passed to AbstractEventParser. Only internal parsers hold it, in the
		// field below.
		super(data, event, accountData, log, starfaceSettings, callRoutingApi);
		this.eventSender = eventSender;
	}
	

}
