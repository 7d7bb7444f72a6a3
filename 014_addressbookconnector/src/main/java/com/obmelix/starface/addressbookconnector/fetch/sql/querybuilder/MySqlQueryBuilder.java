/*
 * Builds MySQL paging queries over the configured columns, using LIMIT with an offset and a row
 * count.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import org.apache.commons.logging.Log;

public class MySqlQueryBuilder extends QueryBuilder {

  public MySqlQueryBuilder(
      SQLColumnConfiguration columnConfiguration,
      Log log
  ) throws Exception {
    super(columnConfiguration, log);
  }

  @Override
  public String getAll() {
    // LIMIT ?,? takes the offset first and the count second, e.g. 200,100 returns rows 201 to 300.
    return " SELECT " + getColumnsAsString() + " FROM " + columnConfiguration.tableName + " LIMIT ?,?";
  }

  @Override
  public String getAllWhereDeletedIsNull() {
    return " SELECT " + getColumnsAsString() + " FROM " + columnConfiguration.tableName
        + " WHERE " + columnConfiguration.deletedAtColumnName + " IS NULL LIMIT ?,?";
  }
}
