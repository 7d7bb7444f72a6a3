// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.bushe.swing.event.EventServiceLocator;
import org.bushe.swing.event.ThreadSafeEventService;
import org.bushe.swing.event.annotation.AnnotationProcessor;

import de.starface.core.component.annotation.ComponentField;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/**
 * A long-running part of the host. initComponent fills the @ComponentField fields from the provider;
 * startup starts it once startupCondition holds and subscribes its @EventSubscriber methods.
 */
public abstract class StarfaceComponent {
    private static final List<StarfaceComponent> RUNNING = new CopyOnWriteArrayList<>();

    static {
        // The host has no Swing UI: its default EventBus service, like the named ones, hands each
        // event to the subscribers on the publishing thread, so all host events keep their order.
        if (System.getProperty(EventServiceLocator.EVENT_BUS_CLASS) == null) {
            System.setProperty(EventServiceLocator.EVENT_BUS_CLASS, ThreadSafeEventService.class.getName());
        }
    }

    private volatile boolean running;

    public void initComponent(IRuntimeEnvironment context) {
        for (Field field : FieldUtils.getFieldsListWithAnnotation(getClass(), ComponentField.class)) {
            try {
                FieldUtils.writeField(field, this, context.provider().fetch(field.getType()), true);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized void startup() {
        if (running || !startupCondition()) {
            return;
        }
        try {
            startComponent();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        AnnotationProcessor.process(this);
        running = true;
        RUNNING.add(this);
    }

    public synchronized void shutdown() {
        if (!running) {
            return;
        }
        AnnotationProcessor.unprocess(this);
        running = false;
        RUNNING.remove(this);
        try {
            shutdownComponent();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isRunning() {
        return running;
    }

    protected boolean startupCondition() {
        return true;
    }

    protected void startComponent() throws Throwable {
    }

    protected void shutdownComponent() throws Throwable {
    }

    /** The components that are running now (the host runner shuts them down at the end). */
    public static List<StarfaceComponent> running() {
        return RUNNING;
    }
}
