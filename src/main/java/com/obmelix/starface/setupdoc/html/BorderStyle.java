/*
 * Names the CSS border-style values; each constant carries the lowercase CSS keyword, kept apart
 * from its uppercase Java name.
 */
package com.obmelix.starface.setupdoc.html;

public enum BorderStyle {

    NONE("none"),
    HIDDEN("hidden"),
    DOTTED("dotted"),
    DASHED("dashed"),
    SOLID("solid"),
    DOUBLE("double"),
    GROOVE("groove"),
    RIDGE("ridge"),
    INSET("inset"),
    OUTSET("outset");

    /**
     * name() still returns the uppercase constant name.
     */
    private final String style;

    BorderStyle(String style) {
        this.style = style;
    }

    /**
     * Returns the CSS border-style keyword substituted into the stylesheet.
     */
    @Override
    public String toString() {
        return style;
    }
}
