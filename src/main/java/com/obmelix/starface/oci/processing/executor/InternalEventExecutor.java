/*
 * Turns internal user and group events into parsers and queues them as priority jobs on an account
 * executor. Each handler logs the event and fetches the target account's data from the matching
 * tracker. It then asks the parser factory for a parser and hands it to executePriority under the
 * target account ID. Lookup and parser failures are caught here, so callers never see them.
 */
package com.obmelix.starface.oci.processing.executor;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.exceptions.NoDataForEventException;
import com.obmelix.starface.oci.exceptions.NoParserForEventException;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.events.InternalGroupEvent;
import com.obmelix.starface.oci.processing.events.InternalUserEvent;
import com.obmelix.starface.oci.processing.factory.EventParserFactory;
import com.obmelix.starface.oci.processing.tracker.GroupTracker;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

public class InternalEventExecutor {

	private final AccountExecutor eventSender;
	private final UserTracker userTracker;
	private final GroupTracker groupTracker;
	private final EventParserFactory parserFactory;
	private final OciLogger log;

	public InternalEventExecutor(AccountExecutor eventSender, UserTracker userTracker, GroupTracker groupTracker, EventParserFactory parserFactory,
			OciLogger log) {
		this.eventSender = eventSender;
		this.userTracker = userTracker;
		this.groupTracker = groupTracker;
		this.parserFactory = parserFactory;
		this.log = log;
	}

	public void onInternalEvent(InternalUserEvent event) {
		log.ociDebug(event);

		try {
			// Priority queueing lets this parser run before default jobs already queued for the
			// account on this executor. A missing parser is logged as an error, missing data as a
			// warning, and an AccountDataException is caught without logging.
			eventSender.executePriority(event.getTargetId(), parserFactory.createInternalEventParser(event, userTracker.getData(event.getTargetId())));
		} catch (NoParserForEventException e) {
			log.ociError(e);
		} catch (NoDataForEventException e) {
			log.ociWarn(e);
		} catch (AccountDataException e) {
		}
	}

	public void onInternalEvent(InternalGroupEvent event) {
		log.ociDebug(event);

		try {
			// Same flow as the user handler, but the data comes from the group tracker.
			eventSender.executePriority(event.getTargetId(), parserFactory.createInternalEventParser(event, groupTracker.getData(event.getTargetId())));
		} catch (NoParserForEventException e) {
			log.ociError(e);
		} catch (NoDataForEventException e) {
			log.ociWarn(e);
		} catch (AccountDataException e) {
		}
	}
}
