/*
 * A QueryBuilder subclass whose constructor applies the base check that the table name is not
 * blank; both of its paging query methods return null.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import org.apache.commons.logging.Log;

public class FirebirdSqlQueryBuilder extends QueryBuilder {

  public FirebirdSqlQueryBuilder(
      SQLColumnConfiguration columnConfiguration,
      Log log
  ) throws Exception {
    super(columnConfiguration, log);
  }

  @Override public String getAll() {
    return null;
  }

  @Override public String getAllWhereDeletedIsNull() {
    return null;
  }
}
