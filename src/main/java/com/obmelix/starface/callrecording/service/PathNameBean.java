package com.obmelix.starface.callrecording.service;

import com.obmelix.starface.callrecording.exceptions.UnknownPathElementException;
import com.obmelix.starface.callrecording.model.PathElement;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * This bean is responsible for defining the structure of file and directory names
 *
 */
public class PathNameBean {

    /**
     * Zero-padded, year first and 24-hour, so file names sort chronologically as plain text.
     */
    private final DateTimeFormatter filenameFormatter = DateTimeFormat.forPattern("yyyyMMdd_HHmmss");

    private final DateTimeFormatter yearFormatter = DateTimeFormat.forPattern("yyyy");

    private final DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("MM");

    private final DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("dd");

    private final String tmpDir;

    private final String recordDir;

    private List<PathElement> exportPathOptions;

    public PathNameBean(String tmpDir, String recordDir) {
        this.tmpDir = tmpDir;
        this.recordDir = recordDir;
    }

    /**
     * The order of the options is the nesting order of the export folders. Elements are not
     * trimmed, duplicates are kept, and split drops trailing empty entries, so "YEAR," equals
     * "YEAR".
     */
    public void setExportPathOptions(String options) throws UnknownPathElementException {
        exportPathOptions = new LinkedList<>();
        String[] optionsArray = options.split(",");
        for (String option : optionsArray) {
            exportPathOptions.add(PathElement.fromString(option));
        }
    }

    /**
     * Returns the filename of a call recording in the following way: yyyyMMdd_HHmmss_resolved_name_number_number
     *
     * @return Filename
     */
    public String getFilename(DateTime timestamp, String name, String caller, String callee) {
        // Printed in the time zone of the given DateTime.
        StringBuilder sb = new StringBuilder(filenameFormatter.print(timestamp));
        sb.append("_");
        sb.append(toPathSegment(name));
        sb.append("_");
        sb.append(toPathSegment(caller));
        sb.append("_");
        sb.append(toPathSegment(callee));
        return sb.toString();
    }

    /**
     * Turns the given value into a single path segment by replacing directory separators and
     * relative directory names.
     */
    private static String toPathSegment(String value) {
        // A null passes through, and StringBuilder.append(null) then writes the text "null".
        if (value == null) {
            return null;
        }
        // Example: "a/b\c" gives "a_b_c", so a value can never add directory levels.
        String segment = value.replace('/', '_').replace('\\', '_');
        // Only the exact values "." and ".." are changed, to "_" and "__". Names like "..x" stay
        // as they are.
        if (segment.equals(".") || segment.equals("..")) {
            segment = segment.replace('.', '_');
        }
        return segment;
    }

    /**
     * Builds the export path from the smb target folder and the user defined
     * options for the export folder structure.
     *
     * @param timestamp of the timeframe the call took place - defines which year, month and day part of the
     *                    export path will have
     * @return Generated export path
     */
    public String getExportPath(DateTime timestamp, String company, String targetFolder) {
        // Every element is followed by "/", so the path always ends with "/". Example:
        // COMPANY,YEAR gives "target/<company>/<yyyy>/". setExportPathOptions must have been
        // called first.
        StringBuilder sb = new StringBuilder(targetFolder);
        sb.append("/");
        for (PathElement element : exportPathOptions) {
            switch (element) {
                case COMPANY:
                    sb.append(toPathSegment(company));
                    break;
                case YEAR:
                    sb.append(yearFormatter.print(timestamp));
                    break;
                case MONTH:
                    sb.append(monthFormatter.print(timestamp));
                    break;
                case DAY:
                    sb.append(dayFormatter.print(timestamp));
                    break;
            }
            sb.append("/");
        }
        return sb.toString();
    }

    public String getTmpDir() {
        return tmpDir;
    }

    public String getRecordDir() {
        return recordDir;
    }

}
