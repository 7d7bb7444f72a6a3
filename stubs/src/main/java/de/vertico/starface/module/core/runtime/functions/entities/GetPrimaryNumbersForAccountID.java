// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.entities;

import java.util.Map;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import host.Db;

/** The primary internal and external number of an account (table v_account2phonenumbertelephone). */
@Function
public class GetPrimaryNumbersForAccountID implements IBaseExecutable {

    @InputVar
    public Integer accountId;

    /** Puts "+", country and area code in front of an external number where they are known. */
    @InputVar
    public boolean attachCountryAndAreaCode;

    @OutputVar
    public String primaryInternalNumber = "";

    @OutputVar
    public String primaryExternalNumber = "";

    @Override
    public void execute(IRuntimeEnvironment context) {
        for (Map<String, Object> number : Db.rows("SELECT external, CASE WHEN external AND ? AND countrycode IS NOT NULL"
                + " THEN '+' || countrycode || coalesce(areacode, '') ELSE '' END || phonenumber AS number"
                + " FROM v_account2phonenumbertelephone WHERE accountid = ? AND isprimary ORDER BY telephonenumberid",
                attachCountryAndAreaCode, accountId)) {
            if ((Boolean) number.get("external")) {
                primaryExternalNumber = (String) number.get("number");
            } else {
                primaryInternalNumber = (String) number.get("number");
            }
        }
    }
}
