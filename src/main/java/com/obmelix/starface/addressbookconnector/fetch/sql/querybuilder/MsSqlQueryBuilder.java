package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import org.apache.commons.logging.Log;

/**
 * Implementation of a QueryBuilder for Microsoft SQL Server
 */
public class MsSqlQueryBuilder extends QueryBuilder {

	public MsSqlQueryBuilder(SQLColumnConfiguration columnConfiguration, Log log) throws Exception {
		super(columnConfiguration, log);
	}

	@Override
	public String getAll() {
		// ROW_NUMBER over ORDER BY (SELECT NULL) has no defined order and starts at 1. The first
		// parameter is the row before the page and the second its last row, e.g. 0 and 100.
		return 	" WITH select_result AS (" +
					"   SELECT "+getColumnsAsString()+", " +
				    " Row_number() OVER (ORDER BY (SELECT NULL))  AS RowNum FROM "+getTableName()+" " +
				")" +
				" SELECT * FROM select_result WHERE RowNum > ? AND RowNum <= ?";
	}

	@Override
	public String getAllWhereDeletedIsNull() {
		// The deleted filter is applied after numbering, so a page can return fewer rows than its
		// range. The deleted-at column must be among the configured columns.
		return 	" WITH select_result AS (" +
					"    SELECT "+getColumnsAsString()+"," +
					"    Row_number() OVER (ORDER BY (SELECT NULL))   AS RowNum FROM "+getTableName()+" " +
				")" +
				"  SELECT * FROM select_result WHERE RowNum > ? AND RowNum <= ? AND "+this.columnConfiguration.deletedAtColumnName+" IS NULL";
	}
}
