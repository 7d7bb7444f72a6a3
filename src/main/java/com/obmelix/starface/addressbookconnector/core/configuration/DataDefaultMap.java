/*
 * Loads, once at construction, the ids of the datadefault rows whose names match a fixed set of
 * address columns, and keeps them keyed by Column. The constructor opens a connection from the
 * given DataSource, runs the query from buildQueryString, reads the rows through
 * SQLOperations.getRows and closes the connection in the finally block, even when reading fails.
 * Any error leaves the constructor as an exception.
 */
package com.obmelix.starface.addressbookconnector.core.configuration;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping.Column;
import com.obmelix.starface.addressbookconnector.core.util.SQLOperations;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class DataDefaultMap extends HashMap<Column, Integer> implements Source {

	private final DataSource dataSource;
	
	public DataDefaultMap(final DataSource dataSource) throws Exception {
		this.dataSource = dataSource;
		Connection connection = null;
		try {
			connection = getLocalDataSource().getConnection();
			final PreparedStatement query = connection.prepareStatement(buildQueryString());
			final List<Map<String, String>> fetchedRows = SQLOperations.getRows(query);
			fetchedRows.forEach((Map<String, String> row) -> {
				// Names are lowercased before the lookup, so Column.fromString is matched against
				// lowercase names.
				final String dataDefaultName = row.get("name").toLowerCase();
				// A non-numeric id throws NumberFormatException, which ends the constructor.
				final int dataDefaultId = Integer.valueOf(row.get("id"));
				final Column column = Column.fromString(dataDefaultName);
				// The query has no ORDER BY, so when two rows map to the same column, whichever
				// row comes first keeps its id.
				if (!this.containsKey(column)){
					this.put(column, dataDefaultId);
				}
			});
		} finally {
			if(connection != null) connection.close();
		}
	}
	
	/**
	 * Joins fifteen column names into an OR chain, each in single quotes, giving the form name='a'
	 * OR name='b' and so on.
	 */
	private String buildQueryString(){
		return "SELECT id, name FROM datadefault WHERE " +
				"name='"+ Column.COMPANY.toString()                 +
				"' OR name='"+ Column.STREET.toString()             +
				"' OR name='"+ Column.CITY.toString()               +
				"' OR name='"+ Column.POSTCODE.toString()           +
				"' OR name='"+ Column.STATE.toString()              +
				"' OR name='"+ Column.COUNTRY.toString()            +
				"' OR name='"+ Column.PHONE.toString()              +
				"' OR name='"+ Column.HOMEPHONE.toString()          +
				"' OR name='"+ Column.MOBILE.toString()             +
				"' OR name='"+ Column.FAX.toString()                +
				"' OR name='"+ Column.EMAIL.toString()              +
				"' OR name='"+ Column.URL.toString()                +
				"' OR name='"+ Column.UUID.toString()               +
				"' OR name='"+ Column.SOURCE_ID.toString()          +
			    "' OR name='"+ Column.MODULE_INSTANCE_ID.toString() +
			    "'";
	}

	/**
	 * Returns the DataSource given to the constructor, which the constructor itself also uses to
	 * connect.
	 */
	@Override
	public DataSource getLocalDataSource() throws Exception {
		return this.dataSource;
	}
}
