/*
 * On each run, checks every agent of the configured group for current calendar appointments and
 * turns them into status, redirection or DND actions. It first checks the group and the checker
 * input, then uses an instance-scope flag so that runs never overlap. State for each user survives
 * between runs as a map kept in instance scope and wrapped in a repository. Each user is restored
 * from its memento, given the current appointments, and saved back, and the whole map is written
 * to scope after the loop. A conflict raised while the appointments are digested is mailed to the
 * user only when it differs from the conflict already stored on that user.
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

@Function(name = "CheckAppointments",
        description = "Logs all users who are in an appointment at the moment",
        visibility = Visibility.Private)

public class CheckAppointments implements IBaseExecutable {
    /**
     * Instance-scope key of the map that holds the saved per-user states from one run to the next.
     */
    private final String repositoryLocation = "UserStateRepository";
    /**
     * Instance-scope key of the flag that stops a run from starting while an earlier run is still
     * active.
     */
    private final String runningBool = "AppointmentCheckerRunning";

    /**
     * Typed Object because the module input is generic; execute returns early for null or for
     * anything that is not an AppointmentChecker.
     */
    @InputVar(label = "AppointmentChecker",
            description = "An appointment checker object",
            type = VariableType.OBJECT)
    public Object checker;

    @InputVar(label = "defaultStatus",
            description = "Default status to set when no appointment found",
            type = VariableType.STRING)
    public String defaultStatus;

    /**
     * Group account id; execute ends before any work when GroupHandler does not accept it as a
     * group account.
     */
    @InputVar(label = "group",
            description = "Group of users to check",
            type = VariableType.STARFACE_GROUP)
    public int group;

    @InputVar(label = "setStatusMessage",
            description = "Boolean whether to set appointment subject as status",
            type = VariableType.BOOLEAN)
    public boolean setStatusMessage;

    @InputVar(label = "setStatus",
            description = "Boolean whether to publicly set appointment status as chat status",
            type = VariableType.BOOLEAN)
    public boolean setStatus;

    /**
     * This and the next three defaults are passed together to ActionFactory.setDefaultActions, one
     * for each appointment status.
     */
    @InputVar(label = "defaultActionFree",
            description = "Action to perform for appointments in state 'free'",
            type = VariableType.STRING,
            possibleValues = {"NONE", "DND", "REDIRECTION"})
    public String defaultActionFree;

    @InputVar(label = "defaultActionBusy",
            description = "Action to perform for appointments in state 'busy'",
            type = VariableType.STRING,
            possibleValues = {"NONE", "DND", "REDIRECTION"})
    public String defaultActionBusy;

    @InputVar(label = "defaultActionOof",
            description = "Action to perform for appointments in state 'out of office'",
            type = VariableType.STRING,
            possibleValues = {"NONE", "DND", "REDIRECTION"})
    public String defaultActionOof;

    @InputVar(label = "defaultActionTentative",
            description = "Action to perform for appointments in state 'tentative'",
            type = VariableType.STRING,
            possibleValues = {"NONE", "DND", "REDIRECTION"})
    public String defaultActionTentative;

    /**
     * Passed to digestNewAppointments for every user on every run.
     */
    @InputVar(label = "forceChange",
            description = "Force changing status",
            type = VariableType.BOOLEAN)
    public boolean forceChange;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        // check for group validity
        if(!context.provider().fetch(GroupHandler.class).isGroupAccountId(group)){
            // These early returns happen before the running flag is set, so a misconfigured call
            // never blocks later runs.
            context.getLog().error("Not configured with valid STARFACE group");
            return;
        }

        // check for invalid appointment checker
        if (checker == null || !(checker instanceof AppointmentChecker)) {
            context.getLog().error("Not configured with proper appointment checker");
            return;
        }
        // The local variable shadows the field with the already type-checked cast.
        AppointmentChecker checker = (AppointmentChecker) this.checker;

        // check whether this block is already running
        Boolean running = (Boolean) context.getScope(VariableScope.Instance).get(runningBool);
        // A null value means no run has set the flag in this instance yet, and it is treated as
        // not running.
        if (running != null && running) {
            context.getLog().warn("Not checking any appointments because the last run didn't even finish yet.");
            return;
        }
        // Set before any user is processed. It is cleared again whenever this method ends.
        context.getScope(VariableScope.Instance).put(runningBool, true);
        try {
            PersonAndAccountHandler personAndAccountHandler =
                    context.provider().fetch(PersonAndAccountHandler.class);
            FastAgiHandler fastAgiHandler = context.provider().fetch(FastAgiHandler.class);

            // Raw Map read back from the previous run; on the first run it is null and an empty
            // map is used, so every user starts without a memento.
            Map repoMap = (Map) context.getScope(VariableScope.Instance).get(repositoryLocation);
            if (repoMap == null) {
                repoMap = new HashMap<>();
            }
            AppointmentUserMementoRepository repo = new AppointmentUserMementoRepository(repoMap);

            // setting var for modules
            ActionFactory actionfact = ActionFactory.getInstance();
            // The factory comes from getInstance, so these settings are written to that instance
            // on each run before any user's actions are built.
            actionfact.setDefaultActions(defaultActionFree, defaultActionBusy, defaultActionOof, defaultActionTentative);
            actionfact.setStatusNeeded(setStatus);
            actionfact.setStatusMessageNeeded(setStatusMessage);
            actionfact.setDefaultStatustext(defaultStatus);

            // get list of users for configured group
            List<Integer> loggedInUsers =
                    fastAgiHandler.getAgents4GroupId(group, false, false);
            // check people for current appointments
            for (int starfaceUser : loggedInUsers) {
                // If the loaded person has no email, the person data is loaded by person id so
                // that the checker gets a mailbox address.
                Person person = personAndAccountHandler.getPersonByAccountid(starfaceUser);
                if (person.getEmailFromPersonData().isEmpty()) {
                    person.setPersondata(personAndAccountHandler.getPersonDataForPersonId(person.getId()));
                }

                // A fresh user object is built on every run from the first name and family name
                // joined by a space, the account id narrowed to int, and the email; its earlier
                // state comes only from the memento.
                AppointmentUser appUser = new AppointmentUser(
                        person.getFirstname() + " " + person.getFamilyname(),
                        (int) person.getAccountid(),
                        person.getEmailFromPersonData());

                // Restoring the previous state lets digestNewAppointments compare this run's
                // appointments with the last ones.
                appUser.restoreFromMemento(repo.getAppointmentUserMemento(appUser));

                context.getLog().debug("Checking for email " + appUser.getEmailAddress() + " (" + appUser.getName() + ")");

                List<Appointment> appointments;
                try {
                    // An unreadable user is skipped with continue, so
                    // setCurrentAppointmentUserMemento is not called for that user on this run.
                    appointments = checker.getCurrentAppointments(appUser.getEmailAddress());
                } catch (AppointmentCheckerUserNotReadableException e) {
                    context.getLog().warn("Appointments not readable for " + appUser.getEmailAddress() +
                            " (" + e.getMessage() + ")");
                    continue;
                }

                // create performable factory
                PerformableActionFactory perfActFact = PerformableActionFactory.getInstance();
                try {
                    // If digestNewAppointments throws a conflict, the loop never starts, so none
                    // of that user's actions run.
                    for (Action action : appUser.digestNewAppointments(appointments, forceChange)) {
                        perfActFact.getPerformableAction(action).perform(appUser, context);
                    }
                } catch (AppointmentUser.AppointmentConflictException conflictException) {
                    ActionConflict conflict = new ActionConflict(appUser, conflictException.getMessage());
                    // Comparing with the stored conflict stops the same conflict mail from being
                    // sent on every run while the conflict persists.
                    if (!conflict.equals(appUser.getConflict())) {
                        appUser.setConflict(conflict);
                        SendEmailAction mailAction = new SendEmailAction(
                                "STARFACE up2date: Konflikt festgestellt",
                                conflict.getUserInfoMessage());
                        context.getLog().warn("Conflicting actions (" +
                                conflictException.getMessage() + "). Not doing anything for " + appUser.getName());
                        mailAction.perform(appUser, context);
                    }
                }
                // Reached both after the actions ran and after a conflict, so the conflict set
                // above is part of what is saved.
                repo.setCurrentAppointmentUserMemento(appUser, appUser.saveToMemento());
            }
            // The map is written back only after every user is processed; if an exception escapes
            // earlier, this run's state changes are not stored.
            context.getScope(VariableScope.Instance).put(repositoryLocation, repo.getAllCurrentStates());
            context.getLog().debug("Saved " + repo.getAllCurrentStates().size() + " current states");
            // Checks that the scope now holds the key after the put.
            if (!context.getScope(VariableScope.Instance).containsKey(repositoryLocation)) {
                context.getLog().error("Saving user states didn't succeed");
            }
        } finally {
            // Cleared last, also when the run fails, which lets the next scheduled run proceed.
            context.getScope(VariableScope.Instance).put(runningBool, false);
        }
    }
}
