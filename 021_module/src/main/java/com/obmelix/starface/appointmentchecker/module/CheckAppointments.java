/*
 * Checks the current appointments of every member of a configured STARFACE group and turns them
 * into actions, such as status changes, DND or redirections, based on the configured defaults.
 * execute first validates the group and the checker, then uses an instance-scoped flag to keep
 * runs from overlapping. For each member it restores the state saved in an instance-scoped map,
 * lets the user object digest the appointments into actions, and performs them with the admin
 * account. An action conflict is mailed only when it differs from the conflict already held by the
 * user. All states are written back after the loop, and the running flag is cleared in a finally
 * block.
 */
package com.obmelix.starface.appointmentchecker.module;

import callhandling.FastAgiHandler;

import com.obmelix.starface.appointmentchecker.Action;
import com.obmelix.starface.appointmentchecker.ActionConflict;
import com.obmelix.starface.appointmentchecker.ActionFactory;
import com.obmelix.starface.appointmentchecker.Appointment;
import com.obmelix.starface.appointmentchecker.AppointmentChecker;
import com.obmelix.starface.appointmentchecker.AppointmentCheckerUserNotReadableException;
import com.obmelix.starface.appointmentchecker.AppointmentUser;
import com.obmelix.starface.appointmentchecker.AppointmentUserMementoRepository;
import com.obmelix.starface.perfomableActions.PerformableActionFactory;
import com.obmelix.starface.perfomableActions.SendEmailAction;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.VariableScope;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Person;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Function(name = "CheckAppointments", description = "Logs all users who are in an appointment at the moment",
        visibility = Visibility.Private)
public class CheckAppointments implements IBaseExecutable {


    /**
     * Typed Object because the input variable is an OBJECT; execute ends with an error log unless
     * it is an AppointmentChecker.
     */
    @InputVar(type = VariableType.OBJECT, description = "An appointment checker object", label = "AppointmentChecker")
    public Object checker;

    @InputVar(type = VariableType.STRING, description = "Default status to set when no appointment found", label = "defaultStatus")
    public String defaultStatus;

    /**
     * Account id of the group whose agents are checked; execute stops with an error if
     * GroupHandler does not accept it as a group account id.
     */
    @InputVar(type = VariableType.STARFACE_GROUP, description = "Group of users to check", label = "group")
    public int group;

    /**
     * Account id handed to every performed action, including the conflict email, as the first
     * argument of perform.
     */
    @InputVar(type = VariableType.STARFACE_USER,
            description = "Setting a redirect requires an account with administrative privileges", label = "admin")
    public int admin;

    @InputVar(type = VariableType.BOOLEAN, description = "Boolean whether to set appointment subject as status", label = "setStatusMessage")
    public boolean setStatusMessage;

    @InputVar(type = VariableType.BOOLEAN, description = "Boolean whether to publicly set appointment status as chat status", label = "setStatus")
    public boolean setStatus;

    /**
     * The four default action strings are passed unchanged to ActionFactory.setDefaultActions in
     * the order free, busy, out of office, tentative.
     */
    @InputVar(type = VariableType.STRING, possibleValues = {"NONE","DND","REDIRECTION"}, description = "Action to perform for appointments in state 'free'", label = "defaultActionFree")
    public String defaultActionFree;

    @InputVar(type = VariableType.STRING, possibleValues = {"NONE","DND","REDIRECTION"}, description = "Action to perform for appointments in state 'busy'", label = "defaultActionBusy")
    public String defaultActionBusy;

    @InputVar(type = VariableType.STRING, possibleValues = {"NONE","DND","REDIRECTION"}, description = "Action to perform for appointments in state 'out of office'", label = "defaultActionOof")
    public String defaultActionOof;

    @InputVar(type = VariableType.STRING, possibleValues = {"NONE","DND","REDIRECTION"}, description = "Action to perform for appointments in state 'tentative'", label = "defaultActionTentative")
    public String defaultActionTentative;


    /**
     * Passed as the second argument of digestNewAppointments for every user.
     */
    @InputVar(type = VariableType.BOOLEAN, description = "Force changing status", label = "forceChange")
    public boolean forceChange;

    @Override
    public void execute(final IRuntimeEnvironment context) throws Exception {
        // Init handlers
        final GroupHandler groupHandler = context.provider().fetch(GroupHandler.class);

        if (!groupHandler.isGroupAccountId(this.group)) {
            context.getLog().error("Not configured with valid STARFACE group");
            return;
        }

        if ((this.checker == null) || !(this.checker instanceof AppointmentChecker)) {
            context.getLog().error("Not configured with proper appointment checker");
            return;
        }

        final AppointmentChecker checker = (AppointmentChecker)this.checker;

        final String runningBool = "AppointmentCheckerRunning";
        // The flag lives in Instance scope, so it persists between executions of this module
        // instance; null on the very first run counts as not running.
        final Boolean isRunning = (Boolean) context.getScope(VariableScope.Instance).get(runningBool);

        // A run that finds the flag set returns without touching it, so only the active run's
        // finally block clears it; the flag is set before the try, so the early returns above
        // never leave it set.
        if (isRunning != null && isRunning == true) {
            context.getLog().warn("Not checking any appointments because the last run didn't even finish yet.");
            return;
        } else {
            context.getScope(VariableScope.Instance).put(runningBool, true);
        }

        try {
            final PersonAndAccountHandler personAndAccountHandler =
                    context.provider().fetch(PersonAndAccountHandler.class);
            final FastAgiHandler fastAgiHandler = context.provider().fetch(FastAgiHandler.class);

            final String repositoryLocation = "UserStateRepository";
            // Raw map of user states from earlier runs; when nothing is stored yet an empty map is
            // used instead.
            Map repoMap =
                    (Map) context.getScope(VariableScope.Instance).get(repositoryLocation);
            if (repoMap == null) {
             repoMap = new HashMap<>();
            }
            final AppointmentUserMementoRepository repo = new AppointmentUserMementoRepository(repoMap);
            // The factory comes from getInstance and is reconfigured with the current inputs on
            // each run before any user is processed, so these calls must stay ahead of
            // digestNewAppointments.
            final ActionFactory actionfact = ActionFactory.getInstance();
            actionfact.setDefaultActions(this.defaultActionFree, this.defaultActionBusy, this.defaultActionOof, this.defaultActionTentative);
            actionfact.setStatusNeeded(this.setStatus);
            actionfact.setStatusMessageNeeded(this.setStatusMessage);
            actionfact.setDefaultStatustext(this.defaultStatus);

            // The double cast turns the raw list from getAgents4GroupId into a list of Integer,
            // unboxed to int for the person lookup.
            for (final int starfaceUser : (List<Integer>) (List) fastAgiHandler.getAgents4GroupId(this.group, false, false)) {
                final Person person = personAndAccountHandler.getPersonByAccountid(starfaceUser);

                // When the loaded person has no email in its person data, the data is fetched
                // again by person id so the AppointmentUser below gets an address.
                if (person.getEmailFromPersonData().isEmpty()) {
                    person.setPersondata(personAndAccountHandler.getPersonDataForPersonId(person.getId()));
                }

                // Create AppointUser object
                final AppointmentUser appUser = new AppointmentUser(person.getFirstname() + " " + person.getFamilyname(),
                        (int) person.getAccountid(), person.getEmailFromPersonData());
                // Restoring the previous run's memento before digesting lets the user compare new
                // appointments with what it already acted on.
                appUser.restoreFromMemento(repo.getAppointmentUserMemento(appUser));

                context.getLog().debug("Checking for email " + appUser.getEmailAddress() + " (" + appUser.getName() + ")");

                List<Appointment> appointments;
                try {
                    // A user whose appointments cannot be read is skipped with a warning; continue
                    // also bypasses the memento save, so no new state is recorded for them this
                    // run.
                    appointments = checker.getCurrentAppointments(appUser.getEmailAddress());
                } catch (final AppointmentCheckerUserNotReadableException e) {
                    context.getLog().warn("Appointments not readable for " + appUser.getEmailAddress() +
                            " (" + e.getMessage() + ")");
                    continue;
                }

                final PerformableActionFactory perfActFact = PerformableActionFactory.getInstance();
                try {
                    // Actions are performed in the order digestNewAppointments returns them; a
                    // conflict exception raised while digesting means none of them are performed.
                    for (Action action : appUser.digestNewAppointments(appointments, this.forceChange)) {
                        perfActFact.getPerformableAction(action).perform(this.admin, appUser, context);
                    }
                } catch (final AppointmentUser.AppointmentConflictException e) {
                    final ActionConflict conflict = new ActionConflict(appUser, e.getMessage());

                    // The comparison keeps the same conflict from producing a mail on every run;
                    // the new conflict is stored on the user before the mail is sent.
                    if (!conflict.equals(appUser.getConflict())) {
                        appUser.setConflict(conflict);
                        final SendEmailAction mailAction = new SendEmailAction(
                                "STARFACE up2date: Konflikt festgestellt", conflict.getUserInfoMessage());
                        context.getLog().warn("Conflicting actions (" + e.getMessage() + ")." +
                                " Not doing anything for " + appUser.getName());
                        mailAction.perform(this.admin, appUser, context);
                    }
                }

                // Reached on both the success and the conflict path, so the state after
                // setConflict is what gets saved.
                repo.setCurrentAppointmentUserMemento(appUser, appUser.saveToMemento());
            }

            // Replaces the stored map with every state collected this run, ready to be restored by
            // the next execution.
            context.getScope(VariableScope.Instance).put(repositoryLocation, repo.getAllCurrentStates());

            context.getLog().debug("Saved " + repo.getAllCurrentStates().size() + " current states");
            // Checks that the key exists after the put and logs an error if it does not.
            if (!context.getScope(VariableScope.Instance).containsKey(repositoryLocation)) {
                context.getLog().error("Saving user states didn't succeed");
            }
        } finally {
            // Cleared even when processing throws, so one failed run does not block every later
            // one.
            context.getScope(VariableScope.Instance).put(runningBool, false);
        }
    }
}
