/*
 * Builds a table as a list of rows from a list of objects.
 */
package com.obmelix.starface.callreports.bo;

import java.util.List;

public interface TableCreator<T> {
    public List<Object> create(List<T> objects);
}
