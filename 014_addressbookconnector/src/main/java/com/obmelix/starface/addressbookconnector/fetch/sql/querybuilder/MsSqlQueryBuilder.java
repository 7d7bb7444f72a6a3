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

    // ORDER BY (SELECT NULL) numbers rows with no defined sort; RowNum starts at 1 and BETWEEN
    // includes both bounds.
    return " WITH select_result AS ("
        + "   SELECT " + getColumnsAsString() + ",  "
        + "Row_number() OVER (ORDER BY (SELECT NULL))  AS RowNum FROM " + columnConfiguration.tableName
        + " ) SELECT * FROM select_result WHERE RowNum BETWEEN ? AND ?";
  }

  @Override
  public String getAllWhereDeletedIsNull() {

    // The deleted-at filter is applied after numbering, so that column must be among the
    // configured columns, and a window may return fewer rows.
    return " WITH select_result AS ( "
        + "   SELECT " + getColumnsAsString() + ", "
        + "   Row_number() OVER (ORDER BY (SELECT NULL))   AS RowNum FROM " + columnConfiguration.tableName
        + " ) "
        + " SELECT * FROM select_result WHERE RowNum BETWEEN ? AND ? AND " + columnConfiguration.deletedAtColumnName + " IS NULL";
  }
}
