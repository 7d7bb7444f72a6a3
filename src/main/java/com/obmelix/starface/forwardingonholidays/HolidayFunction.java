/*
 * Module function that reports whether the current day is a public holiday in the state named by
 * its input. It resolves the input string to a State, checks whether that state's holiday set
 * contains the holiday the calculator reports for today, and writes the boolean and a readable
 * message to its outputs; any exception leaves a fixed fallback message instead.
 */
package com.obmelix.starface.forwardingonholidays;

import com.obmelix.common.germanholidays.HolidayCalculator;
import com.obmelix.common.germanholidays.State;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function(
        name = "HolidayFunction",
        description = "Returns true if today is a holiday in a given state.")
public class HolidayFunction implements IBaseExecutable {

    @InputVar(
            label = "federalState",
            type = VariableType.STRING
    )

    public String state = "";

    @OutputVar(
            label = "todayIsAHoliday",
            type = VariableType.BOOLEAN
    )

    public boolean isHoliday = false;

    @OutputVar(
            label = "logMessage",
            type = VariableType.STRING
    )

    public String logMessage = ":)";

    private HolidayCalculator hc = new HolidayCalculator();

    @Override
    public void execute(IRuntimeEnvironment context) {
        this.logMessage = "Hallo";
        try{
            State myState = State.byCommonName(this.state);
            // Set before the message is built, so if resolving the state or computing today's
            // holiday throws, this keeps its earlier value (false on a fresh instance).
            this.isHoliday = myState.getHolidays().contains(hc.getTodaysHoliday());
            this.logMessage = "You are living in " +
                    myState.toString();
            if(isHoliday){
                this.logMessage = this.logMessage + " and today is a holiday.";
            }
            else{
                this.logMessage = this.logMessage + " and today is not a holiday.";
            }
        } catch(Exception e){
            // Catches every exception from the steps above, so execute never throws and always
            // ends with some message.
            this.logMessage = "You are living nowhere, no holidays for you!";
        }
    }

}
