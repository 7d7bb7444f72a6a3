// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.system;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/** Runs a shell command as the host's user. */
public class Execute4 implements IBaseExecutable {
    public String command = "";
    public int bufferSize = 0;
    public String output = "";
    public String errorOutput = "";
    public int resultCode = 0;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        ShellRun run = ShellRun.of(bufferSize, "bash", "-c", command);
        output = run.output;
        errorOutput = run.errorOutput;
        resultCode = run.resultCode;
    }
}
