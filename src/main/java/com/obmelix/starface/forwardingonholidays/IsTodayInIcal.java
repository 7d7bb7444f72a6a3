/*
 * Module function that answers whether any event in a configured iCalendar resource occurs today.
 * It resolves the resource to a file, parses it through IcalCalendar and copies containsToday into
 * its output; load and parse failures are logged as errors instead of thrown.
 */
package com.obmelix.starface.forwardingonholidays;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.io.File;
import java.io.IOException;

import net.fortuna.ical4j.data.ParserException;

@Function(
        name = "IsTodayInIcal",
        description = "Checks if a current date is a date in an ical-File")
public class IsTodayInIcal implements IBaseExecutable {

    @InputVar(
            label = "iCal-File",
            type = VariableType.FILE_RESOURCE
    )
    public String iCalPath = "";

    @InputVar(
            label = "Offset",
            type = VariableType.NUMBER
    )
    public String offset = "0";

    @OutputVar(
            label = "isTodayInIcal",
            type = VariableType.BOOLEAN
            )

    public boolean todayInIcal = false;

    @OutputVar(
            label = "logMessage",
            type = VariableType.STRING
    )

    public String logMessage = ":)";

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception{
        // Runs outside the try, so anything this lookup throws propagates out of execute.
        File iCalFile = context.findResourceFile(this.iCalPath);

        // On any caught failure the outputs are not touched: todayInIcal and logMessage keep their
        // earlier values (false and ":)" on a fresh instance).
        try{
            IcalCalendar ical = new IcalCalendar(iCalFile);
            todayInIcal = ical.containsToday();
            logMessage = "Ical-File: " + this.iCalPath;
        }
        catch(IOException e){
            context.getLog().error("Die iCal-Datei konnte nicht geladen werden.");
        }
        catch (ParserException e){
            context.getLog().error("Die Datei ist keine korrekte iCal-Datei, siehe RFC 2445. Exakte Fehlermeldung: "
                    +e.getMessage());
        }
        catch (Exception e){
            context.getLog().error("Die Datei scheint keine korrekte iCal-Datei zu sein, siehe RFC 2445. Exakte Fehlermeldung: "
                    +e.getMessage());
        }
    }
}
