/*
 * Renders a list of Tableable objects as an HTML table with class report-table, along with the CSS
 * that styles it. Columns come from fields carrying the TableColumn annotation, found through
 * ReflectionUtil.getAllFields and ordered by the annotation's order value. getHeader writes their
 * names as th cells, and getRows reads each object's field values by reflection into td cells. The
 * with-methods set the values that getStyle substitutes into the template, and getCss strips the
 * style tags. All instances share one static StringBuilder, which getHtml clears before use.
 */
package com.obmelix.starface.setupdoc.html;

import com.obmelix.starface.setupdoc.model.TableColumn;
import com.obmelix.starface.setupdoc.model.Tableable;
import com.obmelix.starface.setupdoc.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class HtmlTableBuilder implements HtmlBuilder {

    /**
     * Some placeholders occur more than once, e.g. ${border-color} three times, and String.replace
     * in getStyle fills every occurrence. Td cells take ${cell-color-even} as their base
     * background, and the report-table-even class overrides it with ${cell-color-odd}.
     */
    private static final String style = "" +
            "<style type=\"text/css\">\n" +
            ".report-table  {\n" +
            "\tborder-collapse: collapse;\n" +
            "\tborder-spacing: ${border-spacing};\n" +
            "\tborder-color: ${border-color};\n" +
            "\tborder: ${border-style};\n" +
            "}\n" +
            ".report-table td {\n" +
            "\tfont-family: Arial, sans-serif;\n" +
            "\tfont-size: ${font-size};\n" +
            "\tpadding: ${padding};\n" +
            "\tborder-style: ${border-style};\n" +
            "\tborder-width: ${border-width};\n" +
            "\toverflow: hidden;\n" +
            "\tword-break: normal;\n" +
            "\tborder-color: ${border-color};\n" +
            "\tcolor: ${font-color};\n" +
            "\tbackground-color: ${cell-color-even};\n" +
            "}\n" +
            ".report-table th {\n" +
            "\tfont-family: Arial, sans-serif;\n" +
            "\tfont-size: ${font-size};\n" +
            "\tfont-weight: normal;\n" +
            "\tpadding: ${padding};\n" +
            "\tborder-style: solid;\n" +
            "\tborder-width: ${border-width};\n" +
            "\toverflow: hidden;\n" +
            "\tword-break: normal;\n" +
            "\tborder-color: ${border-color};\n" +
            "\tcolor: ${header-font-color};\n" +
            "\tbackground-color: ${header-background-color};\n" +
            "}\n" +
            ".report-table .report-table-odd {\n" +
            "\tvertical-align: top\n" +
            "}\n" +
            ".report-table .report-table-even {\n" +
            "\tbackground-color: ${cell-color-odd};\n" +
            "\tvertical-align:top\n" +
            "}\n" +
            "</style>\n";

    /**
     * Shared by every instance; getHtml resets its length to zero before appending, so text from
     * an earlier table is dropped.
     */
    private static final StringBuilder stringBuilder = new StringBuilder();

    private static final String NEW_LINE = "\n";
    private static final String TABLE_START = "<table class=\"report-table\">\n";
    private static final String TABLE_END = "</table>\n";
    private static final String ROW_HEADER = "\t\t<th class=\"report-table-odd\">%s</th>\n";
    /**
     * ROW_EVEN carries class report-table-odd and ROW_ODD carries report-table-even. getRows uses
     * ROW_EVEN for row indexes 0, 2, 4, which keep the base td background cellColorEven, while
     * indexes 1, 3, 5 get cellColorOdd.
     */
    private static final String ROW_ODD = "\t\t<td class=\"report-table-even\">%s</td>\n";
    private static final String ROW_EVEN = "\t\t<td class=\"report-table-odd\">%s</td>\n";
    /**
     * Placed between the elements of a collection-valued field inside one cell.
     */
    private static final String ROW_DIVIDER = "<hr class=\"table-row-divider\">";

    private BorderStyle borderStyle = BorderStyle.NONE;
    private String borderColor = "#999";
    private String borderSpacing = "0px";
    private String fontSize = "14px";
    private String borderWidth = "0px";
    private String padding = "10px 5px";
    private String fontColor = "#444";
    private String headerFontColor = "#fff";
    private String headerBackgroundColor = "#26ADE4";
    private String cellColorOdd = "#D2E4FC";
    private String cellColorEven = "#F7FDFA";

    /**
     * Held by reference, so changes made to the caller's list before getHtml are included.
     */
    private List<? extends Tableable> list;

    public HtmlTableBuilder(List<? extends Tableable> list) {
        this.list = list;
    }

    public HtmlTableBuilder withBorderStyle(BorderStyle borderStyle) {
        this.borderStyle = borderStyle;
        return this;
    }

    public HtmlTableBuilder withBorderColor(String borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public HtmlTableBuilder withBorderSpacing(String borderSpacing) {
        this.borderSpacing = borderSpacing;
        return this;
    }

    public HtmlTableBuilder withFontSize(String fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public HtmlTableBuilder withBorderWidth(String borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public HtmlTableBuilder withPadding(String padding) {
        this.padding = padding;
        return this;
    }

    public HtmlTableBuilder withFontColor(String fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public HtmlTableBuilder withHeaderFontColor(String headerFontColor) {
        this.headerFontColor = headerFontColor;
        return this;
    }

    public HtmlTableBuilder withHeaderBackgroundColor(String headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
        return this;
    }

    public HtmlTableBuilder withCellColorOdd(String cellColorOdd) {
        this.cellColorOdd = cellColorOdd;
        return this;
    }

    public HtmlTableBuilder withCellColorEven(String cellColorEven) {
        this.cellColorEven = cellColorEven;
        return this;
    }

    @Override
    public String getHtml() throws Exception {
        // A true result from ReflectionUtil.distinct aborts with this exception. The header is
        // then built from the first element's class alone, so the elements must share a type, and
        // list.get(0) needs at least one element.
        if(ReflectionUtil.distinct(list)) {
            throw new Exception("All elements must be of same type");
        }

        String header = getHeader(list.get(0).getClass());
        String rows = getRows(list);

        stringBuilder.setLength(0);

        return stringBuilder
                .append(NEW_LINE)
                .append(TABLE_START)
                .append(header)
                .append(rows)
                .append(TABLE_END)
                .toString();
    }

    @Override
    public String getCss() {
        // Only the tag text is removed, so the newline after the opening tag stays at the start of
        // the result.
        return this.getStyle().replace("<style type=\"text/css\">", "").replace("</style>", "");
    }

    @Override
    public String getStyle() {
        // Fills each placeholder with the current field value. borderStyle contributes its
        // toString text to both the table's border shorthand and the td border-style, while th
        // cells stay solid.
        return style
                .replace("${border-spacing}", borderSpacing)
                .replace("${border-color}", borderColor)
                .replace("${border-style}", borderStyle.toString())
                .replace("${border-width}", borderWidth)
                .replace("${padding}", padding)
                .replace("${font-color}", fontColor)
                .replace("${header-font-color}", headerFontColor)
                .replace("${header-background-color}", headerBackgroundColor)
                .replace("${cell-color-odd}", cellColorOdd)
                .replace("${cell-color-even}", cellColorEven)
                .replace("${font-size}", fontSize);
    }

    private String getRows(List<? extends Tableable> list) {
        StringBuilder builder = new StringBuilder();

        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            Tableable item = list.get(i);

            // Fields are read from each item's own class. They are filtered and sorted by
            // TableColumn.order exactly as in getHeader, so each td lines up with its th.
            List<Field> fields = ReflectionUtil.getAllFields(item.getClass());
            // Effectively final copy of the loop index, required because the lambda below reads it
            // to choose the row template.
            int finalI = i;
            // peek calls setAccessible(true) before map reads the value, which lets private fields
            // be read. Stream.sorted is stable, so fields with equal order keep the getAllFields
            // sequence.
            String row = "\t<tr>\n" + fields.stream()
                    .filter(field -> field.isAnnotationPresent(TableColumn.class))
                    .sorted(Comparator.comparingInt(field -> field.getAnnotation(TableColumn.class).order()))
                    .peek(field -> field.setAccessible(true))
                    .map(field -> getStringValueOf(item, field))
                    .map(value -> finalI % 2 == 0
                            ? String.format(ROW_EVEN, value)
                            : String.format(ROW_ODD, value))
                    .collect(Collectors.joining()) + "\t</tr>\n";
            builder.append(row);
        }

        return builder.toString();
    }

    private String getStringValueOf(Tableable item, Field field) {
        try {
            // Computed for every field first, and collection and boolean fields then replace it. A
            // null value gives the text null, which becomes an empty cell at the end.
            String val = escapeHtml(String.valueOf(field.get(item)));
            if (Collection.class.isAssignableFrom(field.getType())) {
                // Elements are escaped and joined with ROW_DIVIDER, e.g. [a, b] gives a<hr
                // class="table-row-divider">b. An empty collection gives an empty cell.
                Collection<String> objects = (Collection<String>) field.get(item);
                StringBuilder sb = new StringBuilder();
                for (String object : objects) {
                    if (sb.length() > 0) {
                        sb.append(ROW_DIVIDER);
                    }
                    sb.append(escapeHtml(String.valueOf(object)));
                }

                val = sb.toString();
            } else if (boolean.class.isAssignableFrom(field.getType())) {
                if (val.equals("true")) {
                    val = "ja";
                } else if (val.equals("false")) {
                    val = "nein";
                }
            }

            return val.equals("null") ? "" : val;
        } catch (IllegalAccessException e) {
            // A field that cannot be read leaves its cell empty rather than failing the whole
            // table.
            return "";
        }
    }

    /**
     * & is replaced first so entities added by later steps are not escaped again: "<" becomes
     * "&lt;", not "&amp;lt;".
     */
    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    /**
     * Uses the same filter and order sort as getRows, so fields with order 2 (Name) and 1 (Id)
     * give the header Id, then Name, matching the cells.
     */
    private String getHeader(Class<? extends Tableable> clazz) {
        return "\t<tr>\n" + ReflectionUtil.getAllFields(clazz).stream()
                .filter(field -> field.isAnnotationPresent(TableColumn.class))
                .sorted(Comparator.comparingInt(field -> field.getAnnotation(TableColumn.class).order()))
                .map(field -> field.getAnnotation(TableColumn.class))
                .map(TableColumn::name)
                .map(name -> String.format(ROW_HEADER, name))
                .collect(Collectors.joining()) + "\t</tr>\n";
    }
}
