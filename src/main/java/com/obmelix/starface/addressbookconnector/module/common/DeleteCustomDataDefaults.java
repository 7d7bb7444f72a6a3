/*
 * Removes the datadefault rows named after the UUID, SOURCE_ID and MODULE_INSTANCE_ID columns,
 * undoing CreateCustomDataDefaults. One statement on one connection deletes all three, and a name
 * with no row simply matches nothing.
 */
package com.obmelix.starface.addressbookconnector.module.common;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.module.BaseExecutable;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.sql.Connection;
import java.sql.PreparedStatement;

@Function(name = "DeleteCustomDataDefaults", visibility = Visibility.Private)
public class DeleteCustomDataDefaults extends BaseExecutable{

    /**
     * Must be a MappingConfiguration, because execute casts it to get the data source.
     */
    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = MappingConfiguration.class)
    public Object localConfiguration;

    @Override
    protected void execute() throws Exception {
        Connection connection = null;
        PreparedStatement stmt = null;

        try {
            connection = ((MappingConfiguration) localConfiguration).getDataSource().getConnection();

            // The placeholders are bound in the order UUID, SOURCE_ID, MODULE_INSTANCE_ID; because
            // they are joined by OR, that order does not affect which rows go.
            stmt = connection.prepareStatement("DELETE FROM datadefault WHERE name = ? OR name = ? OR name = ?");
            stmt.setObject(1, Mapping.Column.UUID.toString());
            stmt.setObject(2, Mapping.Column.SOURCE_ID.toString());
            stmt.setObject(3, Mapping.Column.MODULE_INSTANCE_ID.toString());
            stmt.executeUpdate();

        }finally{
            // Closed in reverse order of opening; the null checks cover a failure in getConnection
            // or prepareStatement.
            if (stmt != null) {
                stmt.close();
            }
            if (connection != null){
                connection.close();
            }
        }
    }


}
