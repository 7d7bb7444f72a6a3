/*
 * Shared base for actions that turn a user's 'always' redirection on or off. It loads the
 * account's external phone numbers, takes the first one, finds the first complete ALWAYS redirect
 * setting for that number, and switches its enabled flag through RedirectBusinessObject. A missing
 * number or setting only logs a warning. An existing setting is changed, but a new one is never
 * created. A UciException while saving is logged rather than thrown.
 */
package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.AppointmentUser;

import de.starface.bo.RedirectBusinessObject;
import de.starface.integration.uci.java.v30.exceptions.UciException;
import de.starface.integration.uci.java.v30.types.RedirectSetting;
import de.starface.integration.uci.java.v30.values.RedirectSettingType;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.CATConnectorPGSQL;
import de.vertico.starface.persistence.databean.core.ExternalPhoneNumber;

import java.util.List;
import java.util.Optional;

public abstract class RedirectExtAlwaysAbstractAction {

    /**
     * The activate argument decides the direction: true enables the matching setting and false
     * disables it.
     */
    protected void performImpl(AppointmentUser user, IRuntimeEnvironment context,
                               boolean activate) {
        String actionmessage = activate ? "Activating" : "Deactivating";

        context.getLog().info(actionmessage + " redirection 'always' for " + user.getName());

        CATConnectorPGSQL connectorPGSQL =
                context.provider().fetch(CATConnectorPGSQL.class);

        // get external number for user
        // if user has more than one external number use the first one
        List<ExternalPhoneNumber> numberList =
                connectorPGSQL.getExternalPhoneNumbersForAccountId(user.getAccountId());

        // Without an external number there is nothing to look up, so the method returns without
        // changes.
        if(numberList == null || numberList.isEmpty()) {
            context.getLog().warn("No external phone number found for " + user.getName());
            return;
        }

        // The first number is whichever one the connector lists first; any other numbers are
        // ignored.
        ExternalPhoneNumber primaryExternalPhoneNumber = numberList.get(0);

        RedirectBusinessObject redirectBO =
                context.provider().fetch(RedirectBusinessObject.class);
        // Empty when the number has no usable ALWAYS setting; that case is only logged below.
        Optional<RedirectSetting> redirectSetting =
                getRedirectSetting(user.getAccountId(), primaryExternalPhoneNumber.getId(),
                        RedirectSettingType.ALWAYS, redirectBO);

        if(redirectSetting.isPresent()) {
            setRedirectSettingEnabled(redirectSetting.get(), activate,
                    user.getAccountId(), redirectBO, context);
        } else {
            context.getLog().warn("No forwarding configuration found for external phone number "
                   + primaryExternalPhoneNumber.getPhoneNumber() + " of " + user.getName());
        }
    }

    private Optional<RedirectSetting> getRedirectSetting(int accountId, int phoneNumberId,
                                                         RedirectSettingType type,
                                                         RedirectBusinessObject redirectBO) {

        List<RedirectSetting> redirectSettings = redirectBO
                .getRedirectSettingsForAccountIdAndPhoneNumber(accountId, phoneNumberId);

        // A setting is kept only if it is not null, has a non-empty destination and is of the
        // requested type. For example, an ALWAYS entry with an empty destination is passed over in
        // favour of a later ALWAYS entry that has one.
        return redirectSettings.stream()
                // skip null or incomplete settings
                .filter(redirectSetting -> redirectSetting != null &&
                        redirectSetting.getDestination() != null &&
                        !redirectSetting.getDestination().isEmpty() &&
                        redirectSetting.getType().equals(type))
                .findFirst();
    }

    private void setRedirectSettingEnabled(RedirectSetting redirectSetting, boolean activate,
                                           int accountId,
                                           RedirectBusinessObject redirectBO,
                                           IRuntimeEnvironment context) {
        context.getLog().debug("Set " + redirectSetting.getType() + " redirect " + activate +
                " for number " + redirectSetting.getCalledNumber());
        // The flag is changed on the setting object before saving; if the save fails, only this
        // object reflects the change.
        redirectSetting.setEnabled(activate);
        try {
            redirectBO.setRedirectSetting(accountId, redirectSetting);
        } catch (UciException e) {
            context.getLog().error("An error has occurred during updating of redirect activation " +
                    redirectSetting, e);
        }
    }
}
