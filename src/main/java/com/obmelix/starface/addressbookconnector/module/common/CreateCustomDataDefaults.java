/*
 * Makes sure the datadefault table holds one row for each of the UUID, SOURCE_ID and
 * MODULE_INSTANCE_ID column names, adding only the rows that are absent. Each name gets its own
 * connection from the configured data source, and that connection is opened and closed within the
 * same call.
 */
package com.obmelix.starface.addressbookconnector.module.common;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.module.BaseExecutable;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.sql.Connection;
import java.sql.PreparedStatement;

@Function(name = "CreateCustomDataDefaults", visibility = Visibility.Private)
public class CreateCustomDataDefaults extends BaseExecutable{

    /**
     * Must hold a MappingConfiguration; the code casts it to reach the data source, so any other
     * type fails with ClassCastException.
     */
    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = MappingConfiguration.class)
    public Object localConfiguration;


    @Override
    protected void execute() throws Exception {
        // The names are the enum constants' toString values; DeleteCustomDataDefaults removes rows
        // by the same three strings.
        createDataDefaultIfNotExists(Mapping.Column.UUID.toString());
        createDataDefaultIfNotExists(Mapping.Column.SOURCE_ID.toString());
        createDataDefaultIfNotExists(Mapping.Column.MODULE_INSTANCE_ID.toString());
    }

    private void createDataDefaultIfNotExists(String dataDefaultValue) throws Exception {
        Connection connection = null;
        PreparedStatement stmt = null;

        try {
            connection = ((MappingConfiguration) localConfiguration).getDataSource().getConnection();

            // The insert runs only when valueExists reports no row whose name column equals the
            // value. A second run of execute therefore adds nothing.
            if (!SQLOperations.valueExists(connection, "datadefault", "name", dataDefaultValue )){
                // Only name varies; position, block, accounttypeid and callable are always written
                // as 0.
                stmt = connection.prepareStatement("INSERT INTO datadefault (name, position, block, accounttypeid, callable) VALUES (?, 0, 0, 0, 0)");
                stmt.setObject(1, dataDefaultValue);
                stmt.executeUpdate();
            }
        }finally{
            // The statement is closed before its connection, and either may still be null if
            // getConnection or the existence check threw.
            if (stmt != null) {
                stmt.close();
            }
            if (connection != null){
                connection.close();
            }
        }

    }
}
