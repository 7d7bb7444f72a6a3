// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.routing.service.basic;

/** The routing service that puts calls to a number into a queue; its class name marks queue numbers. */
public class QueueEntryService {
}
