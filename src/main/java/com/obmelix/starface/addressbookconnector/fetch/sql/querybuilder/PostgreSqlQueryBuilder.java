/*
 * Builds PostgreSQL paging queries over the configured columns with OFFSET and LIMIT, optionally
 * skipping rows whose deleted-at column is set.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import org.apache.commons.logging.Log;

public class PostgreSqlQueryBuilder extends QueryBuilder {

  public PostgreSqlQueryBuilder(
      SQLColumnConfiguration columnConfiguration,
      Log log
  ) throws Exception {
    super(columnConfiguration, log);
  }

  @Override
  public String getAll() {
    // OFFSET comes before LIMIT here, so the first parameter is the start row and the second the
    // page size.
    return " SELECT " + getColumnsAsString() + " FROM " + columnConfiguration.tableName + " OFFSET ? LIMIT ?";
  }

  @Override
  public String getAllWhereDeletedIsNull() {
    return " SELECT " + getColumnsAsString() + " FROM " + columnConfiguration.tableName
        + " WHERE " + columnConfiguration.deletedAtColumnName + " IS NULL OFFSET ? LIMIT ?";
  }
}
