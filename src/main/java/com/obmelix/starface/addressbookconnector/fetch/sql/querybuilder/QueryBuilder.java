/*
 * Base for the dialect-specific SQL builders: it holds the column configuration, provides counting
 * and update queries that are the same for every dialect, and leaves the two paging queries to
 * subclasses. Construction fails when the configured table name is null, empty or whitespace only.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

public abstract class QueryBuilder {

  protected final SQLColumnConfiguration columnConfiguration;
  protected final Log log;

  public QueryBuilder(
      SQLColumnConfiguration columnConfiguration,
      Log log
  ) throws Exception {

    this.columnConfiguration = columnConfiguration;
    this.log = log;

    if (StringUtils.isBlank(columnConfiguration.tableName)) {
      throw new Exception("remote table name of is not defined");
    }
  }

  public String countAll() {
    return " SELECT COUNT(*) FROM " + columnConfiguration.tableName;
  }

  public abstract String getAll();

  public String countAllNotDeleted() {
    return " SELECT COUNT(*)"
        + " FROM " + columnConfiguration.tableName + " WHERE " + columnConfiguration.deletedAtColumnName + " IS NULL";
  }


  public abstract String getAllWhereDeletedIsNull();

  public String getUpdateStatement() {
    // The first parameter is the synced-at value to store and the second the UUID that selects the
    // row.
    return "UPDATE " + getTableName() + " SET " + getSyncedAtColumnName() + " = ? WHERE " + getUuidColumnName() + " = ?";
  }

  protected String getTableName() {
    return columnConfiguration.tableName;
  }

  protected String getDeletedAtColumnName() {
    return columnConfiguration.deletedAtColumnName;
  }

  protected String getUuidColumnName() {
    return columnConfiguration.uuidColumnName;
  }

  protected String getSyncedAtColumnName() {
    return columnConfiguration.syncedAtColumnName;
  }

  /**
   * Joins the keys of the cached column map with commas in the map's iteration order, e.g. keys
   * name and phone give name,phone.
   */
  protected String getColumnsAsString() {

    List<String> columnNames = columnConfiguration.getCachedColumnConfiguration()
        .entrySet()
        .stream()
        .map(Map.Entry::getKey)
        .collect(Collectors.toList());

    return String.join(",", columnNames);
  }
}
