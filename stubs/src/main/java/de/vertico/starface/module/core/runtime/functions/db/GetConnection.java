// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.db;

import java.sql.Connection;
import java.sql.DriverManager;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/** Opens a JDBC connection to the named database (dbType "PostgreSQL" here). */
public class GetConnection implements IBaseExecutable {
    public String dbType = "PostgreSQL";
    public String host = "";
    public String dbName = "";
    public String userName = "";
    public String password = "";
    public String optionString = "";
    public Connection dbConnection;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        String url = "jdbc:" + dbType.toLowerCase() + "://" + host + "/" + dbName
                + (optionString == null || optionString.isEmpty() ? "" : "?" + optionString);
        dbConnection = DriverManager.getConnection(url, userName, password);
    }
}
