/*
 * Turns one forward case on or off for every internal and external number of an account. The
 * external and internal number lists are merged, then for each number the forward entry of the
 * chosen case is loaded from ForwardHandler, its enabled flag is set to the active input, and it
 * is saved straight away. Numbers that have no entry for that case are left untouched.
 */
package com.obmelix.common.starface.module.user;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.functions.callHandling.call.PerformForwardForPhoneNumber;
import de.vertico.starface.persistence.connector.CATConnectorPGSQL;
import de.vertico.starface.persistence.connector.ForwardHandler;
import de.vertico.starface.persistence.databean.config.forward.ForwardCaseAbstract;
import de.vertico.starface.persistence.databean.core.PhoneNumberBean;

import java.util.List;

/**
 * Enables or disables the selected forward case on all internal and external numbers of an account.
 */
@Function
public class SetRedirection  implements IBaseExecutable {

    //------------------------------------------------------------------------------------------------
    // input params
    //------------------------------------------------------------------------------------------------
    
    @InputVar(type = VariableType.STARFACE_ACCOUNT)
    public int accountId;
       

    /**
     * Only Always, Busy and Timeout are handled in execute; any other value makes it throw.
     */
    @InputVar(description = "Forward case to use")
    public PerformForwardForPhoneNumber.ForwardCase forwardCase = PerformForwardForPhoneNumber.ForwardCase.Always;
    
    /**
     * true enables the forward entries, false disables them; the entries themselves are never
     * created or deleted.
     */
    @InputVar(label = "Enable forward", type = VariableType.BOOLEAN)
    public boolean active = true;


    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        CATConnectorPGSQL catConnector = context.provider().fetch(CATConnectorPGSQL.class);
        
        List<PhoneNumberBean> numbers = catConnector.getExtNumberList4AccountId(accountId, true);
        List<PhoneNumberBean> internalNumbers = catConnector.getIntNumberList4AccountId(accountId, true);
        // The internal numbers are appended to the list returned for the external ones, so
        // external numbers are processed first.
        numbers.addAll(internalNumbers);
        
        
        ForwardHandler forwardHandler = context.provider().fetch(ForwardHandler.class);

        for (PhoneNumberBean phoneNumberBean : numbers) {
            ForwardCaseAbstract forwardBean = null;
            // An unhandled case throws on the first number before anything is saved; with an
            // account that has no numbers the loop never runs and no exception occurs.
            switch (forwardCase) {
            case Always:
                forwardBean = forwardHandler.getForwardAlwaysForTelephonenumber(phoneNumberBean.getId(), false);
                break;
            case Busy:
                forwardBean = forwardHandler.getForwardBusyForTelephonenumber(phoneNumberBean.getId(), false);
                break;
            case Timeout:
                forwardBean = forwardHandler.getForwardTimeoutForTelephonenumber(phoneNumberBean.getId(), false);
                break;
            default:
                throw new RuntimeException();
            }
            
            // A null bean means the number has no forward entry of this case, so it is skipped.
            if (forwardBean != null) {
                forwardBean.setEnabled(active);
                // Each number is saved inside the loop, so an exception on a later number leaves
                // the earlier numbers already changed.
                forwardHandler.saveForwardAlways(forwardBean);
            }
        }
    }

}
