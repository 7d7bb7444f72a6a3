/*
 * Changes a user's fax caller id and keeps the previous entry so RestoreOldFaxCallerId can put it
 * back. First, any other enabled instance of this module configured for the same user is
 * deactivated. Then the current fax caller id entry is found in the person's data, the new value
 * is saved, and the old PersonData is stored in the persister under "INSTANCE" and the person id.
 * Each call overwrites that stored entry, so a second call before a restore keeps the value set by
 * the first call.
 */
package com.obmelix.starface.customFaxCallerId.module;

import de.vertico.starface.module.core.ModuleRegistry;
import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.ModuleException;
import de.vertico.starface.module.core.model.ModuleInstance;
import de.vertico.starface.module.core.model.ModuleInstanceProject;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.persistence.PersistenceException;
import de.vertico.starface.persistence.connector.CATConnectorPGSQL;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Person;
import de.vertico.starface.persistence.databean.core.PersonData;

import java.util.Collections;
import java.util.List;

@Function(
        name = "SetUserFaxCallerId",
        description = "Sets a new fax caller id for a user and returns the caller id that was set before the change",
        visibility = Visibility.Private 
)
public class SetNewFaxCallerId implements IBaseExecutable {
    /**
     * Input variable of other instances holding their user; it is compared with this instance's
     * userId as text.
     */
    private static final String GUI_BENUTZER = "GUI_BENUTZER";

    private static final CATConnectorPGSQL.DataDefault FAX_CALLER_ID_CONFIG = CATConnectorPGSQL.DataDefault.FAX_CALLER_ID;

    @InputVar(label = "User",type = VariableType.STARFACE_USER)
    public Integer userId = -1;

    @InputVar(label = "FaxCallerId")
    public String faxCallerId = "0";


    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // If deactivation throws, the exception propagates and the caller id is left unchanged.
        deactivateOtherModuleInstancesOfThisUser(context);
        saveOldAndSetNewFaxCallerId(context);
    }

    private void deactivateOtherModuleInstancesOfThisUser(IRuntimeEnvironment context) throws ModuleException {
        final ModuleRegistry registry = context.provider().fetch(ModuleRegistry.class);
        final Module module = context.getInvocationInfo().getModule();
        final ModuleInstance thisModuleInstance = context.getInvocationInfo().getModuleInstance();
        List<ModuleInstance> instances = registry.getInstances4Module(module.getId());
        for (ModuleInstance moduleInstance : instances) {
            // Don't deactivate this module instance
            if (moduleInstance.getId().equals(thisModuleInstance.getId())) continue;

            // ignore disabled module instances
            if (moduleInstance.getDisabled()) continue;

            // ignore module instances configured for other users
            String user = moduleInstance.getInputVarValue(GUI_BENUTZER);
            // For example, userId 42 becomes "42" and matches an instance whose variable is "42",
            // but not one holding "042".
            if(! user.equalsIgnoreCase(String.valueOf(userId))) continue;

            // Deactivate the module instance
            ModuleInstanceProject editableInstance = registry.getInstance4Edit(moduleInstance.getId());
            registry.activateModuleInstance(editableInstance,false);
            // The activation flag only takes effect once the edited copy is passed back through
            // updateModuleInstance.
            registry.updateModuleInstance(editableInstance);
        }
    }

    private void saveOldAndSetNewFaxCallerId(IRuntimeEnvironment context) throws IllegalStateException, PersistenceException {
        final PersonAndAccountHandler personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        Person user = personAndAccountHandler.getPersonForAccountById(userId);
        // If the person has no fax caller id entry, a fresh entry with an empty value is returned,
        // so "" is what gets stored and later restored.
        PersonData faxCallerIdData = getPersonData(user);
        Integer personId = user.getId();

        context.getLog().info("Changing fax caller id for " + user.getName() + " from " + faxCallerIdData.getValue() + " to " + faxCallerId);
        personAndAccountHandler.savePersonData(personId, faxCallerId, FAX_CALLER_ID_CONFIG, faxCallerIdData.getGrouping(), true, userId);
        // The whole old entry is stored, not just its value, so the restore can reuse its
        // grouping.
        context.getPersister().setValue("INSTANCE", Collections.singletonList(personId.toString()), faxCallerIdData);
    }

    /**
     * Returns the first entry whose data default id equals the fax caller id type's database id.
     * The search goes through the person's data in list order.
     */
    private PersonData getPersonData(Person user) {
        Integer dataTypeId = FAX_CALLER_ID_CONFIG.getDbId();
        List<PersonData> persondata = user.getPersondata();
        for (PersonData data: persondata) {
            if (dataTypeId.equals(data.getDataDefaultId())) {
                return data;
            }
        }

        return new PersonData(dataTypeId, "");
    }


}
