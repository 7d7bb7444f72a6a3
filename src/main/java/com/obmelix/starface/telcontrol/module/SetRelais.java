/*
 * Switches one power line of a networked relay device by sending an HTTP GET built from three
 * input variables. The ip, device and state inputs are declared by annotation; execute skips the
 * request when any of them still holds its "-1" default, otherwise it builds the URL, runs HttpGet
 * with the same runtime context and logs the outcome.
 */
package com.obmelix.starface.telcontrol.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.functions.net.HttpGet;

@Function(name = "SetRelais",
        description = "Switch devices",
        visibility = Visibility.Public)
public class SetRelais implements IBaseExecutable {

    @InputVar(description = "The IP address of the device to switch",
            type = VariableType.STRING,
            label = "IP")
    public String ip = "-1";

    @InputVar(description = "The power device to switch",
            type = VariableType.STRING,
            label = "Power line",
            possibleValues = {"1", "2", "3", "4"})
    public String device = "-1";

    @InputVar(description = "The state to enable",
            type = VariableType.STRING,
            label = "State",
            possibleValues = {"0", "1"})
    public String state = "-1";

    @Override
    public void execute(IRuntimeEnvironment context) {

        // A single unset input is enough to block the request, and only a log line is written;
        // nothing is thrown.
        if(ip.equals("-1") || device.equals("-1") || state.equals("-1")) {
            context.getLog().info("Device not configured properly.");
        } else {
            HttpGet getter = new HttpGet();
            getter.url = "http://" + ip + "/xml/?mode=actor&type=switch&id=" + device + "&action=" + state;
            try {
                context.getLog().info("Switching device '" + device + "' to state '" + state + ".");
                context.getLog().debug("Using URL: " + getter.url);
                getter.execute(context);
                context.getLog().info("Success!");

            } catch (Exception e) {
                // Failures are logged and swallowed here, so execute never passes them on to the
                // caller.
                context.getLog().info("Switching device failed!");
                e.printStackTrace();
            }
        }

    }
}
