/*
 * Runtime-retained column label and sort position; order defaults to 0 when omitted.
 */
package com.obmelix.starface.setupdoc.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TableColumn {

    int order() default 0;

    String name();

}
