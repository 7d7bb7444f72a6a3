// Stand-in for the PBX host (module runtime); see README.
package host;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.vertico.starface.module.core.runtime.ComponentProvider;

/** One instance per class, made on first request with its no-argument constructor. */
public final class HostProvider implements ComponentProvider {
    public static final HostProvider INSTANCE = new HostProvider();

    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    private HostProvider() {
    }

    @Override
    public synchronized <T> T fetch(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot provide " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
