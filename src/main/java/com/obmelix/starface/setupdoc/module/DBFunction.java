/*
 * Reads values from the PBX's local PostgreSQL database through plain JDBC for the functions that
 * extend it. Subclasses pass a query string and get back either the first column of the first row
 * or the first column of every row. Each call opens and closes its own connection, so nothing is
 * kept between queries.
 */
package com.obmelix.starface.setupdoc.module;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

public abstract class DBFunction {

    /**
     * Reads the first row only. If the query yields no rows, next() returns false and getString
     * then throws SQLException. A SQL NULL comes back as null.
     */
    protected String querySingleValue(String sql) throws SQLException, ClassNotFoundException {
        try (Connection connection = getConnection(); Statement st = connection.createStatement()) {
            ResultSet rs = st.executeQuery(sql);
            rs.next();
            return rs.getString(1);
        }
    }

    /**
     * Rows keep the query's order, with duplicates and nulls included, and an empty result gives
     * an empty list.
     */
    protected List<String> querySingleValues(String sql) throws SQLException, ClassNotFoundException {
        try (Connection connection = getConnection(); Statement st = connection.createStatement()) {
            List<String> results = new LinkedList<>();
            ResultSet rs = st.executeQuery(sql);
            while (rs.next()) {
                results.add(rs.getString(1));
            }
            return results;
        }
    }

    /**
     * Loads the driver class before DriverManager is asked for a connection, then connects with a
     * fixed host, database and credentials.
     */
    private Connection getConnection() throws ClassNotFoundException, SQLException {
        Class.forName("org.postgresql.Driver");
        String url = "jdbc:postgresql://localhost/asterisk";
        return DriverManager.getConnection(url, "asterisk", "asterisk");
    }

}
