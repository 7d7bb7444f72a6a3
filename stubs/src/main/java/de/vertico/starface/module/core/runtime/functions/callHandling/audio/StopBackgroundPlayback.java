// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.callHandling.audio;

import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.functions.callHandling.CallHandlingFunction;

/** Stops audio played into the call; no audio channel exists on the stand-in. */
public class StopBackgroundPlayback extends CallHandlingFunction {
    @Override
    protected void executeImpl(IAGIRuntimeEnvironment context) {
        context.getLog().debug("No background playback to stop");
    }
}
