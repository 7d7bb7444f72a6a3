package com.obmelix.starface.addressbookconnector.core.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SQLOperations {

    private SQLOperations() {
    }

    /**
     * Runs the query and returns each row as column label to text value; SQL NULL becomes null.
     */
    public static List<Map<String, String>> getRows(PreparedStatement statement) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        try (ResultSet rs = statement.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), rs.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The first column of the first row as a number, or null if there is no row or it is NULL.
     */
    public static Integer getInteger(PreparedStatement statement) throws SQLException {
        try (ResultSet rs = statement.executeQuery()) {
            if (rs.next()) {
                int value = rs.getInt(1);
                return rs.wasNull() ? null : value;
            }
            return null;
        }
    }

    /**
     * Whether the table holds a row whose column equals the value. Table and column are names
     * given by the code, the value is a parameter.
     */
    public static boolean valueExists(Connection connection, String table, String column, Object value) throws SQLException {
        try (PreparedStatement stmt = connection.prepareStatement("SELECT 1 FROM " + table + " WHERE " + column + " = ?")) {
            stmt.setObject(1, value);
            try (ResultSet rs = stmt.executeQuery()) {
                return rs.next();
            }
        }
    }
}
