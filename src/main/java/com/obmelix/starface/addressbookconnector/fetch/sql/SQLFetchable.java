/*
 * Holds one fetched database row as a map from column name to value, copying every entry of the
 * given row into itself so later changes to that source map do not affect it.
 */
package com.obmelix.starface.addressbookconnector.fetch.sql;

import com.obmelix.starface.addressbookconnector.core.fetch.Fetchable;

import java.util.HashMap;
import java.util.Map;

//---------------------------------------------------------------------------------------------------------------------

/**
 * SQL Specific Connection to a Contact Data Object
 * @see SQLFetcher
 */

public class SQLFetchable extends HashMap<String, String> implements Fetchable {

    //---------------------------------------------------------------------------------------------

    public SQLFetchable(Map<String, String> data) {
        // A null row makes putAll throw.
        putAll(data);
    }

    //---------------------------------------------------------------------------------------------
}

//---------------------------------------------------------------------------------------------------------------------
