/*
 * A private STARFACE call-handling function that resolves a configured iCal resource to a file,
 * builds an IcalParser with a numeric offset, asks it for the route for the callee number, and
 * publishes the returned target and its type as output variables.
 */
package com.obmelix.starface.icalrouting.module;

import com.obmelix.starface.icalrouting.IcalParser;
import com.obmelix.starface.icalrouting.Target;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.callHandling.CallHandlingFunction;

import java.io.File;

@Function(visibility = Visibility.Private)
public class GetTargetFromIcal extends CallHandlingFunction
{

    @InputVar(label = "iCal-Datei", type = VariableType.FILE_RESOURCE)
    public String iCalPath = "";

    /**
     * Kept as text because it arrives as a module variable; it is parsed to an int only when the
     * function runs.
     */
    @InputVar(label = "Offset", type = VariableType.NUMBER)
    public String offset = "0";

    @InputVar(label = "Anrufziel", type = VariableType.STRING)
    public String callee = "";

    @OutputVar(label = "Umleitungsziel", type = VariableType.STRING)
    public String target = "";

    @OutputVar(label = "Typ des Ziels", type = VariableType.STRING)
    public String targetType = "";


    @Override
    protected void executeImpl( IAGIRuntimeEnvironment context ) {
        File iCalFile = context.findResourceFile(iCalPath);

        // Integer.parseInt throws NumberFormatException for empty or non-integer text such as
        // "1.5"; the default "0" yields 0.
        int off = Integer.parseInt(offset);

        IcalParser iCal = new IcalParser(iCalFile, off);
        Target result = iCal.getRouteForNumber(callee);
        target = result.target;
        // The type is handed on as its string form, since the output variable is a STRING.
        targetType = result.targetType.toString();


    }



}
