package com.obmelix.starface.gmw.liveview.gmw;

import java.util.EventObject;

/**
 * Carries nothing but its source object, with no extra payload.
 */
public class LiveDataEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * @param source
	 *            Source for the event
	 */
	public LiveDataEvent(Object source) {
		super(source);
	}
}
