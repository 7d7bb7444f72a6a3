/*
 * Base of all internal events: stores the target ID passed as accountId and renders it as
 * SimpleName<targetId> in toString.
 */
package com.obmelix.starface.oci.processing.events;

public abstract class InternalEvent<I> {

	protected final I targetId;

	public InternalEvent(I accountId) {
		this.targetId = accountId;
	}

	public I getTargetId() {
		return targetId;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "<" + targetId + ">";
	}
}
