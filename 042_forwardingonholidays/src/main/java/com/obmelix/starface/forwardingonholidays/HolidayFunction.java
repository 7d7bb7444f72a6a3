/*
 * Reads a state name from its input, checks whether the holiday the calculator reports for today
 * is among that state's holidays, and publishes the result as a boolean output plus a readable log
 * message.
 */
package com.obmelix.starface.forwardingonholidays;

import com.obmelix.common.holidays.HolidayCalculator;
import com.obmelix.common.holidays.State;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function(name = "HolidayFunction", description = "Returns true if today is a holiday in a given state.")
public class HolidayFunction implements IBaseExecutable {
    @InputVar(label = "federalState", type = VariableType.STRING)
    public String state = "";

    @OutputVar(label = "todayIsAHoliday", type = VariableType.BOOLEAN)
    public boolean isHoliday = false;

    @OutputVar(label = "logMessage", type = VariableType.STRING)
    public String logMessage = ":)";

    /**
     * One calculator per function instance; it is only asked for today's holiday, which is then
     * matched against the state's holiday collection.
     */
    private HolidayCalculator hc = new HolidayCalculator();

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        logMessage = "Hallo";

        try {
            State myState = State.byCommonName(state);
            // Membership uses the collection's contains, so today counts only if its holiday
            // equals an entry of this state.
            isHoliday = myState.getHolidays().contains(hc.getTodaysHoliday());
            logMessage = "You are living in " + myState.toString();
            if (isHoliday) {
                logMessage += " and today is a holiday.";
            } else {
                logMessage += " and today is not a holiday.";
            }
        } catch (Exception e) {
            // Any exception from the lookup or check lands here; isHoliday is not reset, so it
            // keeps its prior value.
            logMessage = "You are living nowhere, no holidays for you!";
        }
    }
}
