// Stand-in for the PBX host (module runtime); see README.
package host;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.ErrorManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.runtime.ComponentProvider;
import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.InvocationInfo;
import de.vertico.starface.module.core.runtime.VariableScope;
import de.vertico.starface.module.core.runtime.persistence.IPersister;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;

/** The runtime environment the host hands to a module function, with the call it runs in. */
public class HostRuntime implements IAGIRuntimeEnvironment {
    private static final Map<VariableScope, Map<String, Object>> SCOPES = new EnumMap<>(VariableScope.class);
    private static final Map<String, Object> PERSISTED = new ConcurrentHashMap<>();
    private static final InvocationInfo INVOCATION = new InvocationInfo(
            new Module(Settings.get("module.id"), Settings.get("module.name")),
            new ModuleInstance(Settings.get("instance.id"), Settings.get("instance.name")));

    static {
        // the module log (java.util.logging here) also goes where the host keeps the instance's log:
        // <instance data>/../../log/log.log
        Logger.getLogger("").addHandler(new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                File file = new File(new File(Settings.get("instance.data.dir")).getAbsoluteFile().getParentFile().getParentFile(), "log/log.log");
                file.getParentFile().mkdirs();
                try {
                    Files.writeString(file.toPath(), getFormatter().format(record), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                } catch (IOException e) {
                    reportError(null, e, ErrorManager.WRITE_FAILURE);
                }
            }
        });
    }

    private final Log log;
    private final PojoCall call = new PojoCall();

    public HostRuntime(Class<?> function) {
        this.log = LogFactory.getLog(function);
    }

    /** The module and instance the functions run in. */
    public static InvocationInfo invocation() {
        return INVOCATION;
    }

    @Override
    public Log getLog() {
        return log;
    }

    @Override
    public ComponentProvider provider() {
        return HostProvider.INSTANCE;
    }

    @Override
    public File findResourceFile(String name) {
        // as on the host: null where the module has no such resource
        File file = new File(Settings.get("resources.dir"), name);
        return file.exists() ? file : null;
    }

    @Override
    public File getResourceDescriptor(String name) {
        return findResourceFile(name);
    }

    @Override
    public Map<String, Object> getScope(VariableScope scope) {
        synchronized (SCOPES) {
            return SCOPES.computeIfAbsent(scope, s -> new ConcurrentHashMap<>());
        }
    }

    /**
     * Values are kept for the run; a serializable one is also written to the instance data folder
     * (persister/SCOPE/KEY), so that a later run finds it as on the host.
     */
    @Override
    public IPersister getPersister() {
        return new IPersister() {
            @Override
            public Object getValue(String scope, String key) throws PersistenceException {
                Object value = PERSISTED.get(scope + "/" + key);
                File file = persisted(scope, key);
                if (value == null && file.isFile()) {
                    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                        value = in.readObject();
                    } catch (IOException | ClassNotFoundException e) {
                        throw new PersistenceException("Cannot read " + file, e);
                    }
                }
                return value;
            }

            @Override
            public void setValue(String scope, List<String> keys, Object value) throws PersistenceException {
                for (String key : keys) {
                    PERSISTED.put(scope + "/" + key, value);
                    File file = persisted(scope, key);
                    file.delete();
                    if (value instanceof Serializable) {
                        file.getParentFile().mkdirs();
                        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                            out.writeObject(value);
                        } catch (IOException e) {
                            throw new PersistenceException("Cannot write " + file, e);
                        }
                    }
                }
            }

            @Override
            public void deleteValues(String scope, String key) {
                PERSISTED.remove(scope + "/" + key);
                persisted(scope, key).delete();
            }
        };
    }

    private File persisted(String scope, String key) {
        return new File(new File(getInstanceDataDir(), "persister"), scope + File.separator + key);
    }

    @Override
    public InvocationInfo getInvocationInfo() {
        return INVOCATION;
    }

    @Override
    public File getInstanceDataDir() {
        File dir = new File(Settings.get("instance.data.dir"));
        dir.mkdirs();
        return dir;
    }

    @Override
    public PojoCall getModelCall() {
        return call;
    }

    @Override
    public String getCallerChannelName() {
        return "SIP/" + call.getCaller().getCallLegId();
    }
}
