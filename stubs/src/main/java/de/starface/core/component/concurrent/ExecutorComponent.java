// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import de.starface.core.component.StarfaceComponent;

/** The host's shared thread pool (daemon threads). */
public class ExecutorComponent extends StarfaceComponent {
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "host-executor");
        thread.setDaemon(true);
        return thread;
    });

    public ScheduledExecutorService getExecutorService() {
        return executor;
    }
}
