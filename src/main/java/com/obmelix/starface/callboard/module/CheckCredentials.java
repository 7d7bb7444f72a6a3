/*
 * Reports whether a login and password pair matches exactly one account login row whose account
 * has type id 1. It does this by querying the local PostgreSQL database directly and setting the
 * boolean output from the result.
 */
package com.obmelix.starface.callboard.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

@Function
public class CheckCredentials implements IBaseExecutable {
    @InputVar(type = VariableType.STRING)
    public String login;
    @InputVar(type = VariableType.STRING)
    public String passwd;
    @OutputVar(type = VariableType.BOOLEAN)
    public boolean valid = false;

    public void execute(IRuntimeEnvironment context) throws Exception {
        Connection dbConnection = createPostgreSQLConnection();

        try {
            // COUNT(...) = 1 makes the database return one boolean row: true only for exactly one
            // match, so both zero and two or more matching rows give false.
            PreparedStatement preparedStatement = dbConnection.prepareStatement(
                    "SELECT COUNT(al.id) = 1 AS rs FROM accountlogin AS al LEFT JOIN account AS a ON al.accountid = a.id WHERE a.accounttypeid = 1 AND al.login = ? AND al.password = ?");
            preparedStatement.setString(1, login);
            preparedStatement.setString(2, passwd);

            ResultSet rs = preparedStatement.executeQuery();

            if (!rs.next()) {
                return;
            }

            valid = rs.getBoolean("rs");

        } finally {
            // Runs whether the query returns or throws, releasing the connection.
            dbConnection.close();
        }
    }

    private Connection createPostgreSQLConnection() throws ClassNotFoundException, SQLException {
        final String url = "jdbc:postgresql://localhost/asterisk";
        final String user = "asterisk";
        final String password = "asterisk";
        return DriverManager.getConnection(url, user, password);
    }

}
