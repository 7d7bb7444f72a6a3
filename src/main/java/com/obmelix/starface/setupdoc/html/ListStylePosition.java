/*
 * CSS list-style-position keywords, returned by toString for HtmlListBuilder's style template.
 */
package com.obmelix.starface.setupdoc.html;

public enum ListStylePosition {

    INSIDE("inside"),
    OUTSIDE("outside");

    private final String position;

    ListStylePosition(String position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return position;
    }
}
