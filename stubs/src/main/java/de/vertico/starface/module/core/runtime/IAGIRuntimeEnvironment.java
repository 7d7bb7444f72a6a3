// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;

/** The runtime environment of a function that runs inside a call. */
public interface IAGIRuntimeEnvironment extends IRuntimeEnvironment {
    PojoCall getModelCall();

    /** The name of the caller's channel. */
    String getCallerChannelName();
}
