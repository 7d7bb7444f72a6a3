/*
 * Produces SAP HANA query text with double-quoted identifiers and LIMIT ? OFFSET ? paging.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;

public class SapHanaQueryBuilder extends QueryBuilder {

  public static final String ESCAPE_CHARACTER = "\"";

  public SapHanaQueryBuilder(SQLColumnConfiguration columnConfiguration, Log log) throws Exception{
    super(columnConfiguration, log);
  }

  @Override public String getAll() {
    // The first placeholder is the row count and the second the row offset; StatementBuilder's
    // HANA branch binds offset, then start, in that order.
    return " SELECT " + getColumnsAsString() + " FROM " + getTableName() + " LIMIT ? OFFSET ?";
  }

  @Override public String getAllWhereDeletedIsNull() {
    return " SELECT " + getColumnsAsString() + " FROM " + getTableName() + " WHERE " + this.columnConfiguration.deletedAtColumnName + " IS NULL LIMIT ? OFFSET ?";
  }

  @Override protected String getColumnsAsString() {
    // Each configuration key becomes a double-quoted column name, and the names are joined by
    // commas.
    List<String> columnNames = this.columnConfiguration.getCachedColumnConfiguration().keySet().stream().map((mapping)-> ESCAPE_CHARACTER + mapping + ESCAPE_CHARACTER).collect(Collectors.toList());
        return String.join(",", columnNames);
    }

  @Override protected String getDeletedAtColumnName(){
    return ESCAPE_CHARACTER + super.getDeletedAtColumnName() + ESCAPE_CHARACTER;
  }

  @Override protected String getUuidColumnName(){
    return ESCAPE_CHARACTER + super.getUuidColumnName() + ESCAPE_CHARACTER;
  }

  @Override protected String getSyncedAtColumnName(){
    return ESCAPE_CHARACTER + super.getSyncedAtColumnName() + ESCAPE_CHARACTER;
  }

  @Override protected String getTableName(){
    // Dotted names are quoted per part, so SCHEMA.TABLE becomes "SCHEMA"."TABLE".
    return ESCAPE_CHARACTER + super.getTableName().replace(".", ESCAPE_CHARACTER + "." + ESCAPE_CHARACTER) + ESCAPE_CHARACTER;
  }
}
