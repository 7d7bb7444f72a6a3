/*
 * Plugs the remote SQL configuration, the column configuration and the local mapping configuration
 * into AbstractSQLSync for a full synchronisation. The three inputs arrive as untyped objects and
 * are checked by @Validate against their expected classes. The getter overrides called by the base
 * class then cast them back. countRemoteContacts() counts the remote rows, and when the column
 * configuration allows partial sync it counts only rows whose deleted marker is null.
 */
package com.obmelix.starface.addressbookconnector.module.sql;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.configuration.ConnectionSource;
import com.obmelix.starface.addressbookconnector.core.module.AbstractSQLSync;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;
import com.obmelix.starface.addressbookconnector.module.common.MappingConfiguration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.sql.PreparedStatement;

@Function(name = "SQLSyncFull", visibility = Visibility.Private)
public class SQLSyncFull extends AbstractSQLSync {

    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = MappingConfiguration.class)
    public Object localConfiguration;

    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = SQLConfiguration.class)
    public Object sqlConfiguration;

    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = SQLColumnConfiguration.class)
    public Object columnConfiguration;

    /**
     * Returns 0 both for an empty table and for any failure, since exceptions are logged and not
     * rethrown; the finally block closes the statement builder's connection on every path.
     */
    @Override
    protected int countRemoteContacts() throws Exception {
        try {
            log.debug("--------------count remote contacts---------------");
            log.debug("start counting remote contacts");

            // The parsed type is used only for the log line that follows.
            ConnectionSource.Database type = ConnectionSource.Database.fromString(getSQLConfiguration().dbType);
            log.debug("database type: " + type.toString());
            PreparedStatement statement = getSQLColumnConfiguration().canPartialSync
                    ? getStatementBuilder().countAllWhereDeletedIsNull() : getStatementBuilder().countAll();
            log.debug("query: " + statement.toString());
            // A null result, for example when no row comes back, is mapped to 0 below.
            Integer res = SQLOperations.getInteger(statement);
            log.debug("found " + res + " remote contacts");
            return res != null ? res : 0;
        } catch (Exception e) {
            log.error("error counting remote contacts", e);
            return 0;
        } finally {
            getStatementBuilder().closeConnection();
            log.debug("--------------------------------------------------\n\n");
        }
    }

    @Override
    protected SQLConfiguration getSQLConfiguration() {
        return (SQLConfiguration) sqlConfiguration;
    }

    @Override
    protected SQLColumnConfiguration getSQLColumnConfiguration() {
        return (SQLColumnConfiguration) columnConfiguration;
    }

    @Override
    protected MappingConfiguration getLocalConfiguration() {
        return (MappingConfiguration) localConfiguration;
    }

}
