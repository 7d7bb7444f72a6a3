// Stand-in for the PBX host (module runtime); see README.
package host;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.vertico.starface.StarfaceDataSource;

/** Plain SQL on the PBX database for the stand-in handlers (values always as parameters). */
public final class Db {

    /** Maps the current row of a result. */
    public interface Row<T> {
        T map(ResultSet rs) throws SQLException;
    }

    private Db() {
    }

    /** The rows of a query, each as column (lower case) -> value. */
    public static List<Map<String, Object>> rows(String sql, Object... params) {
        return query(sql, rs -> {
            Map<String, Object> row = new LinkedHashMap<>();
            ResultSetMetaData meta = rs.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                row.put(meta.getColumnLabel(i).toLowerCase(), rs.getObject(i));
            }
            return row;
        }, params);
    }

    /** The first column of the first row, or null. */
    public static Object value(String sql, Object... params) {
        List<Map<String, Object>> rows = rows(sql, params);
        return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
    }

    /** The rows of a query, each mapped by row. */
    public static <T> List<T> query(String sql, Row<T> row, Object... params) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                PreparedStatement ps = prepare(con, sql, params);
                ResultSet rs = ps.executeQuery()) {
            List<T> result = new ArrayList<>();
            while (rs.next()) {
                result.add(row.map(rs));
            }
            return result;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first row mapped by row, or null when there is no row. */
    public static <T> T first(String sql, Row<T> row, Object... params) {
        List<T> result = query(sql, row, params);
        return result.isEmpty() ? null : result.get(0);
    }

    public static int update(String sql, Object... params) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                PreparedStatement ps = prepare(con, sql, params)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }
}
