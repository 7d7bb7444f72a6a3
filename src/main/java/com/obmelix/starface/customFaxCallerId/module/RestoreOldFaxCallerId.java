/*
 * Puts back a user's fax caller id from the PersonData that SetNewFaxCallerId stored in the
 * persister under "INSTANCE" and the person id. The account id is resolved to a person and a
 * person id, and the person id is used to load the stored entry. If an entry exists, its value and
 * grouping are written back as the fax caller id; otherwise a warning is logged and nothing
 * changes.
 */
package com.obmelix.starface.customFaxCallerId.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.persistence.connector.CATConnectorPGSQL;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Person;
import de.vertico.starface.persistence.databean.core.PersonData;

@Function(
        name = "RestoreUserFaxCallerId",
        description = "Restores a fax caller id for a user to a value before SetUserFaxCallerId was called",
        visibility = Visibility.Private
)
public class RestoreOldFaxCallerId implements IBaseExecutable {
    private static final CATConnectorPGSQL.DataDefault FAX_CALLER_ID_CONFIG = CATConnectorPGSQL.DataDefault.FAX_CALLER_ID;

    /**
     * Account id, used for both lookups and passed as the last argument to savePersonData.
     */
    @InputVar(label = "User",type = VariableType.STARFACE_USER)
    public Integer userId = -1;


    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        final PersonAndAccountHandler personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);
        Person user = personAndAccountHandler.getPersonForAccountById(userId);
        // The persister key is this id as a string, so it must match the person id
        // SetNewFaxCallerId used as the key when it saved.
        Integer personId = personAndAccountHandler.getPersonidForAccountid(userId, null);

        // The stored object is the whole PersonData entry captured before the change, so both its
        // value and its grouping are available here.
        PersonData storedValue = (PersonData) context.getPersister().getValue("INSTANCE", personId.toString());
        if(storedValue == null) {
            context.getLog().warn("No fax caller id to restore found for " + user.getName());
            return;
        }

        context.getLog().info("Restoring fax caller id of " + user.getName() + " to " + storedValue.getValue());
        // The stored grouping is reused so the value goes back into the same grouping it came
        // from.
        personAndAccountHandler.savePersonData(personId, storedValue.getValue(), FAX_CALLER_ID_CONFIG, storedValue.getGrouping(), true, userId);
    }


}
