/*
 * Contract for builders that return a style block, bare CSS and HTML markup.
 */
package com.obmelix.starface.setupdoc.html;

public interface HtmlBuilder {

    String getStyle();

    String getCss();

    String getHtml() throws Exception;
}
