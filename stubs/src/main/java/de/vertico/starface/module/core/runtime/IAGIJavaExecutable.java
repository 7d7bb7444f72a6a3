// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

public interface IAGIJavaExecutable extends IJavaExecutable {
    void execute(IAGIRuntimeEnvironment context) throws Exception;
}
