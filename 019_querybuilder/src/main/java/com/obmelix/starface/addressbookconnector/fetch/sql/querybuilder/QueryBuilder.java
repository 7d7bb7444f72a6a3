/*
 * Assembles SQL strings from the column configuration's table and column names; subclasses supply
 * the paged selects and may override getTableName, which every statement here goes through, while
 * placeholders are left for the caller to bind.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

/**
 * Construct SQL statements to execute based on the column configuration
 */
public abstract class QueryBuilder {

	protected final SQLColumnConfiguration columnConfiguration;

	protected final Log log;

	public QueryBuilder(SQLColumnConfiguration columnConfiguration, Log log) throws Exception {
		this.columnConfiguration = columnConfiguration;
		this.log = log;

		// The overridable getTableName runs here, so a subclass's version is checked; the fields
		// are assigned first because it reads columnConfiguration.
		if (StringUtils.isBlank(getTableName())) {
			throw new Exception("remote table name of is not defined");
		}
	}

	public String countAll(){
		return " SELECT COUNT(*) FROM "+getTableName();
	}

	public abstract String getAll();

	public String countAllNotDeleted(){
		return " SELECT COUNT(*) FROM "+getTableName() + " WHERE "+ this.columnConfiguration.deletedAtColumnName + " IS NULL";
	}

	public abstract String getAllWhereDeletedIsNull();

	/**
	 * Returns the columns of the cached column configuration, joined by commas
	 */
	protected String getColumnsAsString(){
		// Only the map keys are used, in the map's iteration order; an empty configuration yields
		// an empty column list.
		List<String> columnNames = this.columnConfiguration
				.getCachedColumnConfiguration()
				.entrySet().stream()
				.map(entry -> entry.getKey())
				.collect(Collectors.toList());

		return String.join(",",columnNames);
	}

	public String getUpdateStatement(){
		// The first placeholder takes the synced-at value, the second the row's UUID.
		return "UPDATE "+getTableName()+ " SET "+ this.columnConfiguration.syncedAtColumnName+" = ? WHERE "+this.columnConfiguration.uuidColumnName+" = ?";
	}

	protected String getTableName(){
		return this.columnConfiguration.tableName;
	}

}
