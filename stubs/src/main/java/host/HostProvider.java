// Stand-in for the PBX host (module runtime); see README.
package host;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.reflect.FieldUtils;

import de.starface.core.component.annotation.ComponentField;
import de.vertico.starface.module.core.runtime.ComponentProvider;

/**
 * One instance per class, made on first request with its no-argument constructor; its
 * {@code @ComponentField} fields are filled from this provider as the host injects them.
 */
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
            for (Field field : FieldUtils.getFieldsListWithAnnotation(type, ComponentField.class)) {
                try {
                    FieldUtils.writeField(field, instance, fetch(field.getType()), true);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return type.cast(instance);
    }
}
