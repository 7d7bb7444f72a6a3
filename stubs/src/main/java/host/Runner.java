// Stand-in for the PBX host (module runtime); see README.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.bushe.swing.event.EventBus;
import org.bushe.swing.event.EventServiceLocator;
import org.bushe.swing.event.ThreadSafeEventService;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.runtime.IAGIJavaExecutable;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * Does the host's part of a module flow:
 * {@code Runner [--events FILE] <function class> [name=value ...] [+ <function class> [name=value ...] ...]}.
 * Sets each step's input fields (by field name or label; {@code $name} passes an earlier output),
 * calls execute and prints each output as {@code name = value}. When a step has started a component,
 * it then publishes host events, one per line ({@code EventClass name=value ...}, {@code wait MILLIS}),
 * from the events file or standard input, and at the end shuts the running components down. A step of a
 * disabled module instance is not run: the flow stops there.
 */
public final class Runner {
    private final PrintStream out;
    private final Map<String, Object> outputs = new LinkedHashMap<>();
    private final Map<String, Object> byField = new LinkedHashMap<>();
    private final Map<String, Object> given = new LinkedHashMap<>();
    private boolean stopped;

    public Runner(PrintStream out) {
        this.out = out;
    }

    /** The start: the host process ends with the flow, also when a step left worker threads behind. */
    public static void main(String[] args) throws Exception {
        if (args.length > 1 && args[0].equals("--xml-rpc")) {
            XmlRpcEndpoint endpoint = XmlRpcEndpoint.start(Integer.parseInt(Settings.get("xmlrpc.port")),
                    Paths.get(args[1]), args.length > 2 ? Paths.get(args[2]) : null, System.out);
            System.out.println("XML-RPC endpoint on http://localhost:" + endpoint.port() + "/xml-rpc");
            new java.util.concurrent.CountDownLatch(1).await();
        }
        new Runner(System.out).run(args);
        System.exit(0);
    }

    /**
     * Runs the steps as a flow with the given values, which the steps reach as {@code $name}
     * (outputs of earlier steps win over them).
     */
    public Map<String, Object> run(Map<String, ?> values, String... args) throws Exception {
        given.putAll(values);
        return run(args);
    }

    /** The outputs of the steps run so far by field name only (later steps win). */
    public Map<String, Object> outputsByField() {
        return byField;
    }

    /** Runs the steps and the events, and returns every output by field name and label. */
    public Map<String, Object> run(String... args) throws Exception {
        List<String> rest = new ArrayList<>(Arrays.asList(args));
        String events = null;
        if (rest.size() > 1 && rest.get(0).equals("--events")) {
            events = rest.get(1);
            rest = rest.subList(2, rest.size());
        }
        List<String> step = new ArrayList<>();
        for (String arg : rest) {
            if (arg.equals("+")) {
                runStep(step);
                step.clear();
            } else {
                step.add(arg);
            }
        }
        if (!step.isEmpty()) {
            runStep(step);
        }
        if (!StarfaceComponent.running().isEmpty()) {
            try {
                if (!stopped) {
                    try (Reader reader = events == null ? new InputStreamReader(System.in, StandardCharsets.UTF_8)
                            : Files.newBufferedReader(Paths.get(events))) {
                        publishEvents(new BufferedReader(reader));
                    }
                }
            } finally {
                for (StarfaceComponent component : StarfaceComponent.running()) {
                    component.shutdown();
                }
            }
        }
        return outputs;
    }

    private void runStep(List<String> step) throws Exception {
        if (stopped || (stopped = instanceDisabled())) {
            return;
        }
        Object function = Class.forName(step.get(0)).getDeclaredConstructor().newInstance();
        for (String assignment : step.subList(1, step.size())) {
            String name = StringUtils.substringBefore(assignment, "=");
            String value = StringUtils.substringAfter(assignment, "=");
            Field field = findField(function.getClass(), name, true);
            field.set(function, value(value, field.getType()));
        }
        HostRuntime runtime = new HostRuntime(function.getClass());
        if (function instanceof IAGIJavaExecutable) {
            ((IAGIJavaExecutable) function).execute(runtime);
        } else {
            ((IBaseExecutable) function).execute(runtime);
        }
        for (Field field : allFields(function.getClass())) {
            OutputVar output = field.getAnnotation(OutputVar.class);
            if (output != null) {
                field.setAccessible(true);
                Object value = field.get(function);
                out.println(field.getName() + " = " + value);
                outputs.put(field.getName(), value);
                byField.put(field.getName(), value);
                if (!output.label().isEmpty()) {
                    outputs.put(output.label(), value);
                }
            }
        }
    }

    /** As the host runs nothing of a deactivated instance: its state in the module registry, before each step. */
    private boolean instanceDisabled() {
        ModuleInstance instance = HostRuntime.invocation().getModuleInstance();
        instance.setActive(HostProvider.INSTANCE.fetch(ModuleRegistry.class).getInstance4Edit(instance.getId())
                .getModuleInstance().isActive());
        if (instance.getDisabled()) {
            out.println("Instance " + instance.getName() + " (" + instance.getId() + ") is disabled: the flow stops.");
        }
        return instance.getDisabled();
    }

    /** $name is an earlier output; [...] for a list input is a list holding the inner value as its one element. */
    private Object value(String value, Class<?> type) {
        if (value.startsWith("$")) {
            return adapt(reference(value.substring(1)), type);
        }
        if (List.class.isAssignableFrom(type) && value.startsWith("[") && value.endsWith("]")) {
            List<Object> list = new ArrayList<>();
            list.add(value(value.substring(1, value.length() - 1), List.class));
            return list;
        }
        return convert(value, type);
    }

    private Object reference(String name) {
        if (!outputs.containsKey(name) && given.containsKey(name)) {
            return given.get(name);
        }
        if (!outputs.containsKey(name)) {
            throw new IllegalArgumentException("No earlier output named " + name);
        }
        return outputs.get(name);
    }

    private static List<Field> allFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields;
    }

    private static Field findField(Class<?> type, String name, boolean input) {
        for (Field field : allFields(type)) {
            InputVar var = field.getAnnotation(InputVar.class);
            if ((!input || var != null) && (field.getName().equals(name) || (var != null && var.label().equals(name)))) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " has no input " + name);
    }

    /** A value passed by reference, fitted to the field: text converted, a date as millis, an array as list. */
    static Object adapt(Object value, Class<?> type) {
        if (value instanceof String && type != String.class && type != Object.class) {
            return convert((String) value, type);
        } else if (value instanceof java.util.Date && (type == long.class || type == Long.class)) {
            return ((java.util.Date) value).getTime();
        } else if (value instanceof Object[] && List.class.isAssignableFrom(type)) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Object[]) value) {
                list.add(element);
            }
            return list;
        } else if (value != null && type == String.class && !(value instanceof String)) {
            return String.valueOf(value);
        }
        return value;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Object convert(String value, Class<?> type) {
        if (type == String.class || type == Object.class) {
            return value;
        } else if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(value);
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value);
        } else if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, value);
        } else if (List.class.isAssignableFrom(type)) {
            return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
        }
        throw new IllegalArgumentException("Cannot set a " + type.getSimpleName() + " from text");
    }

    private void publishEvents(BufferedReader reader) throws Exception {
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+");
            if (words[0].equals("wait")) {
                Thread.sleep(Long.parseLong(words[1]));
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (String word : Arrays.copyOfRange(words, 1, words.length)) {
                values.put(StringUtils.substringBefore(word, "="), StringUtils.substringAfter(word, "="));
            }
            publish(event(eventClass(words[0]), values));
        }
    }

    private static Class<?> eventClass(String name) throws ClassNotFoundException {
        for (String pkg : StringUtils.split(Settings.get("events.packages"), ',')) {
            try {
                return Class.forName(pkg.trim() + "." + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return Class.forName(name);
    }

    /** Made by the event's static fromArgs(Map) where it has one, else field by field. */
    private static Object event(Class<?> type, Map<String, String> values) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals("fromArgs") && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                return method.invoke(null, values);
            }
        }
        Object event = type.getDeclaredConstructor().newInstance();
        for (Map.Entry<String, String> value : values.entrySet()) {
            Field field = findField(type, value.getKey(), false);
            field.set(event, convert(value.getValue(), field.getType()));
        }
        return event;
    }

    /** On the service named by the event's static EVENT_SERVICE field, else on the default one. */
    private static void publish(Object event) throws Exception {
        try {
            String name = (String) event.getClass().getField("EVENT_SERVICE").get(null);
            synchronized (EventServiceLocator.class) {
                if (EventServiceLocator.getEventService(name) == null) {
                    EventServiceLocator.setEventService(name, new ThreadSafeEventService());
                }
            }
            EventServiceLocator.getEventService(name).publish(event);
        } catch (NoSuchFieldException e) {
            EventBus.publish(event);
        }
    }
}
