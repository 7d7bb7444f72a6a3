/*
 * Looks up the account id that belongs to a login string through the platform's
 * PersonAndAccountHandler and reports the result in three outputs. The outputs start at "not
 * found" defaults, and only a numeric identifier that maps to a positive id switches them to
 * exists = true and errorMsg "OK"; every other path that finishes ends with "UNKNOWN_ACCOUNT".
 */
package com.obmelix.common.starface.module.user;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import org.apache.commons.lang3.StringUtils;

/**
 * Get the accountId for a login.
 * Here, the login-id is the user's numerical account-ID. Thus, the logic can be simplified to determine if there is
 * an account with a specified number
 */
@Function(name="GetAccountForLogin", visibility = Visibility.Private)
public class GetAccountForLogin  implements IBaseExecutable {

    //------------------------------------------------------------------------------------------------
    // input params
    //------------------------------------------------------------------------------------------------
    
    @InputVar(label = "Login-ID", type = VariableType.STRING)
    public String accountIdentifier;
    

    //------------------------------------------------------------------------------------------------
    // output params
    //------------------------------------------------------------------------------------------------
    
    @OutputVar(label = "exists", type = VariableType.BOOLEAN)
    public boolean exists = false;
    
    /**
     * Stays -1 when the lookup is skipped; when the lookup runs but yields zero or less, that
     * returned value is kept here while exists stays false.
     */
    @OutputVar(label = "accountId", type = VariableType.STARFACE_ACCOUNT)
    public int accountId = -1;

    /**
     * This default survives only when execute throws, for example if fetching the handler fails,
     * because both normal exits overwrite it.
     */
    @OutputVar
    public String errorMsg = "INTERNAL_EXCEPTION";
    

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        PersonAndAccountHandler personAndAccountHandler = context.provider().fetch(PersonAndAccountHandler.class);

        
        // StringUtils.isNumeric is false for null, "", "-5" or "12.3", so such inputs skip the
        // lookup and fall through to "UNKNOWN_ACCOUNT".
        if (StringUtils.isNumeric(accountIdentifier)) {
            this.accountId = personAndAccountHandler.getAccountId4Login(accountIdentifier );
            if (accountId > 0) {
                this.errorMsg = "OK";
                this.exists = true;
                // Returning here keeps the "OK" message from being replaced by the fallback below.
                return;
            }
        }
        this.errorMsg = "UNKNOWN_ACCOUNT";
    }

}
