/*
 * Renders a list of strings as an HTML unordered list with class report-list, plus CSS to style
 * it. The constructors collect the items. The with-methods change presentation fields and return
 * the builder for chaining. getStyle fills the style template from those fields, getCss strips the
 * style tags from that result, and getHtml escapes each item into an li element. Fields are read
 * when those methods run, so settings must be made before calling them.
 */
package com.obmelix.starface.setupdoc.html;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class HtmlListBuilder implements HtmlBuilder {

    /**
     * getStyle replaces each ${...} placeholder; px is appended in the template, so fontSize holds
     * a bare number, e.g. "16" yields font-size: 16px.
     */
    private static final String style = "" +
            "<style type=\"text/css\">\n" +
            "ul.report-list {\n" +
            "\tlist-style-type: ${list-style-type};\n" +
            "\tlist-style-position: ${list-style-position};\n" +
            "\tfont-size: ${font-size}px;\n" +
            "\tcolor: ${font-color};\n" +
            "}" +
            "</style>\n";

    private final List<String> strings = new ArrayList<>();

    private ListStyle listStyle = ListStyle.SQUARE;
    private ListStylePosition listStylePosition = ListStylePosition.INSIDE;
    private String fontSize = "14";
    private String fontColor = "#333";

    public HtmlListBuilder(String string) {
        this.strings.add(string);
    }

    public HtmlListBuilder(String... strings) {
        this.strings.addAll(Arrays.asList(strings));
    }

    /**
     * Items are added to this builder's own list, so later changes to the caller's list do not
     * show up.
     */
    public HtmlListBuilder(List<String> strings) {
        this.strings.addAll(strings);
    }

    public HtmlListBuilder withFontSize(String fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public HtmlListBuilder withListStyle(ListStyle listStyle) {
        this.listStyle = listStyle;
        return this;
    }

    public HtmlListBuilder withListStylePosition(ListStylePosition listStylePosition) {
        this.listStylePosition = listStylePosition;
        return this;
    }

    @Override
    public String getStyle() {
        return style
                .replace("${list-style-type}", listStyle.toString())
                .replace("${list-style-position}", listStylePosition.toString())
                .replace("${font-size}", fontSize)
                .replace("${font-color}", fontColor);
    }

    @Override
    public String getCss() {
        return this.getStyle().replace("<style type=\"text/css\">\n", "").replace("</style>\n", "");
    }

    @Override
    public String getHtml() {
        // String.valueOf renders a null item as the text null; each item is escaped, e.g. a<b
        // becomes a&lt;b.
        return
                "<ul class=\"report-list\">\n" +
                strings.stream().map(s -> "\t<li>" + escapeHtml(String.valueOf(s)) + "</li>\n").collect(Collectors.joining()) +
                "</ul>\n";
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;");
    }
}
