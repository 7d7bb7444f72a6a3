// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime;

public interface IBaseExecutable extends IJavaExecutable {
    void execute(IRuntimeEnvironment context) throws Exception;
}
