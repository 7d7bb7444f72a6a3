/*
 * Builds Oracle paging queries: an inner query numbers the table's rows with ROW_NUMBER, and the
 * outer query selects the configured columns for the rows whose number falls in the page.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import org.apache.commons.logging.Log;

public class OracleDbQueryBuilder extends QueryBuilder {

  public OracleDbQueryBuilder(
      SQLColumnConfiguration columnConfiguration,
      Log log
  ) throws Exception {
    super(columnConfiguration, log);
  }

  @Override
  public String getAll() {
    // Bounds are exclusive below and inclusive above, so StatementBuilder binds start and start
    // plus size, e.g. 200 and 300 for rows 201 to 300.
    return " SELECT " + getColumnsAsString() + " "
        + "FROM   (SELECT " + columnConfiguration.tableName + ".*, "
        + "     ROW_NUMBER() OVER (ORDER BY 1) AS rn "
        + "   FROM " + columnConfiguration.tableName
        + ") "
        + " WHERE rn > ? AND rn <= ?";
  }

  @Override
  public String getAllWhereDeletedIsNull() {
    return " SELECT " + getColumnsAsString() + " "
        + "FROM   (SELECT " + columnConfiguration.tableName + ".*, "
        + "     ROW_NUMBER() OVER (ORDER BY 1) AS rn "
        + "   FROM " + columnConfiguration.tableName
        + ") "
        + " WHERE rn > ? AND rn <= ? AND " + columnConfiguration.deletedAtColumnName + " IS NULL";
  }
}
