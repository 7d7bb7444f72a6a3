/*
 * STARFACE call-handling function that connects module variables to IcalParser. It resolves the
 * configured iCal resource to a file and parses the offset as whole hours. It looks up the route
 * for the callee and copies the target and its type into the output variables. With no matching
 * event, the outputs are an empty target and type "NUMBER".
 */
package com.obmelix.starface.icalrouting.module;

import com.obmelix.starface.icalrouting.IcalParser;
import com.obmelix.starface.icalrouting.Target;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.callHandling.CallHandlingFunction;

import java.io.File;

@Function
public class GetTargetFromIcal extends CallHandlingFunction {

    @InputVar(label = "iCal-Datei", type = VariableType.FILE_RESOURCE)
    public String iCalPath = "";

    @InputVar(label = "Offset", type = VariableType.NUMBER)
    public String offset= "0";


    @InputVar(label = "Anrufziel", type = VariableType.STRING)
    public String callee = "";

    @OutputVar(label = "Umleitungsziel", type = VariableType.STRING)
    public String target = "";

    @OutputVar(label = "Typ des Ziels", type = VariableType.STRING)
    public String targetType = "";

    @Override
    protected void executeImpl(IAGIRuntimeEnvironment context) throws Exception {

        File iCalFile = context.findResourceFile(iCalPath);
        // A non-numeric offset throws NumberFormatException, which leaves executeImpl before any
        // parsing.
        int off = Integer.parseInt(offset);

        IcalParser iCal = new IcalParser(iCalFile,off);

        Target result = iCal.getRouteForNumber(callee);

        target = result.target;
        // Enum name as text: "NUMBER" or "USER".
        targetType = result.targetType.toString();

    }
}
