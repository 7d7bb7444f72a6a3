/*
 * Fixed set of CSS list-style-type keywords; toString returns the keyword that HtmlListBuilder
 * inserts into its style.
 */
package com.obmelix.starface.setupdoc.html;

public enum ListStyle {

    CIRCLE("circle"),
    SQUARE("square"),
    UPPER_ROMAN("upper-roman"),
    LOWER_ALPHA("lower-alpha");

    private final String style;

    ListStyle(String style) {
        this.style = style;
    }

    @Override
    public String toString() {
        return style;
    }
}
