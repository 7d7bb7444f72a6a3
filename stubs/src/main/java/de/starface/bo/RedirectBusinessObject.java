// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.starface.integration.uci.java.v30.exceptions.UciException;
import de.starface.integration.uci.java.v30.types.RedirectSetting;
import de.starface.integration.uci.java.v30.values.RedirectSettingType;
import host.Db;

/** The redirects of an account's numbers (tables forward and phonenumber). */
public class RedirectBusinessObject {

    public List<RedirectSetting> getRedirectSettingsForAccountIdAndPhoneNumber(int accountId, int phoneNumberId) {
        List<RedirectSetting> settings = new ArrayList<>();
        for (Map<String, Object> row : Db.rows("SELECT f.id, f.forwardcase, p.number, f.destination, f.enabled FROM forward f"
                + " JOIN phonenumber p ON p.id = f.phonenumberid WHERE p.accountid = ? AND p.id = ? ORDER BY f.id",
                accountId, phoneNumberId)) {
            settings.add(new RedirectSetting((Integer) row.get("id"),
                    RedirectSettingType.valueOf(((String) row.get("forwardcase")).toUpperCase()), (String) row.get("number"),
                    (String) row.get("destination"), (Boolean) row.get("enabled")));
        }
        return settings;
    }

    /** Saves destination and enabled flag of a redirect of one of the account's numbers. */
    public void setRedirectSetting(int accountId, RedirectSetting setting) throws UciException {
        if (Db.update("UPDATE forward SET destination = ?, enabled = ? WHERE id = ?"
                + " AND phonenumberid IN (SELECT id FROM phonenumber WHERE accountid = ?)",
                setting.getDestination(), setting.isEnabled(), setting.getId(), accountId) == 0) {
            throw new UciException("No redirect " + setting.getId() + " for account " + accountId);
        }
    }
}
