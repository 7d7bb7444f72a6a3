/*
 * Builds MySQL statements from the column configuration; its backtick-quoted table name also feeds
 * the inherited count and update statements.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import org.apache.commons.logging.Log;

/**
 * Implementation of a QueryBuilder for MySQL
 */
public class MySqlQueryBuilder extends QueryBuilder {

	public MySqlQueryBuilder(SQLColumnConfiguration columnConfiguration, Log log) throws Exception {
		super(columnConfiguration, log);
	}

	@Override
	public String getAll() {
		// LIMIT takes the offset first, then the row count, e.g. 0 and 100 for the first page.
		return " SELECT "+getColumnsAsString()+" FROM "+getTableName()+" LIMIT ?,?";
	}

	@Override
	public String getAllWhereDeletedIsNull() {
		return " SELECT " + getColumnsAsString() + " FROM " + getTableName() + " WHERE " + this.columnConfiguration.deletedAtColumnName + " IS NULL LIMIT ?,?";
	}


	@Override
	protected String getTableName() {
		// Quotes each dot-separated part, e.g. db.contacts becomes `db`.`contacts`.
		return "`" + super.getTableName().replace(".", "`.`") + "`";
	}
}
