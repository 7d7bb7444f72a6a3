// Stand-in for the PBX host (module runtime); see README.
package host;

import java.io.File;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

/** The runtime environment the host hands to a module function, with the call it runs in. */
public class HostRuntime implements IAGIRuntimeEnvironment {
    private static final Map<VariableScope, Map<String, Object>> SCOPES = new EnumMap<>(VariableScope.class);
    private static final Map<String, Object> PERSISTED = new ConcurrentHashMap<>();
    private static final InvocationInfo INVOCATION = new InvocationInfo(
            new Module(Settings.get("module.id"), Settings.get("module.name")),
            new ModuleInstance(Settings.get("instance.id"), Settings.get("instance.name")));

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

    @Override
    public IPersister getPersister() {
        return new IPersister() {
            @Override
            public Object getValue(String scope, String key) {
                return PERSISTED.get(scope + "/" + key);
            }

            @Override
            public void setValue(String scope, List<String> keys, Object value) {
                keys.forEach(key -> PERSISTED.put(scope + "/" + key, value));
            }

            @Override
            public void deleteValues(String scope, String key) {
                PERSISTED.remove(scope + "/" + key);
            }
        };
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
