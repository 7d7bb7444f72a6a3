/*
 * Shuts down the shared recording component fetched from the provider, undoing what StartComponent
 * set up. Unlike StartComponent, it calls shutdown without checking isRunning first, so stopping
 * an already stopped component depends on what shutdown does.
 */
package com.obmelix.starface.callrecording.module;

import com.obmelix.starface.callrecording.CallRecordingComponent;

import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;

/**
 * Stops the call recording, as the counterpart of StartComponent.
 */
@Function(name = "StopComponent", visibility = Visibility.Private)
public class StopComponent implements IBaseExecutable {

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        context.provider().fetch(CallRecordingComponent.class).shutdown();
    }
}
