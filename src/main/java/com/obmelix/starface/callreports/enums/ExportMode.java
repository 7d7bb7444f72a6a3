package com.obmelix.starface.callreports.enums;

/**
 * What the CSV report holds: interval summaries (REPORT) or one line per call (CALL_LIST).
 */
public enum ExportMode {
    REPORT, CALL_LIST
}
