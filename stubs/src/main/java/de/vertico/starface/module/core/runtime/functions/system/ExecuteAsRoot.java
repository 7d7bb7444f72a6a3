// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.system;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/** Runs a script file with bash as root (the runner's user here). */
public class ExecuteAsRoot implements IBaseExecutable {
    public String commandFile = "";
    public int bufferSize = 0;
    public String output = "";
    public String errorOutput = "";
    public int resultCode = 0;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        ShellRun run = ShellRun.of(bufferSize, "bash", commandFile);
        output = run.output;
        errorOutput = run.errorOutput;
        resultCode = run.resultCode;
    }
}
