/*
 * Builds an Exchange Web Services client from the three input fields and wraps it in an
 * ExchangeAppointmentChecker, which it puts into the checker output field. The module runtime
 * fills the public input fields before execute runs, so execute depends on all three being set at
 * that point.
 */
package com.obmelix.starface.appointmentchecker.module;

import com.obmelix.starface.exchange.ExchangeAppointmentChecker;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.net.URI;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.credential.WebCredentials;

/**
 * Connects to an Exchange server and gives the appointment checker that reads its calendars, for
 * CheckAppointments.
 */
@Function(name = "CreateExchangeAppointmentChecker",
        description = "Creates an appointment checker that reads the users' Exchange calendars",
        visibility = Visibility.Private)
public class CreateExchangeAppointmentChecker implements IBaseExecutable {

    /**
     * Must be text that new URI can parse. A null value throws NullPointerException and bad syntax
     * throws URISyntaxException, both from execute.
     */
    @InputVar(label = "server",
            description = "URL of the Exchange Web Services, e.g. https://mail.example.com/EWS/Exchange.asmx",
            type = VariableType.STRING)
    public String server;

    /**
     * Passed, together with password, as WebCredentials to every request of the service.
     */
    @InputVar(label = "user",
            description = "Account that may read the users' calendars",
            type = VariableType.STRING)
    public String user;

    @InputVar(label = "password",
            description = "Password of that account",
            type = VariableType.STRING)
    public String password;

    /**
     * Declared as Object because the output variable has type OBJECT. After execute it holds an
     * ExchangeAppointmentChecker, and whoever reads the variable casts it back.
     */
    @OutputVar(label = "AppointmentChecker",
            description = "An appointment checker object",
            type = VariableType.OBJECT)
    public Object checker;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // The request schema version is fixed here and is not taken from any input.
        ExchangeService service = new ExchangeService(ExchangeVersion.Exchange2010_SP2);
        service.setCredentials(new WebCredentials(user, password));
        // If parsing fails, the exception leaves the method before the next line, so checker gets
        // no new value.
        service.setUrl(new URI(server));
        checker = new ExchangeAppointmentChecker(service);
    }
}
