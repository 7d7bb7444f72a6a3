package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import org.apache.commons.logging.Log;

public class MsSqlQueryBuilder extends QueryBuilder {

  public MsSqlQueryBuilder(
      SQLColumnConfiguration columnConfiguration,
      Log log
  ) throws Exception {
    super(columnConfiguration, log);
  }

  @Override
  public String getAll() {

    // ORDER BY (SELECT NULL) numbers rows with no defined sort; RowNum starts at 1, and the page
    // takes the rows after the first bound up to the second.
    return " WITH select_result AS ("
        + "   SELECT " + getColumnsAsString() + ",  "
        + "Row_number() OVER (ORDER BY (SELECT NULL))  AS RowNum FROM " + columnConfiguration.tableName
        + " ) SELECT * FROM select_result WHERE RowNum > ? AND RowNum <= ?";
  }

  @Override
  public String getAllWhereDeletedIsNull() {

    // The deleted-at filter is applied after numbering, so that column must be among the
    // configured columns, and a window may return fewer rows.
    return " WITH select_result AS ( "
        + "   SELECT " + getColumnsAsString() + ", "
        + "   Row_number() OVER (ORDER BY (SELECT NULL))   AS RowNum FROM " + columnConfiguration.tableName
        + " ) "
        + " SELECT * FROM select_result WHERE RowNum > ? AND RowNum <= ? AND " + columnConfiguration.deletedAtColumnName + " IS NULL";
  }
}
