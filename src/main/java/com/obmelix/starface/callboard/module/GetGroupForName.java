/*
 * Looks up a logical group's account id from the STARFACE data source by matching the group's
 * description against the input name, trimmed and compared case-insensitively. Callers set
 * groupname, call execute, then read accountId.
 */
package com.obmelix.starface.callboard.module;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

@Function(visibility = Visibility.Private)
public class GetGroupForName implements IBaseExecutable {

    @InputVar(type = VariableType.STRING)
    public String groupname;

    /**
     * -1 marks that no group was found. execute writes this field only when a row matches, so a
     * reused instance keeps its previous value when a later name matches nothing.
     */
    @OutputVar(type = VariableType.STARFACE_ACCOUNT)
    public int accountId = -1;

    @Override
    public void execute(IRuntimeEnvironment context) throws SQLException {
        StarfaceDataSource dataSource = context.provider().fetch(StarfaceDataSource.class);
        try (Connection con = dataSource.getConnection()) {
            // Both sides are lower-cased, so the input "  Sales " becomes "sales" and matches a
            // description of "SALES".
            try (PreparedStatement ps = con.prepareStatement("SELECT accountid FROM logicalgroup WHERE lower(description) = ?")) {
                ps.setString(1, groupname.trim().toLowerCase());
                try (ResultSet rs = ps.executeQuery()) {
                    // Only the first row is read. With no ORDER BY, which group wins when several
                    // share a description depends on the database's row order.
                    if (rs.next()) {
                        this.accountId = rs.getInt(1);
                    }
                }
            }
        }
    }

}
