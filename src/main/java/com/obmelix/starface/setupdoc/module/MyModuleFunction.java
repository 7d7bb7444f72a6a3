package com.obmelix.starface.setupdoc.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * A private module function that logs its input and writes it twice
 * into outputVar.
 */
@Function(visibility = Visibility.Private)
public class MyModuleFunction implements IBaseExecutable {

    @InputVar(type = VariableType.STRING)
    public String inputVar = "";


    @OutputVar(type = VariableType.STRING)
    public String outputVar = "";


    /**
     * @param context represents the IRuntimeEnvironment of STARFACE
     * @throws Exception in case of any halting error
     */
    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // All three messages are logged at debug level only, so they appear only when debug
        // logging is on.
        context.getLog().debug("This is a module function");
        context.getLog().debug("The provided input value is " + inputVar);

        context.getLog().debug("About to write something to an output var");
        // A single space separates the two copies. Example: "ab" gives "ab ab", and an empty input
        // gives one space.
        outputVar = inputVar + " " + inputVar;
    }
}
