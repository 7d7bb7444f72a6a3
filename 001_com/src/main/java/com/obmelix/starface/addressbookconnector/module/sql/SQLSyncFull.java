/*
 * Counts contacts in the remote SQL database for the full-sync SQL variant of AbstractSQLSync,
 * whose base class drives the sync itself. Three Object inputs hold the mapping, connection and
 * column settings, and the getters cast them back when they are used. The count query follows the
 * column settings: with partial-sync columns only rows whose deleted marker is null are counted,
 * otherwise every row is counted.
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

/**
 * Sync module based on full sync strategy
 */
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
	 * Counts the records in the remote database, only those not marked as deleted
	 * if the columns allow a partial sync
	 */
	protected int countRemoteContacts() throws Exception{
		try {
			log.debug("--------------count remote contacts---------------");
			log.debug("start counting remote contacts");
			// The parsed database type is only logged here and does not choose the query.
			ConnectionSource.Database type = ConnectionSource.Database.fromString(getSQLConfiguration().dbType);
			log.debug("database type: " + type.toString());
			PreparedStatement statement = getSQLColumnConfiguration().canPartialSync ? getStatementBuilder().countAllWhereDeletedIsNull() : getStatementBuilder().countAll();
			log.debug("query: " + statement.toString());
			// A null result and any exception both yield 0, so the return value cannot tell a
			// failed count from an empty table.
			Integer res = SQLOperations.getInteger(statement);
			log.debug("found " + res + " remote contacts");
			return res != null ? res : 0;
		} catch (Exception e){
			log.error("error counting remote contacts", e);
			return 0;
		}
		finally{
			// Runs on success and on error, so the statement builder's connection is closed after
			// every count.
			getStatementBuilder().closeConnection();
			log.debug("--------------------------------------------------\n\n");
		}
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
