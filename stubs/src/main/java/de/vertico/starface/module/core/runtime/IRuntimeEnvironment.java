// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

import java.io.File;
import java.util.Map;

import org.apache.commons.logging.Log;

import de.vertico.starface.module.core.runtime.persistence.IPersister;

public interface IRuntimeEnvironment {
    Log getLog();

    ComponentProvider provider();

    File findResourceFile(String name);

    File getResourceDescriptor(String name);

    Map<String, Object> getScope(VariableScope scope);

    IPersister getPersister();

    InvocationInfo getInvocationInfo();

    File getInstanceDataDir();
}
