/*
 * Wires the same three configurations into AbstractSQLSync for a partial synchronisation. Its
 * count always uses the query that excludes rows with a deleted marker, whatever canPartialSync
 * says. deletePrevious removes the local entries matching the given persons in two passes, once by
 * the UUID column and once by the mapping's common identifier. Both passes are scoped to this
 * module instance's id.
 */
package com.obmelix.starface.addressbookconnector.module.sql;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.configuration.ConnectionSource;
import com.obmelix.starface.addressbookconnector.core.module.AbstractSQLSync;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.core.persistence.PersonDeleter;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;
import com.obmelix.starface.addressbookconnector.module.common.MappingConfiguration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.sql.PreparedStatement;
import java.util.List;

import javax.sql.DataSource;

@Function(name = "SQLSyncPartial", visibility = Visibility.Private)
public class SQLSyncPartial extends AbstractSQLSync {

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
     * Errors are handled as in the full sync: any failure yields 0 and the connection is closed in
     * finally, but no opening separator line is logged here.
     */
    @Override
    protected int countRemoteContacts() throws Exception {
        try {
            log.debug("start counting remote contacts");
            ConnectionSource.Database type = ConnectionSource.Database.fromString(getSQLConfiguration().dbType);
            log.debug("database type: " + type.toString());
            // Unlike the full sync, this query does not depend on canPartialSync.
            PreparedStatement statement = getStatementBuilder().countAllWhereDeletedIsNull();
            log.debug("query: " + statement.toString());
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

    /**
     * Both deletions use the local data source and the module instance id. They differ only in the
     * field name used for matching, first the UUID column name and then commonIdentifier from the
     * mapping configuration.
     */
    @Override
    protected void deletePrevious(List<Person> persons) throws Exception {
        DataSource dataSource = getLocalConfiguration().getDataSource();
        String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();
        PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId, Mapping.Column.UUID.toString(),
                log);
        PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId,
                getLocalConfiguration().commonIdentifier, log);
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
