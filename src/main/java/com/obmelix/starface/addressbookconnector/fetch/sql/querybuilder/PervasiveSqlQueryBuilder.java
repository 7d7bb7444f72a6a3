/*
 * Produces Pervasive SQL query text with identifiers wrapped in double quotes, using the same
 * LIMIT ?,? paging as the MySQL builder.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;

public class PervasiveSqlQueryBuilder extends QueryBuilder {

    public static final String ESCAPE_CHARACTER = "\"";

    public PervasiveSqlQueryBuilder(SQLColumnConfiguration columnConfiguration, Log log) throws Exception {
        super(columnConfiguration, log);
    }

    @Override public String getAll() {
        // StatementBuilder binds start first and offset second for this dialect.
        return " SELECT " + getColumnsAsString() + " FROM " + getTableName() + " LIMIT ?,?";
    }

    @Override public String getAllWhereDeletedIsNull() {
        return " SELECT " + getColumnsAsString() + " FROM " + getTableName() + " WHERE " + this.getDeletedAtColumnName() + " IS NULL LIMIT ?,?";
    }

    @Override protected String getColumnsAsString() {
        // The column list is built from the cached column configuration keys, each quoted and
        // comma-joined, for example "name","phone".
        List<String> columnNames = this.columnConfiguration.getCachedColumnConfiguration().keySet().stream().map((mapping)->ESCAPE_CHARACTER + mapping + ESCAPE_CHARACTER).collect(Collectors.toList());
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
        // Unlike the MySQL and HANA builders, dots are not split, so crm.contacts becomes the
        // single quoted identifier "crm.contacts".
        return ESCAPE_CHARACTER + super.getTableName() + ESCAPE_CHARACTER;
    }
}
