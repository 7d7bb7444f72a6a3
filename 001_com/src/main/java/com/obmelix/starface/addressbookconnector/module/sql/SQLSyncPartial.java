/*
 * Partial-sync SQL variant of AbstractSQLSync: it counts only remote rows whose deleted marker is
 * null and removes earlier local copies of given persons. Mapping, connection and column settings
 * come in as Object inputs and are cast back by the getters. deletePrevious works on the local
 * side through the mapping configuration's data source, limited to this module instance's id.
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
	 * Unlike the full variant, this query ignores canPartialSync and always filters on a null
	 * deleted marker. Errors and a null result both give 0, and the finally block closes the
	 * builder's connection on every path.
	 */
	protected int countRemoteContacts() throws Exception{
		try {
			log.debug("start counting remote contacts");
			ConnectionSource.Database type = ConnectionSource.Database.fromString(getSQLConfiguration().dbType);
			log.debug("database type: " + type.toString());
			PreparedStatement statement = getStatementBuilder().countAllWhereDeletedIsNull();
			log.debug("query: " + statement.toString());
			Integer res = SQLOperations.getInteger(statement);
			log.debug("found " + res + " remote contacts");
			return res != null ? res : 0;
		} catch (Exception e){
			log.error("error counting remote contacts", e);
			return 0;
		}
		finally{
			getStatementBuilder().closeConnection();
			log.debug("--------------------------------------------------\n\n");
		}
	}
	
	/**
	 * Calls the deleter twice with the same persons, first keyed by the UUID column name and then
	 * by the configured common identifier, so an entry is matched on either field. Exceptions from
	 * the deleter are not caught here and reach the caller.
	 */
	protected void deletePrevious(List<Person> persons) throws Exception{
		DataSource dataSource = getLocalConfiguration().getDataSource();
		String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();
		PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId, Mapping.Column.UUID.toString(), log);
		PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId, getLocalConfiguration().commonIdentifier, log);
	}
	
	protected SQLConfiguration getSQLConfiguration(){
		 return (SQLConfiguration) sqlConfiguration;
	}

	 protected SQLColumnConfiguration getSQLColumnConfiguration(){
		 return (SQLColumnConfiguration) columnConfiguration;
	 }
	
	protected MappingConfiguration getLocalConfiguration(){
		return (MappingConfiguration) localConfiguration;
	}

	
}
