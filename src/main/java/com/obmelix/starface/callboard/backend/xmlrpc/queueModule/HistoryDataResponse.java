/*
 * Static readers shared by both GetHistoryData handlers. rows pulls the call structs out of the
 * answer, and each other method reads one typed value from a row, taking either the native value
 * or its text form.
 */
package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The rows of a GetHistoryData answer ("historyData", one struct per call) and their values.
 */
final class HistoryDataResponse {

    private HistoryDataResponse() {
    }

    static List<Map<String, Object>> rows(Map<String, Object> response) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Object historyData = response.get("historyData");
        // The array may come as Object[] or as a List. Any other value, including a missing key,
        // gives an empty list.
        if (historyData instanceof Object[]) {
            for (Object row : (Object[]) historyData) {
                // An element that is not a Map throws ClassCastException here.
                rows.add((Map<String, Object>) row);
            }
        } else if (historyData instanceof List) {
            for (Object row : (List<?>) historyData) {
                rows.add((Map<String, Object>) row);
            }
        }
        return rows;
    }

    /**
     * The call's start: milliseconds since the epoch, or a timestamp text.
     */
    static Date callTime(Map<String, Object> row) {
        Object value = row.get("callTime");
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        // A null value becomes "null", matches no branch, and Timestamp.valueOf throws
        // IllegalArgumentException.
        String text = String.valueOf(value).trim();
        // Plain digits count as epoch milliseconds, e.g. "123" gives a Date 123 ms after the
        // epoch.
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        // Expects the yyyy-[m]m-[d]d hh:mm:ss[.f...] form in the default time zone. Any other text
        // throws IllegalArgumentException.
        return Timestamp.valueOf(text);
    }

    static boolean bool(Map<String, Object> row, String key) {
        Object value = row.get(key);
        // Only the text "true", in any case, gives true; null, "1" or "yes" give false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    static int seconds(Map<String, Object> row, String key) {
        Object value = row.get(key);
        // Numbers are truncated, e.g. 12.9 gives 12. A null or non-integer text throws
        // NumberFormatException.
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    static String text(Map<String, Object> row, String key) {
        Object value = row.get(key);
        // Null stays null here, unlike the other readers, which turn it into "null".
        return value == null ? null : value.toString();
    }
}
