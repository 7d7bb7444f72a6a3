/*
 * Produces MySQL query text with every identifier wrapped in backticks, including each part of a
 * dotted table name.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql.querybuilder;

import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;

public class MySqlQueryBuilder extends QueryBuilder {

    public static final String ESCAPE_CHARACTER = "`";

    public MySqlQueryBuilder(SQLColumnConfiguration columnConfiguration, Log log) throws Exception{
        super(columnConfiguration, log);
    }

    @Override public String getAll() {
        // The "?,?" pair is bound as row offset, then row count, matching StatementBuilder's MySQL
        // branch.
        return " SELECT " + getColumnsAsString() + " FROM " + getTableName() + " LIMIT ?,?";
    }

    @Override public String getAllWhereDeletedIsNull() {
        return " SELECT " + getColumnsAsString() + " FROM " + getTableName() + " WHERE " + this.getDeletedAtColumnName()
            + " IS NULL LIMIT ?,?";
    }

    @Override protected String getColumnsAsString() {
        // Columns are the keys of the cached column configuration, each quoted and joined by
        // commas, for example `name`,`phone`.
        List<String> columnNames = this.columnConfiguration.getCachedColumnConfiguration().keySet().stream().map((mapping)-> ESCAPE_CHARACTER + mapping + ESCAPE_CHARACTER).collect(Collectors.toList());
        return String.join(",", columnNames);
    }

    @Override protected String getDeletedAtColumnName(){
        // Quoting the deleted-at name lets the IS NULL filter work on names with spaces or
        // reserved words.
        return ESCAPE_CHARACTER + super.getDeletedAtColumnName() + ESCAPE_CHARACTER;
    }

    @Override protected String getUuidColumnName(){
        return ESCAPE_CHARACTER + super.getUuidColumnName() + ESCAPE_CHARACTER;
    }

    @Override protected String getSyncedAtColumnName(){
        return ESCAPE_CHARACTER + super.getSyncedAtColumnName() + ESCAPE_CHARACTER;
    }

    @Override protected String getTableName(){
        // Every dot is closed and reopened with backticks, so crm.contacts becomes
        // `crm`.`contacts`.
        return ESCAPE_CHARACTER + super.getTableName().replace(".", ESCAPE_CHARACTER + "." + ESCAPE_CHARACTER) + ESCAPE_CHARACTER;
    }
}
