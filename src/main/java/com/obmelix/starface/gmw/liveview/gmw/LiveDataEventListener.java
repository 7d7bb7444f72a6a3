package com.obmelix.starface.gmw.liveview.gmw;

import java.util.EventObject;

/**
 * receiveEvent takes any EventObject, so implementations cannot assume a LiveDataEvent.
 */
public interface LiveDataEventListener {
	
	/**
	 * Method that receives events
	 * 
	 * @param eventObject
	 *            The received event
	 */
	void receiveEvent(EventObject eventObject);
}
